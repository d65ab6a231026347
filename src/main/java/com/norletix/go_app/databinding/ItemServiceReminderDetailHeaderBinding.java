/*
 * Binds the item_service_reminder_detail_header layout, a ConstraintLayout root with a
 * MaterialButton, three TextViews and a ViewStub, to final fields. inflate creates the view tree
 * and delegates to bind. bind looks up each child under the root in a fixed order and builds the
 * instance, or throws naming the first child it could not find. Views are resolved once here, so
 * later code reads fields instead of searching the tree.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;

public final class ItemServiceReminderDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonMore;

  @NonNull
  public final TextView serviceTaskDescription;

  @NonNull
  public final TextView serviceTaskName;

  @NonNull
  public final TextView serviceTaskStatus;

  /**
   * A placeholder for a view inflated on demand. Once the stub's inflate runs, the stub leaves the
   * hierarchy and this field still points at the detached stub, so the inflated view has to be
   * taken from that call's return value. A second inflate on the same stub throws.
   */
  @NonNull
  public final ViewStub stubPrimaryButton;

  private ItemServiceReminderDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonMore, @NonNull TextView serviceTaskDescription,
      @NonNull TextView serviceTaskName, @NonNull TextView serviceTaskStatus,
      @NonNull ViewStub stubPrimaryButton) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.serviceTaskDescription = serviceTaskDescription;
    this.serviceTaskName = serviceTaskName;
    this.serviceTaskStatus = serviceTaskStatus;
    this.stubPrimaryButton = stubPrimaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceReminderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceReminderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the return value is always the inflated root.
    // Attachment happens afterwards through addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_reminder_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceReminderDetailHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.button_more;
      MaterialButton buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.service_task_description;
      TextView serviceTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (serviceTaskDescription == null) {
        break missingId;
      }

      // The ID name matches the one looked up in ItemServiceReminderBinding, but the search runs
      // only within this layout's tree, so each binding resolves its own view.
      id = R.id.service_task_name;
      TextView serviceTaskName = ViewBindings.findChildViewById(rootView, id);
      if (serviceTaskName == null) {
        break missingId;
      }

      id = R.id.service_task_status;
      TextView serviceTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (serviceTaskStatus == null) {
        break missingId;
      }

      id = R.id.stub_primary_button;
      ViewStub stubPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (stubPrimaryButton == null) {
        break missingId;
      }

      return new ItemServiceReminderDetailHeaderBinding((ConstraintLayout) rootView, buttonMore,
          serviceTaskDescription, serviceTaskName, serviceTaskStatus, stubPrimaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
