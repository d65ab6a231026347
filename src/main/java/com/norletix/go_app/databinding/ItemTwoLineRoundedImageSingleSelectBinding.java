/*
 * Inflates or wraps the item_two_line_rounded_image_single_select layout and keeps typed
 * references to its card root and four children: an image, a radio button and two text views. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order and builds the
 * object only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first id it failed to find, so a caller never receives a partly filled binding.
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

/**
 * Instances come only from bind, so each public field is assigned once and is non-null for the
 * object's lifetime.
 */
public final class ItemTwoLineRoundedImageSingleSelectBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView itemTwoLineRoundedImageSingleSelectImg;

  @NonNull
  public final MaterialRadioButton itemTwoLineRoundedImageSingleSelectRbtn;

  @NonNull
  public final TextView itemTwoLineRoundedImageSingleSelectTitle;

  @NonNull
  public final TextView itemTwoLineRoundedImageSingleSelectTxtSubtitle;

  private ItemTwoLineRoundedImageSingleSelectBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView itemTwoLineRoundedImageSingleSelectImg,
      @NonNull MaterialRadioButton itemTwoLineRoundedImageSingleSelectRbtn,
      @NonNull TextView itemTwoLineRoundedImageSingleSelectTitle,
      @NonNull TextView itemTwoLineRoundedImageSingleSelectTxtSubtitle) {
    this.rootView = rootView;
    this.itemTwoLineRoundedImageSingleSelectImg = itemTwoLineRoundedImageSingleSelectImg;
    this.itemTwoLineRoundedImageSingleSelectRbtn = itemTwoLineRoundedImageSingleSelectRbtn;
    this.itemTwoLineRoundedImageSingleSelectTitle = itemTwoLineRoundedImageSingleSelectTitle;
    this.itemTwoLineRoundedImageSingleSelectTxtSubtitle = itemTwoLineRoundedImageSingleSelectTxtSubtitle;
  }

  /**
   * Returns the same view that was handed to bind, already cast to MaterialCardView; this is what
   * a parent or adapter should hold.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no parent-derived layout
   * params and stays detached.
   */
  @NonNull
  public static ItemTwoLineRoundedImageSingleSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params from it even though attaching happens
   * separately. attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ItemTwoLineRoundedImageSingleSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root rather than the
    // parent; bind needs that root.
    View root = inflater.inflate(R.layout.item_two_line_rounded_image_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoLineRoundedImageSingleSelectBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each lookup sets id before searching, so a break leaves it on the view that failed. The
    // checks run image, radio button, title, subtitle, and when several views are absent the
    // earliest one in that order is reported.
    missingId: {
      id = R.id.item_two_line_rounded_image_single_select_img;
      ShapeableImageView itemTwoLineRoundedImageSingleSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoLineRoundedImageSingleSelectImg == null) {
        break missingId;
      }

      id = R.id.item_two_line_rounded_image_single_select_rbtn;
      MaterialRadioButton itemTwoLineRoundedImageSingleSelectRbtn = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoLineRoundedImageSingleSelectRbtn == null) {
        break missingId;
      }

      id = R.id.item_two_line_rounded_image_single_select_title;
      TextView itemTwoLineRoundedImageSingleSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoLineRoundedImageSingleSelectTitle == null) {
        break missingId;
      }

      id = R.id.item_two_line_rounded_image_single_select_txt_subtitle;
      TextView itemTwoLineRoundedImageSingleSelectTxtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoLineRoundedImageSingleSelectTxtSubtitle == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView; any other root type fails here with a
      // ClassCastException.
      return new ItemTwoLineRoundedImageSingleSelectBinding((MaterialCardView) rootView,
          itemTwoLineRoundedImageSingleSelectImg, itemTwoLineRoundedImageSingleSelectRbtn,
          itemTwoLineRoundedImageSingleSelectTitle, itemTwoLineRoundedImageSingleSelectTxtSubtitle);
    }
    // getResourceName turns the numeric id into its full package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
