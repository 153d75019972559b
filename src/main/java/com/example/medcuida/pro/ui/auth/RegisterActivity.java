/*
 * Screen where a doctor creates an account: the five fields are checked first, then Firebase Auth
 * creates the user. On success, a single batch writes the same profile to "medicos" and to
 * "utilizadores" under the new uid, and MainActivity opens as a fresh task. The register button is
 * disabled while a request is in flight and enabled again only after a failure.
 */
package com.example.medcuida.pro.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.example.medcuida.pro.MainActivity;
import com.example.medcuida.pro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends AppCompatActivity {

    private TextInputEditText nameEditText, emailEditText, cedulaEditText, specialtyEditText, passwordEditText;
    private MaterialButton registerButton;
    private FirebaseAuth mAuth;
    private FirebaseFirestore db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved theme is applied before super.onCreate, so the screen is created in that mode;
        // the mode is changed only when it differs.
        android.content.SharedPreferences prefs = getSharedPreferences("Settings", android.content.Context.MODE_PRIVATE);
        int targetMode = prefs.getBoolean("dark_mode", false) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        if (AppCompatDelegate.getDefaultNightMode() != targetMode) {
            AppCompatDelegate.setDefaultNightMode(targetMode);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        mAuth = FirebaseAuth.getInstance();
        db = FirebaseFirestore.getInstance();

        nameEditText = findViewById(R.id.name_edit_text);
        emailEditText = findViewById(R.id.email_edit_text);
        cedulaEditText = findViewById(R.id.cedula_edit_text);
        specialtyEditText = findViewById(R.id.specialty_edit_text);
        passwordEditText = findViewById(R.id.password_edit_text);
        registerButton = findViewById(R.id.register_button);
        TextView loginLink = findViewById(R.id.login_link);

        registerButton.setOnClickListener(v -> attemptRegister());
        // Finishing returns to the screen that opened this one, without starting a new login
        // screen.
        loginLink.setOnClickListener(v -> finish());
    }

    private void attemptRegister() {
        // Checked top to bottom; the first empty field gets the error and the focus.
        TextInputEditText[] fields = {nameEditText, emailEditText, cedulaEditText, specialtyEditText, passwordEditText};
        for (TextInputEditText field : fields) {
            if (TextUtils.isEmpty(textOf(field))) {
                field.setError("Obrigatório");
                field.requestFocus();
                return;
            }
        }

        // Disabled so repeated taps cannot start a second account creation; every failure path
        // enables it again.
        registerButton.setEnabled(false);
        mAuth.createUserWithEmailAndPassword(textOf(emailEditText), textOf(passwordEditText))
                .addOnCompleteListener(this, task -> {
                    // A task that succeeds but leaves no current user is treated as a failure, so
                    // getUid below cannot be called on null.
                    if (!task.isSuccessful() || mAuth.getCurrentUser() == null) {
                        String errorMsg = task.getException() != null ? task.getException().getMessage() : "Erro desconhecido";
                        Toast.makeText(this, "Erro: " + errorMsg, Toast.LENGTH_LONG).show();
                        registerButton.setEnabled(true);
                        return;
                    }
                    guardarPerfil(mAuth.getCurrentUser().getUid());
                });
    }

    private void guardarPerfil(String uid) {
        Map<String, Object> medico = new HashMap<>();
        medico.put("nome_completo", textOf(nameEditText));
        medico.put("email", textOf(emailEditText));
        medico.put("cedula", textOf(cedulaEditText));
        medico.put("especialidade", textOf(specialtyEditText));
        medico.put("tipo", "medico");

        // Both documents, as EditarPerfilActivity keeps them: LoginActivity lets in an account
        // that has either, the utilizadores one only with tipo "medico".
        WriteBatch batch = db.batch();
        // merge keeps any fields the documents already hold; both writes are committed together or
        // not at all.
        batch.set(db.collection("medicos").document(uid), medico, SetOptions.merge());
        batch.set(db.collection("utilizadores").document(uid), medico, SetOptions.merge());
        batch.commit().addOnSuccessListener(aVoid -> {
            Toast.makeText(this, "Conta criada!", Toast.LENGTH_SHORT).show();
            // Clearing the task means Back from MainActivity cannot return to registration or
            // login.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }).addOnFailureListener(e -> {
            registerButton.setEnabled(true);
            Toast.makeText(this, "Erro ao gravar", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Trimmed, so a field of only spaces counts as empty; the password is trimmed too before it is
     * sent.
     */
    private static String textOf(TextInputEditText field) {
        return field.getText() != null ? field.getText().toString().trim() : "";
    }
}
