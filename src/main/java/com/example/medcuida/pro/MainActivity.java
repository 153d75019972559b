package com.example.medcuida.pro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;
import com.example.medcuida.pro.databinding.ActivityMainBinding;
import com.example.medcuida.pro.ui.auth.LoginActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;
    private FirebaseAuth mAuth;
    private FirebaseFirestore db;
    private String currentUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = getSharedPreferences("Settings", MODE_PRIVATE);
        boolean isDark = prefs.getBoolean("dark_mode", false);
        int targetMode = isDark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        if (AppCompatDelegate.getDefaultNightMode() != targetMode) {
            AppCompatDelegate.setDefaultNightMode(targetMode);
        }
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mAuth = FirebaseAuth.getInstance();
        db = FirebaseFirestore.getInstance();
        if (mAuth.getCurrentUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        currentUserId = mAuth.getCurrentUser().getUid();

        // One tab at a time: the menu item picks which of the four views shows.
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            mostrarSeparador(item.getItemId());
            return true;
        });
        mostrarSeparador(R.id.nav_agenda);

        binding.btnEditarDados.setOnClickListener(v -> startActivity(new Intent(this, EditarPerfilActivity.class)));

        binding.switchDarkMode.setChecked(isDark);
        binding.switchDarkMode.setOnCheckedChangeListener((button, checked) -> {
            prefs.edit().putBoolean("dark_mode", checked).apply();
            AppCompatDelegate.setDefaultNightMode(checked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        });

        binding.btnLogout.setOnClickListener(v -> {
            mAuth.signOut();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on return from EditarPerfilActivity, so the profile shows what was saved there.
        if (currentUserId != null) {
            carregarPerfil();
        }
    }

    private void mostrarSeparador(int itemId) {
        binding.viewAgenda.setVisibility(itemId == R.id.nav_agenda ? View.VISIBLE : View.GONE);
        binding.viewAceites.setVisibility(itemId == R.id.nav_consultas ? View.VISIBLE : View.GONE);
        binding.viewPacientes.setVisibility(itemId == R.id.nav_pacientes ? View.VISIBLE : View.GONE);
        binding.viewPerfil.setVisibility(itemId == R.id.nav_perfil ? View.VISIBLE : View.GONE);
    }

    private void carregarPerfil() {
        db.collection("medicos").document(currentUserId).get().addOnSuccessListener(doc -> {
            if (!doc.exists()) return;
            String nome = doc.getString("nome_completo");
            binding.tvGreetingMain.setText("Olá, " + (nome != null ? nome : ""));
            binding.tvNomeMedico.setText(nome);
            binding.tvEspecialidade.setText(doc.getString("especialidade"));
            binding.tvEmailMedico.setText(doc.getString("email"));
            binding.tvCedula.setText("Cédula: " + (doc.getString("cedula") != null ? doc.getString("cedula") : "-"));
            binding.tvHorarioPerfil.setText("Horário: " + (doc.getString("horario") != null ? doc.getString("horario") : "-"));

            String fotoUrl = doc.getString("foto_url");
            if (fotoUrl != null && !fotoUrl.isEmpty()) {
                Glide.with(this).load(fotoUrl).circleCrop().into(binding.imgPerfilMain);
                Glide.with(this).load(fotoUrl).circleCrop().into(binding.imgPerfilHeader);
            }
        });
    }
}
