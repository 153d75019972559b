/*
 * Email and password sign-in that admits only accounts found in the medicos collection, or in
 * utilizadores with tipo "medico". After forcing the Portuguese locale and the saved night mode,
 * onCreate goes straight to MainActivity if Firebase already has a signed-in user. Otherwise the
 * button runs attemptLogin, which validates the fields. It then calls loginUser, which checks
 * connectivity and signs in, and on success checkUserAccess looks up the profile. The button is
 * disabled while the request runs and re-enabled when sign-in fails or no profile is found, in
 * which case the user is also signed out.
 */
package com.example.medcuida.pro.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.example.medcuida.pro.MainActivity;
import com.example.medcuida.pro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

public class LoginActivity extends AppCompatActivity {

    private TextInputEditText emailEditText, passwordEditText;
    private MaterialButton loginButton;
    private TextView registerLink, forgotPasswordLink;
    private FirebaseAuth mAuth;
    private FirebaseFirestore db;

    private static final String TAG = "LoginActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        java.util.Locale ptLocale = new java.util.Locale("pt", "PT");
        java.util.Locale.setDefault(ptLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.setLocale(ptLocale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        android.content.SharedPreferences prefs = getSharedPreferences("Settings", android.content.Context.MODE_PRIVATE);
        boolean isDarkMode = prefs.getBoolean("dark_mode", false);

        // Setting a different default night mode can recreate running activities, so it is only
        // set when it actually differs.
        int targetMode = isDarkMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        if (AppCompatDelegate.getDefaultNightMode() != targetMode) {
            AppCompatDelegate.setDefaultNightMode(targetMode);
        }

        super.onCreate(savedInstanceState);

        mAuth = FirebaseAuth.getInstance();
        db = FirebaseFirestore.getInstance();

        // An existing Firebase session is enough to reach MainActivity, and return stops onCreate
        // before the login layout is inflated.
        if (mAuth.getCurrentUser() != null) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_login);

        emailEditText = findViewById(R.id.email_edit_text);
        passwordEditText = findViewById(R.id.password_edit_text);
        loginButton = findViewById(R.id.login_button);
        registerLink = findViewById(R.id.register_link);
        forgotPasswordLink = findViewById(R.id.forgot_password_link);

        loginButton.setOnClickListener(v -> attemptLogin());

        registerLink.setOnClickListener(v -> {
            startActivity(new Intent(this, RegisterActivity.class));
        });

        forgotPasswordLink.setOnClickListener(v -> {
            startActivity(new Intent(this, ForgotPasswordActivity.class));
        });
    }

    private void attemptLogin() {
        String email = emailEditText.getText() != null ? emailEditText.getText().toString().trim() : "";
        // The password is trimmed too, so leading or trailing spaces are never sent. The email is
        // checked first, and each empty field gets an error and focus.
        String password = passwordEditText.getText() != null ? passwordEditText.getText().toString().trim() : "";

        if (TextUtils.isEmpty(email)) {
            emailEditText.setError("O Email é obrigatório");
            emailEditText.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(password)) {
            passwordEditText.setError("A palavra-passe é obrigatória");
            passwordEditText.requestFocus();
            return;
        }

        loginUser(email, password);
    }

    private void loginUser(String email, String password) {
        if (!isNetworkAvailable()) {
            Toast.makeText(this, "Sem ligação à internet.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabling the button blocks repeat submissions while a request is in flight.
        loginButton.setEnabled(false);
        loginButton.setText("A entrar...");

        mAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        FirebaseUser user = mAuth.getCurrentUser();
                        if (user != null) {
                            checkUserAccess(user.getUid());
                        }
                    } else {
                        String errorMsg = traduzirErroFirebase(task.getException());
                        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
                        loginButton.setEnabled(true);
                        loginButton.setText("Entrar");
                    }
                });
    }

    /**
     * A connecting network counts as available; losing the connection during sign-in surfaces
     * later through traduzirErroFirebase instead.
     */
    private boolean isNetworkAvailable() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Checks run in order, so a network error wins over the auth exception types. The message test
     * is case-sensitive: "network" matches but "Network" alone does not.
     */
    private String traduzirErroFirebase(Exception e) {
        if (e == null)
            return "Erro desconhecido.";

        String message = e.getMessage();

        if (e instanceof com.google.firebase.FirebaseNetworkException || (message != null && message.contains("network"))) {
            return "Sem ligação à internet.";
        }

        // Anything that is neither invalid credentials nor an invalid user falls through to the
        // generic message.
        if (e instanceof com.google.firebase.auth.FirebaseAuthInvalidCredentialsException) {
            return "Dados incorretos.";
        } else if (e instanceof com.google.firebase.auth.FirebaseAuthInvalidUserException) {
            return "Conta não encontrada.";
        }

        return "Erro ao entrar.";
    }

    /**
     * A failed or empty medicos lookup falls through to utilizadores, where tipo must equal
     * "medico" exactly, including case.
     */
    private void checkUserAccess(String uid) {
        db.collection("medicos").document(uid).get().addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                db.collection("utilizadores").document(uid).get().addOnCompleteListener(userTask -> {
                    if (userTask.isSuccessful() && userTask.getResult() != null && userTask.getResult().exists()
                            && "medico".equals(userTask.getResult().getString("tipo"))) {
                        Log.d(TAG, "User found in 'utilizadores' instead of 'medicos'");
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    } else {
                        Toast.makeText(this, "Esta conta não tem perfil configurado. Por favor, registe-se.", Toast.LENGTH_LONG).show();
                        // Signing out stops the session from outliving a rejected login, so the
                        // getCurrentUser check in onCreate will not skip this screen next time.
                        mAuth.signOut();
                        loginButton.setEnabled(true);
                        loginButton.setText("Entrar");
                    }
                });
            }
        });
    }
}
