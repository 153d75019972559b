/*
 * Drives the appointment dialog that MainActivity opens from its add button, end to end against
 * Firestore. openScheduling seeds one patient assigned to the doctor, launches the activity, opens
 * the dialog and keeps it in the dialog field. pickToday and the tests read that field, so
 * openScheduling must run first. pickToday confirms the date picker and reads back the free times
 * the dialog lists, and each test then checks what a confirmed booking stores or refuses to store.
 */
package com.example.medcuida.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class AgendamentoTest extends AppTest {

    /**
     * Set by openScheduling from the latest shown dialog; null until then.
     */
    private Dialog dialog;

    private MainActivity openScheduling(String uid) {
        // Tied to the doctor through medico_responsavel; the booking test expects this patient as
        // the first search suggestion.
        db().collection("utilizadores").add(map("tipo", "paciente", "nome_completo", "Ana Silva", "medico_responsavel", uid));
        MainActivity activity = launch(MainActivity.class);
        click(activity, R.id.fab_add_consulta);
        dialog = ShadowDialog.getLatestDialog();
        return activity;
    }

    /** Picks today in the date picker, which then lists the free times. */
    private List<String> pickToday() {
        dialog.findViewById(R.id.btn_select_date_agenda).performClick();
        // Idle lets the date picker show, so the next line finds it as the latest dialog.
        idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the picker's preset date is confirmed, idle lets the free times load into the
        // list.
        idle();
        RecyclerView slots = dialog.findViewById(R.id.recycler_time_slots);
        List<String> times = new ArrayList<>();
        for (int i = 0; i < slots.getAdapter().getItemCount(); i++) {
            times.add(((TextView) row(slots, i).findViewById(R.id.tv_time_slot)).getText().toString());
        }
        return times;
    }

    @Test
    public void schedulingStoresTheConsultaInAFreeSlot() {
        String uid = signedInDoctor(newEmail(), "nome_completo", "Dra. Marta", "especialidade", "Pediatria",
                "horario", "10:00 - 11:00");
        // This one accepted consulta at 10:20 takes the middle of the three 20-minute slots in
        // 10:00 - 11:00, so only 10:00 and 10:40 stay free.
        consulta(uid, "Rui", day(0), "10:20", "Aceite");
        MainActivity activity = openScheduling(uid);
        assertEquals("Dra. Marta", ((TextView) dialog.findViewById(R.id.tv_medico_fixed)).getText().toString());
        assertEquals("Pediatria", ((TextView) dialog.findViewById(R.id.tv_especialidade_fixed)).getText().toString());

        AutoCompleteTextView search = dialog.findViewById(R.id.edit_search_paciente_agenda);
        // Opening the drop-down, selecting row 0 and completing picks the patient as a user would;
        // each idle lets the filtered suggestions arrive.
        search.showDropDown();
        idle();
        search.setListSelection(0);
        idle();
        search.performCompletion();
        assertEquals("Paciente: Ana Silva", ((TextView) dialog.findViewById(R.id.tv_paciente_selecionado_fixed)).getText().toString());

        assertEquals(List.of("10:00", "10:40"), pickToday());
        assertEquals(day(0), ((TextView) dialog.findViewById(R.id.btn_select_date_agenda)).getText().toString());
        // Row 1 of ["10:00", "10:40"] is the 10:40 slot that the query below looks for.
        row(dialog.findViewById(R.id.recycler_time_slots), 1).performClick();
        ((TextView) dialog.findViewById(R.id.edit_consulta_motivo)).setText("Febre");
        dialog.findViewById(R.id.btn_confirmar_agendamento).performClick();
        idle();

        assertFalse(dialog.isShowing());
        DocumentSnapshot saved = db().collection("consultas").whereEqualTo("medicoId", uid)
                .whereEqualTo("hora", "10:40").get().getResult().getDocuments().get(0);
        assertEquals("Ana Silva", saved.getString("pacienteNome"));
        assertEquals(day(0), saved.getString("data"));
        assertEquals("Aceite", saved.getString("status"));
        // The doctor's name is expected in the type field.
        assertEquals("Dra. Marta", saved.getString("type"));
        assertEquals("Febre", saved.getString("motivo"));
        assertTrue(names(activity.findViewById(R.id.recycler_agenda)).contains("Ana Silva"));
    }

    @Test
    public void slotsDefaultToNineToFiveAndNothingIsStoredWithoutAPatient() {
        String uid = signedInDoctor(newEmail());
        openScheduling(uid);

        List<String> times = pickToday();
        // With no horario the day runs from 09:00 to 17:00: eight hours of three 20-minute slots
        // give 24, the last starting at 16:40.
        assertEquals(24, times.size());
        assertEquals("09:00", times.get(0));
        assertEquals("16:40", times.get(23));

        // A chosen slot and a confirm with no patient must show the toast, keep the dialog open
        // and write nothing.
        row(dialog.findViewById(R.id.recycler_time_slots), 0).performClick();
        dialog.findViewById(R.id.btn_confirmar_agendamento).performClick();
        idle();
        assertEquals("Escolha um paciente.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(0, db().collection("consultas").whereEqualTo("medicoId", uid).get().getResult().getDocuments().size());
    }
}
