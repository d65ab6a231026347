/*
 * Holds typed references to a ConstraintLayout root and six of its children, a divider View and
 * five TextViews, all from one layout resource. Callers either inflate the layout, optionally
 * attaching it to a parent, or bind a view that was already inflated, and both paths end in bind.
 * bind resolves each child by id and calls the private constructor only when all six exist. A
 * missing child aborts binding with a NullPointerException that names its resource, so the fields
 * never hold null.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ItemWorkOrderLineItemFormScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemWorkOrderLineItemFormScheduleDivider;

  @NonNull
  public final TextView itemWorkOrderLineItemFormTxtLastCompleted;

  @NonNull
  public final TextView itemWorkOrderLineItemFormTxtLastCompletedValue;

  @NonNull
  public final TextView itemWorkOrderLineItemFormTxtSchedule;

  @NonNull
  public final TextView itemWorkOrderLineItemFormTxtScheduleDue;

  @NonNull
  public final TextView itemWorkOrderLineItemFormTxtScheduleEvery;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemWorkOrderLineItemFormScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemWorkOrderLineItemFormScheduleDivider,
      @NonNull TextView itemWorkOrderLineItemFormTxtLastCompleted,
      @NonNull TextView itemWorkOrderLineItemFormTxtLastCompletedValue,
      @NonNull TextView itemWorkOrderLineItemFormTxtSchedule,
      @NonNull TextView itemWorkOrderLineItemFormTxtScheduleDue,
      @NonNull TextView itemWorkOrderLineItemFormTxtScheduleEvery) {
    this.rootView = rootView;
    this.itemWorkOrderLineItemFormScheduleDivider = itemWorkOrderLineItemFormScheduleDivider;
    this.itemWorkOrderLineItemFormTxtLastCompleted = itemWorkOrderLineItemFormTxtLastCompleted;
    this.itemWorkOrderLineItemFormTxtLastCompletedValue = itemWorkOrderLineItemFormTxtLastCompletedValue;
    this.itemWorkOrderLineItemFormTxtSchedule = itemWorkOrderLineItemFormTxtSchedule;
    this.itemWorkOrderLineItemFormTxtScheduleDue = itemWorkOrderLineItemFormTxtScheduleDue;
    this.itemWorkOrderLineItemFormTxtScheduleEvery = itemWorkOrderLineItemFormTxtScheduleEvery;
  }

  /**
   * Returns the root given to bind, the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so the root gets no parent-derived
   * layout params and stays detached.
   */
  @NonNull
  public static ItemWorkOrderLineItemFormScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOrderLineItemFormScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing parent keeps parent-based layout
    // params but returns the layout root itself, which bind needs; a true attachToParent with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.item_work_order_line_item_form_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkOrderLineItemFormScheduleBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that the code after the block can name the view that was not
    // found.
    int id;
    // A break from this labeled block skips the constructor call and jumps straight to building
    // the exception.
    missingId: {
      id = R.id.item_work_order_line_item_form_schedule_divider;
      // Lookups go in a fixed order and search only below rootView. If several views are missing,
      // the first one checked, starting with this divider, is the one reported.
      View itemWorkOrderLineItemFormScheduleDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderLineItemFormScheduleDivider == null) {
        break missingId;
      }

      id = R.id.item_work_order_line_item_form_txt_last_completed;
      TextView itemWorkOrderLineItemFormTxtLastCompleted = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderLineItemFormTxtLastCompleted == null) {
        break missingId;
      }

      id = R.id.item_work_order_line_item_form_txt_last_completed_value;
      TextView itemWorkOrderLineItemFormTxtLastCompletedValue = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderLineItemFormTxtLastCompletedValue == null) {
        break missingId;
      }

      id = R.id.item_work_order_line_item_form_txt_schedule;
      TextView itemWorkOrderLineItemFormTxtSchedule = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderLineItemFormTxtSchedule == null) {
        break missingId;
      }

      id = R.id.item_work_order_line_item_form_txt_schedule_due;
      TextView itemWorkOrderLineItemFormTxtScheduleDue = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderLineItemFormTxtScheduleDue == null) {
        break missingId;
      }

      id = R.id.item_work_order_line_item_form_txt_schedule_every;
      TextView itemWorkOrderLineItemFormTxtScheduleEvery = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderLineItemFormTxtScheduleEvery == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemWorkOrderLineItemFormScheduleBinding((ConstraintLayout) rootView,
          itemWorkOrderLineItemFormScheduleDivider, itemWorkOrderLineItemFormTxtLastCompleted,
          itemWorkOrderLineItemFormTxtLastCompletedValue, itemWorkOrderLineItemFormTxtSchedule,
          itemWorkOrderLineItemFormTxtScheduleDue, itemWorkOrderLineItemFormTxtScheduleEvery);
    }
    // getResourceName turns the int id into a package:type/name string, so the message shows a
    // readable view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
