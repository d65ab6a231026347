/*
 * Binds the vehicle overview quick-add bottom sheet, a LinearLayout root with nine Buttons and one
 * title TextView, to typed final fields. inflate builds the view tree from the quick-add layout
 * and passes its root to bind, which is the only place instances are created. bind finds the ten
 * child views by id in a fixed order and reaches the private constructor only when all of them are
 * present. getRoot returns the same LinearLayout that bind received, so callers place that view in
 * their sheet and reach the buttons through the fields.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class DialogBottomSheetVehicleOverviewQuickAddBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as LinearLayout because bind casts the
   * incoming view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * checked for null, so callers can attach listeners without their own null checks.
   */
  @NonNull
  public final Button dialogBottomSheetVehicleOverviewQuickAddBtnCancel;

  @NonNull
  public final Button dialogBottomSheetVehicleOverviewQuickAddBtnComment;

  @NonNull
  public final Button dialogBottomSheetVehicleOverviewQuickAddBtnFuelEntry;

  @NonNull
  public final Button dialogBottomSheetVehicleOverviewQuickAddBtnInspection;

  @NonNull
  public final Button dialogBottomSheetVehicleOverviewQuickAddBtnIssue;

  @NonNull
  public final Button dialogBottomSheetVehicleOverviewQuickAddBtnMeterEntry;

  @NonNull
  public final Button dialogBottomSheetVehicleOverviewQuickAddBtnServiceEntry;

  @NonNull
  public final Button dialogBottomSheetVehicleOverviewQuickAddBtnServiceReminder;

  @NonNull
  public final Button dialogBottomSheetVehicleOverviewQuickAddBtnWorkOrder;

  @NonNull
  public final TextView dialogBottomSheetVehicleOverviewQuickAddTitle;

  /**
   * Takes the root plus the ten looked-up views in the same order bind finds them; because it is
   * private, an instance can only come from bind.
   */
  private DialogBottomSheetVehicleOverviewQuickAddBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBottomSheetVehicleOverviewQuickAddBtnCancel,
      @NonNull Button dialogBottomSheetVehicleOverviewQuickAddBtnComment,
      @NonNull Button dialogBottomSheetVehicleOverviewQuickAddBtnFuelEntry,
      @NonNull Button dialogBottomSheetVehicleOverviewQuickAddBtnInspection,
      @NonNull Button dialogBottomSheetVehicleOverviewQuickAddBtnIssue,
      @NonNull Button dialogBottomSheetVehicleOverviewQuickAddBtnMeterEntry,
      @NonNull Button dialogBottomSheetVehicleOverviewQuickAddBtnServiceEntry,
      @NonNull Button dialogBottomSheetVehicleOverviewQuickAddBtnServiceReminder,
      @NonNull Button dialogBottomSheetVehicleOverviewQuickAddBtnWorkOrder,
      @NonNull TextView dialogBottomSheetVehicleOverviewQuickAddTitle) {
    this.rootView = rootView;
    this.dialogBottomSheetVehicleOverviewQuickAddBtnCancel = dialogBottomSheetVehicleOverviewQuickAddBtnCancel;
    this.dialogBottomSheetVehicleOverviewQuickAddBtnComment = dialogBottomSheetVehicleOverviewQuickAddBtnComment;
    this.dialogBottomSheetVehicleOverviewQuickAddBtnFuelEntry = dialogBottomSheetVehicleOverviewQuickAddBtnFuelEntry;
    this.dialogBottomSheetVehicleOverviewQuickAddBtnInspection = dialogBottomSheetVehicleOverviewQuickAddBtnInspection;
    this.dialogBottomSheetVehicleOverviewQuickAddBtnIssue = dialogBottomSheetVehicleOverviewQuickAddBtnIssue;
    this.dialogBottomSheetVehicleOverviewQuickAddBtnMeterEntry = dialogBottomSheetVehicleOverviewQuickAddBtnMeterEntry;
    this.dialogBottomSheetVehicleOverviewQuickAddBtnServiceEntry = dialogBottomSheetVehicleOverviewQuickAddBtnServiceEntry;
    this.dialogBottomSheetVehicleOverviewQuickAddBtnServiceReminder = dialogBottomSheetVehicleOverviewQuickAddBtnServiceReminder;
    this.dialogBottomSheetVehicleOverviewQuickAddBtnWorkOrder = dialogBottomSheetVehicleOverviewQuickAddBtnWorkOrder;
    this.dialogBottomSheetVehicleOverviewQuickAddTitle = dialogBottomSheetVehicleOverviewQuickAddTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetVehicleOverviewQuickAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no parent layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetVehicleOverviewQuickAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; attachment happens through addView below, so the view
    // passed to bind is always the layout's own root and not the parent that an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_vehicle_overview_quick_add, parent, false);
    // When attachToParent is true, parent must not be null, otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetVehicleOverviewQuickAddBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves this block with id
    // naming the first view not found. For example, if the comment button is missing, the cancel
    // lookup succeeds, id becomes the comment id, and the exception reports that resource name.
    missingId: {
      id = R.id.dialog_bottom_sheet_vehicle_overview_quick_add_btn_cancel;
      // ViewBindings.findChildViewById searches below rootView for the id and the result is cast
      // to the declared type, so a view of another type with this id fails with ClassCastException
      // rather than the missing-view error.
      Button dialogBottomSheetVehicleOverviewQuickAddBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetVehicleOverviewQuickAddBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_vehicle_overview_quick_add_btn_comment;
      Button dialogBottomSheetVehicleOverviewQuickAddBtnComment = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetVehicleOverviewQuickAddBtnComment == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_vehicle_overview_quick_add_btn_fuel_entry;
      Button dialogBottomSheetVehicleOverviewQuickAddBtnFuelEntry = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetVehicleOverviewQuickAddBtnFuelEntry == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_vehicle_overview_quick_add_btn_inspection;
      Button dialogBottomSheetVehicleOverviewQuickAddBtnInspection = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetVehicleOverviewQuickAddBtnInspection == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_vehicle_overview_quick_add_btn_issue;
      Button dialogBottomSheetVehicleOverviewQuickAddBtnIssue = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetVehicleOverviewQuickAddBtnIssue == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_vehicle_overview_quick_add_btn_meter_entry;
      Button dialogBottomSheetVehicleOverviewQuickAddBtnMeterEntry = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetVehicleOverviewQuickAddBtnMeterEntry == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_vehicle_overview_quick_add_btn_service_entry;
      Button dialogBottomSheetVehicleOverviewQuickAddBtnServiceEntry = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetVehicleOverviewQuickAddBtnServiceEntry == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_vehicle_overview_quick_add_btn_service_reminder;
      Button dialogBottomSheetVehicleOverviewQuickAddBtnServiceReminder = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetVehicleOverviewQuickAddBtnServiceReminder == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_vehicle_overview_quick_add_btn_work_order;
      Button dialogBottomSheetVehicleOverviewQuickAddBtnWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetVehicleOverviewQuickAddBtnWorkOrder == null) {
        break missingId;
      }

      // The title is checked last; since the order of checks decides which id is reported, moving
      // a block changes the message when several views are missing.
      id = R.id.dialog_bottom_sheet_vehicle_overview_quick_add_title;
      TextView dialogBottomSheetVehicleOverviewQuickAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetVehicleOverviewQuickAddTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views; the root cast expects the
      // layout's top-level view to be a LinearLayout.
      return new DialogBottomSheetVehicleOverviewQuickAddBinding((LinearLayout) rootView,
          dialogBottomSheetVehicleOverviewQuickAddBtnCancel,
          dialogBottomSheetVehicleOverviewQuickAddBtnComment,
          dialogBottomSheetVehicleOverviewQuickAddBtnFuelEntry,
          dialogBottomSheetVehicleOverviewQuickAddBtnInspection,
          dialogBottomSheetVehicleOverviewQuickAddBtnIssue,
          dialogBottomSheetVehicleOverviewQuickAddBtnMeterEntry,
          dialogBottomSheetVehicleOverviewQuickAddBtnServiceEntry,
          dialogBottomSheetVehicleOverviewQuickAddBtnServiceReminder,
          dialogBottomSheetVehicleOverviewQuickAddBtnWorkOrder,
          dialogBottomSheetVehicleOverviewQuickAddTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message; a missing
    // view surfaces as a thrown NullPointerException, never as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
