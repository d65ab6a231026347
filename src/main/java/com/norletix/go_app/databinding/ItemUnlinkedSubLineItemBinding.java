/*
 * Binds the item_unlinked_sub_line_item layout, a ConstraintLayout holding a divider, an image and
 * five text views, to typed final fields. Both inflate overloads create the tree and hand its root
 * to bind. bind looks up the seven children one by one in a fixed order. The first child that
 * cannot be found stops the search, and a NullPointerException names its id. Only when all seven
 * are present does the private constructor run, so every field is non-null.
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

/**
 * Immutable after construction; the constructor argument order must match the call in bind,
 * because the five TextView parameters share one type and a swap would still compile.
 */
public final class ItemUnlinkedSubLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View itemUnlinkedSubLineItemDivider;

  @NonNull
  public final ImageView itemUnlinkedSubLineItemImg;

  @NonNull
  public final TextView itemUnlinkedSubLineItemTxtCost;

  @NonNull
  public final TextView itemUnlinkedSubLineItemTxtCostBreakdown;

  @NonNull
  public final TextView itemUnlinkedSubLineItemTxtNotes;

  @NonNull
  public final TextView itemUnlinkedSubLineItemTxtSubtitle;

  @NonNull
  public final TextView itemUnlinkedSubLineItemTxtTitle;

  private ItemUnlinkedSubLineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemUnlinkedSubLineItemDivider, @NonNull ImageView itemUnlinkedSubLineItemImg,
      @NonNull TextView itemUnlinkedSubLineItemTxtCost,
      @NonNull TextView itemUnlinkedSubLineItemTxtCostBreakdown,
      @NonNull TextView itemUnlinkedSubLineItemTxtNotes,
      @NonNull TextView itemUnlinkedSubLineItemTxtSubtitle,
      @NonNull TextView itemUnlinkedSubLineItemTxtTitle) {
    this.rootView = rootView;
    this.itemUnlinkedSubLineItemDivider = itemUnlinkedSubLineItemDivider;
    this.itemUnlinkedSubLineItemImg = itemUnlinkedSubLineItemImg;
    this.itemUnlinkedSubLineItemTxtCost = itemUnlinkedSubLineItemTxtCost;
    this.itemUnlinkedSubLineItemTxtCostBreakdown = itemUnlinkedSubLineItemTxtCostBreakdown;
    this.itemUnlinkedSubLineItemTxtNotes = itemUnlinkedSubLineItemTxtNotes;
    this.itemUnlinkedSubLineItemTxtSubtitle = itemUnlinkedSubLineItemTxtSubtitle;
    this.itemUnlinkedSubLineItemTxtTitle = itemUnlinkedSubLineItemTxtTitle;
  }

  /**
   * Returns the ConstraintLayout root that bind received; callers place this view in their
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnlinkedSubLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnlinkedSubLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, but attachToRoot is false so
    // the root view itself is returned. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_unlinked_sub_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnlinkedSubLineItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Order of checks: divider, image, cost, cost breakdown, notes, subtitle, title. For example,
    // with both notes and title missing, the exception reports
    // item_unlinked_sub_line_item_txt_notes, and the title lookup never runs.
    missingId: {
      id = R.id.item_unlinked_sub_line_item_divider;
      View itemUnlinkedSubLineItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemUnlinkedSubLineItemDivider == null) {
        break missingId;
      }

      id = R.id.item_unlinked_sub_line_item_img;
      // A view with this id that is not an ImageView causes a ClassCastException here, since
      // findChildViewById returns whatever type is assigned.
      ImageView itemUnlinkedSubLineItemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemUnlinkedSubLineItemImg == null) {
        break missingId;
      }

      id = R.id.item_unlinked_sub_line_item_txt_cost;
      TextView itemUnlinkedSubLineItemTxtCost = ViewBindings.findChildViewById(rootView, id);
      if (itemUnlinkedSubLineItemTxtCost == null) {
        break missingId;
      }

      id = R.id.item_unlinked_sub_line_item_txt_cost_breakdown;
      TextView itemUnlinkedSubLineItemTxtCostBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (itemUnlinkedSubLineItemTxtCostBreakdown == null) {
        break missingId;
      }

      id = R.id.item_unlinked_sub_line_item_txt_notes;
      TextView itemUnlinkedSubLineItemTxtNotes = ViewBindings.findChildViewById(rootView, id);
      if (itemUnlinkedSubLineItemTxtNotes == null) {
        break missingId;
      }

      id = R.id.item_unlinked_sub_line_item_txt_subtitle;
      TextView itemUnlinkedSubLineItemTxtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemUnlinkedSubLineItemTxtSubtitle == null) {
        break missingId;
      }

      id = R.id.item_unlinked_sub_line_item_txt_title;
      TextView itemUnlinkedSubLineItemTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemUnlinkedSubLineItemTxtTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemUnlinkedSubLineItemBinding((ConstraintLayout) rootView,
          itemUnlinkedSubLineItemDivider, itemUnlinkedSubLineItemImg, itemUnlinkedSubLineItemTxtCost,
          itemUnlinkedSubLineItemTxtCostBreakdown, itemUnlinkedSubLineItemTxtNotes,
          itemUnlinkedSubLineItemTxtSubtitle, itemUnlinkedSubLineItemTxtTitle);
    }
    // getResourceName converts the failed id into its package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
