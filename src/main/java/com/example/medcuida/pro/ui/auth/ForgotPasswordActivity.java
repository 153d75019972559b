/*
 * Sends a Firebase Authentication password-reset email to the address the user types in. Before
 * the activity is created, it forces a Portuguese (Portugal) locale and applies the dark-mode
 * choice saved in the Settings preferences, then inflates its view binding. A successful send
 * shows a confirmation and closes the screen. A failure shows the error text, with two known
 * Firebase messages translated.
 */
package com.example.medcuida.pro.ui.auth;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.medcuida.pro.databinding.ActivityForgotPasswordBinding;
import com.google.firebase.auth.FirebaseAuth;

public class ForgotPasswordActivity extends AppCompatActivity {

    private ActivityForgotPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Locale and night mode are set before super.onCreate so that the resources and theme
        // loaded for this activity already use them.
        java.util.Locale ptLocale = new java.util.Locale("pt", "PT");
        java.util.Locale.setDefault(ptLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.setLocale(ptLocale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        android.content.SharedPreferences prefs = getSharedPreferences("Settings", android.content.Context.MODE_PRIVATE);
        boolean isDarkMode = prefs.getBoolean("dark_mode", false);
        if (isDarkMode) {
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);
        }

        super.onCreate(savedInstanceState);

        binding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.resetButton.setOnClickListener(v -> {
            // Empty or whitespace-only input stops here with a toast, and no request is made.
            String email = binding.emailEditText.getText() != null ? binding.emailEditText.getText().toString().trim() : "";
            if (email.isEmpty()) {
                android.widget.Toast.makeText(this, "Por favor insira o seu email.", android.widget.Toast.LENGTH_SHORT).show();
                return;
            }

            FirebaseAuth.getInstance().sendPasswordResetEmail(email)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            android.widget.Toast.makeText(this, "Email de recuperação enviado para " + email,
                                    android.widget.Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            String errorMsg = task.getException() != null ? task.getException().getMessage() : "Erro desconhecido";
                            // Matching is on English substrings of the exception message; any
                            // other message is shown untranslated after "Erro: ".
                            if (errorMsg != null && errorMsg.contains("There is no user record")) {
                                errorMsg = "Não existe conta associada a este email.";
                            } else if (errorMsg != null && errorMsg.contains("badly formatted")) {
                                errorMsg = "O formato do email é inválido.";
                            }
                            android.widget.Toast.makeText(this, "Erro: " + errorMsg,
                                    android.widget.Toast.LENGTH_LONG).show();
                        }
                    });
        });

        // The back link only closes this screen, returning to whatever started it.
        binding.backToLogin.setOnClickListener(v -> finish());
    }
}
