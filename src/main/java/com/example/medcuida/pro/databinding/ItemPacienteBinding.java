/*
 * Binds the item_paciente layout, a MaterialCardView root with an image view and three text views,
 * exposing each as a public final field. The inflate overloads inflate the layout, optionally add
 * it to a parent, and pass the root to bind. bind resolves the four children by id in order and
 * throws a NullPointerException naming the first missing id, so the constructor only ever receives
 * non-null views.
 */
package com.example.medcuida.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.medcuida.pro.R;
import com.google.android.material.card.MaterialCardView;

/**
 * ViewBinding gerado automaticamente para item_paciente.xml.
 * Fornece acesso type-safe aos elementos do layout, eliminando a necessidade de findViewById.
 */
public final class ItemPacienteBinding implements ViewBinding {
  /**
   * bind casts the root to MaterialCardView, so a layout with a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imagePaciente;

  @NonNull
  public final TextView textPacienteEmail;

  @NonNull
  public final TextView textPacienteNome;

  @NonNull
  public final TextView textPacienteUtente;

  private ItemPacienteBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imagePaciente, @NonNull TextView textPacienteEmail,
      @NonNull TextView textPacienteNome, @NonNull TextView textPacienteUtente) {
    this.rootView = rootView;
    this.imagePaciente = imagePaciente;
    this.textPacienteEmail = textPacienteEmail;
    this.textPacienteNome = textPacienteNome;
    this.textPacienteUtente = textPacienteUtente;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPacienteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card's layout_ attributes have no container to apply to and
    // it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPacienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the card matching layout parameters; attaching separately below
    // keeps bind working on the card rather than the parent.
    View root = inflater.inflate(R.layout.item_paciente, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPacienteBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it holds the id that failed.
    int id;
    missingId: {
      // Lookups stop at the first miss; if both the image and text_paciente_utente are absent,
      // only image_paciente is reported.
      id = R.id.image_paciente;
      ImageView imagePaciente = ViewBindings.findChildViewById(rootView, id);
      if (imagePaciente == null) {
        break missingId;
      }

      id = R.id.text_paciente_email;
      TextView textPacienteEmail = ViewBindings.findChildViewById(rootView, id);
      if (textPacienteEmail == null) {
        break missingId;
      }

      id = R.id.text_paciente_nome;
      TextView textPacienteNome = ViewBindings.findChildViewById(rootView, id);
      if (textPacienteNome == null) {
        break missingId;
      }

      id = R.id.text_paciente_utente;
      TextView textPacienteUtente = ViewBindings.findChildViewById(rootView, id);
      if (textPacienteUtente == null) {
        break missingId;
      }

      return new ItemPacienteBinding((MaterialCardView) rootView, imagePaciente, textPacienteEmail,
          textPacienteNome, textPacienteUtente);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
