/*
 * Checks MainActivity's consulta lists against seeded Firestore data: the day's agenda, pending
 * requests, accepted ones with a day navigator, and the detail dialog. Each test seeds a signed-in
 * doctor and consultas before launching, then reads rows through the adapter-binding helpers from
 * AppTest. The helpers here read the activity field, so a test must assign it before calling them.
 * One test binds a ConsultaAdapter directly to check that a row reused for another item keeps that
 * item's name.
 */
package com.example.medcuida.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.medcuida.pro.models.Consulta;
import com.example.medcuida.pro.ui.adapters.ConsultaAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ConsultasTest extends AppTest {

    /**
     * Assigned by each test before list, visibility or text use it.
     */
    private MainActivity activity;

    private List<String> list(int id) {
        return names((RecyclerView) activity.findViewById(id));
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void agendaShowsTheDaysConsultasOnly() {
        String uid = signedInDoctor(newEmail());
        consulta(uid, "Bruno", day(0), "10:00", "Aceite");
        // A null status still counts for the agenda, and Ana at 09:00 is expected before Bruno
        // although she was added after him, so rows follow hora.
        consulta(uid, "Ana", day(0), "09:00", null);
        consulta(uid, "Carla", day(1), "09:00", "Aceite");
        // Carla is tomorrow and Duarte belongs to another doctor, so both are left out.
        consulta("outro-medico", "Duarte", day(0), "11:00", "Aceite");
        activity = launch(MainActivity.class);

        assertEquals(List.of("Ana", "Bruno"), list(R.id.recycler_agenda));
        assertEquals(View.GONE, visibility(R.id.text_agenda_vazia));
    }

    @Test
    public void emptyDayShowsTheEmptyTexts() {
        signedInDoctor(newEmail());
        activity = launch(MainActivity.class);

        assertEquals(View.VISIBLE, visibility(R.id.text_agenda_vazia));
        assertEquals(View.VISIBLE, visibility(R.id.text_empty_state));
        assertEquals(View.VISIBLE, visibility(R.id.text_aceites_empty));
        // The count label uses the plural for zero.
        assertEquals("0 consultas", text(R.id.text_agenda_info_hist));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aLateNameLookupLeavesARecycledRowAlone() {
        signedInDoctor(newEmail());
        activity = launch(MainActivity.class);
        // Ana's consulta below has no pacienteNome, only this document's id, so binding it starts
        // a name lookup.
        String pacienteId = db().collection("utilizadores").add(map("nome_completo", "Ana Silva")).getResult().getId();
        ConsultaAdapter consultas = new ConsultaAdapter(null, null);
        consultas.setConsultas(List.of(new Consulta("a", pacienteId, null, day(0), "09:00", null, null),
                new Consulta("b", "p-Bruno", "Bruno", day(0), "10:00", "Aceite", null)));
        RecyclerView.Adapter adapter = consultas;
        // Raw types let the test create and bind holders on a typed adapter; view type 0 serves
        // both items.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(activity.findViewById(R.id.recycler_agenda), 0);

        // Rebinding the same holder to Bruno before idle mimics recycling while Ana's lookup is
        // still pending; after idle the late result must not overwrite Bruno.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        idle();
        assertEquals("Bruno", ((TextView) holder.itemView.findViewById(R.id.text_paciente_nome)).getText().toString());
    }

    @Test
    public void acceptingMovesARequestAndCancellingRejectsIt() {
        String uid = signedInDoctor(newEmail());
        String id = consulta(uid, "Ana", day(0), "09:00", "Pendente");
        // A rejected consulta shows in neither list, here three days ahead.
        consulta(uid, "Rita", day(3), "09:00", "Rejeitada");
        activity = launch(MainActivity.class);
        assertEquals(List.of("Ana"), list(R.id.recycler_consultas));
        assertEquals(Collections.emptyList(), list(R.id.recycler_aceites));

        // btn_confirmar on the request row sets status to Aceite, which moves Ana to the accepted
        // list and empties the requests list, so its empty text shows.
        row(activity.findViewById(R.id.recycler_consultas), 0).findViewById(R.id.btn_confirmar).performClick();
        idle();
        assertEquals("Aceite", doc("consultas", id).getString("status"));
        assertEquals(Collections.emptyList(), list(R.id.recycler_consultas));
        assertEquals(List.of("Ana"), list(R.id.recycler_aceites));
        assertEquals(View.VISIBLE, visibility(R.id.text_empty_state));

        // btn_cancelar on the accepted row sets Rejeitada, which removes her from both lists.
        row(activity.findViewById(R.id.recycler_aceites), 0).findViewById(R.id.btn_cancelar).performClick();
        idle();
        assertEquals("Rejeitada", doc("consultas", id).getString("status"));
        assertEquals(Collections.emptyList(), list(R.id.recycler_aceites));
        assertEquals(Collections.emptyList(), list(R.id.recycler_consultas));
    }

    @Test
    public void dayNavigatorChangesTheAcceptedList() {
        String uid = signedInDoctor(newEmail());
        consulta(uid, "Hoje", day(0), "09:00", "Aceite");
        consulta(uid, "Amanha", day(1), "09:00", "Aceite");
        activity = launch(MainActivity.class);
        assertEquals(List.of("Hoje"), list(R.id.recycler_aceites));
        // The header is expected as today's date in the pt-PT long pattern: weekday, day, month
        // and year.
        assertEquals(new SimpleDateFormat("EEEE, d 'de' MMMM 'de' yyyy", new Locale("pt", "PT"))
                .format(Calendar.getInstance().getTime()), text(R.id.text_selected_date_full_hist));
        // One consulta gives the singular label.
        assertEquals("1 consulta", text(R.id.text_agenda_info_hist));

        click(activity, R.id.btn_next_day_hist);
        assertEquals(List.of("Amanha"), list(R.id.recycler_aceites));

        // Two steps back from tomorrow reach yesterday, which has no consultas.
        click(activity, R.id.btn_prev_day_hist);
        click(activity, R.id.btn_prev_day_hist);
        assertEquals(Collections.emptyList(), list(R.id.recycler_aceites));
        assertEquals(View.VISIBLE, visibility(R.id.text_aceites_empty));

        click(activity, R.id.btn_go_today_icon_hist);
        assertEquals(List.of("Hoje"), list(R.id.recycler_aceites));
    }

    @Test
    public void tappingAConsultaShowsItsMotivo() {
        String uid = signedInDoctor(newEmail());
        String id = consulta(uid, "Ana", day(0), "09:00", "Aceite");
        // motivo is added afterwards, since the consulta helper does not write it.
        db().collection("consultas").document(id).update("motivo", "Dores de cabeça");
        activity = launch(MainActivity.class);

        row(activity.findViewById(R.id.recycler_agenda), 0).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Passing message as the assertion text shows the dialog's actual text on failure.
        assertTrue(message, message.contains("Dores de cabeça") && message.contains("09:00") && message.contains("Aceite"));
    }
}
