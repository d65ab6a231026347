/*
 * Wraps the three children of the item_detail_custom_field layout under a MaterialCardView root: a
 * divider, a title TextView and a value TextView. The inflate methods build that layout and hand
 * its root to bind. bind looks up each child by id and builds the binding only once all three are
 * found. Otherwise it throws with the resource name of the missing id.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemDetailCustomFieldBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View itemDetailCustomFieldDivider;

  @NonNull
  public final TextView itemDetailCustomFieldTxtTitle;

  @NonNull
  public final TextView itemDetailCustomFieldTxtValue;

  private ItemDetailCustomFieldBinding(@NonNull MaterialCardView rootView,
      @NonNull View itemDetailCustomFieldDivider, @NonNull TextView itemDetailCustomFieldTxtTitle,
      @NonNull TextView itemDetailCustomFieldTxtValue) {
    this.rootView = rootView;
    this.itemDetailCustomFieldDivider = itemDetailCustomFieldDivider;
    this.itemDetailCustomFieldTxtTitle = itemDetailCustomFieldTxtTitle;
    this.itemDetailCustomFieldTxtValue = itemDetailCustomFieldTxtValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailCustomFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailCustomFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and the addView call does the
    // attaching. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_custom_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailCustomFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to that view's id. The throw below therefore names
    // only the first missing view, checked in divider, title, value order.
    missingId: {
      id = R.id.item_detail_custom_field_divider;
      View itemDetailCustomFieldDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailCustomFieldDivider == null) {
        break missingId;
      }

      id = R.id.item_detail_custom_field_txt_title;
      TextView itemDetailCustomFieldTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailCustomFieldTxtTitle == null) {
        break missingId;
      }

      id = R.id.item_detail_custom_field_txt_value;
      TextView itemDetailCustomFieldTxtValue = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailCustomFieldTxtValue == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a MaterialCardView fails here with
      // ClassCastException, after all three lookups succeeded.
      return new ItemDetailCustomFieldBinding((MaterialCardView) rootView,
          itemDetailCustomFieldDivider, itemDetailCustomFieldTxtTitle, itemDetailCustomFieldTxtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
