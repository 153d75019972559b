/*
 * Shows a list of Comprimido items in a RecyclerView, one row per pill with only its name, and
 * reports the pill of a tapped row to a listener supplied by the caller. The constructor keeps the
 * given list by reference, so a caller that changes that list must call the adapter's notify
 * methods itself.
 */
package com.example.medcuida.pro.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.medcuida.pro.R;
import com.example.medcuida.pro.models.Comprimido;

import java.util.List;

public class ComprimidoRecyclerAdapter extends RecyclerView.Adapter<ComprimidoRecyclerAdapter.ViewHolder> {

    public interface OnPillSelectedListener {
        void onSelected(Comprimido comprimido);
    }

    private final List<Comprimido> pills;
    private final OnPillSelectedListener listener;

    public ComprimidoRecyclerAdapter(List<Comprimido> pills, OnPillSelectedListener listener) {
        this.pills = pills;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comprimido_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Comprimido pill = pills.get(position);
        holder.textName.setText(pill.nome);

        // The lambda captures this pill and is replaced on every bind, so a recycled row always
        // reports the item it currently shows.
        holder.itemView.setOnClickListener(v -> listener.onSelected(pill));
    }

    @Override
    public int getItemCount() {
        return pills.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textName = itemView.findViewById(R.id.text_pill_name);
        }
    }
}
