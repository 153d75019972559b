/*
 * Holds typed references to the views of the dialog_add_medication layout, rooted at a ScrollView.
 * inflate inflates that layout, optionally adds it to a parent, and hands the root to bind. bind
 * looks up the ten views by ID and either builds the binding through the private constructor or
 * throws NullPointerException naming the first ID it did not find.
 */
package com.example.medcuida.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.medcuida.pro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogAddMedicationBinding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot; typed ScrollView because bind casts the root to
   * that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnAddTime;

  @NonNull
  public final MaterialButton btnSaveMed;

  @NonNull
  public final ChipGroup chipGroupTimes;

  @NonNull
  public final TextInputEditText editMedName;

  @NonNull
  public final TextInputEditText editMedNotes;

  /**
   * The three radio buttons are found by their own ID lookups under the root, independently of
   * rgAdministration; bind does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton rbInhalatory;

  @NonNull
  public final RadioButton rbOral;

  @NonNull
  public final RadioButton rbTopical;

  @NonNull
  public final RecyclerView recyclerSearchResults;

  @NonNull
  public final RadioGroup rgAdministration;

  /**
   * Private and reached only from bind after all ten views are known non-null, so it stores the
   * arguments without checks.
   */
  private DialogAddMedicationBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnAddTime, @NonNull MaterialButton btnSaveMed,
      @NonNull ChipGroup chipGroupTimes, @NonNull TextInputEditText editMedName,
      @NonNull TextInputEditText editMedNotes, @NonNull RadioButton rbInhalatory,
      @NonNull RadioButton rbOral, @NonNull RadioButton rbTopical,
      @NonNull RecyclerView recyclerSearchResults, @NonNull RadioGroup rgAdministration) {
    this.rootView = rootView;
    this.btnAddTime = btnAddTime;
    this.btnSaveMed = btnSaveMed;
    this.chipGroupTimes = chipGroupTimes;
    this.editMedName = editMedName;
    this.editMedNotes = editMedNotes;
    this.rbInhalatory = rbInhalatory;
    this.rbOral = rbOral;
    this.rbTopical = rbTopical;
    this.recyclerSearchResults = recyclerSearchResults;
    this.rgAdministration = rgAdministration;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's layout_ attributes get no parent-specific LayoutParams
    // at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ScrollView itself rather than the
    // parent, which bind then casts; passing the parent still lets its LayoutParams type apply.
    View root = inflater.inflate(R.layout.dialog_add_medication, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMedicationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // Same labeled-block scheme as the lookups it wraps: e.g. if R.id.rb_oral is missing, id holds
    // R.id.rb_oral at the break, and rb_topical, recycler_search_results and rg_administration are
    // never searched.
    missingId: {
      id = R.id.btn_add_time;
      MaterialButton btnAddTime = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTime == null) {
        break missingId;
      }

      id = R.id.btn_save_med;
      MaterialButton btnSaveMed = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveMed == null) {
        break missingId;
      }

      id = R.id.chip_group_times;
      ChipGroup chipGroupTimes = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTimes == null) {
        break missingId;
      }

      id = R.id.edit_med_name;
      TextInputEditText editMedName = ViewBindings.findChildViewById(rootView, id);
      if (editMedName == null) {
        break missingId;
      }

      id = R.id.edit_med_notes;
      TextInputEditText editMedNotes = ViewBindings.findChildViewById(rootView, id);
      if (editMedNotes == null) {
        break missingId;
      }

      id = R.id.rb_inhalatory;
      RadioButton rbInhalatory = ViewBindings.findChildViewById(rootView, id);
      if (rbInhalatory == null) {
        break missingId;
      }

      id = R.id.rb_oral;
      RadioButton rbOral = ViewBindings.findChildViewById(rootView, id);
      if (rbOral == null) {
        break missingId;
      }

      id = R.id.rb_topical;
      RadioButton rbTopical = ViewBindings.findChildViewById(rootView, id);
      if (rbTopical == null) {
        break missingId;
      }

      id = R.id.recycler_search_results;
      RecyclerView recyclerSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearchResults == null) {
        break missingId;
      }

      id = R.id.rg_administration;
      RadioGroup rgAdministration = ViewBindings.findChildViewById(rootView, id);
      if (rgAdministration == null) {
        break missingId;
      }

      // Only reached once all lookups succeed; the cast throws ClassCastException if the root
      // passed to bind is not a ScrollView.
      return new DialogAddMedicationBinding((ScrollView) rootView, btnAddTime, btnSaveMed,
          chipGroupTimes, editMedName, editMedNotes, rbInhalatory, rbOral, rbTopical,
          recyclerSearchResults, rgAdministration);
    }
    // Converts the numeric ID into its package:type/entry name so the exception message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
