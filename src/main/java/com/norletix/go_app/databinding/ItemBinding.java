/*
 * Binds the item layout to typed fields: a divider, two image views and two text views under a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind. bind finds each
 * of the five children in order and, if one is missing, throws with its id before any instance
 * exists.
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

@SuppressWarnings("NullableProblems")
public final class ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted; the other four fields need
   * an ImageView or a TextView.
   */
  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView itemImgDelete;

  @NonNull
  public final ImageView itemImgIcon;

  @NonNull
  public final TextView itemTxtDescription;

  @NonNull
  public final TextView itemTxtTitle;

  private ItemBinding(@NonNull ConstraintLayout rootView, @NonNull View itemDivider,
      @NonNull ImageView itemImgDelete, @NonNull ImageView itemImgIcon,
      @NonNull TextView itemTxtDescription, @NonNull TextView itemTxtTitle) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.itemImgDelete = itemImgDelete;
    this.itemImgIcon = itemImgIcon;
    this.itemTxtDescription = itemTxtDescription;
    this.itemTxtTitle = itemTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflated root as the return value, and the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Unlike the other bindings here, the root is not exposed as a separate field; it is cast only
    // in the constructor call below.
    missingId: {
      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.item_img_delete;
      ImageView itemImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemImgDelete == null) {
        break missingId;
      }

      id = R.id.item_img_icon;
      ImageView itemImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemImgIcon == null) {
        break missingId;
      }

      id = R.id.item_txt_description;
      TextView itemTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtDescription == null) {
        break missingId;
      }

      id = R.id.item_txt_title;
      TextView itemTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all five lookups. A wrong root type
      // therefore shows up as ClassCastException only when every child was found.
      return new ItemBinding((ConstraintLayout) rootView, itemDivider, itemImgDelete, itemImgIcon,
          itemTxtDescription, itemTxtTitle);
    }
    // Example: if item_divider and item_img_delete are found but item_img_icon is not, the block
    // is left with id set to R.id.item_img_icon, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
