/*
 * Drives the login, register and forgot-password screens under Robolectric and checks each outcome
 * through the next started activity, the latest toast, a field's error, the current user and
 * stored Firestore documents. FirebaseAuth is one instance for the whole process, so accounts made
 * in one test remain in later ones. Tests sign out after making an account so that each login
 * starts with no current user.
 */
package com.example.medcuida.pro.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.example.medcuida.pro.AppTest;
import com.example.medcuida.pro.MainActivity;
import com.example.medcuida.pro.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.SetOptions;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AuthTest extends AppTest {

    /**
     * Types both fields of a fresh LoginActivity and presses the button, then returns the activity
     * so the caller can read what it started.
     */
    private LoginActivity login(String email, String password) {
        LoginActivity activity = launch(LoginActivity.class);
        type(activity, R.id.email_edit_text, email);
        type(activity, R.id.password_edit_text, password);
        click(activity, R.id.login_button);
        return activity;
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so each started activity can
     * be checked only once.
     */
    private static void assertStarted(Activity from, Class<?> expected) {
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rightPasswordOpensMainWrongPasswordIsRefused() {
        String email = newEmail();
        signedInDoctor(email, "nome_completo", "Dra. Ana");
        // Clears the current user so the logins below start signed out.
        FirebaseAuth.getInstance().signOut();

        // A wrong password makes sign-in fail with an invalid-credentials error, shown as this
        // toast, and no activity is started.
        LoginActivity refused = login(email, "errada99");
        assertEquals("Dados incorretos.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(refused).getNextStartedActivity());

        assertStarted(login(email, PASSWORD), MainActivity.class);
    }

    @Test
    public void unknownEmailAndEmptyEmailAreRefused() {
        // An address with no account fails with the no-user-record error, which the screen shows
        // as this toast.
        login("ninguem@clinica.pt", PASSWORD);
        assertEquals("Conta não encontrada.", ShadowToast.getTextOfLatestToast());

        // An empty email is reported on the email field itself.
        LoginActivity activity = login("", PASSWORD);
        assertEquals("O Email é obrigatório", ((EditText) activity.findViewById(R.id.email_edit_text)).getError());
    }

    @Test
    public void anAccountWithNoProfessionalProfileIsSignedOut() {
        String email = newEmail();
        // Creating an account also makes it the current user, hence the sign-out before logging
        // in.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, PASSWORD);
        FirebaseAuth.getInstance().signOut();

        // Sign-in itself succeeds, yet with no profile written for this account the screen opens
        // nothing and signs the account out again.
        assertNull(shadowOf(login(email, PASSWORD)).getNextStartedActivity());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        String paciente = newEmail();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(paciente, PASSWORD);
        // The uid must be read here, before the sign-out below clears the current user; the merge
        // write gives the account a patient-type profile in utilizadores.
        db().batch().set(db().collection("utilizadores").document(FirebaseAuth.getInstance().getCurrentUser().getUid()),
                map("tipo", "paciente", "email", paciente), SetOptions.merge()).commit();
        FirebaseAuth.getInstance().signOut();

        // A patient profile is refused in the same way.
        assertNull(shadowOf(login(paciente, PASSWORD)).getNextStartedActivity());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void registerThenLogIn() {
        String email = newEmail();
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.name_edit_text, "Dr. Rui Lopes");
        type(register, R.id.email_edit_text, email);
        type(register, R.id.cedula_edit_text, "12345");
        type(register, R.id.specialty_edit_text, "Cardiologia");
        type(register, R.id.password_edit_text, PASSWORD);
        click(register, R.id.register_button);
        assertStarted(register, MainActivity.class);

        // Registration leaves the new account signed in, so its uid can be read before signing
        // out.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Both collections hold the same four fields, tipo included, under the account's uid.
        for (String collection : new String[]{"medicos", "utilizadores"}) {
            DocumentSnapshot doc = doc(collection, uid);
            assertEquals("Dr. Rui Lopes", doc.getString("nome_completo"));
            assertEquals("12345", doc.getString("cedula"));
            assertEquals("Cardiologia", doc.getString("especialidade"));
            assertEquals("medico", doc.getString("tipo"));
        }

        FirebaseAuth.getInstance().signOut();
        assertStarted(login(email, PASSWORD), MainActivity.class);
    }

    @Test
    public void registerRefusesAnEmptyField() {
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.name_edit_text, "Dr. Rui Lopes");
        type(register, R.id.email_edit_text, newEmail());
        // Cedula, specialty and password stay empty; only the cedula error is checked, and no
        // account may be signed in afterwards.
        click(register, R.id.register_button);

        assertEquals("Obrigatório", ((EditText) register.findViewById(R.id.cedula_edit_text)).getError());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void forgotPassword() {
        String email = newEmail();
        signedInDoctor(email);
        FirebaseAuth.getInstance().signOut();

        ForgotPasswordActivity activity = launch(ForgotPasswordActivity.class);
        click(activity, R.id.reset_button);
        assertEquals("Por favor insira o seu email.", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.email_edit_text, "ninguem@clinica.pt");
        click(activity, R.id.reset_button);
        // An unknown address fails with the no-user-record error, shown with an Erro prefix.
        assertEquals("Erro: Não existe conta associada a este email.", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.email_edit_text, email);
        click(activity, R.id.reset_button);
        // A known address gets the reset, and the screen finishes itself.
        assertTrue(activity.isFinishing());
    }
}
