/*
 * Wraps the item_single_line_image_single_select layout: a MaterialCardView root containing a
 * ShapeableImageView, a MaterialRadioButton and a TextView, each exposed as a public final field.
 * Callers either inflate through one of the two inflate methods or hand an already inflated view
 * to bind. Every route runs the same id checks in bind before a binding exists, and a missing
 * child stops construction with a NullPointerException.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ItemSingleLineImageSingleSelectBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView itemSingleLineImageSingleSelectImg;

  @NonNull
  public final MaterialRadioButton itemSingleLineImageSingleSelectRbtn;

  @NonNull
  public final TextView itemSingleLineImageSingleSelectTxt;

  private ItemSingleLineImageSingleSelectBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView itemSingleLineImageSingleSelectImg,
      @NonNull MaterialRadioButton itemSingleLineImageSingleSelectRbtn,
      @NonNull TextView itemSingleLineImageSingleSelectTxt) {
    this.rootView = rootView;
    this.itemSingleLineImageSingleSelectImg = itemSingleLineImageSingleSelectImg;
    this.itemSingleLineImageSingleSelectRbtn = itemSingleLineImageSingleSelectRbtn;
    this.itemSingleLineImageSingleSelectTxt = itemSingleLineImageSingleSelectTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleLineImageSingleSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleLineImageSingleSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, which only uses parent for
    // layout params; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_single_line_image_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleLineImageSingleSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checks run image, radio button, text, so a layout missing the image reports that id even
      // if the others are missing too.
      id = R.id.item_single_line_image_single_select_img;
      ShapeableImageView itemSingleLineImageSingleSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleLineImageSingleSelectImg == null) {
        break missingId;
      }

      id = R.id.item_single_line_image_single_select_rbtn;
      MaterialRadioButton itemSingleLineImageSingleSelectRbtn = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleLineImageSingleSelectRbtn == null) {
        break missingId;
      }

      id = R.id.item_single_line_image_single_select_txt;
      TextView itemSingleLineImageSingleSelectTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleLineImageSingleSelectTxt == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView for this cast to succeed, because getRoot returns that
      // type.
      return new ItemSingleLineImageSingleSelectBinding((MaterialCardView) rootView,
          itemSingleLineImageSingleSelectImg, itemSingleLineImageSingleSelectRbtn,
          itemSingleLineImageSingleSelectTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so a bind result always
    // has all three children.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
