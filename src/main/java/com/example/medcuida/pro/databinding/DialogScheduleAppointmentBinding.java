/*
 * Wraps the dialog_schedule_appointment layout, a ScrollView with two buttons, a text input, a
 * searchable text field with its surrounding TextInputLayout, a RecyclerView and three text views.
 * Each of these is exposed as a public final field. The inflate overloads inflate the layout,
 * optionally attach it, and hand the root to bind. bind resolves all nine children by id in a
 * fixed order and throws a NullPointerException with the resource name of the first one it cannot
 * find, so no binding is ever built with a null field.
 */
package com.example.medcuida.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.medcuida.pro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ViewBinding gerado automaticamente para dialog_schedule_appointment.xml.
 * Fornece acesso type-safe aos elementos do layout, eliminando a necessidade de findViewById.
 */
public final class DialogScheduleAppointmentBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind casts the root to ScrollView, so a layout with
   * another root type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnConfirmarAgendamento;

  @NonNull
  public final MaterialButton btnSelectDateAgenda;

  @NonNull
  public final TextInputEditText editConsultaMotivo;

  @NonNull
  public final AutoCompleteTextView editSearchPacienteAgenda;

  /**
   * This is the container around editSearchPacienteAgenda, and it is looked up by its own id, so
   * both views must carry ids in the layout.
   */
  @NonNull
  public final TextInputLayout layoutSearchPaciente;

  /**
   * Only the view reference is bound; no adapter or layout manager is set here, so those must be
   * supplied by the caller.
   */
  @NonNull
  public final RecyclerView recyclerTimeSlots;

  @NonNull
  public final TextView tvEspecialidadeFixed;

  @NonNull
  public final TextView tvMedicoFixed;

  @NonNull
  public final TextView tvPacienteSelecionadoFixed;

  /**
   * Private, so instances come only from bind, after all nine lookups have succeeded.
   */
  private DialogScheduleAppointmentBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnConfirmarAgendamento,
      @NonNull MaterialButton btnSelectDateAgenda, @NonNull TextInputEditText editConsultaMotivo,
      @NonNull AutoCompleteTextView editSearchPacienteAgenda,
      @NonNull TextInputLayout layoutSearchPaciente, @NonNull RecyclerView recyclerTimeSlots,
      @NonNull TextView tvEspecialidadeFixed, @NonNull TextView tvMedicoFixed,
      @NonNull TextView tvPacienteSelecionadoFixed) {
    this.rootView = rootView;
    this.btnConfirmarAgendamento = btnConfirmarAgendamento;
    this.btnSelectDateAgenda = btnSelectDateAgenda;
    this.editConsultaMotivo = editConsultaMotivo;
    this.editSearchPacienteAgenda = editSearchPacienteAgenda;
    this.layoutSearchPaciente = layoutSearchPaciente;
    this.recyclerTimeSlots = recyclerTimeSlots;
    this.tvEspecialidadeFixed = tvEspecialidadeFixed;
    this.tvMedicoFixed = tvMedicoFixed;
    this.tvPacienteSelecionadoFixed = tvPacienteSelecionadoFixed;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScheduleAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no container to apply to
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScheduleAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, because a true value would make inflate return the
    // parent instead of the root; attaching below keeps bind working on the root.
    View root = inflater.inflate(R.layout.dialog_schedule_appointment, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduleAppointmentBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup so that, once a lookup breaks out of the block, it names
    // the view that was missing.
    int id;
    missingId: {
      // Lookups stop at the first missing id; with both the button and recycler_time_slots absent,
      // only btn_confirmar_agendamento is reported.
      id = R.id.btn_confirmar_agendamento;
      MaterialButton btnConfirmarAgendamento = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmarAgendamento == null) {
        break missingId;
      }

      id = R.id.btn_select_date_agenda;
      MaterialButton btnSelectDateAgenda = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDateAgenda == null) {
        break missingId;
      }

      id = R.id.edit_consulta_motivo;
      TextInputEditText editConsultaMotivo = ViewBindings.findChildViewById(rootView, id);
      if (editConsultaMotivo == null) {
        break missingId;
      }

      id = R.id.edit_search_paciente_agenda;
      AutoCompleteTextView editSearchPacienteAgenda = ViewBindings.findChildViewById(rootView, id);
      if (editSearchPacienteAgenda == null) {
        break missingId;
      }

      id = R.id.layout_search_paciente;
      TextInputLayout layoutSearchPaciente = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchPaciente == null) {
        break missingId;
      }

      id = R.id.recycler_time_slots;
      RecyclerView recyclerTimeSlots = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTimeSlots == null) {
        break missingId;
      }

      id = R.id.tv_especialidade_fixed;
      TextView tvEspecialidadeFixed = ViewBindings.findChildViewById(rootView, id);
      if (tvEspecialidadeFixed == null) {
        break missingId;
      }

      id = R.id.tv_medico_fixed;
      TextView tvMedicoFixed = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicoFixed == null) {
        break missingId;
      }

      id = R.id.tv_paciente_selecionado_fixed;
      TextView tvPacienteSelecionadoFixed = ViewBindings.findChildViewById(rootView, id);
      if (tvPacienteSelecionadoFixed == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument here is non-null.
      return new DialogScheduleAppointmentBinding((ScrollView) rootView, btnConfirmarAgendamento,
          btnSelectDateAgenda, editConsultaMotivo, editSearchPacienteAgenda, layoutSearchPaciente,
          recyclerTimeSlots, tvEspecialidadeFixed, tvMedicoFixed, tvPacienteSelecionadoFixed);
    }
    // The numeric id is converted to its package:type/entry name so the exception message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
