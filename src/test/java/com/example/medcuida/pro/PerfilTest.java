/*
 * Exercises the doctor's profile: EditarPerfilActivity loading and saving, the photo upload, the
 * empty-name check, and MainActivity's profile tab with its edit, dark mode and logout actions.
 * Each test seeds a medicos profile through signedInDoctor, launches a screen and acts on it with
 * AppTest's click and type helpers. It then checks Firestore, the preferences, or the next started
 * activity that Robolectric recorded.
 */
package com.example.medcuida.pro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.example.medcuida.pro.ui.auth.LoginActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class PerfilTest extends AppTest {

    @Test
    public void editProfileLoadsAndSavesBothDocuments() {
        String uid = signedInDoctor(newEmail(), "nome_completo", "Dra. Ana", "especialidade", "Pediatria",
                "sexo", "Feminino", "horario", "09:00 - 17:00", "cedula", "777");
        EditarPerfilActivity activity = launch(EditarPerfilActivity.class);

        assertEquals("Dra. Ana", text(activity.findViewById(R.id.edit_name)));
        assertEquals("09:00", text(activity.findViewById(R.id.edit_horario_inicio)));
        assertEquals("17:00", text(activity.findViewById(R.id.edit_horario_fim)));
        assertEquals(R.id.rb_feminino, ((RadioGroup) activity.findViewById(R.id.rg_gender)).getCheckedRadioButtonId());

        type(activity, R.id.edit_name, "Dra. Ana Costa");
        type(activity, R.id.edit_horario_inicio, "08:00");
        type(activity, R.id.edit_horario_fim, "14:00");
        // Saving finishes the activity and writes the new name and the joined horario, "08:00 -
        // 14:00", to both medicos/{uid} and utilizadores/{uid}.
        click(activity, R.id.btn_guardar_alteracoes);

        assertTrue(activity.isFinishing());
        for (String collection : new String[]{"medicos", "utilizadores"}) {
            DocumentSnapshot doc = doc(collection, uid);
            assertEquals("Dra. Ana Costa", doc.getString("nome_completo"));
            assertEquals("08:00 - 14:00", doc.getString("horario"));
        }
        // cedula, which the screen was not asked to change, must survive the save.
        assertEquals("777", doc("medicos", uid).getString("cedula"));
    }

    @Test
    public void aPickedPhotoIsUploadedAndItsUrlSaved() throws Exception {
        String uid = signedInDoctor(newEmail(), "nome_completo", "Dra. Ana", "especialidade", "Pediatria", "sexo", "Outro");
        File picked = File.createTempFile("foto", ".jpg");
        // Three known bytes let the test compare the uploaded content exactly.
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        EditarPerfilActivity activity = launch(EditarPerfilActivity.class);

        click(activity, R.id.fab_edit_photo);
        // The photo button starts an activity for result; feeding back RESULT_OK with the temp
        // file's Uri plays the user's pick.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        click(activity, R.id.btn_guardar_alteracoes);

        String url = doc("utilizadores", uid).getString("foto_url");
        // The stored url must end with perfil_medicos/{uid}.jpg, and its path must name a file
        // holding the same three bytes.
        assertTrue(url, url.endsWith("perfil_medicos/" + uid + ".jpg"));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(Uri.parse(url).getPath()).toPath()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editProfileRefusesAnEmptyName() {
        String uid = signedInDoctor(newEmail(), "nome_completo", "Dra. Ana", "especialidade", "Pediatria");
        EditarPerfilActivity activity = launch(EditarPerfilActivity.class);
        // Saving with the name cleared must set the error, keep the activity open and leave the
        // stored name as it was.
        type(activity, R.id.edit_name, "");
        click(activity, R.id.btn_guardar_alteracoes);

        assertEquals("Obrigatório", ((EditText) activity.findViewById(R.id.edit_name)).getError());
        assertFalse(activity.isFinishing());
        assertEquals("Dra. Ana", doc("medicos", uid).getString("nome_completo"));
    }

    @Test
    public void profileTabShowsTheDoctorAndOpensEditing() {
        signedInDoctor(newEmail(), "nome_completo", "Dr. Rui", "especialidade", "Neurologia",
                "cedula", "4321", "horario", "10:00 - 18:00");
        MainActivity activity = launch(MainActivity.class);
        // Selecting the profile tab must hide the agenda and fill in the doctor's fields; cedula
        // and horario are checked with contains, so only the presence of each value is required.
        activity.findViewById(R.id.nav_perfil).performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_perfil).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_agenda).getVisibility());
        assertEquals("Dr. Rui", text(activity.findViewById(R.id.tv_nome_medico)));
        assertEquals("Neurologia", text(activity.findViewById(R.id.tv_especialidade)));
        assertTrue(text(activity.findViewById(R.id.tv_cedula)).contains("4321"));
        assertTrue(text(activity.findViewById(R.id.tv_horario_perfil)).contains("10:00 - 18:00"));
        assertTrue(text(activity.findViewById(R.id.tv_greeting_main)).contains("Dr. Rui"));

        click(activity, R.id.btn_editar_dados);
        // The edit button must start EditarPerfilActivity; getNextStartedActivity reads the intent
        // that Robolectric recorded.
        assertEquals(EditarPerfilActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void darkModeSwitchSavesThePreference() {
        signedInDoctor(newEmail(), "nome_completo", "Dr. Rui");
        MainActivity activity = launch(MainActivity.class);
        click(activity, R.id.switch_dark_mode);

        // The choice is kept in the Settings preferences and applied as the global night mode,
        // which AppTest's teardown resets.
        assertTrue(activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("dark_mode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void logoutReturnsToLogin() {
        signedInDoctor(newEmail(), "nome_completo", "Dr. Rui");
        MainActivity activity = launch(MainActivity.class);
        click(activity, R.id.btn_logout);

        // Logout must clear the Firebase user and start LoginActivity.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
