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
import com.google.android.material.divider.MaterialDivider;

/**
 * Binds dialog_bottom_sheet_issues_actions, which has eight MaterialButtons and one
 * MaterialDivider under a LinearLayout root. The divider is required just like the buttons, so
 * dropping it from the layout makes bind throw.
 */
public final class DialogBottomSheetIssuesActionsBinding implements ViewBinding {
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
  public final MaterialButton assignToContact;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final MaterialButton toggleWatching;

  private DialogBottomSheetIssuesActionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addToExistingServiceEntry,
      @NonNull MaterialButton addToExistingWorkOrder,
      @NonNull MaterialButton addToNewServiceEntry, @NonNull MaterialButton addToNewWorkOrder,
      @NonNull MaterialButton assignToContact, @NonNull MaterialButton close,
      @NonNull MaterialButton delete, @NonNull MaterialDivider divider,
      @NonNull MaterialButton toggleWatching) {
    this.rootView = rootView;
    this.addToExistingServiceEntry = addToExistingServiceEntry;
    this.addToExistingWorkOrder = addToExistingWorkOrder;
    this.addToNewServiceEntry = addToNewServiceEntry;
    this.addToNewWorkOrder = addToNewWorkOrder;
    this.assignToContact = assignToContact;
    this.close = close;
    this.delete = delete;
    this.divider = divider;
    this.toggleWatching = toggleWatching;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetIssuesActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetIssuesActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only after inflation, so parent only shapes its layout params. If
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_issues_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetIssuesActionsBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order, and the first null ends the search. For example, if only
    // close and delete are missing, the error names close.
    missingId: {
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

      id = R.id.assign_to_contact;
      MaterialButton assignToContact = ViewBindings.findChildViewById(rootView, id);
      if (assignToContact == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.divider;
      // If the view with this ID is not a MaterialDivider, the assignment throws
      // ClassCastException instead of reporting a missing view.
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toggle_watching;
      MaterialButton toggleWatching = ViewBindings.findChildViewById(rootView, id);
      if (toggleWatching == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after all nine views are found. A root of another
      // type fails here.
      return new DialogBottomSheetIssuesActionsBinding((LinearLayout) rootView,
          addToExistingServiceEntry, addToExistingWorkOrder, addToNewServiceEntry, addToNewWorkOrder,
          assignToContact, close, delete, divider, toggleWatching);
    }
    // Reached only by a break. id is the first view found missing, and its resource name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
