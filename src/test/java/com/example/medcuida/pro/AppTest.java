/*
 * Base class for the screen tests: runs each subclass under Robolectric, launches activities
 * through controllers it keeps, and after each test tears them down, resets night mode and signs
 * out, so state does not carry from one test to the next. Static helpers seed Firestore the way
 * the tests expect, with signed-in doctor profiles, consultas and dates as dd/MM/yyyy. Other
 * helpers read views back, binding RecyclerView rows through the adapter. Helpers that trigger UI
 * work call idle() so posted work has run before the caller asserts.
 */
package com.example.medcuida.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Launches the app's activities as the system would and closes them after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String PASSWORD = "segredo1";
    private static int accounts;
    /**
     * Each controller that launch() created, so closeActivities can finish every one.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void closeActivities() {
        for (ActivityController<?> controller : controllers) {
            // Pause, stop and destroy, in lifecycle order, after setup() had resumed the activity.
            controller.pause().stop().destroy();
        }
        // Night mode is process-wide; resetting it stops a test that turns dark mode on from
        // changing the next test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Signs out so the next test starts with no current user.
        FirebaseAuth.getInstance().signOut();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent());
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        // Flushes the main looper so work the activity posted while starting has run before the
        // caller looks at it.
        idle();
        return controller.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String newEmail() {
        return "medico" + (++accounts) + "@clinica.pt";
    }

    /** A doctor signed in with a profile in medicos/{uid}: the fields given, as pairs. */
    protected static String signedInDoctor(String email, Object... fields) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, PASSWORD);
        // Read straight after the create call, so this relies on the new account being signed in
        // by then.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> profile = map(fields);
        // Put after the given pairs, so email and tipo override any keys of the same name among
        // them.
        profile.put("email", email);
        profile.put("tipo", "medico");
        // Merge keeps fields already in medicos/{uid} that this map does not name.
        db().batch().set(db().collection("medicos").document(uid), profile, SetOptions.merge()).commit();
        return uid;
    }

    protected static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        // Pairs alternate key then value, so the count must be even and each key a String, or the
        // index or the cast fails.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    protected static DocumentSnapshot doc(String collection, String id) {
        return db().collection(collection).document(id).get().getResult();
    }

    protected static FirebaseFirestore db() {
        return FirebaseFirestore.getInstance();
    }

    /** Adds a consulta of this doctor, as MockDataGenerator writes one, and returns its id. */
    protected static String consulta(String medicoId, String paciente, String data, String hora, String status) {
        // getResult() is read at once, so the add must already have completed.
        return db().collection("consultas").add(map("pacienteId", "p-" + paciente, "pacienteNome", paciente,
                "medicoId", medicoId, "data", data, "hora", hora, "status", status)).getResult().getId();
    }

    /** The date so many days from today, as "dd/MM/yyyy". */
    protected static String day(int fromToday) {
        Calendar calendar = Calendar.getInstance();
        // Negative counts go back, so day(-1) is yesterday, and the month or year rolls over as
        // needed.
        calendar.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.getTime());
    }

    /** The rows of a list as its adapter binds them, each row's text_paciente_nome. */
    protected static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.text_paciente_nome)).getText().toString());
        }
        return names;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Builds and binds a fresh holder rather than finding the row on screen, so each call
        // gives a new view with the listeners the adapter sets for that position.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idle so the click's effects have run before the caller asserts.
        idle();
    }
}
