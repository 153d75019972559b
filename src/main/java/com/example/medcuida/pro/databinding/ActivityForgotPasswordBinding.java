/*
 * Typed access to the activity_forgot_password layout: inflate builds the view tree and bind looks
 * up its three required child views by id. Each view is checked in turn, and the first one not
 * found stops binding with a NullPointerException that names its resource id. A successful bind
 * returns an object whose fields give those views directly, with the LinearLayout root returned by
 * getRoot.
 */
package com.example.medcuida.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.medcuida.pro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * ViewBinding gerado automaticamente para activity_forgot_password.xml.
 * Fornece acesso type-safe aos elementos do layout, eliminando a necessidade de findViewById.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backToLogin;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final MaterialButton resetButton;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backToLogin, @NonNull TextInputEditText emailEditText,
      @NonNull MaterialButton resetButton) {
    this.rootView = rootView;
    this.backToLogin = backToLogin;
    this.emailEditText = emailEditText;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, and added by hand afterwards; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the one that was
    // missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below; only when
    // all three lookups succeed does it return from inside.
    missingId: {
      id = R.id.back_to_login;
      TextView backToLogin = ViewBindings.findChildViewById(rootView, id);
      if (backToLogin == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.reset_button;
      MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, backToLogin, emailEditText,
          resetButton);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
