/*
 * Inflates or wraps the item_sub_line_item_inventory_set_header layout and keeps direct references
 * to six named descendant views beside its LinearLayout root. Both inflate overloads end in bind.
 * bind looks each view up by ID once and builds the holder only when all six are present.
 * Otherwise it throws with the first ID it could not find.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ItemSubLineItemInventorySetHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView costTxtView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayoutCompat itemSubLineItemCategorizationLl;

  @NonNull
  public final TextView itemSubLineItemCategorizationTxt;

  @NonNull
  public final TextView subTitleTxtView;

  @NonNull
  public final TextView titleTxtView;

  private ItemSubLineItemInventorySetHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView costTxtView, @NonNull ImageView icon,
      @NonNull LinearLayoutCompat itemSubLineItemCategorizationLl,
      @NonNull TextView itemSubLineItemCategorizationTxt, @NonNull TextView subTitleTxtView,
      @NonNull TextView titleTxtView) {
    this.rootView = rootView;
    this.costTxtView = costTxtView;
    this.icon = icon;
    this.itemSubLineItemCategorizationLl = itemSubLineItemCategorizationLl;
    this.itemSubLineItemCategorizationTxt = itemSubLineItemCategorizationTxt;
    this.subTitleTxtView = subTitleTxtView;
    this.titleTxtView = titleTxtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubLineItemInventorySetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubLineItemInventorySetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's own root, which bind needs, while parent
    // still supplies the layout params. When attachToParent is true the parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.item_sub_line_item_inventory_set_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubLineItemInventorySetHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the ID that was not found.
    missingId: {
      id = R.id.costTxtView;
      TextView costTxtView = ViewBindings.findChildViewById(rootView, id);
      if (costTxtView == null) {
        break missingId;
      }

      // Example: if costTxtView exists but no view carries R.id.icon, the block breaks here with
      // id = R.id.icon. The last four IDs are never searched, and the message names icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_sub_line_item_categorization_ll;
      LinearLayoutCompat itemSubLineItemCategorizationLl = ViewBindings.findChildViewById(rootView, id);
      if (itemSubLineItemCategorizationLl == null) {
        break missingId;
      }

      id = R.id.item_sub_line_item_categorization_txt;
      TextView itemSubLineItemCategorizationTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemSubLineItemCategorizationTxt == null) {
        break missingId;
      }

      id = R.id.subTitleTxtView;
      TextView subTitleTxtView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTxtView == null) {
        break missingId;
      }

      id = R.id.titleTxtView;
      TextView titleTxtView = ViewBindings.findChildViewById(rootView, id);
      if (titleTxtView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups pass, so a root of another type throws
      // ClassCastException rather than the missing-ID error.
      return new ItemSubLineItemInventorySetHeaderBinding((LinearLayout) rootView, costTxtView,
          icon, itemSubLineItemCategorizationLl, itemSubLineItemCategorizationTxt, subTitleTxtView,
          titleTxtView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
