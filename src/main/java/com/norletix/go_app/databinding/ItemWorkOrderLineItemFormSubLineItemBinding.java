/*
 * Wraps a ConstraintLayout row whose eight required children are an ImageView, a TextView, a
 * LinearLayoutCompat, a MaterialButton, two divider Views, a RecyclerView and a TabLayout, each
 * exposed as a final typed field. inflate always inflates the layout detached, optionally adds the
 * root to a parent, and then defers to bind. bind checks the eight children in declaration order
 * and either constructs the binding or throws a NullPointerException that names the first id it
 * could not find. The fields are set once in the constructor and never change afterward.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class ItemWorkOrderLineItemFormSubLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three expectedLabor views are found by separate searches starting from the root, so bind
   * does not require the icon and the text to be placed inside the LinearLayoutCompat.
   */
  @NonNull
  public final ImageView expectedLaborHoursIcon;

  @NonNull
  public final TextView expectedLaborHoursTxt;

  @NonNull
  public final LinearLayoutCompat expectedLaborLL;

  @NonNull
  public final MaterialButton itemWorkOrderLineItemFormSubLineItemBtn;

  @NonNull
  public final View itemWorkOrderLineItemFormSubLineItemDivider1;

  @NonNull
  public final View itemWorkOrderLineItemFormSubLineItemDivider2;

  @NonNull
  public final RecyclerView itemWorkOrderLineItemFormSubLineItemRv;

  @NonNull
  public final TabLayout itemWorkOrderLineItemFormSubLineItemTl;

  /**
   * Private, so the only route to an instance is bind, which guarantees that all eight child
   * arguments are non-null.
   */
  private ItemWorkOrderLineItemFormSubLineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expectedLaborHoursIcon, @NonNull TextView expectedLaborHoursTxt,
      @NonNull LinearLayoutCompat expectedLaborLL,
      @NonNull MaterialButton itemWorkOrderLineItemFormSubLineItemBtn,
      @NonNull View itemWorkOrderLineItemFormSubLineItemDivider1,
      @NonNull View itemWorkOrderLineItemFormSubLineItemDivider2,
      @NonNull RecyclerView itemWorkOrderLineItemFormSubLineItemRv,
      @NonNull TabLayout itemWorkOrderLineItemFormSubLineItemTl) {
    this.rootView = rootView;
    this.expectedLaborHoursIcon = expectedLaborHoursIcon;
    this.expectedLaborHoursTxt = expectedLaborHoursTxt;
    this.expectedLaborLL = expectedLaborLL;
    this.itemWorkOrderLineItemFormSubLineItemBtn = itemWorkOrderLineItemFormSubLineItemBtn;
    this.itemWorkOrderLineItemFormSubLineItemDivider1 = itemWorkOrderLineItemFormSubLineItemDivider1;
    this.itemWorkOrderLineItemFormSubLineItemDivider2 = itemWorkOrderLineItemFormSubLineItemDivider2;
    this.itemWorkOrderLineItemFormSubLineItemRv = itemWorkOrderLineItemFormSubLineItemRv;
    this.itemWorkOrderLineItemFormSubLineItemTl = itemWorkOrderLineItemFormSubLineItemTl;
  }

  /**
   * Returns the exact view passed to bind; repeated calls give the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no layout params from
   * a container until the caller adds it somewhere.
   */
  @NonNull
  public static ItemWorkOrderLineItemFormSubLineItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOrderLineItemFormSubLineItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the inflated root rather than the
    // parent; parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.item_work_order_line_item_form_sub_line_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent in that case makes addView throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkOrderLineItemFormSubLineItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies which of the eight views
    // was missing.
    int id;
    // Any null lookup breaks out of this labeled block, so the constructor is called only once
    // every view has been found.
    missingId: {
      id = R.id.expectedLaborHoursIcon;
      // Searches the descendants of rootView and returns null when no view has the id; rootView
      // itself is not matched.
      ImageView expectedLaborHoursIcon = ViewBindings.findChildViewById(rootView, id);
      if (expectedLaborHoursIcon == null) {
        break missingId;
      }

      id = R.id.expectedLaborHoursTxt;
      TextView expectedLaborHoursTxt = ViewBindings.findChildViewById(rootView, id);
      if (expectedLaborHoursTxt == null) {
        break missingId;
      }

      id = R.id.expectedLaborLL;
      LinearLayoutCompat expectedLaborLL = ViewBindings.findChildViewById(rootView, id);
      if (expectedLaborLL == null) {
        break missingId;
      }

      id = R.id.item_work_order_line_item_form_sub_line_item_btn;
      MaterialButton itemWorkOrderLineItemFormSubLineItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderLineItemFormSubLineItemBtn == null) {
        break missingId;
      }

      id = R.id.item_work_order_line_item_form_sub_line_item_divider_1;
      View itemWorkOrderLineItemFormSubLineItemDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderLineItemFormSubLineItemDivider1 == null) {
        break missingId;
      }

      id = R.id.item_work_order_line_item_form_sub_line_item_divider_2;
      View itemWorkOrderLineItemFormSubLineItemDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderLineItemFormSubLineItemDivider2 == null) {
        break missingId;
      }

      id = R.id.item_work_order_line_item_form_sub_line_item_rv;
      RecyclerView itemWorkOrderLineItemFormSubLineItemRv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderLineItemFormSubLineItemRv == null) {
        break missingId;
      }

      id = R.id.item_work_order_line_item_form_sub_line_item_tl;
      TabLayout itemWorkOrderLineItemFormSubLineItemTl = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderLineItemFormSubLineItemTl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemWorkOrderLineItemFormSubLineItemBinding((ConstraintLayout) rootView,
          expectedLaborHoursIcon, expectedLaborHoursTxt, expectedLaborLL,
          itemWorkOrderLineItemFormSubLineItemBtn, itemWorkOrderLineItemFormSubLineItemDivider1,
          itemWorkOrderLineItemFormSubLineItemDivider2, itemWorkOrderLineItemFormSubLineItemRv,
          itemWorkOrderLineItemFormSubLineItemTl);
    }
    // Resolves the failing id to its package:type/name, so, for example, a missing tab layout is
    // reported with a name ending in id/item_work_order_line_item_form_sub_line_item_tl.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails binding at once with the resource name in the message, instead of returning a binding
    // that has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
