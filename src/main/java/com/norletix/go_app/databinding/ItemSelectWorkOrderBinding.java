/*
 * Turns the item_select_work_order layout into typed references. It inflates the card-rooted view
 * tree or receives one, looks up twenty-one child views by id, and keeps them in final public
 * fields alongside the root. The constructor is private, so instances come only from bind, and
 * both inflate overloads end in bind, so every instance has passed the same lookups. An instance
 * never changes once built and shares no state with other instances. Any failed lookup throws
 * instead of returning a partly filled binding.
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
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Implements ViewBinding, so code that holds only the interface can still reach the root through
 * getRoot.
 */
public final class ItemSelectWorkOrderBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, under its card type rather than plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Every public field below is final and non-null once an instance exists, because bind returns
   * only after each lookup has found a view.
   */
  @NonNull
  public final ConstraintLayout itemSelectWorkOrderClAssigned;

  @NonNull
  public final ConstraintLayout itemSelectWorkOrderClCompleted;

  @NonNull
  public final ConstraintLayout itemSelectWorkOrderClIncomplete;

  @NonNull
  public final ConstraintLayout itemSelectWorkOrderClLineItems;

  @NonNull
  public final ConstraintLayout itemSelectWorkOrderClSelect;

  @NonNull
  public final ConstraintLayout itemSelectWorkOrderClTop;

  /**
   * The only image field typed as ShapeableImageView, so the view with this id must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView itemSelectWorkOrderImgAssigned;

  @NonNull
  public final ImageView itemSelectWorkOrderImgCompleted;

  @NonNull
  public final ImageView itemSelectWorkOrderImgIncomplete;

  @NonNull
  public final ImageView itemSelectWorkOrderImgLineItems;

  @NonNull
  public final LinearLayout itemSelectWorkOrderLlProgress;

  /**
   * Typed as MaterialRadioButton, so its checked state can be read or set on this field without a
   * cast.
   */
  @NonNull
  public final MaterialRadioButton itemSelectWorkOrderRbtn;

  @NonNull
  public final TextView itemSelectWorkOrderTxtAssigned;

  @NonNull
  public final TextView itemSelectWorkOrderTxtCompletedStatus;

  @NonNull
  public final TextView itemSelectWorkOrderTxtCompletedTotalAmount;

  @NonNull
  public final TextView itemSelectWorkOrderTxtIncompleteStatus;

  @NonNull
  public final TextView itemSelectWorkOrderTxtIncompleteTotalAmount;

  @NonNull
  public final TextView itemSelectWorkOrderTxtLineItems;

  @NonNull
  public final TextView itemSelectWorkOrderTxtProgress;

  @NonNull
  public final TextView itemSelectWorkOrderTxtSubtitle;

  @NonNull
  public final TextView itemSelectWorkOrderTxtTitle;

  /**
   * Stores the references without checking them and relies on bind to have rejected nulls before
   * calling it.
   */
  private ItemSelectWorkOrderBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout itemSelectWorkOrderClAssigned,
      @NonNull ConstraintLayout itemSelectWorkOrderClCompleted,
      @NonNull ConstraintLayout itemSelectWorkOrderClIncomplete,
      @NonNull ConstraintLayout itemSelectWorkOrderClLineItems,
      @NonNull ConstraintLayout itemSelectWorkOrderClSelect,
      @NonNull ConstraintLayout itemSelectWorkOrderClTop,
      @NonNull ShapeableImageView itemSelectWorkOrderImgAssigned,
      @NonNull ImageView itemSelectWorkOrderImgCompleted,
      @NonNull ImageView itemSelectWorkOrderImgIncomplete,
      @NonNull ImageView itemSelectWorkOrderImgLineItems,
      @NonNull LinearLayout itemSelectWorkOrderLlProgress,
      @NonNull MaterialRadioButton itemSelectWorkOrderRbtn,
      @NonNull TextView itemSelectWorkOrderTxtAssigned,
      @NonNull TextView itemSelectWorkOrderTxtCompletedStatus,
      @NonNull TextView itemSelectWorkOrderTxtCompletedTotalAmount,
      @NonNull TextView itemSelectWorkOrderTxtIncompleteStatus,
      @NonNull TextView itemSelectWorkOrderTxtIncompleteTotalAmount,
      @NonNull TextView itemSelectWorkOrderTxtLineItems,
      @NonNull TextView itemSelectWorkOrderTxtProgress,
      @NonNull TextView itemSelectWorkOrderTxtSubtitle,
      @NonNull TextView itemSelectWorkOrderTxtTitle) {
    this.rootView = rootView;
    this.itemSelectWorkOrderClAssigned = itemSelectWorkOrderClAssigned;
    this.itemSelectWorkOrderClCompleted = itemSelectWorkOrderClCompleted;
    this.itemSelectWorkOrderClIncomplete = itemSelectWorkOrderClIncomplete;
    this.itemSelectWorkOrderClLineItems = itemSelectWorkOrderClLineItems;
    this.itemSelectWorkOrderClSelect = itemSelectWorkOrderClSelect;
    this.itemSelectWorkOrderClTop = itemSelectWorkOrderClTop;
    this.itemSelectWorkOrderImgAssigned = itemSelectWorkOrderImgAssigned;
    this.itemSelectWorkOrderImgCompleted = itemSelectWorkOrderImgCompleted;
    this.itemSelectWorkOrderImgIncomplete = itemSelectWorkOrderImgIncomplete;
    this.itemSelectWorkOrderImgLineItems = itemSelectWorkOrderImgLineItems;
    this.itemSelectWorkOrderLlProgress = itemSelectWorkOrderLlProgress;
    this.itemSelectWorkOrderRbtn = itemSelectWorkOrderRbtn;
    this.itemSelectWorkOrderTxtAssigned = itemSelectWorkOrderTxtAssigned;
    this.itemSelectWorkOrderTxtCompletedStatus = itemSelectWorkOrderTxtCompletedStatus;
    this.itemSelectWorkOrderTxtCompletedTotalAmount = itemSelectWorkOrderTxtCompletedTotalAmount;
    this.itemSelectWorkOrderTxtIncompleteStatus = itemSelectWorkOrderTxtIncompleteStatus;
    this.itemSelectWorkOrderTxtIncompleteTotalAmount = itemSelectWorkOrderTxtIncompleteTotalAmount;
    this.itemSelectWorkOrderTxtLineItems = itemSelectWorkOrderTxtLineItems;
    this.itemSelectWorkOrderTxtProgress = itemSelectWorkOrderTxtProgress;
    this.itemSelectWorkOrderTxtSubtitle = itemSelectWorkOrderTxtSubtitle;
    this.itemSelectWorkOrderTxtTitle = itemSelectWorkOrderTxtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater only so layout params can be built for the root, and always
   * inflates unattached, then attaches by hand. When attachToParent is true, parent must be
   * non-null, otherwise parent.addView throws NullPointerException.
   */
  @NonNull
  public static ItemSelectWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout's own root rather than parent, which bind needs
    // so it can cast it to the card type.
    View root = inflater.inflate(R.layout.item_select_work_order, parent, false);
    if (attachToParent) {
      // Added before bind runs, so if a child id is then missing, the exception is thrown after
      // the view is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectWorkOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets a failed lookup skip the return and fall through to the error code
    // below. At that point id still holds the id just tried.
    missingId: {
      id = R.id.item_select_work_order_cl_assigned;
      // findChildViewById searches below rootView, and its result is cast to the declared type
      // when assigned. A view of another class carrying this id therefore throws
      // ClassCastException instead of breaking out.
      ConstraintLayout itemSelectWorkOrderClAssigned = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectWorkOrderClAssigned == null) {
        break missingId;
      }

      id = R.id.item_select_work_order_cl_completed;
      ConstraintLayout itemSelectWorkOrderClCompleted = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectWorkOrderClCompleted == null) {
        break missingId;
      }

      id = R.id.item_select_work_order_cl_incomplete;
      ConstraintLayout itemSelectWorkOrderClIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectWorkOrderClIncomplete == null) {
        break missingId;
      }

      id = R.id.item_select_work_order_cl_line_items;
      ConstraintLayout itemSelectWorkOrderClLineItems = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectWorkOrderClLineItems == null) {
        break missingId;
      }

      id = R.id.item_select_work_order_cl_select;
      ConstraintLayout itemSelectWorkOrderClSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectWorkOrderClSelect == null) {
        break missingId;
      }

      id = R.id.item_select_work_order_cl_top;
      ConstraintLayout itemSelectWorkOrderClTop = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectWorkOrderClTop == null) {
        break missingId;
      }

      id = R.id.item_select_work_order_img_assigned;
      ShapeableImageView itemSelectWorkOrderImgAssigned = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectWorkOrderImgAssigned == null) {
        break missingId;
      }

      id = R.id.item_select_work_order_img_completed;
      ImageView itemSelectWorkOrderImgCompleted = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectWorkOrderImgCompleted == null) {
        break missingId;
      }

      id = R.id.item_select_work_order_img_incomplete;
      ImageView itemSelectWorkOrderImgIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectWorkOrderImgIncomplete == null) {
        break missingId;
      }

      id = R.id.item_select_work_order_img_line_items;
      ImageView itemSelectWorkOrderImgLineItems = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectWorkOrderImgLineItems == null) {
        break missingId;
      }

      id = R.id.item_select_work_order_ll_progress;
      LinearLayout itemSelectWorkOrderLlProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectWorkOrderLlProgress == null) {
        break missingId;
      }

      id = R.id.item_select_work_order_rbtn;
      MaterialRadioButton itemSelectWorkOrderRbtn = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectWorkOrderRbtn == null) {
        break missingId;
      }

      id = R.id.item_select_work_order_txt_assigned;
      TextView itemSelectWorkOrderTxtAssigned = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectWorkOrderTxtAssigned == null) {
        break missingId;
      }

      id = R.id.item_select_work_order_txt_completed_status;
      TextView itemSelectWorkOrderTxtCompletedStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectWorkOrderTxtCompletedStatus == null) {
        break missingId;
      }

      id = R.id.item_select_work_order_txt_completed_total_amount;
      TextView itemSelectWorkOrderTxtCompletedTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectWorkOrderTxtCompletedTotalAmount == null) {
        break missingId;
      }

      id = R.id.item_select_work_order_txt_incomplete_status;
      TextView itemSelectWorkOrderTxtIncompleteStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectWorkOrderTxtIncompleteStatus == null) {
        break missingId;
      }

      id = R.id.item_select_work_order_txt_incomplete_total_amount;
      TextView itemSelectWorkOrderTxtIncompleteTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectWorkOrderTxtIncompleteTotalAmount == null) {
        break missingId;
      }

      id = R.id.item_select_work_order_txt_line_items;
      TextView itemSelectWorkOrderTxtLineItems = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectWorkOrderTxtLineItems == null) {
        break missingId;
      }

      id = R.id.item_select_work_order_txt_progress;
      TextView itemSelectWorkOrderTxtProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectWorkOrderTxtProgress == null) {
        break missingId;
      }

      id = R.id.item_select_work_order_txt_subtitle;
      TextView itemSelectWorkOrderTxtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectWorkOrderTxtSubtitle == null) {
        break missingId;
      }

      id = R.id.item_select_work_order_txt_title;
      TextView itemSelectWorkOrderTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectWorkOrderTxtTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have returned views. The cast of rootView happens
      // here, after the searches, and throws ClassCastException if the root is not a
      // MaterialCardView.
      return new ItemSelectWorkOrderBinding((MaterialCardView) rootView,
          itemSelectWorkOrderClAssigned, itemSelectWorkOrderClCompleted,
          itemSelectWorkOrderClIncomplete, itemSelectWorkOrderClLineItems,
          itemSelectWorkOrderClSelect, itemSelectWorkOrderClTop, itemSelectWorkOrderImgAssigned,
          itemSelectWorkOrderImgCompleted, itemSelectWorkOrderImgIncomplete,
          itemSelectWorkOrderImgLineItems, itemSelectWorkOrderLlProgress, itemSelectWorkOrderRbtn,
          itemSelectWorkOrderTxtAssigned, itemSelectWorkOrderTxtCompletedStatus,
          itemSelectWorkOrderTxtCompletedTotalAmount, itemSelectWorkOrderTxtIncompleteStatus,
          itemSelectWorkOrderTxtIncompleteTotalAmount, itemSelectWorkOrderTxtLineItems,
          itemSelectWorkOrderTxtProgress, itemSelectWorkOrderTxtSubtitle, itemSelectWorkOrderTxtTitle);
    }
    // getResourceName yields the package:type/entry form of the failed id, so the message names
    // the view as declared in resources rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so the method declares nothing, and no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
