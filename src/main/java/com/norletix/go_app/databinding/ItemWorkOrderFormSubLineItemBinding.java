/*
 * Gives callers direct, typed access to eleven child views of one list-row layout and to its
 * ConstraintLayout root, so no caller has to look views up by id. Both inflate overloads build the
 * view tree and hand its root to bind, and the one-argument form simply calls the three-argument
 * one with no parent. bind resolves every child in a fixed order and then calls the private
 * constructor, which stores each reference once in a final field. If any child is absent, bind
 * throws instead of returning, so a binding never exists with a missing view.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemWorkOrderFormSubLineItemBinding implements ViewBinding {
  /**
   * Always the same object that bind received, cast to ConstraintLayout; it stays private and is
   * reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null once the object exists, because bind refuses to
   * construct it when any lookup fails, so callers need no null checks.
   */
  @NonNull
  public final ComposeView itemLineItemComposeContainer;

  @NonNull
  public final View itemWorkOrderFormSubLineItemDivider;

  @NonNull
  public final ShapeableImageView itemWorkOrderFormSubLineItemImg;

  @NonNull
  public final ImageView itemWorkOrderFormSubLineItemImgLinked;

  @NonNull
  public final TextView itemWorkOrderFormSubLineItemTxtCost;

  @NonNull
  public final TextView itemWorkOrderFormSubLineItemTxtCostBreakdown;

  @NonNull
  public final TextView itemWorkOrderFormSubLineItemTxtNotes;

  @NonNull
  public final TextView itemWorkOrderFormSubLineItemTxtSubtitle;

  @NonNull
  public final TextView itemWorkOrderFormSubLineItemTxtTitle;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final Chip locationStatusChip;

  /**
   * Private, so an instance can only come from bind (directly or through inflate), which has
   * already checked every argument.
   */
  private ItemWorkOrderFormSubLineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView itemLineItemComposeContainer,
      @NonNull View itemWorkOrderFormSubLineItemDivider,
      @NonNull ShapeableImageView itemWorkOrderFormSubLineItemImg,
      @NonNull ImageView itemWorkOrderFormSubLineItemImgLinked,
      @NonNull TextView itemWorkOrderFormSubLineItemTxtCost,
      @NonNull TextView itemWorkOrderFormSubLineItemTxtCostBreakdown,
      @NonNull TextView itemWorkOrderFormSubLineItemTxtNotes,
      @NonNull TextView itemWorkOrderFormSubLineItemTxtSubtitle,
      @NonNull TextView itemWorkOrderFormSubLineItemTxtTitle, @NonNull RecyclerView listRv,
      @NonNull Chip locationStatusChip) {
    this.rootView = rootView;
    this.itemLineItemComposeContainer = itemLineItemComposeContainer;
    this.itemWorkOrderFormSubLineItemDivider = itemWorkOrderFormSubLineItemDivider;
    this.itemWorkOrderFormSubLineItemImg = itemWorkOrderFormSubLineItemImg;
    this.itemWorkOrderFormSubLineItemImgLinked = itemWorkOrderFormSubLineItemImgLinked;
    this.itemWorkOrderFormSubLineItemTxtCost = itemWorkOrderFormSubLineItemTxtCost;
    this.itemWorkOrderFormSubLineItemTxtCostBreakdown = itemWorkOrderFormSubLineItemTxtCostBreakdown;
    this.itemWorkOrderFormSubLineItemTxtNotes = itemWorkOrderFormSubLineItemTxtNotes;
    this.itemWorkOrderFormSubLineItemTxtSubtitle = itemWorkOrderFormSubLineItemTxtSubtitle;
    this.itemWorkOrderFormSubLineItemTxtTitle = itemWorkOrderFormSubLineItemTxtTitle;
    this.listRv = listRv;
    this.locationStatusChip = locationStatusChip;
  }

  /**
   * Returns the view handed to bind, the same object on every call, as the ViewBinding interface
   * requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no parent-derived layout params and is not attached;
   * the caller must add it to a container itself.
   */
  @NonNull
  public static ItemWorkOrderFormSubLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOrderFormSubLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build layout params
    // for the root from the parent without adding it. The result is therefore the layout root
    // rather than the parent, which is what bind expects, and attaching happens at most once, just
    // below.
    View root = inflater.inflate(R.layout.item_work_order_form_sub_line_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkOrderFormSubLineItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds exactly the id of the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skips the constructor call and falls
    // through to the error path; reaching the return means all eleven views were found.
    missingId: {
      id = R.id.item_line_item_compose_container;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. The lookups run in this fixed order, so when several views are
      // missing, only the first one checked is reported.
      ComposeView itemLineItemComposeContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemLineItemComposeContainer == null) {
        break missingId;
      }

      id = R.id.item_work_order_form_sub_line_item_divider;
      View itemWorkOrderFormSubLineItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderFormSubLineItemDivider == null) {
        break missingId;
      }

      id = R.id.item_work_order_form_sub_line_item_img;
      ShapeableImageView itemWorkOrderFormSubLineItemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderFormSubLineItemImg == null) {
        break missingId;
      }

      id = R.id.item_work_order_form_sub_line_item_img_linked;
      ImageView itemWorkOrderFormSubLineItemImgLinked = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderFormSubLineItemImgLinked == null) {
        break missingId;
      }

      id = R.id.item_work_order_form_sub_line_item_txt_cost;
      TextView itemWorkOrderFormSubLineItemTxtCost = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderFormSubLineItemTxtCost == null) {
        break missingId;
      }

      id = R.id.item_work_order_form_sub_line_item_txt_cost_breakdown;
      TextView itemWorkOrderFormSubLineItemTxtCostBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderFormSubLineItemTxtCostBreakdown == null) {
        break missingId;
      }

      id = R.id.item_work_order_form_sub_line_item_txt_notes;
      TextView itemWorkOrderFormSubLineItemTxtNotes = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderFormSubLineItemTxtNotes == null) {
        break missingId;
      }

      id = R.id.item_work_order_form_sub_line_item_txt_subtitle;
      TextView itemWorkOrderFormSubLineItemTxtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderFormSubLineItemTxtSubtitle == null) {
        break missingId;
      }

      id = R.id.item_work_order_form_sub_line_item_txt_title;
      TextView itemWorkOrderFormSubLineItemTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderFormSubLineItemTxtTitle == null) {
        break missingId;
      }

      id = R.id.listRv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.locationStatusChip;
      Chip locationStatusChip = ViewBindings.findChildViewById(rootView, id);
      if (locationStatusChip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type makes
      // it throw ClassCastException.
      return new ItemWorkOrderFormSubLineItemBinding((ConstraintLayout) rootView,
          itemLineItemComposeContainer, itemWorkOrderFormSubLineItemDivider,
          itemWorkOrderFormSubLineItemImg, itemWorkOrderFormSubLineItemImgLinked,
          itemWorkOrderFormSubLineItemTxtCost, itemWorkOrderFormSubLineItemTxtCostBreakdown,
          itemWorkOrderFormSubLineItemTxtNotes, itemWorkOrderFormSubLineItemTxtSubtitle,
          itemWorkOrderFormSubLineItemTxtTitle, listRv, locationStatusChip);
    }
    // Turns the numeric id into its package:type/name form for the message; for example, a missing
    // list yields a name ending in id/listRv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a layout that lacks a required view fail at
    // bind time, not later at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
