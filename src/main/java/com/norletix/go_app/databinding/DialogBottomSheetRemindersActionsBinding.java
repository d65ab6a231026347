/*
 * Holds direct references to the seven MaterialButtons of the reminders-actions bottom sheet and
 * to its LinearLayout root. Callers either create the layout through inflate or wrap an already
 * inflated view with bind. Both routes end in bind, which resolves all seven buttons before
 * constructing the binding. If a button cannot be found, bind throws a NullPointerException naming
 * the first missing one. The binding stores references only and has no mutable state.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;

public final class DialogBottomSheetRemindersActionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the ViewBinding accessor for the top-level view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addToExistingServiceEntry;

  @NonNull
  public final MaterialButton addToExistingWorkOrder;

  @NonNull
  public final MaterialButton addToNewServiceEntry;

  @NonNull
  public final MaterialButton addToNewWorkOrder;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final MaterialButton snooze;

  @NonNull
  public final MaterialButton toggleWatching;

  private DialogBottomSheetRemindersActionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addToExistingServiceEntry,
      @NonNull MaterialButton addToExistingWorkOrder,
      @NonNull MaterialButton addToNewServiceEntry, @NonNull MaterialButton addToNewWorkOrder,
      @NonNull MaterialButton delete, @NonNull MaterialButton snooze,
      @NonNull MaterialButton toggleWatching) {
    this.rootView = rootView;
    this.addToExistingServiceEntry = addToExistingServiceEntry;
    this.addToExistingWorkOrder = addToExistingWorkOrder;
    this.addToNewServiceEntry = addToNewServiceEntry;
    this.addToNewWorkOrder = addToNewWorkOrder;
    this.delete = delete;
    this.snooze = snooze;
    this.toggleWatching = toggleWatching;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetRemindersActionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetRemindersActionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the sheet's own root, which bind
    // needs. The parent still supplies layout parameters. addView then attaches the root when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_reminders_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetRemindersActionsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break out of the block it identifies the missing
    // view for the message.
    int id;
    missingId: {
      // Lookups run in field order, so when several buttons are missing, only the first one in
      // this sequence appears in the exception.
      id = R.id.add_to_existing_service_entry;
      MaterialButton addToExistingServiceEntry = ViewBindings.findChildViewById(rootView, id);
      if (addToExistingServiceEntry == null) {
        break missingId;
      }

      id = R.id.add_to_existing_work_order;
      MaterialButton addToExistingWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (addToExistingWorkOrder == null) {
        break missingId;
      }

      id = R.id.add_to_new_service_entry;
      MaterialButton addToNewServiceEntry = ViewBindings.findChildViewById(rootView, id);
      if (addToNewServiceEntry == null) {
        break missingId;
      }

      id = R.id.add_to_new_work_order;
      MaterialButton addToNewWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (addToNewWorkOrder == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so these short ids resolve within this
      // sheet even if other layouts in the window use the same ids.
      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.snooze;
      MaterialButton snooze = ViewBindings.findChildViewById(rootView, id);
      if (snooze == null) {
        break missingId;
      }

      id = R.id.toggle_watching;
      MaterialButton toggleWatching = ViewBindings.findChildViewById(rootView, id);
      if (toggleWatching == null) {
        break missingId;
      }

      // Only reached after all seven lookups returned views; rootView must be a LinearLayout or
      // the cast throws ClassCastException.
      return new DialogBottomSheetRemindersActionsBinding((LinearLayout) rootView,
          addToExistingServiceEntry, addToExistingWorkOrder, addToNewServiceEntry,
          addToNewWorkOrder, delete, snooze, toggleWatching);
    }
    // Converts the stored id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
