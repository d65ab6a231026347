/*
 * Wraps the vehicle alert actions bottom sheet layout, a LinearLayout root holding two
 * MaterialButtons, in a ViewBinding with typed fields. inflate creates the view tree and hands it
 * to bind. bind looks up each button by id and throws on the first one that is absent, so it calls
 * the private constructor only when both buttons are non-null.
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

public final class DialogBottomSheetVehicleAlertActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton showIssueActions;

  @NonNull
  public final MaterialButton showServiceReminderActions;

  private DialogBottomSheetVehicleAlertActionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton showIssueActions,
      @NonNull MaterialButton showServiceReminderActions) {
    this.rootView = rootView;
    this.showIssueActions = showIssueActions;
    this.showServiceReminderActions = showServiceReminderActions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetVehicleAlertActionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetVehicleAlertActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so bind receives the
    // layout's own root; parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_vehicle_alert_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetVehicleAlertActionsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return while id still holds the missing
    // view's id, which the code after the block turns into a resource name for the exception
    // message.
    missingId: {
      id = R.id.show_issue_actions;
      MaterialButton showIssueActions = ViewBindings.findChildViewById(rootView, id);
      if (showIssueActions == null) {
        break missingId;
      }

      id = R.id.show_service_reminder_actions;
      MaterialButton showServiceReminderActions = ViewBindings.findChildViewById(rootView, id);
      if (showServiceReminderActions == null) {
        break missingId;
      }

      // The cast assumes the given view is the layout's LinearLayout root; any other root type
      // throws ClassCastException.
      return new DialogBottomSheetVehicleAlertActionsBinding((LinearLayout) rootView,
          showIssueActions, showServiceReminderActions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
