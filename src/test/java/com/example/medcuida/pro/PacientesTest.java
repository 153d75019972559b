/*
 * Covers the patients tab of MainActivity: listing and searching the doctor's patients, adding one
 * through a dialog, prescribing a medicine from a tapped patient's dialog, and the long press that
 * writes sample data. Tests seed utilizadores and medicamentos in Firestore, launch the activity,
 * drive dialogs through ShadowDialog, then check both the stored documents and the rows bound from
 * patients(). stored runs an equality query and reads getResult() at once, so it expects the query
 * already complete.
 */
package com.example.medcuida.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class PacientesTest extends AppTest {

    private MainActivity activity;

    /**
     * The list is the second child of view_pacientes, so this depends on that layout order.
     */
    private RecyclerView patients() {
        return (RecyclerView) ((ViewGroup) activity.findViewById(R.id.view_pacientes)).getChildAt(1);
    }

    /**
     * medico_responsavel ties the patient to the doctor whose list should show it.
     */
    private static void patient(String medicoId, String nome, String email, String nif) {
        db().collection("utilizadores").add(map("tipo", "paciente", "nome_completo", nome, "email", email,
                "nif", nif, "medico_responsavel", medicoId));
    }

    private static List<DocumentSnapshot> stored(String collection, String field, Object value) {
        return db().collection(collection).whereEqualTo(field, value).get().getResult().getDocuments();
    }

    @Test
    public void listsOnlyOwnPatientsAndSearchNarrowsThem() {
        String uid = signedInDoctor(newEmail());
        patient(uid, "Ana Silva", "ana@teste.pt", "111222333");
        patient(uid, "Bruno Costa", "bruno@teste.pt", "444555666");
        // Carla belongs to another doctor and must not appear.
        patient("outro-medico", "Carla Sousa", "carla@teste.pt", "777");
        activity = launch(MainActivity.class);
        assertEquals(List.of("Ana Silva", "Bruno Costa"), names(patients()));

        // type sets text without idle, yet the list is expected to be filtered at once; the name
        // matches regardless of case.
        type(activity, R.id.edit_search_pacientes, "COSTA");
        assertEquals(List.of("Bruno Costa"), names(patients()));
        // The search also matches on part of the email.
        type(activity, R.id.edit_search_pacientes, "ana@");
        assertEquals(List.of("Ana Silva"), names(patients()));
        // And on part of the NIF: "4555" lies inside 444555666.
        type(activity, R.id.edit_search_pacientes, "4555");
        assertEquals(List.of("Bruno Costa"), names(patients()));
    }

    @Test
    public void addingAPatientStoresAndListsIt() {
        String uid = signedInDoctor(newEmail());
        activity = launch(MainActivity.class);
        click(activity, R.id.fab_add_paciente);
        Dialog dialog = ShadowDialog.getLatestDialog();

        ((EditText) dialog.findViewById(R.id.edit_paciente_email)).setText("joao@teste.pt");
        dialog.findViewById(R.id.btn_guardar_paciente).performClick();
        idle();
        assertEquals("Obrigatório", ((EditText) dialog.findViewById(R.id.edit_paciente_nome)).getError());
        assertEquals(0, stored("utilizadores", "medico_responsavel", uid).size());

        ((EditText) dialog.findViewById(R.id.edit_paciente_nome)).setText("João Reis");
        ((EditText) dialog.findViewById(R.id.edit_paciente_nif)).setText("123456789");
        ((EditText) dialog.findViewById(R.id.dropdown_paciente_sexo)).setText("Masculino");
        dialog.findViewById(R.id.btn_guardar_paciente).performClick();
        idle();

        // A valid save closes the dialog, stores the patient with tipo paciente under this doctor,
        // and lists it.
        assertFalse(dialog.isShowing());
        DocumentSnapshot saved = stored("utilizadores", "medico_responsavel", uid).get(0);
        assertEquals("paciente", saved.getString("tipo"));
        assertEquals("João Reis", saved.getString("nome_completo"));
        assertEquals("123456789", saved.getString("nif"));
        assertEquals("Masculino", saved.getString("sexo"));
        assertEquals(List.of("João Reis"), names(patients()));
    }

    @Test
    public void prescribingStoresTheMedicineForTheTappedPatient() {
        String uid = signedInDoctor(newEmail());
        patient(uid, "Ana Silva", "ana@teste.pt", "111");
        // This entry belongs to another patient, yet the search below finds it, so it supplies the
        // medicine name and dosage.
        db().collection("medicamentos").add(map("pacienteId", "outro", "nome", "Zyrtec 10mg", "dosagem", "1 comp"));
        activity = launch(MainActivity.class);
        String pacienteId = stored("utilizadores", "medico_responsavel", uid).get(0).getId();

        row(patients(), 0).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_med_name)).setText("zyr");
        RecyclerView results = dialog.findViewById(R.id.recycler_search_results);
        assertEquals(1, results.getAdapter().getItemCount());
        row(results, 0).performClick();
        assertEquals("Zyrtec 10mg", ((EditText) dialog.findViewById(R.id.edit_med_name)).getText().toString());

        // rb_inhalatory is expected to be stored as "Inalatória".
        dialog.findViewById(R.id.rb_inhalatory).performClick();
        dialog.findViewById(R.id.btn_add_time).performClick();
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 8:30 is stored zero-padded as "08:30" in horarios.
        picker.updateTime(8, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) dialog.findViewById(R.id.edit_med_notes)).setText("Depois das refeições");
        dialog.findViewById(R.id.btn_save_med).performClick();
        idle();

        assertFalse(dialog.isShowing());
        // Saved under the tapped patient's id, not under "outro".
        DocumentSnapshot saved = stored("medicamentos", "pacienteId", pacienteId).get(0);
        assertEquals("Zyrtec 10mg", saved.getString("nome"));
        assertEquals("1 comp", saved.getString("dosagem"));
        assertEquals("Inalatória", saved.getString("via"));
        assertEquals(List.of("08:30"), saved.get("horarios"));
        assertEquals("Depois das refeições", saved.getString("notas"));
    }

    @Test
    public void longPressOnTheGreetingWritesSampleData() {
        String uid = signedInDoctor(newEmail(), "nome_completo", "Dr. Rui");
        activity = launch(MainActivity.class);
        // The long press on the greeting writes the sample set for this doctor.
        activity.findViewById(R.id.tv_greeting_main).performLongClick();
        idle();

        List<DocumentSnapshot> pacientes = stored("utilizadores", "medico_responsavel", uid);
        // Expected: 15 patients, 45 consultas, 5 medicines for the first patient, consultas typed
        // with the doctor's name, and both lists refreshed, with 15 agenda rows today.
        assertEquals(15, pacientes.size());
        assertEquals(45, stored("consultas", "medicoId", uid).size());
        assertEquals(5, stored("medicamentos", "pacienteId", pacientes.get(0).getId()).size());
        assertEquals("Dr. Rui", stored("consultas", "medicoId", uid).get(0).getString("type"));
        assertEquals(15, patients().getAdapter().getItemCount());
        assertEquals(15, ((RecyclerView) activity.findViewById(R.id.recycler_agenda)).getAdapter().getItemCount());
    }
}
