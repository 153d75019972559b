/*
 * Renders Consulta rows showing the patient name, date and time, and a status that sets the status
 * colour and which of the two action buttons appear. The caller replaces the whole list through
 * setConsultas. onBindViewHolder compares the item's date with today and hands off to the holder's
 * bind, which fills the row. When only a patient id is known, bind fetches the name from Firestore
 * and caches it on the Consulta. Button taps go to the action listener and row taps go to the
 * click listener, and either listener may be null.
 */
package com.example.medcuida.pro.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.medcuida.pro.R;
import com.example.medcuida.pro.models.Consulta;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConsultaAdapter extends RecyclerView.Adapter<ConsultaAdapter.ConsultaViewHolder> {

    public interface OnConsultaActionClickListener {
        void onAceitarClick(Consulta consulta);
        void onEliminarClick(Consulta consulta);
    }

    /**
     * Starts empty so getItemCount is 0 before the first setConsultas; afterwards this is the
     * caller's list itself, not a copy.
     */
    private List<Consulta> consultasList = new ArrayList<>();
    private final OnConsultaActionClickListener actionClickListener;
    private final OnConsultaClickListener clickListener;

    public interface OnConsultaClickListener {
        void onConsultaClick(Consulta consulta);
    }

    public ConsultaAdapter(OnConsultaActionClickListener actionClickListener, OnConsultaClickListener clickListener) {
        this.actionClickListener = actionClickListener;
        this.clickListener = clickListener;
    }

    /**
     * consultas must not be null, because getItemCount calls size on it; every row is redrawn.
     */
    public void setConsultas(List<Consulta> consultas) {
        this.consultasList = consultas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ConsultaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_consulta_medico, parent, false);
        return new ConsultaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConsultaViewHolder holder, int position) {
        Consulta consulta = consultasList.get(position);
        boolean isToday = false;
        try {
            // Only an exact text match with today formatted as dd/MM/yyyy in the default locale
            // counts, so a date stored without leading zeros or in another pattern gives false, as
            // does any exception.
            String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
            String cData = consulta.getData();
            isToday = cData != null && cData.equals(today);
        } catch (Exception e) {
            isToday = false;
        }
        holder.bind(consulta, actionClickListener, clickListener, isToday);
    }


    @Override
    public int getItemCount() {
        return consultasList.size();
    }

    static class ConsultaViewHolder extends RecyclerView.ViewHolder {
        TextView textPacienteNome;
        TextView textDataHora;
        TextView textStatus;
        MaterialButton btnConfirmar;
        MaterialButton btnCancelar;

        public ConsultaViewHolder(@NonNull View itemView) {
            super(itemView);
            textPacienteNome = itemView.findViewById(R.id.text_paciente_nome);
            textDataHora = itemView.findViewById(R.id.text_consulta_data_hora);
            textStatus = itemView.findViewById(R.id.text_consulta_status);
            btnConfirmar = itemView.findViewById(R.id.btn_confirmar);
            btnCancelar = itemView.findViewById(R.id.btn_cancelar);
        }

        /**
         * Runs on every bind of a possibly recycled view, so it sets every view state explicitly
         * (stroke, texts, colours, visibility, listeners) to clear whatever the previous item left
         * behind.
         */
        public void bind(Consulta consulta, OnConsultaActionClickListener actionListener, OnConsultaClickListener clickListener, boolean isToday) {
            ((MaterialCardView) itemView).setStrokeColor(itemView.getContext().getColor(R.color.stroke_color));
            ((MaterialCardView) itemView).setStrokeWidth(1);

            // Tagging the label with this exact Consulta object gives the asynchronous lookup
            // below something to compare by identity once the result arrives.
            textPacienteNome.setTag(consulta);
            String nome = consulta.getPacienteNome();
            // The lookup happens only when the name is missing and the patient id is non-empty;
            // otherwise the stored name, or "Desconhecido", is shown immediately.
            if (nome == null && consulta.getPacienteId() != null && !consulta.getPacienteId().isEmpty()) {
                textPacienteNome.setText("A carregar nome...");
                com.google.firebase.firestore.FirebaseFirestore.getInstance()
                        .collection("utilizadores")
                        .document(consulta.getPacienteId())
                        .get()
                        .addOnSuccessListener(doc -> {
                            if (textPacienteNome.getTag() != consulta) return; // row rebound meanwhile
                            if(doc.exists()) {
                                String n = doc.getString("nome_completo");
                                // nome_completo is preferred and nome is the fallback; storing the
                                // found name on the Consulta makes a later bind of the same object
                                // take the direct branch.
                                if (n == null) n = doc.getString("nome");
                                if (n != null) {
                                    consulta.setPacienteNome(n);
                                    textPacienteNome.setText(n);
                                } else {
                                    textPacienteNome.setText("Paciente s/ Nome");
                                }
                            } else {
                                textPacienteNome.setText("Paciente Apagado");
                            }
                        });
            } else {
                textPacienteNome.setText(nome != null ? nome : "Desconhecido");
            }

            // A missing date or time becomes an empty string, so data null with hora "10:00" gives
            // " às 10:00".
            String dataHoraStr = (consulta.getData() != null ? consulta.getData() : "")
                    + " às "
                    + (consulta.getHora() != null ? consulta.getHora() : "");
            // Only when both parts are missing does the trimmed text equal "às"; a single missing
            // part is still shown alongside the connector.
            textDataHora.setText(dataHoraStr.trim().equals("às") ? "Data não definida" : dataHoraStr);

            String status = consulta.getStatus() != null ? consulta.getStatus() : "Pendente";
            textStatus.setText(status);

            // Status checks ignore case: rejeitada hides both buttons, aceite keeps only cancel,
            // and any other value, including the Pendente default for null, shows both buttons in
            // orange.
            if ("rejeitada".equalsIgnoreCase(status)) {
                textStatus.setTextColor(itemView.getContext().getColor(R.color.error_color));
                btnConfirmar.setVisibility(View.GONE);
                btnCancelar.setVisibility(View.GONE);
            } else if ("aceite".equalsIgnoreCase(status)) {
                textStatus.setTextColor(itemView.getContext().getColor(android.R.color.holo_green_dark));
                btnConfirmar.setVisibility(View.GONE);
                btnCancelar.setVisibility(View.VISIBLE);
            } else {
                textStatus.setTextColor(android.graphics.Color.parseColor("#FF9800"));
                btnConfirmar.setVisibility(View.VISIBLE);
                btnCancelar.setVisibility(View.VISIBLE);
            }

            // A null action listener turns the taps into no-ops rather than failing.
            btnConfirmar.setOnClickListener(v -> {
                if (actionListener != null) actionListener.onAceitarClick(consulta);
            });
            btnCancelar.setOnClickListener(v -> {
                if (actionListener != null) actionListener.onEliminarClick(consulta);
            });

            itemView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onConsultaClick(consulta);
                }
            });
        }
    }
}
