/*
 * Binds one row of the item_searchable_single_select_image layout: two ImageViews, a
 * MaterialRadioButton and a TextView inside a ConstraintLayout root. The inflate overloads build
 * the row and hand it to bind. bind searches for each child by ID in a fixed order and throws if
 * one is missing. The returned object exposes the four children and the root for whatever code
 * fills the row and reads its selection.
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
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ItemSearchableSingleSelectImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemSearchableSingleSelectImageImg;

  @NonNull
  public final ImageView itemSearchableSingleSelectImageImgStatus;

  @NonNull
  public final MaterialRadioButton itemSearchableSingleSelectImageRbtn;

  @NonNull
  public final TextView itemSearchableSingleSelectImageTxt;

  /**
   * Private constructor. Instances are built only in bind, after all four children were found.
   */
  private ItemSearchableSingleSelectImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemSearchableSingleSelectImageImg,
      @NonNull ImageView itemSearchableSingleSelectImageImgStatus,
      @NonNull MaterialRadioButton itemSearchableSingleSelectImageRbtn,
      @NonNull TextView itemSearchableSingleSelectImageTxt) {
    this.rootView = rootView;
    this.itemSearchableSingleSelectImageImg = itemSearchableSingleSelectImageImg;
    this.itemSearchableSingleSelectImageImgStatus = itemSearchableSingleSelectImageImgStatus;
    this.itemSearchableSingleSelectImageRbtn = itemSearchableSingleSelectImageRbtn;
    this.itemSearchableSingleSelectImageTxt = itemSearchableSingleSelectImageTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchableSingleSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchableSingleSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says. The optional addView below does
    // the attaching, which keeps the inflated row as the value passed to bind.
    View root = inflater.inflate(R.layout.item_searchable_single_select_image, parent, false);
    // A null parent is only tolerated while attachToParent is false. Otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchableSingleSelectImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search. When a child is missing, the break leaves id pointing at it,
    // and later children are not searched.
    missingId: {
      id = R.id.item_searchable_single_select_image_img;
      ImageView itemSearchableSingleSelectImageImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemSearchableSingleSelectImageImg == null) {
        break missingId;
      }

      id = R.id.item_searchable_single_select_image_img_status;
      ImageView itemSearchableSingleSelectImageImgStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemSearchableSingleSelectImageImgStatus == null) {
        break missingId;
      }

      id = R.id.item_searchable_single_select_image_rbtn;
      // The cast requires the view with this ID to be a MaterialRadioButton (or a subclass). Any
      // other widget type fails with ClassCastException, not the missing-view error.
      MaterialRadioButton itemSearchableSingleSelectImageRbtn = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (itemSearchableSingleSelectImageRbtn == null) {
        break missingId;
      }

      id = R.id.item_searchable_single_select_image_txt;
      TextView itemSearchableSingleSelectImageTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemSearchableSingleSelectImageTxt == null) {
        break missingId;
      }

      // The root is cast without a lookup, so the layout's top-level view must be a
      // ConstraintLayout.
      return new ItemSearchableSingleSelectImageBinding((ConstraintLayout) rootView,
          itemSearchableSingleSelectImageImg, itemSearchableSingleSelectImageImgStatus,
          itemSearchableSingleSelectImageRbtn, itemSearchableSingleSelectImageTxt);
    }
    // Only reached by a break. The message carries the full resource name, for example
    // com.norletix.go_app:id/item_searchable_single_select_image_img_status when the status image
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
