/*
 * Wraps the item_detail_single_icon layout: a MaterialCardView root holding a divider, a
 * FrameLayout, a ShapeableImageView and a text and a header TextView. inflate builds the layout
 * and hands its root to bind. bind looks up the five children by id in a fixed order and passes
 * them to the private constructor. A failed lookup ends bind with an exception naming that id, so
 * a returned binding always has every field set.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDetailSingleIconBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View itemDetailSingleIconDivider;

  @NonNull
  public final FrameLayout itemDetailSingleIconFl;

  @NonNull
  public final ShapeableImageView itemDetailSingleIconImg;

  @NonNull
  public final TextView itemDetailSingleIconTxt;

  @NonNull
  public final TextView itemDetailSingleIconTxtHeader;

  private ItemDetailSingleIconBinding(@NonNull MaterialCardView rootView,
      @NonNull View itemDetailSingleIconDivider, @NonNull FrameLayout itemDetailSingleIconFl,
      @NonNull ShapeableImageView itemDetailSingleIconImg,
      @NonNull TextView itemDetailSingleIconTxt, @NonNull TextView itemDetailSingleIconTxtHeader) {
    this.rootView = rootView;
    this.itemDetailSingleIconDivider = itemDetailSingleIconDivider;
    this.itemDetailSingleIconFl = itemDetailSingleIconFl;
    this.itemDetailSingleIconImg = itemDetailSingleIconImg;
    this.itemDetailSingleIconTxt = itemDetailSingleIconTxt;
    this.itemDetailSingleIconTxtHeader = itemDetailSingleIconTxtHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailSingleIconBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the card is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailSingleIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent shape layout params without attaching it. When attachToParent
    // is true, addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_single_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailSingleIconBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this block skips the return and reaches the throw, with id holding the failed
    // lookup. Only the first missing view is reported: with the divider and header both missing,
    // the message names the divider.
    missingId: {
      id = R.id.item_detail_single_icon_divider;
      View itemDetailSingleIconDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailSingleIconDivider == null) {
        break missingId;
      }

      // Unlike the FrameLayout in ItemDetailBinding, this FrameLayout is a looked-up child rather
      // than the root itself.
      id = R.id.item_detail_single_icon_fl;
      FrameLayout itemDetailSingleIconFl = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailSingleIconFl == null) {
        break missingId;
      }

      id = R.id.item_detail_single_icon_img;
      ShapeableImageView itemDetailSingleIconImg = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailSingleIconImg == null) {
        break missingId;
      }

      id = R.id.item_detail_single_icon_txt;
      TextView itemDetailSingleIconTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailSingleIconTxt == null) {
        break missingId;
      }

      id = R.id.item_detail_single_icon_txt_header;
      TextView itemDetailSingleIconTxtHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailSingleIconTxtHeader == null) {
        break missingId;
      }

      // The root is cast only after all five lookups. A root that is not a MaterialCardView throws
      // ClassCastException here, not the missing-view exception.
      return new ItemDetailSingleIconBinding((MaterialCardView) rootView,
          itemDetailSingleIconDivider, itemDetailSingleIconFl, itemDetailSingleIconImg,
          itemDetailSingleIconTxt, itemDetailSingleIconTxtHeader);
    }
    // getResourceName converts the failed id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
