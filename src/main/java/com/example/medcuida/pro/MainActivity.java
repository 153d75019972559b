/*
 * The doctor's main screen: after checking that a user is signed in, it loads the profile from
 * "medicos" and the consultas and pacientes from Firestore, and shows them under four tabs picked
 * from the bottom menu. Every Firestore read is asynchronous, and each success callback fills a
 * shared in-memory list and redraws from it. For example, mostrarConsultas re-splits the one
 * consultas list whenever a day changes, so changing a day needs no query. Dialogs for adding a
 * patient, prescribing a medicine and booking a consulta write new documents and then reload the
 * list they affect. The booking dialog keeps its choices in activity fields, which the time-slot
 * adapter reads as well.
 */
package com.example.medcuida.pro;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.medcuida.pro.databinding.ActivityMainBinding;
import com.example.medcuida.pro.databinding.DialogAddMedicationBinding;
import com.example.medcuida.pro.databinding.DialogAddPacienteBinding;
import com.example.medcuida.pro.databinding.DialogScheduleAppointmentBinding;
import com.example.medcuida.pro.databinding.ItemTimeSlotBinding;
import com.example.medcuida.pro.models.Comprimido;
import com.example.medcuida.pro.models.Consulta;
import com.example.medcuida.pro.models.Paciente;
import com.example.medcuida.pro.ui.adapters.ComprimidoRecyclerAdapter;
import com.example.medcuida.pro.ui.adapters.ConsultaAdapter;
import com.example.medcuida.pro.ui.adapters.PacienteAdapter;
import com.example.medcuida.pro.ui.auth.LoginActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the click listener for all three consulta lists, so accept, reject and tap behave the
 * same whichever list the row is in.
 */
