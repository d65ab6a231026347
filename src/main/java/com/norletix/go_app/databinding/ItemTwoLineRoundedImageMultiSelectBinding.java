/*
 * Binds the item_two_line_rounded_image_multi_select layout, a MaterialCardView root with a
 * MaterialCheckBox, a ShapeableImageView and two TextViews. inflate loads the layout detached,
 * attaches it to parent only when attachToParent is set, and hands the root to bind. bind finds
 * the four children in a fixed order and constructs the holder only when all are present. A
 * missing child stops the search and raises a NullPointerException naming its id.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemTwoLineRoundedImageMultiSelectBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCheckBox itemTwoLineRoundedImageMultiSelectChbx;

  @NonNull
  public final ShapeableImageView itemTwoLineRoundedImageMultiSelectImg;

  /**
   * Filled from the lookup of R.id.item_two_line_rounded_image_multi_select_title, the third
   * lookup in bind.
   */
  @NonNull
  public final TextView itemTwoLineRoundedImageMultiSelectTitle;

  @NonNull
  public final TextView itemTwoLineRoundedImageMultiSelectTxtSubtitle;

  /**
   * Reached only from bind, after all four lookups succeeded, so the stored fields are never null.
   */
  private ItemTwoLineRoundedImageMultiSelectBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox itemTwoLineRoundedImageMultiSelectChbx,
      @NonNull ShapeableImageView itemTwoLineRoundedImageMultiSelectImg,
      @NonNull TextView itemTwoLineRoundedImageMultiSelectTitle,
      @NonNull TextView itemTwoLineRoundedImageMultiSelectTxtSubtitle) {
    this.rootView = rootView;
    this.itemTwoLineRoundedImageMultiSelectChbx = itemTwoLineRoundedImageMultiSelectChbx;
    this.itemTwoLineRoundedImageMultiSelectImg = itemTwoLineRoundedImageMultiSelectImg;
    this.itemTwoLineRoundedImageMultiSelectTitle = itemTwoLineRoundedImageMultiSelectTitle;
    this.itemTwoLineRoundedImageMultiSelectTxtSubtitle = itemTwoLineRoundedImageMultiSelectTxtSubtitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoLineRoundedImageMultiSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut that passes no parent and no attaching; the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoLineRoundedImageMultiSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False for attachToRoot keeps the card as the returned view, so bind receives the layout
    // root; attaching happens below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_two_line_rounded_image_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoLineRoundedImageMultiSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run checkbox, image, title, subtitle. For example, if the image is missing, the
    // break fires with id set to R.id.item_two_line_rounded_image_multi_select_img, and the title
    // and subtitle are not searched.
    missingId: {
      id = R.id.item_two_line_rounded_image_multi_select_chbx;
      MaterialCheckBox itemTwoLineRoundedImageMultiSelectChbx = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoLineRoundedImageMultiSelectChbx == null) {
        break missingId;
      }

      id = R.id.item_two_line_rounded_image_multi_select_img;
      // The assignment casts the generic result, so a view under this id that is not a
      // ShapeableImageView throws ClassCastException here.
      ShapeableImageView itemTwoLineRoundedImageMultiSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoLineRoundedImageMultiSelectImg == null) {
        break missingId;
      }

      id = R.id.item_two_line_rounded_image_multi_select_title;
      TextView itemTwoLineRoundedImageMultiSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoLineRoundedImageMultiSelectTitle == null) {
        break missingId;
      }

      id = R.id.item_two_line_rounded_image_multi_select_txt_subtitle;
      TextView itemTwoLineRoundedImageMultiSelectTxtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoLineRoundedImageMultiSelectTxtSubtitle == null) {
        break missingId;
      }

      // All four views were found; the root must be a MaterialCardView, or this cast throws
      // ClassCastException.
      return new ItemTwoLineRoundedImageMultiSelectBinding((MaterialCardView) rootView,
          itemTwoLineRoundedImageMultiSelectChbx, itemTwoLineRoundedImageMultiSelectImg,
          itemTwoLineRoundedImageMultiSelectTitle, itemTwoLineRoundedImageMultiSelectTxtSubtitle);
    }
    // Only reached via a break; the resource name of the failed id makes the message identify
    // which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
