/*
 * Binds the item_time_slot layout, a MaterialCardView root containing one text view. inflate
 * builds the layout and optionally attaches it, then bind exposes the root itself as cardTimeSlot
 * and finds the text view by id, throwing a NullPointerException with the id's name if it is
 * missing.
 */
package com.example.medcuida.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.medcuida.pro.R;
import com.google.android.material.card.MaterialCardView;

/**
 * ViewBinding gerado automaticamente para item_time_slot.xml.
 * Fornece acesso type-safe aos elementos do layout, eliminando a necessidade de findViewById.
 */
public final class ItemTimeSlotBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, since bind uses the cast root for both.
   */
  @NonNull
  public final MaterialCardView cardTimeSlot;

  @NonNull
  public final TextView tvTimeSlot;

  private ItemTimeSlotBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardTimeSlot, @NonNull TextView tvTimeSlot) {
    this.rootView = rootView;
    this.cardTimeSlot = cardTimeSlot;
    this.tvTimeSlot = tvTimeSlot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_time_slot, parent, false);
    // A true attachToParent requires a non-null parent or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeSlotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any id is assigned, so a root that is not a MaterialCardView fails here with
      // ClassCastException, not with the missing-view message.
      MaterialCardView cardTimeSlot = (MaterialCardView) rootView;

      id = R.id.tv_time_slot;
      TextView tvTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSlot == null) {
        break missingId;
      }

      return new ItemTimeSlotBinding((MaterialCardView) rootView, cardTimeSlot, tvTimeSlot);
    }
    // Only tv_time_slot can reach this point, so the message always names that id in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
