/*
 * Binds the item_comprimido_search layout, a LinearLayout root holding one text view, exposing
 * that text view as a field. inflate builds the layout and optionally attaches it, then bind finds
 * the text view by id and throws a NullPointerException naming the id if it is missing.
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

/**
 * ViewBinding gerado automaticamente para item_comprimido_search.xml.
 * Fornece acesso type-safe aos elementos do layout, eliminando a necessidade de findViewById.
 */
public final class ItemComprimidoSearchBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textPillName;

  private ItemComprimidoSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textPillName) {
    this.rootView = rootView;
    this.textPillName = textPillName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComprimidoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComprimidoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below so bind receives the inflated root rather than the
    // parent; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_comprimido_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComprimidoSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_pill_name;
      TextView textPillName = ViewBindings.findChildViewById(rootView, id);
      if (textPillName == null) {
        break missingId;
      }

      return new ItemComprimidoSearchBinding((LinearLayout) rootView, textPillName);
    }
    // With a single lookup, id here is always text_pill_name, shown as its package:type/entry name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
