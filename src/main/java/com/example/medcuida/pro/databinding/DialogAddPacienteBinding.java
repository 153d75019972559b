/*
 * Wraps the dialog_add_paciente layout, a ScrollView holding a button, a dropdown and three text
 * inputs, in an object whose public final fields point straight at those views. Both inflate
 * overloads end in bind, which looks up each child once by id, so callers read the fields
 * afterwards without searching again. If any required child is absent, bind throws a
 * NullPointerException naming the first id it could not find.
 */
package com.example.medcuida.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.medcuida.pro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * ViewBinding gerado automaticamente para dialog_add_paciente.xml.
 * Fornece acesso type-safe aos elementos do layout, eliminando a necessidade de findViewById.
 */
public final class DialogAddPacienteBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ScrollView, so a root of any other type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnGuardarPaciente;

  @NonNull
  public final AutoCompleteTextView dropdownPacienteSexo;

  @NonNull
  public final TextInputEditText editPacienteEmail;

  @NonNull
  public final TextInputEditText editPacienteNif;

  @NonNull
  public final TextInputEditText editPacienteNome;

  /**
   * Private, so instances come only from bind, after every child has been found and checked for
   * null.
   */
  private DialogAddPacienteBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnGuardarPaciente,
      @NonNull AutoCompleteTextView dropdownPacienteSexo,
      @NonNull TextInputEditText editPacienteEmail, @NonNull TextInputEditText editPacienteNif,
      @NonNull TextInputEditText editPacienteNome) {
    this.rootView = rootView;
    this.btnGuardarPaciente = btnGuardarPaciente;
    this.dropdownPacienteSexo = dropdownPacienteSexo;
    this.editPacienteEmail = editPacienteEmail;
    this.editPacienteNif = editPacienteNif;
    this.editPacienteNome = editPacienteNome;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPacienteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPacienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters built for it; attaching here
    // would make inflate return the parent instead of the root, so attachment is done separately
    // below and bind still receives the root.
    View root = inflater.inflate(R.layout.dialog_add_paciente, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPacienteBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both email and name are
      // missing, the error names edit_paciente_email.
      id = R.id.btn_guardar_paciente;
      MaterialButton btnGuardarPaciente = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarPaciente == null) {
        break missingId;
      }

      id = R.id.dropdown_paciente_sexo;
      AutoCompleteTextView dropdownPacienteSexo = ViewBindings.findChildViewById(rootView, id);
      if (dropdownPacienteSexo == null) {
        break missingId;
      }

      id = R.id.edit_paciente_email;
      TextInputEditText editPacienteEmail = ViewBindings.findChildViewById(rootView, id);
      if (editPacienteEmail == null) {
        break missingId;
      }

      id = R.id.edit_paciente_nif;
      TextInputEditText editPacienteNif = ViewBindings.findChildViewById(rootView, id);
      if (editPacienteNif == null) {
        break missingId;
      }

      id = R.id.edit_paciente_nome;
      TextInputEditText editPacienteNome = ViewBindings.findChildViewById(rootView, id);
      if (editPacienteNome == null) {
        break missingId;
      }

      return new DialogAddPacienteBinding((ScrollView) rootView, btnGuardarPaciente,
          dropdownPacienteSexo, editPacienteEmail, editPacienteNif, editPacienteNome);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
