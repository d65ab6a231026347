/*
 * Binds the item_sub_line_item layout, a ConstraintLayout root holding a divider View, an
 * ImageView and four TextViews for title, notes, cost and cost breakdown. bind resolves the six
 * ids one after another and stops at the first one it cannot find, raising a NullPointerException
 * with that id's resource name. Otherwise it passes all six views and the root to the private
 * constructor. Both inflate overloads produce the view tree and defer to bind, so every binding
 * has passed the same checks.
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

public final class ItemSubLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemSubLineItemDivider;

  @NonNull
  public final ImageView itemSubLineItemImg;

  @NonNull
  public final TextView itemSubLineItemTxtCost;

  @NonNull
  public final TextView itemSubLineItemTxtCostBreakdown;

  @NonNull
  public final TextView itemSubLineItemTxtNotes;

  @NonNull
  public final TextView itemSubLineItemTxtTitle;

  /**
   * Private; the only caller is bind, which has already ensured none of the six arguments is null.
   */
  private ItemSubLineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemSubLineItemDivider, @NonNull ImageView itemSubLineItemImg,
      @NonNull TextView itemSubLineItemTxtCost, @NonNull TextView itemSubLineItemTxtCostBreakdown,
      @NonNull TextView itemSubLineItemTxtNotes, @NonNull TextView itemSubLineItemTxtTitle) {
    this.rootView = rootView;
    this.itemSubLineItemDivider = itemSubLineItemDivider;
    this.itemSubLineItemImg = itemSubLineItemImg;
    this.itemSubLineItemTxtCost = itemSubLineItemTxtCost;
    this.itemSubLineItemTxtCostBreakdown = itemSubLineItemTxtCostBreakdown;
    this.itemSubLineItemTxtNotes = itemSubLineItemTxtNotes;
    this.itemSubLineItemTxtTitle = itemSubLineItemTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params during inflation; the explicit addView below does the
    // attaching, so true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sub_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubLineItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order, so with notes and title both missing the
      // error names the notes id.
      id = R.id.item_sub_line_item_divider;
      View itemSubLineItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemSubLineItemDivider == null) {
        break missingId;
      }

      id = R.id.item_sub_line_item_img;
      ImageView itemSubLineItemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSubLineItemImg == null) {
        break missingId;
      }

      id = R.id.item_sub_line_item_txt_cost;
      TextView itemSubLineItemTxtCost = ViewBindings.findChildViewById(rootView, id);
      if (itemSubLineItemTxtCost == null) {
        break missingId;
      }

      id = R.id.item_sub_line_item_txt_cost_breakdown;
      TextView itemSubLineItemTxtCostBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (itemSubLineItemTxtCostBreakdown == null) {
        break missingId;
      }

      id = R.id.item_sub_line_item_txt_notes;
      TextView itemSubLineItemTxtNotes = ViewBindings.findChildViewById(rootView, id);
      if (itemSubLineItemTxtNotes == null) {
        break missingId;
      }

      id = R.id.item_sub_line_item_txt_title;
      TextView itemSubLineItemTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubLineItemTxtTitle == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; another root class throws ClassCastException.
      return new ItemSubLineItemBinding((ConstraintLayout) rootView, itemSubLineItemDivider,
          itemSubLineItemImg, itemSubLineItemTxtCost, itemSubLineItemTxtCostBreakdown,
          itemSubLineItemTxtNotes, itemSubLineItemTxtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is always reported through this exception, never through a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
