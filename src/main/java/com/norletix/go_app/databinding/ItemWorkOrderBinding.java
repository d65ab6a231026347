/*
 * Wraps one work-order list item, a card layout, and gives typed access to its nineteen child
 * views. Callers either inflate the layout with an inflate overload, which passes the new root to
 * bind, or hand an existing root straight to bind. bind looks up every child by id and stops at
 * the first one that is absent. Once bind has filled them, all fields are final, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Implements the ViewBinding contract; getRoot returns the card itself rather than a plain View.
 */
public final class ItemWorkOrderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout itemWorkOrderClAssigned;

  @NonNull
  public final ConstraintLayout itemWorkOrderClCompleted;

  @NonNull
  public final ConstraintLayout itemWorkOrderClIncomplete;

  @NonNull
  public final ConstraintLayout itemWorkOrderClLineItems;

  @NonNull
  public final ConstraintLayout itemWorkOrderClTop;

  /**
   * Typed as ShapeableImageView, unlike the other three images, so its subclass methods can be
   * called without a cast.
   */
  @NonNull
  public final ShapeableImageView itemWorkOrderImgAssigned;

  @NonNull
  public final ImageView itemWorkOrderImgCompleted;

  @NonNull
  public final ImageView itemWorkOrderImgIncomplete;

  @NonNull
  public final ImageView itemWorkOrderImgLineItems;

  @NonNull
  public final LinearLayout itemWorkOrderLlProgress;

  @NonNull
  public final TextView itemWorkOrderTxtAssigned;

  @NonNull
  public final TextView itemWorkOrderTxtCompletedStatus;

  @NonNull
  public final TextView itemWorkOrderTxtCompletedTotalAmount;

  @NonNull
  public final TextView itemWorkOrderTxtIncompleteStatus;

  @NonNull
  public final TextView itemWorkOrderTxtIncompleteTotalAmount;

  @NonNull
  public final TextView itemWorkOrderTxtLineItems;

  @NonNull
  public final TextView itemWorkOrderTxtProgress;

  @NonNull
  public final TextView itemWorkOrderTxtSubtitle;

  @NonNull
  public final TextView itemWorkOrderTxtTitle;

  /**
   * Private, so instances come only from bind, which passes every argument only after checking it
   * is non-null.
   */
  private ItemWorkOrderBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout itemWorkOrderClAssigned,
      @NonNull ConstraintLayout itemWorkOrderClCompleted,
      @NonNull ConstraintLayout itemWorkOrderClIncomplete,
      @NonNull ConstraintLayout itemWorkOrderClLineItems,
      @NonNull ConstraintLayout itemWorkOrderClTop,
      @NonNull ShapeableImageView itemWorkOrderImgAssigned,
      @NonNull ImageView itemWorkOrderImgCompleted, @NonNull ImageView itemWorkOrderImgIncomplete,
      @NonNull ImageView itemWorkOrderImgLineItems, @NonNull LinearLayout itemWorkOrderLlProgress,
      @NonNull TextView itemWorkOrderTxtAssigned, @NonNull TextView itemWorkOrderTxtCompletedStatus,
      @NonNull TextView itemWorkOrderTxtCompletedTotalAmount,
      @NonNull TextView itemWorkOrderTxtIncompleteStatus,
      @NonNull TextView itemWorkOrderTxtIncompleteTotalAmount,
      @NonNull TextView itemWorkOrderTxtLineItems, @NonNull TextView itemWorkOrderTxtProgress,
      @NonNull TextView itemWorkOrderTxtSubtitle, @NonNull TextView itemWorkOrderTxtTitle) {
    this.rootView = rootView;
    this.itemWorkOrderClAssigned = itemWorkOrderClAssigned;
    this.itemWorkOrderClCompleted = itemWorkOrderClCompleted;
    this.itemWorkOrderClIncomplete = itemWorkOrderClIncomplete;
    this.itemWorkOrderClLineItems = itemWorkOrderClLineItems;
    this.itemWorkOrderClTop = itemWorkOrderClTop;
    this.itemWorkOrderImgAssigned = itemWorkOrderImgAssigned;
    this.itemWorkOrderImgCompleted = itemWorkOrderImgCompleted;
    this.itemWorkOrderImgIncomplete = itemWorkOrderImgIncomplete;
    this.itemWorkOrderImgLineItems = itemWorkOrderImgLineItems;
    this.itemWorkOrderLlProgress = itemWorkOrderLlProgress;
    this.itemWorkOrderTxtAssigned = itemWorkOrderTxtAssigned;
    this.itemWorkOrderTxtCompletedStatus = itemWorkOrderTxtCompletedStatus;
    this.itemWorkOrderTxtCompletedTotalAmount = itemWorkOrderTxtCompletedTotalAmount;
    this.itemWorkOrderTxtIncompleteStatus = itemWorkOrderTxtIncompleteStatus;
    this.itemWorkOrderTxtIncompleteTotalAmount = itemWorkOrderTxtIncompleteTotalAmount;
    this.itemWorkOrderTxtLineItems = itemWorkOrderTxtLineItems;
    this.itemWorkOrderTxtProgress = itemWorkOrderTxtProgress;
    this.itemWorkOrderTxtSubtitle = itemWorkOrderTxtSubtitle;
    this.itemWorkOrderTxtTitle = itemWorkOrderTxtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so layout_
   * attributes on the card root take effect only once it is added to a parent.
   */
  @NonNull
  public static ItemWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true; passing parent
    // still lets the inflater build matching layout params. With attach true, LayoutInflater would
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_work_order, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root as the card, which is the view bind expects.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a card inflated elsewhere, as long as it has the same child ids.
   */
  @NonNull
  public static ItemWorkOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break leaves the block before the return, with id still holding the lookup that failed.
    // For example, if only txt_progress is absent, the sixteen earlier lookups succeed and id ends
    // as R.id.item_work_order_txt_progress.
    missingId: {
      id = R.id.item_work_order_cl_assigned;
      // ViewBindings.findChildViewById searches beneath rootView, so the root's own id is not a
      // match. The order of these lookups decides which id is reported when several views are
      // missing.
      ConstraintLayout itemWorkOrderClAssigned = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderClAssigned == null) {
        break missingId;
      }

      id = R.id.item_work_order_cl_completed;
      ConstraintLayout itemWorkOrderClCompleted = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderClCompleted == null) {
        break missingId;
      }

      id = R.id.item_work_order_cl_incomplete;
      ConstraintLayout itemWorkOrderClIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderClIncomplete == null) {
        break missingId;
      }

      id = R.id.item_work_order_cl_line_items;
      ConstraintLayout itemWorkOrderClLineItems = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderClLineItems == null) {
        break missingId;
      }

      id = R.id.item_work_order_cl_top;
      ConstraintLayout itemWorkOrderClTop = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderClTop == null) {
        break missingId;
      }

      id = R.id.item_work_order_img_assigned;
      ShapeableImageView itemWorkOrderImgAssigned = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderImgAssigned == null) {
        break missingId;
      }

      id = R.id.item_work_order_img_completed;
      ImageView itemWorkOrderImgCompleted = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderImgCompleted == null) {
        break missingId;
      }

      id = R.id.item_work_order_img_incomplete;
      ImageView itemWorkOrderImgIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderImgIncomplete == null) {
        break missingId;
      }

      id = R.id.item_work_order_img_line_items;
      ImageView itemWorkOrderImgLineItems = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderImgLineItems == null) {
        break missingId;
      }

      id = R.id.item_work_order_ll_progress;
      LinearLayout itemWorkOrderLlProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderLlProgress == null) {
        break missingId;
      }

      id = R.id.item_work_order_txt_assigned;
      TextView itemWorkOrderTxtAssigned = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderTxtAssigned == null) {
        break missingId;
      }

      id = R.id.item_work_order_txt_completed_status;
      TextView itemWorkOrderTxtCompletedStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderTxtCompletedStatus == null) {
        break missingId;
      }

      id = R.id.item_work_order_txt_completed_total_amount;
      TextView itemWorkOrderTxtCompletedTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderTxtCompletedTotalAmount == null) {
        break missingId;
      }

      id = R.id.item_work_order_txt_incomplete_status;
      TextView itemWorkOrderTxtIncompleteStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderTxtIncompleteStatus == null) {
        break missingId;
      }

      id = R.id.item_work_order_txt_incomplete_total_amount;
      TextView itemWorkOrderTxtIncompleteTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderTxtIncompleteTotalAmount == null) {
        break missingId;
      }

      id = R.id.item_work_order_txt_line_items;
      TextView itemWorkOrderTxtLineItems = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderTxtLineItems == null) {
        break missingId;
      }

      id = R.id.item_work_order_txt_progress;
      TextView itemWorkOrderTxtProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderTxtProgress == null) {
        break missingId;
      }

      id = R.id.item_work_order_txt_subtitle;
      TextView itemWorkOrderTxtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderTxtSubtitle == null) {
        break missingId;
      }

      id = R.id.item_work_order_txt_title;
      TextView itemWorkOrderTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderTxtTitle == null) {
        break missingId;
      }

      // The cast needs rootView to be a MaterialCardView. Any other root that holds all the ids
      // passes every lookup and then fails here with ClassCastException.
      return new ItemWorkOrderBinding((MaterialCardView) rootView, itemWorkOrderClAssigned,
          itemWorkOrderClCompleted, itemWorkOrderClIncomplete, itemWorkOrderClLineItems,
          itemWorkOrderClTop, itemWorkOrderImgAssigned, itemWorkOrderImgCompleted,
          itemWorkOrderImgIncomplete, itemWorkOrderImgLineItems, itemWorkOrderLlProgress,
          itemWorkOrderTxtAssigned, itemWorkOrderTxtCompletedStatus,
          itemWorkOrderTxtCompletedTotalAmount, itemWorkOrderTxtIncompleteStatus,
          itemWorkOrderTxtIncompleteTotalAmount, itemWorkOrderTxtLineItems,
          itemWorkOrderTxtProgress, itemWorkOrderTxtSubtitle, itemWorkOrderTxtTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller sees a bad layout at bind time rather than
    // later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
