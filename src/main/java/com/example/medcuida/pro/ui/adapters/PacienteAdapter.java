/*
 * Lists patients by name, email and optional utente number, and filters the list in place as the
 * user types. setPacientes stores two copies of the input. pacientesListFull keeps every patient,
 * while pacientesList holds the rows on display. filter rebuilds the displayed list from the full
 * one each time, so successive queries never narrow an already narrowed list. Row taps go to a
 * listener, which may be null.
 */
package com.example.medcuida.pro.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.medcuida.pro.R;
import com.example.medcuida.pro.models.Paciente;

public class PacienteAdapter extends RecyclerView.Adapter<PacienteAdapter.PacienteViewHolder> {

    public interface OnPacienteClickListener {
        void onPacienteClick(Paciente paciente);
    }

    private java.util.List<Paciente> pacientesList = new java.util.ArrayList<>();
    private java.util.List<Paciente> pacientesListFull = new java.util.ArrayList<>();
    private final OnPacienteClickListener listener;

    public PacienteAdapter(OnPacienteClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both lists are fresh copies, so later changes to the caller's list appear only after another
     * setPacientes, and clearing the displayed list never touches the full one.
     */
    public void setPacientes(java.util.List<Paciente> pacientes) {
        this.pacientesList = new java.util.ArrayList<>(pacientes);
        this.pacientesListFull = new java.util.ArrayList<>(pacientes);
        notifyDataSetChanged();
    }

    /**
     * text must not be null. The empty check runs before trimming, so "   " trims to "" and, since
     * contains("") is true, matches every patient with at least one non-null field.
     */
    public void filter(String text) {
        pacientesList.clear();
        if (text.isEmpty()) {
            pacientesList.addAll(pacientesListFull);
        } else {
            // Lowercases with the default locale and keeps a patient whose name, email or utente
            // number contains the query; for example, "ana" matches nome "Mariana", and null
            // fields are skipped.
            text = text.toLowerCase().trim();
            for (Paciente item : pacientesListFull) {
                if ((item.getNome() != null && item.getNome().toLowerCase().contains(text)) ||
                        (item.getEmail() != null && item.getEmail().toLowerCase().contains(text)) ||
                        (item.getNumeroUtente() != null && item.getNumeroUtente().toLowerCase().contains(text))) {
                    pacientesList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PacienteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_paciente, parent, false);
        return new PacienteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PacienteViewHolder holder, int position) {
        Paciente paciente = pacientesList.get(position);
        holder.bind(paciente, listener);
    }

    @Override
    public int getItemCount() {
        return pacientesList.size();
    }

    static class PacienteViewHolder extends RecyclerView.ViewHolder {
        android.widget.TextView textNome;
        android.widget.TextView textEmail;
        android.widget.TextView textUtente;

        public PacienteViewHolder(@NonNull View itemView) {
            super(itemView);
            textNome = itemView.findViewById(R.id.text_paciente_nome);
            textEmail = itemView.findViewById(R.id.text_paciente_email);
            textUtente = itemView.findViewById(R.id.text_paciente_utente);
        }

        public void bind(Paciente paciente, OnPacienteClickListener listener) {
            textNome.setText(paciente.getNome() != null ? paciente.getNome() : "Desconhecido");
            textEmail.setText(paciente.getEmail() != null ? paciente.getEmail() : "N/A");

            // The null check lets the holder work with a layout that has no utente view; an empty
            // or missing number hides the line instead of showing a bare label.
            if (textUtente != null) {
                if (paciente.getNumeroUtente() != null && !paciente.getNumeroUtente().isEmpty()) {
                    textUtente.setText("Nº Utente: " + paciente.getNumeroUtente());
                    textUtente.setVisibility(View.VISIBLE);
                } else {
                    textUtente.setVisibility(View.GONE);
                }
            }

            itemView.setOnClickListener(v -> {
                if (listener != null) listener.onPacienteClick(paciente);
            });
        }
    }
}