public class MainActivity extends AppCompatActivity
        implements ConsultaAdapter.OnConsultaActionClickListener, ConsultaAdapter.OnConsultaClickListener {

    /**
     * Shared by the agenda, the accepted list and booking: stored "data" strings must be exactly
     * in this dd/MM/yyyy form, or a consulta matches no day.
     */
    private static final SimpleDateFormat FORMATO_DATA = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    private ActivityMainBinding binding;
    private FirebaseAuth mAuth;
    private FirebaseFirestore db;
    private String currentUserId;
    /**
     * Set only by carregarPerfil, so they stay null until the profile read succeeds; booking and
     * the time slots must cope with that.
     */
    private String nomeMedico, especialidadeMedico, horarioMedico;

    /**
     * Every consulta of this doctor, sorted by hora, of any day and status; mostrarConsultas
     * filters it and never queries.
     */
    private final List<Consulta> consultas = new ArrayList<>();
    private final List<Paciente> pacientes = new ArrayList<>();
    /**
     * The three lists are backed by separate adapters, and each gets a new sublist on every
     * mostrarConsultas call.
     */
    private ConsultaAdapter agendaAdapter, pedidosAdapter, aceitesAdapter;
    private PacienteAdapter pacienteAdapter;
    private final Calendar diaAgenda = Calendar.getInstance();
    /**
     * Not final because the "today" button replaces it with a fresh Calendar, while diaAgenda is
     * only ever changed in place.
     */
    private Calendar diaAceites = Calendar.getInstance();

    // What the scheduling dialog has chosen so far.
    private Paciente pacienteAgendado;
    /**
     * Activity fields rather than dialog locals because HorarioAdapter reads and sets
     * horaAgendada; abrirAgendamento clears all three each time it opens.
     */
    private String dataAgendada, horaAgendada;

    /** A TextWatcher written as a lambda: only afterTextChanged matters here. */
    private interface AoMudarTexto extends TextWatcher {
        default void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        default void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved theme is applied before super.onCreate, so the activity is created in that
        // mode; setting the mode only when it differs avoids recreating activities without need.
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
        // With no signed-in user, the method returns before any listener is set and currentUserId
        // stays null; onResume checks for that.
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

        // Agenda: the consultas of the day picked in the calendar, today at start.
        agendaAdapter = novaLista(binding.recyclerAgenda);
        // Starts the calendar on today, which matches diaAgenda's initial value, so the first
        // agenda shown is today's.
        binding.calendarView.setDate(diaAgenda.getTimeInMillis());
        binding.calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            diaAgenda.set(year, month, dayOfMonth);
            mostrarConsultas();
        });
        binding.fabAddConsulta.setOnClickListener(v -> abrirAgendamento());

        // Consultas: pending requests of any day, and the accepted ones of the day navigated to.
        pedidosAdapter = novaLista(binding.recyclerConsultas);
        aceitesAdapter = novaLista(binding.recyclerAceites);
        binding.btnPrevDayHist.setOnClickListener(v -> mudarDiaAceites(-1));
        binding.btnNextDayHist.setOnClickListener(v -> mudarDiaAceites(1));
        binding.btnGoTodayIconHist.setOnClickListener(v -> {
            diaAceites = Calendar.getInstance();
            mostrarConsultas();
        });
        // The picker opens on the day already being viewed and changes diaAceites in place.
        binding.btnSelectDateHist.setOnClickListener(v -> new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            diaAceites.set(year, month, dayOfMonth);
            mostrarConsultas();
        }, diaAceites.get(Calendar.YEAR), diaAceites.get(Calendar.MONTH), diaAceites.get(Calendar.DAY_OF_MONTH)).show());

        // Pacientes: ActivityMainBinding has no list for them, so it goes under the search field.
        pacienteAdapter = new PacienteAdapter(this::abrirPrescricao);
        RecyclerView recyclerPacientes = new RecyclerView(this);
        recyclerPacientes.setLayoutManager(new LinearLayoutManager(this));
        recyclerPacientes.setAdapter(pacienteAdapter);
        // Height 0 with weight 1 lets the list take the space left in viewPacientes instead of
        // growing past the screen.
        binding.viewPacientes.addView(recyclerPacientes, 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        binding.editSearchPacientes.addTextChangedListener((AoMudarTexto) s -> pacienteAdapter.filter(s.toString()));
        binding.fabAddPaciente.setOnClickListener(v -> abrirNovoPaciente());

        // A long press on the greeting writes sample data for this doctor; the lists reload once
        // the patients' own writes have run.
        binding.tvGreetingMain.setOnLongClickListener(v -> {
            MockDataGenerator.generate(currentUserId, nomeMedico);
            Toast.makeText(this, "Dados de exemplo gerados", Toast.LENGTH_SHORT).show();
            binding.getRoot().post(this::carregarListas);
            return true;
        });

        binding.btnEditarDados.setOnClickListener(v -> startActivity(new Intent(this, EditarPerfilActivity.class)));

        // Set before the listener is attached, so restoring the saved state does not write the
        // preference or change the mode again.
        binding.switchDarkMode.setChecked(isDark);
        binding.switchDarkMode.setOnCheckedChangeListener((button, checked) -> {
            prefs.edit().putBoolean("dark_mode", checked).apply();
            // Changing the default night mode recreates running AppCompat activities, and onCreate
            // then reads the value just saved.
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
            carregarListas();
        }
    }

    /**
     * Each of the four views is shown only when the id matches it, so the menu ids must be these
     * four; any other id hides them all.
     */
    private void mostrarSeparador(int itemId) {
        binding.viewAgenda.setVisibility(itemId == R.id.nav_agenda ? View.VISIBLE : View.GONE);
        binding.viewAceites.setVisibility(itemId == R.id.nav_consultas ? View.VISIBLE : View.GONE);
        binding.viewPacientes.setVisibility(itemId == R.id.nav_pacientes ? View.VISIBLE : View.GONE);
        binding.viewPerfil.setVisibility(itemId == R.id.nav_perfil ? View.VISIBLE : View.GONE);
    }

    /**
     * A read that fails or finds no document leaves the fields as they were, and booking then
     * shows null name and specialty.
     */
    private void carregarPerfil() {
        db.collection("medicos").document(currentUserId).get().addOnSuccessListener(doc -> {
            if (!doc.exists()) return;
            nomeMedico = doc.getString("nome_completo");
            especialidadeMedico = doc.getString("especialidade");
            horarioMedico = doc.getString("horario");
            // An absent name still gives "Olá, " rather than the text "null".
            binding.tvGreetingMain.setText("Olá, " + (nomeMedico != null ? nomeMedico : ""));
            binding.tvNomeMedico.setText(nomeMedico);
            binding.tvEspecialidade.setText(especialidadeMedico);
            binding.tvEmailMedico.setText(doc.getString("email"));
            binding.tvCedula.setText("Cédula: " + (doc.getString("cedula") != null ? doc.getString("cedula") : "-"));
            binding.tvHorarioPerfil.setText("Horário: " + (horarioMedico != null ? horarioMedico : "-"));

            String fotoUrl = doc.getString("foto_url");
            if (fotoUrl != null && !fotoUrl.isEmpty()) {
                // The same photo is loaded into two separate image views, the profile card and the
                // header.
                Glide.with(this).load(fotoUrl).circleCrop().into(binding.imgPerfilMain);
                Glide.with(this).load(fotoUrl).circleCrop().into(binding.imgPerfilHeader);
            }
        });
    }

    /**
     * The two reads run at the same time and finish in any order, because each one redraws only
     * its own lists.
     */
    private void carregarListas() {
        carregarConsultas();
        carregarPacientes();
    }

    // --- Agenda e Consultas ---

    private ConsultaAdapter novaLista(RecyclerView recyclerView) {
        // Passes this twice because the activity implements both the action and the row-click
        // listener.
        ConsultaAdapter adapter = new ConsultaAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    private void carregarConsultas() {
        // Fetches every consulta of the doctor at once with no date filter; the day split happens
        // on the client.
        db.collection("consultas").whereEqualTo("medicoId", currentUserId).get().addOnSuccessListener(snapshot -> {
            consultas.clear();
            for (DocumentSnapshot doc : snapshot.getDocuments()) {
                consultas.add(new Consulta(doc.getId(), doc.getString("pacienteId"), doc.getString("pacienteNome"),
                        doc.getString("data"), doc.getString("hora"), doc.getString("status"), doc.getString("motivo")));
            }
            // Zero-padded "HH:mm" strings sort in time order as plain text, for example "08:40"
            // before "14:00"; a missing hora goes last instead of throwing.
            consultas.sort(Comparator.comparing(Consulta::getHora, Comparator.nullsLast(Comparator.naturalOrder())));
            mostrarConsultas();
        });
    }

    private void mudarDiaAceites(int dias) {
        // Calendar.add rolls the month and year as needed, so stepping back from the 1st lands on
        // the previous month's last day.
        diaAceites.add(Calendar.DAY_OF_MONTH, dias);
        mostrarConsultas();
    }

    /** Splits the loaded consultas among the three lists, by day and status. */
    private void mostrarConsultas() {
        // Both days are turned into text in the stored form so they can be compared with each
        // consulta's data string.
        String dataAgenda = FORMATO_DATA.format(diaAgenda.getTime());
        String dataAceites = FORMATO_DATA.format(diaAceites.getTime());
        List<Consulta> agenda = new ArrayList<>(), pedidos = new ArrayList<>(), aceites = new ArrayList<>();
        for (Consulta consulta : consultas) {
            // The agenda takes the chosen day's consultas of every status, rejected ones included.
            if (dataAgenda.equals(consulta.getData())) agenda.add(consulta);
            // Status is compared without case, so the "Aceite" written by atualizarEstado and
            // booking matches. An accepted consulta goes to the accepted list only on the
            // navigated day.
            if ("aceite".equalsIgnoreCase(consulta.getStatus())) {
                if (dataAceites.equals(consulta.getData())) aceites.add(consulta);
            } else if (!"rejeitada".equalsIgnoreCase(consulta.getStatus())) {
                pedidos.add(consulta);
            }
        }
        agendaAdapter.setConsultas(agenda);
        pedidosAdapter.setConsultas(pedidos);
        aceitesAdapter.setConsultas(aceites);
        binding.textAgendaVazia.setVisibility(agenda.isEmpty() ? View.VISIBLE : View.GONE);
        binding.textEmptyState.setVisibility(pedidos.isEmpty() ? View.VISIBLE : View.GONE);
        binding.textAceitesEmpty.setVisibility(aceites.isEmpty() ? View.VISIBLE : View.GONE);
        // The heading is always written in Portuguese (Portugal), whatever the device locale, for
        // example "segunda-feira, 3 de março de ...".
        binding.textSelectedDateFullHist.setText(new SimpleDateFormat("EEEE, d 'de' MMMM 'de' yyyy",
                new Locale("pt", "PT")).format(diaAceites.getTime()));
        // One gives "1 consulta", while zero or two or more give "consultas".
        binding.textAgendaInfoHist.setText(aceites.size() + (aceites.size() == 1 ? " consulta" : " consultas"));
    }

    @Override
    public void onAceitarClick(Consulta consulta) {
        atualizarEstado(consulta, "Aceite");
    }

    @Override
    public void onEliminarClick(Consulta consulta) {
        atualizarEstado(consulta, "Rejeitada");
    }

    private void atualizarEstado(Consulta consulta, String estado) {
        // The full reload afterwards lets mostrarConsultas move the row to its new list; on
        // failure the lists stay unchanged.
        db.collection("consultas").document(consulta.getId()).update("status", estado)
                .addOnSuccessListener(aVoid -> carregarConsultas())
                .addOnFailureListener(e -> Toast.makeText(this, "Erro ao atualizar a consulta", Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onConsultaClick(Consulta consulta) {
        // A null status is shown as "Pendente", which matches how mostrarConsultas treats it as a
        // request.
        new MaterialAlertDialogBuilder(this)
                .setTitle(consulta.getPacienteNome() != null ? consulta.getPacienteNome() : "Consulta")
                .setMessage("Data: " + consulta.getData() + " às " + consulta.getHora()
                        + "\nEstado: " + (consulta.getStatus() != null ? consulta.getStatus() : "Pendente")
                        + "\nMotivo: " + (consulta.getMotivo() != null && !consulta.getMotivo().isEmpty() ? consulta.getMotivo() : "-"))
                .setPositiveButton("Fechar", null)
                .show();
    }

    // --- Pacientes ---

    private void carregarPacientes() {
        // Only patient documents whose medico_responsavel is this doctor's uid are read.
        db.collection("utilizadores").whereEqualTo("tipo", "paciente").whereEqualTo("medico_responsavel", currentUserId)
                .get().addOnSuccessListener(snapshot -> {
                    pacientes.clear();
                    for (DocumentSnapshot doc : snapshot.getDocuments()) {
                        pacientes.add(new Paciente(doc.getId(), doc.getString("nome_completo"), doc.getString("email"), doc.getString("nif")));
                    }
                    pacienteAdapter.setPacientes(pacientes);
                    // Reapplies the text already in the search field, so a reload does not show
                    // the full list under an active search.
                    pacienteAdapter.filter(texto(binding.editSearchPacientes));
                });
    }

    private void abrirNovoPaciente() {
        DialogAddPacienteBinding dialogBinding = DialogAddPacienteBinding.inflate(getLayoutInflater());
        dialogBinding.dropdownPacienteSexo.setAdapter(new ArrayAdapter<>(this, R.layout.item_dropdown,
                new String[]{"Masculino", "Feminino", "Outro"}));
        // The dialog is shown with no buttons of its own; saving is done by the layout's button,
        // so the dialog stays open when validation fails.
        AlertDialog dialog = new MaterialAlertDialogBuilder(this).setView(dialogBinding.getRoot()).show();

        dialogBinding.btnGuardarPaciente.setOnClickListener(v -> {
            String nome = texto(dialogBinding.editPacienteNome);
            String email = texto(dialogBinding.editPacienteEmail);
            // The name is checked before the email, so only the first empty field of the two gets
            // its error.
            if (nome.isEmpty()) {
                dialogBinding.editPacienteNome.setError("Obrigatório");
                return;
            }
            if (email.isEmpty()) {
                dialogBinding.editPacienteEmail.setError("Obrigatório");
                return;
            }
            Map<String, Object> paciente = new HashMap<>();
            paciente.put("tipo", "paciente");
            paciente.put("nome_completo", nome);
            paciente.put("email", email);
            // The NIF is optional and stored as "" when left blank; carregarPacientes reads it
            // back as the patient's numeroUtente.
            paciente.put("nif", texto(dialogBinding.editPacienteNif));
            paciente.put("sexo", dialogBinding.dropdownPacienteSexo.getText().toString());
            paciente.put("medico_responsavel", currentUserId);
            // add() creates a new document with a generated id on each save, so two saves make two
            // patients.
            db.collection("utilizadores").add(paciente).addOnSuccessListener(ref -> {
                dialog.dismiss();
                carregarPacientes();
            }).addOnFailureListener(e -> Toast.makeText(this, "Erro ao guardar o paciente", Toast.LENGTH_SHORT).show());
        });
    }

    private void abrirPrescricao(Paciente paciente) {
        DialogAddMedicationBinding dialogBinding = DialogAddMedicationBinding.inflate(getLayoutInflater());
        // Titled with the patient's name; the prescription is linked to the patient by pacienteId
        // when saved.
        AlertDialog dialog = new MaterialAlertDialogBuilder(this).setTitle(paciente.getNome()).setView(dialogBinding.getRoot()).show();

        // The stored medicines, one entry per name, searched as the name is typed.
        Map<String, Comprimido> catalogo = new LinkedHashMap<>();
        // The catalogue fills in the background, so typing before this read finishes finds nothing
        // until the next keystroke after it arrives.
        db.collection("medicamentos").get().addOnSuccessListener(snapshot -> {
            for (DocumentSnapshot doc : snapshot.getDocuments()) {
                String nome = doc.getString("nome");
                // When several documents share a name, the first one read supplies the dosage;
                // documents with no name are skipped.
                if (nome != null && !catalogo.containsKey(nome)) catalogo.put(nome, new Comprimido(nome, doc.getString("dosagem")));
            }
        });
        List<Comprimido> resultados = new ArrayList<>();
        // A one-element array, so the lambdas can change the pick while the variable itself stays
        // effectively final.
        Comprimido[] escolhido = {null};
        dialogBinding.recyclerSearchResults.setLayoutManager(new LinearLayoutManager(this));
        dialogBinding.recyclerSearchResults.setAdapter(new ComprimidoRecyclerAdapter(resultados, comprimido -> {
            escolhido[0] = comprimido;
            dialogBinding.editMedName.setText(comprimido.nome);
            // setText above runs the text watcher at once and refills the results with matches for
            // the chosen name, so they must be cleared after it to hide the list.
            resultados.clear();
            dialogBinding.recyclerSearchResults.getAdapter().notifyDataSetChanged();
        }));
        dialogBinding.editMedName.addTextChangedListener((AoMudarTexto) s -> {
            // The search ignores case and outer spaces, for example "PARA" finds "Paracetamol";
            // empty text lists nothing rather than the whole catalogue.
            String procura = s.toString().trim().toLowerCase();
            resultados.clear();
            for (Comprimido comprimido : catalogo.values()) {
                if (!procura.isEmpty() && comprimido.nome.toLowerCase().contains(procura)) resultados.add(comprimido);
            }
            dialogBinding.recyclerSearchResults.getAdapter().notifyDataSetChanged();
        });

        dialogBinding.btnAddTime.setOnClickListener(v -> {
            Calendar agora = Calendar.getInstance();
            new TimePickerDialog(this, (view, hourOfDay, minute) -> {
                Chip chip = new Chip(this);
                chip.setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute));
                dialogBinding.chipGroupTimes.addView(chip);
            }, agora.get(Calendar.HOUR_OF_DAY), agora.get(Calendar.MINUTE), true).show();
        });

        dialogBinding.btnSaveMed.setOnClickListener(v -> {
            String nome = texto(dialogBinding.editMedName);
            if (nome.isEmpty()) {
                dialogBinding.editMedName.setError("Obrigatório");
                return;
            }
            int via = dialogBinding.rgAdministration.getCheckedRadioButtonId();
            List<String> horarios = new ArrayList<>();
            // The times are stored in the order their chips were added.
            for (int i = 0; i < dialogBinding.chipGroupTimes.getChildCount(); i++) {
                horarios.add(((Chip) dialogBinding.chipGroupTimes.getChildAt(i)).getText().toString());
            }
            Map<String, Object> medicamento = new HashMap<>();
            medicamento.put("pacienteId", paciente.getId());
            medicamento.put("nome", nome);
            // The dosage is known only for a name picked from the search.
            medicamento.put("dosagem", escolhido[0] != null && escolhido[0].nome.equals(nome) ? escolhido[0].dosagem : null);
            // Any other checked id, or none (-1), is stored as "Oral".
            medicamento.put("via", via == R.id.rb_topical ? "Tópica" : via == R.id.rb_inhalatory ? "Inalatória" : "Oral");
            medicamento.put("horarios", horarios);
            medicamento.put("notas", texto(dialogBinding.editMedNotes));
            db.collection("medicamentos").add(medicamento).addOnSuccessListener(ref -> {
                Toast.makeText(this, "Medicamento prescrito", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }).addOnFailureListener(e -> Toast.makeText(this, "Erro ao guardar o medicamento", Toast.LENGTH_SHORT).show());
        });
    }

    // --- Agendamento ---

    private void abrirAgendamento() {
        // Clears choices left by a previous opening of the dialog, so confirm cannot reuse an old
        // patient, date or time.
        pacienteAgendado = null;
        dataAgendada = null;
        horaAgendada = null;
        DialogScheduleAppointmentBinding dialogBinding = DialogScheduleAppointmentBinding.inflate(getLayoutInflater());
        dialogBinding.tvMedicoFixed.setText(nomeMedico);
        dialogBinding.tvEspecialidadeFixed.setText(especialidadeMedico);
        AlertDialog dialog = new MaterialAlertDialogBuilder(this).setView(dialogBinding.getRoot()).show();

        // Suggestions by name (Paciente.toString); choosing one keeps the patient and its id.
        dialogBinding.editSearchPacienteAgenda.setAdapter(new ArrayAdapter<>(this, R.layout.item_dropdown, new ArrayList<>(pacientes)));
        dialogBinding.editSearchPacienteAgenda.setOnItemClickListener((parent, view, position, id) -> {
            pacienteAgendado = (Paciente) parent.getItemAtPosition(position);
            dialogBinding.tvPacienteSelecionadoFixed.setText("Paciente: " + pacienteAgendado.getNome());
        });

        // Shows the slots four to a row.
        dialogBinding.recyclerTimeSlots.setLayoutManager(new GridLayoutManager(this, 4));
        dialogBinding.btnSelectDateAgenda.setOnClickListener(v -> {
            Calendar hoje = Calendar.getInstance();
            new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
                // Built from today's Calendar, so only the picked day changes and the format shows
                // just that day.
                Calendar dia = Calendar.getInstance();
                dia.set(year, month, dayOfMonth);
                dataAgendada = FORMATO_DATA.format(dia.getTime());
                dialogBinding.btnSelectDateAgenda.setText(dataAgendada);
                // Each new date reloads the slots and clears any time chosen for the previous
                // date.
                carregarHorarios(dialogBinding.recyclerTimeSlots);
            }, hoje.get(Calendar.YEAR), hoje.get(Calendar.MONTH), hoje.get(Calendar.DAY_OF_MONTH)).show();
        });

        dialogBinding.btnConfirmarAgendamento.setOnClickListener(v -> {
            // The message names the first missing choice, checked in the order patient, date,
            // time.
            if (pacienteAgendado == null || dataAgendada == null || horaAgendada == null) {
                Toast.makeText(this, pacienteAgendado == null ? "Escolha um paciente." : dataAgendada == null
                        ? "Escolha a data." : "Escolha a hora.", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, Object> consulta = new HashMap<>();
            consulta.put("pacienteId", pacienteAgendado.getId());
            consulta.put("pacienteNome", pacienteAgendado.getNome());
            consulta.put("medicoId", currentUserId);
            consulta.put("data", dataAgendada);
            consulta.put("hora", horaAgendada);
            // Consultas booked here are stored as already accepted, so they appear directly on the
            // agenda and in the accepted list.
            consulta.put("status", "Aceite");
            // The "type" field gets the doctor's name, or "Consulta" when the profile has not
            // loaded.
            consulta.put("type", nomeMedico != null ? nomeMedico : "Consulta");
            consulta.put("motivo", texto(dialogBinding.editConsultaMotivo));
            db.collection("consultas").add(consulta).addOnSuccessListener(ref -> {
                Toast.makeText(this, "Consulta agendada", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                carregarConsultas();
            }).addOnFailureListener(e -> Toast.makeText(this, "Erro ao agendar", Toast.LENGTH_SHORT).show());
        });
    }

    /**
     * The free times of dataAgendada: 20-minute steps through the doctor's horário ("HH:mm - HH:mm",
     * 09:00 - 17:00 when unset or of another shape), less the times already booked that day.
     */
    private void carregarHorarios(RecyclerView recyclerView) {
        // Cleared before the query, so confirming while the slots load is rejected until a new
        // time is tapped.
        horaAgendada = null;
        db.collection("consultas").whereEqualTo("medicoId", currentUserId).whereEqualTo("data", dataAgendada)
                .get().addOnSuccessListener(snapshot -> {
                    Set<String> ocupadas = new HashSet<>();
                    // A slot counts as taken when any consulta of this doctor that day has that
                    // exact hora string, whatever its status.
                    for (DocumentSnapshot doc : snapshot.getDocuments()) ocupadas.add(doc.getString("hora"));
                    int inicio = 9 * 60, fim = 17 * 60;
                    // The format must be exactly "HH:mm - HH:mm", for example "08:30 - 10:00",
                    // which sets inicio 510 and fim 600. That gives 08:30, 08:50, 09:10 and 09:30;
                    // 09:50 is left out because 09:50 plus 20 minutes passes 10:00.
                    if (horarioMedico != null && horarioMedico.matches("\\d{2}:\\d{2} - \\d{2}:\\d{2}")) {
                        inicio = minutos(horarioMedico.substring(0, 5));
                        fim = minutos(horarioMedico.substring(8));
                    }
                    List<String> livres = new ArrayList<>();
                    // A slot needs all 20 minutes before fim, so the default 09:00 to 17:00 gives
                    // 24 slots, the last at 16:40; a fim at or before inicio gives none.
                    for (int m = inicio; m + 20 <= fim; m += 20) {
                        String hora = String.format(Locale.getDefault(), "%02d:%02d", m / 60, m % 60);
                        if (!ocupadas.contains(hora)) livres.add(hora);
                    }
                    // A new adapter each time, so the slots shown always belong to the date just
                    // picked.
                    recyclerView.setAdapter(new HorarioAdapter(livres));
                });
    }

    /**
     * Turns "HH:mm" into minutes since midnight, for example "08:30" gives 8 × 60 + 30 = 510;
     * other shapes are caught earlier by the regex check.
     */
    private static int minutos(String hora) {
        return Integer.parseInt(hora.substring(0, 2)) * 60 + Integer.parseInt(hora.substring(3));
    }

    /** The free times as item_time_slot cards; the tapped one is horaAgendada and shows filled. */
    private class HorarioAdapter extends RecyclerView.Adapter<HorarioAdapter.Holder> {
        private final List<String> horas;

        HorarioAdapter(List<String> horas) {
            this.horas = horas;
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemTimeSlotBinding slot;

            Holder(ItemTimeSlotBinding slot) {
                super(slot.getRoot());
                this.slot = slot;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemTimeSlotBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String hora = horas.get(position);
            // The selection lives in the activity's horaAgendada, so the adapter keeps no state of
            // its own beyond the list.
            boolean selecionada = hora.equals(horaAgendada);
            holder.slot.tvTimeSlot.setText(hora);
            holder.slot.cardTimeSlot.setStrokeColor(getColor(selecionada ? R.color.primary : R.color.stroke_color));
            // The chosen slot gets a stroke 6 wide in the primary colour, and the others a stroke
            // 1 wide.
            holder.slot.cardTimeSlot.setStrokeWidth(selecionada ? 6 : 1);
            holder.slot.cardTimeSlot.setOnClickListener(v -> {
                horaAgendada = hora;
                // Redraws every slot so the previous choice loses its highlight.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return horas.size();
        }
    }

    /**
     * Trims, so text of only spaces counts as empty in the required-field checks.
     */
    private static String texto(EditText editText) {
        return editText.getText() != null ? editText.getText().toString().trim() : "";
    }
}
