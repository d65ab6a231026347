/*
 * Wraps the item_sub_line_item_inventory_set_item layout. inflate creates the view tree, and bind
 * finds the Material chip and the cost text by ID. The holder then exposes both, together with the
 * LinearLayout root.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.chip.Chip;

public final class ItemSubLineItemInventorySetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chip;

  @NonNull
  public final TextView costTxtView;

  private ItemSubLineItemInventorySetItemBinding(@NonNull LinearLayout rootView, @NonNull Chip chip,
      @NonNull TextView costTxtView) {
    this.rootView = rootView;
    this.chip = chip;
    this.costTxtView = costTxtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubLineItemInventorySetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubLineItemInventorySetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root handed to bind.
    // attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_sub_line_item_inventory_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubLineItemInventorySetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The chip is checked first, so if both views are missing the exception names chip and
      // costTxtView is never searched.
      id = R.id.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.costTxtView;
      TextView costTxtView = ViewBindings.findChildViewById(rootView, id);
      if (costTxtView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new ItemSubLineItemInventorySetItemBinding((LinearLayout) rootView, chip, costTxtView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
