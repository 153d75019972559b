/*
 * Lets the signed-in user edit their doctor profile: it fills the form from their "medicos"
 * document, validates it and saves it. The save button runs validarEGuardar. If a new image was
 * picked, that goes through uploadImage first, then saveToFirestore; otherwise it goes straight to
 * saveToFirestore. Two fields carry state between these steps: selectedImageUri, set by the image
 * picker, and currentPhotoUrl, set by the load. The saved map goes to both the "medicos" and
 * "utilizadores" documents under the same uid in one batch. The button stays disabled from submit
 * until a failure re-enables it; on success the activity closes.
 */
package com.example.medcuida.pro;

import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class EditarPerfilActivity extends AppCompatActivity {

    private ShapeableImageView imgPerfil;
    private FloatingActionButton fabEditPhoto;
    private TextInputEditText nameEditText, specialtyEditText, horarioInicioEditText, horarioFimEditText, emailEditText;
    private RadioGroup rgGender;
    private MaterialButton btnGuardar;

    private FirebaseAuth mAuth;
    private FirebaseFirestore db;
    private FirebaseStorage storage;
    private String currentUserId;
    /**
     * Non-null only after the user picks an image; that is what makes the next save upload a photo
     * instead of reusing currentPhotoUrl.
     */
    private Uri selectedImageUri;
    /**
     * Filled from the loaded document and passed through on save when no new image was picked, so
     * the existing photo link is kept.
     */
    private String currentPhotoUrl;

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity starts. A null uri (picker cancelled) keeps any earlier selection and
     * preview.
     */
    private final ActivityResultLauncher<String> pickMedia =
            registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
                if (uri != null) {
                    selectedImageUri = uri;
                    Glide.with(this).load(uri).circleCrop().into(imgPerfil);
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // --- MODO ESCURO ---
        SharedPreferences prefs = getSharedPreferences("Settings", MODE_PRIVATE);
        // Applied before super.onCreate so the layout inflates with the chosen theme. The mode is
        // only set when it differs, since changing the default night mode can recreate activities.
        boolean isDark = prefs.getBoolean("dark_mode", false);
        int targetMode = isDark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        if (AppCompatDelegate.getDefaultNightMode() != targetMode) {
            AppCompatDelegate.setDefaultNightMode(targetMode);
        }
        super.onCreate(savedInstanceState);

        // Any error while wiring the screen shows its message in a toast and closes the activity
        // instead of leaving a half-built form.
        try {
            setContentView(R.layout.activity_editar_perfil);

            mAuth = FirebaseAuth.getInstance();
            db = FirebaseFirestore.getInstance();
            storage = FirebaseStorage.getInstance();

            // Without a signed-in user there is no uid to load or save against, so the screen
            // closes at once.
            if (mAuth.getCurrentUser() == null) {
                finish();
                return;
            }
            currentUserId = mAuth.getCurrentUser().getUid();

            // Toolbar
            Toolbar toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) {
                setSupportActionBar(toolbar);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                }
                // The up arrow simply closes the screen, discarding unsaved edits.
                toolbar.setNavigationOnClickListener(v -> finish());
            }

            // Inicializar campos obrigatórios de texto
            nameEditText = findViewById(R.id.edit_name);
            specialtyEditText = findViewById(R.id.edit_specialty);
            rgGender = findViewById(R.id.rg_gender);
            horarioInicioEditText = findViewById(R.id.edit_horario_inicio);
            horarioFimEditText = findViewById(R.id.edit_horario_fim);
            emailEditText = findViewById(R.id.edit_email);
            btnGuardar = findViewById(R.id.btn_guardar_alteracoes);

            // Inicializar campos de UI (Foto)
            imgPerfil = findViewById(R.id.img_perfil_edit);
            fabEditPhoto = findViewById(R.id.fab_edit_photo);

            // Listeners
            if (fabEditPhoto != null) {
                fabEditPhoto.setOnClickListener(v ->
                        pickMedia.launch("image/*"));
            }

            // The time fields open a clock picker on tap, so they only receive "HH:mm" text from
            // showTimePicker.
            if (horarioInicioEditText != null) horarioInicioEditText.setOnClickListener(v -> showTimePicker(horarioInicioEditText));
            if (horarioFimEditText != null) horarioFimEditText.setOnClickListener(v -> showTimePicker(horarioFimEditText));

            if (btnGuardar != null) {
                btnGuardar.setOnClickListener(v -> validarEGuardar());
            }

            // Loading runs after the views are bound, because the success callback writes into
            // them.
            carregarDados();

        } catch (Throwable t) {
            Toast.makeText(this, "Erro: " + t.toString(), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void showTimePicker(TextInputEditText editText) {
        // Starts the dialog at the current time in 24-hour mode and writes zero-padded text, e.g.
        // hour 9, minute 5 becomes "09:05".
        Calendar currentTime = Calendar.getInstance();
        TimePickerDialog timePicker = new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            editText.setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute));
        }, currentTime.get(Calendar.HOUR_OF_DAY), currentTime.get(Calendar.MINUTE), true);
        timePicker.show();
    }

    private void carregarDados() {
        // Only a success listener is attached: a failed read or a missing document leaves the form
        // empty, and the user can still fill it and save.
        db.collection("medicos").document(currentUserId).get().addOnSuccessListener(doc -> {
            if (doc.exists()) {
                try {
                    if (nameEditText != null) nameEditText.setText(doc.getString("nome_completo"));
                    if (specialtyEditText != null) specialtyEditText.setText(doc.getString("especialidade"));
                    if (emailEditText != null) emailEditText.setText(doc.getString("email"));

                    // Matched case-insensitively against the three labels saveToFirestore writes.
                    // Any other value leaves no button checked, which validation then rejects.
                    String sexo = doc.getString("sexo");
                    if (sexo != null && rgGender != null) {
                        if (sexo.equalsIgnoreCase("Masculino")) rgGender.check(R.id.rb_masculino);
                        else if (sexo.equalsIgnoreCase("Feminino")) rgGender.check(R.id.rb_feminino);
                        else if (sexo.equalsIgnoreCase("Outro")) rgGender.check(R.id.rb_outro);
                    }

                    // Parses the "start - end" format built in saveToFirestore, e.g. "09:00 -
                    // 17:00" gives "09:00" and "17:00". Values without the separator or with extra
                    // parts are left out.
                    String horario = doc.getString("horario");
                    if (horario != null && horario.contains(" - ")) {
                        String[] parts = horario.split(" - ");
                        if (parts.length == 2) {
                            horarioInicioEditText.setText(parts[0]);
                            horarioFimEditText.setText(parts[1]);
                        }
                    }

                    // Carregar dados da CAMPO 'foto_url'
                    currentPhotoUrl = doc.getString("foto_url");
                    if (currentPhotoUrl != null && !currentPhotoUrl.isEmpty() && imgPerfil != null) {
                        Glide.with(this).load(currentPhotoUrl).circleCrop().into(imgPerfil);
                    }

                } catch (Exception e) {
                    Toast.makeText(this, "Erro ao carregar perfil", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Checks name, specialty, email and gender in that order and stops at the first empty one,
     * marking that field and focusing it. The time fields are not required.
     */
    private void validarEGuardar() {
        // Impedir guardar se campos obrigatórios estiverem vazios ---
        String name = nameEditText.getText().toString().trim();
        String specialty = specialtyEditText.getText().toString().trim();
        String email = emailEditText.getText().toString().trim();

        if (name.isEmpty()) {
            nameEditText.setError("Obrigatório");
            nameEditText.requestFocus();
            return;
        }
        if (specialty.isEmpty()) {
            specialtyEditText.setError("Obrigatório");
            specialtyEditText.requestFocus();
            return;
        }
        if (email.isEmpty()) {
            emailEditText.setError("Obrigatório");
            emailEditText.requestFocus();
            return;
        }
        // -1 is the RadioGroup value for no selection.
        if (rgGender != null && rgGender.getCheckedRadioButtonId() == -1) {
            Toast.makeText(this, "O género é obrigatório", Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabled to block double submits. Only the failure paths re-enable it, because success
        // finishes the activity.
        btnGuardar.setEnabled(false);

        if (selectedImageUri != null) {
            // Nova foto escolhida
            uploadImage(name);
        } else {
            // Manter foto atual
            saveToFirestore(name, currentPhotoUrl);
        }
    }

    private void uploadImage(String name) {
        // Upload na Storage para guardar como 'perfil_medicos/UID.jpg'
        StorageReference ref = storage.getReference().child("perfil_medicos/" + currentUserId + ".jpg");
        // Shared by the upload and the download-URL lookup, so a failure at either step restores
        // the button the same way.
        OnFailureListener erroFoto = e -> {
            btnGuardar.setEnabled(true);
            Toast.makeText(this, "Erro foto", Toast.LENGTH_SHORT).show();
        };
        // The Firestore write waits for both the upload and the URL lookup; the saved foto_url is
        // the download URL, not the local uri.
        ref.putFile(selectedImageUri)
                .addOnSuccessListener(task -> ref.getDownloadUrl().addOnSuccessListener(uri -> saveToFirestore(name, uri.toString()))
                        .addOnFailureListener(erroFoto))
                .addOnFailureListener(erroFoto);
    }

    private void saveToFirestore(String name, String photoUrl) {
        // Stays empty if the group is absent or nothing is checked.
        String gender = "";
        if (rgGender != null) {
            int checkedId = rgGender.getCheckedRadioButtonId();
            if (checkedId == R.id.rb_masculino) gender = "Masculino";
            else if (checkedId == R.id.rb_feminino) gender = "Feminino";
            else if (checkedId == R.id.rb_outro) gender = "Outro";
        }

        Map<String, Object> map = new HashMap<>();
        map.put("nome_completo", name);
        map.put("especialidade", specialtyEditText.getText().toString().trim());
        map.put("email", emailEditText.getText().toString().trim());
        map.put("sexo", gender);
        // Joined with " - " so carregarDados can split it back. Both parts are stored as typed.
        map.put("horario", horarioInicioEditText.getText().toString() + " - " + horarioFimEditText.getText().toString());

        // When there is no photo URL the key is left out; with merge, any foto_url already in the
        // documents stays unchanged.
        if (photoUrl != null) {
            // Gravar a URL no CAMPO 'foto_url' dentro do documento do médico
            map.put("foto_url", photoUrl);
        }

        // The batch commits both documents together or neither. Merge keeps other fields such as
        // "tipo" that this screen does not edit.
        WriteBatch batch = db.batch();
        batch.set(db.collection("medicos").document(currentUserId), map, SetOptions.merge());
        batch.set(db.collection("utilizadores").document(currentUserId), map, SetOptions.merge());
        batch.commit().addOnSuccessListener(aVoid -> {
            Toast.makeText(this, "Perfil Atualizado!", Toast.LENGTH_SHORT).show();
            finish();
        }).addOnFailureListener(e -> {
            btnGuardar.setEnabled(true);
            Toast.makeText(this, "Erro ao gravar", Toast.LENGTH_SHORT).show();
        });
    }
}
