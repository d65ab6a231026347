/*
 * Wraps the views of the item_in_progress_work_order layout in one object whose public fields hold
 * the card's button, line-item container, two image views and four text views. Callers either go
 * through inflate, which creates the view tree and hands its root to bind, or pass an already
 * inflated view straight to bind. bind looks up each child by id in a fixed order and builds the
 * object only once all eight are found; otherwise it throws, naming the first id it could not
 * find. getRoot returns the same card that bind received, so callers attach or reuse that view and
 * reach its children through the fields.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemInProgressWorkOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton itemInProgressWorkOrderBtn;

  @NonNull
  public final ConstraintLayout itemInProgressWorkOrderClLineItems;

  @NonNull
  public final ImageView itemInProgressWorkOrderImgLineItems;

  @NonNull
  public final ImageView itemInProgressWorkOrderImgStatus;

  @NonNull
  public final TextView itemInProgressWorkOrderTxtLineItems;

  @NonNull
  public final TextView itemInProgressWorkOrderTxtStatus;

  @NonNull
  public final TextView itemInProgressWorkOrderTxtSubtitle;

  @NonNull
  public final TextView itemInProgressWorkOrderTxtTitle;

  /**
   * Private so bind is the only caller, and it passes views it has already checked are non-null,
   * in the same order as these parameters.
   */
  private ItemInProgressWorkOrderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton itemInProgressWorkOrderBtn,
      @NonNull ConstraintLayout itemInProgressWorkOrderClLineItems,
      @NonNull ImageView itemInProgressWorkOrderImgLineItems,
      @NonNull ImageView itemInProgressWorkOrderImgStatus,
      @NonNull TextView itemInProgressWorkOrderTxtLineItems,
      @NonNull TextView itemInProgressWorkOrderTxtStatus,
      @NonNull TextView itemInProgressWorkOrderTxtSubtitle,
      @NonNull TextView itemInProgressWorkOrderTxtTitle) {
    this.rootView = rootView;
    this.itemInProgressWorkOrderBtn = itemInProgressWorkOrderBtn;
    this.itemInProgressWorkOrderClLineItems = itemInProgressWorkOrderClLineItems;
    this.itemInProgressWorkOrderImgLineItems = itemInProgressWorkOrderImgLineItems;
    this.itemInProgressWorkOrderImgStatus = itemInProgressWorkOrderImgStatus;
    this.itemInProgressWorkOrderTxtLineItems = itemInProgressWorkOrderTxtLineItems;
    this.itemInProgressWorkOrderTxtStatus = itemInProgressWorkOrderTxtStatus;
    this.itemInProgressWorkOrderTxtSubtitle = itemInProgressWorkOrderTxtSubtitle;
    this.itemInProgressWorkOrderTxtTitle = itemInProgressWorkOrderTxtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInProgressWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are dropped; use the three-argument form with the future parent when
    // they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInProgressWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns this layout's own root rather than the
    // parent, which matters because bind casts that root to MaterialCardView.
    View root = inflater.inflate(R.layout.item_in_progress_work_order, parent, false);
    if (attachToParent) {
      // Because parent was passed to inflate, root already carries layout params built from
      // parent's type, and addView keeps them.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInProgressWorkOrderBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error reports the earliest
      // one, starting with the button.
      id = R.id.item_in_progress_work_order_btn;
      MaterialButton itemInProgressWorkOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemInProgressWorkOrderBtn == null) {
        break missingId;
      }

      id = R.id.item_in_progress_work_order_cl_line_items;
      ConstraintLayout itemInProgressWorkOrderClLineItems = ViewBindings.findChildViewById(rootView, id);
      if (itemInProgressWorkOrderClLineItems == null) {
        break missingId;
      }

      id = R.id.item_in_progress_work_order_img_line_items;
      ImageView itemInProgressWorkOrderImgLineItems = ViewBindings.findChildViewById(rootView, id);
      if (itemInProgressWorkOrderImgLineItems == null) {
        break missingId;
      }

      id = R.id.item_in_progress_work_order_img_status;
      ImageView itemInProgressWorkOrderImgStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemInProgressWorkOrderImgStatus == null) {
        break missingId;
      }

      id = R.id.item_in_progress_work_order_txt_line_items;
      TextView itemInProgressWorkOrderTxtLineItems = ViewBindings.findChildViewById(rootView, id);
      if (itemInProgressWorkOrderTxtLineItems == null) {
        break missingId;
      }

      id = R.id.item_in_progress_work_order_txt_status;
      TextView itemInProgressWorkOrderTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemInProgressWorkOrderTxtStatus == null) {
        break missingId;
      }

      id = R.id.item_in_progress_work_order_txt_subtitle;
      TextView itemInProgressWorkOrderTxtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemInProgressWorkOrderTxtSubtitle == null) {
        break missingId;
      }

      id = R.id.item_in_progress_work_order_txt_title;
      TextView itemInProgressWorkOrderTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemInProgressWorkOrderTxtTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other view passed to bind
      // fails here with ClassCastException even when every child was found.
      return new ItemInProgressWorkOrderBinding((MaterialCardView) rootView,
          itemInProgressWorkOrderBtn, itemInProgressWorkOrderClLineItems,
          itemInProgressWorkOrderImgLineItems, itemInProgressWorkOrderImgStatus,
          itemInProgressWorkOrderTxtLineItems, itemInProgressWorkOrderTxtStatus,
          itemInProgressWorkOrderTxtSubtitle, itemInProgressWorkOrderTxtTitle);
    }
    // getResourceName turns the numeric id into a readable form like
    // package:id/item_in_progress_work_order_btn, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
