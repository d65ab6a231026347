/*
 * Binds the item_filter layout, a ConstraintLayout with a divider, an image, a count text and a
 * name text, to typed fields. inflate creates the view and passes it to bind, which checks the
 * four IDs in order. bind constructs the binding only when all four are present; otherwise it
 * throws a NullPointerException carrying the resource name of the first missing one.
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
 * All four public fields are non-null on every instance, because only bind calls the private
 * constructor and only after checking each lookup.
 */
public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemFilterDivider;

  @NonNull
  public final ImageView itemFilterImg;

  @NonNull
  public final TextView itemFilterTxtCount;

  @NonNull
  public final TextView itemFilterTxtName;

  private ItemFilterBinding(@NonNull ConstraintLayout rootView, @NonNull View itemFilterDivider,
      @NonNull ImageView itemFilterImg, @NonNull TextView itemFilterTxtCount,
      @NonNull TextView itemFilterTxtName) {
    this.rootView = rootView;
    this.itemFilterDivider = itemFilterDivider;
    this.itemFilterImg = itemFilterImg;
    this.itemFilterTxtCount = itemFilterTxtCount;
    this.itemFilterTxtName = itemFilterTxtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent-specific LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The divider is typed as View, so any view class passes; only its absence fails.
      id = R.id.item_filter_divider;
      View itemFilterDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterDivider == null) {
        break missingId;
      }

      id = R.id.item_filter_img;
      ImageView itemFilterImg = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterImg == null) {
        break missingId;
      }

      // A missing count is reported before a missing name because of this order. For example, with
      // both IDs absent the message names item_filter_txt_count.
      id = R.id.item_filter_txt_count;
      TextView itemFilterTxtCount = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterTxtCount == null) {
        break missingId;
      }

      id = R.id.item_filter_txt_name;
      TextView itemFilterTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterTxtName == null) {
        break missingId;
      }

      return new ItemFilterBinding((ConstraintLayout) rootView, itemFilterDivider, itemFilterImg,
          itemFilterTxtCount, itemFilterTxtName);
    }
    // id holds the ID tried last, which is the one whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
