/*
 * Gives typed access to the children of the item_single_line_image_multi_select layout, whose root
 * is a MaterialCardView holding a MaterialCheckBox, a ShapeableImageView and a TextView. Both
 * inflate overloads funnel into bind, which finds each child by id and either builds the binding
 * or throws, naming the first id it could not find. The public final fields are set once in the
 * constructor and never reassigned.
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

public final class ItemSingleLineImageMultiSelectBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCheckBox itemSingleLineImageMultiSelectChbx;

  @NonNull
  public final ShapeableImageView itemSingleLineImageMultiSelectImg;

  @NonNull
  public final TextView itemSingleLineImageMultiSelectTxt;

  /**
   * Private, so every instance comes from bind after each reference has passed its null check.
   */
  private ItemSingleLineImageMultiSelectBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox itemSingleLineImageMultiSelectChbx,
      @NonNull ShapeableImageView itemSingleLineImageMultiSelectImg,
      @NonNull TextView itemSingleLineImageMultiSelectTxt) {
    this.rootView = rootView;
    this.itemSingleLineImageMultiSelectChbx = itemSingleLineImageMultiSelectChbx;
    this.itemSingleLineImageMultiSelectImg = itemSingleLineImageMultiSelectImg;
    this.itemSingleLineImageMultiSelectTxt = itemSingleLineImageMultiSelectTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleLineImageMultiSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleLineImageMultiSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attach set to false lets it build layout params for that
    // parent type while the attach itself is done below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_single_line_image_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleLineImageMultiSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides the reported id: with both the MaterialCheckBox and the TextView
      // absent, only the MaterialCheckBox id appears in the message.
      id = R.id.item_single_line_image_multi_select_chbx;
      MaterialCheckBox itemSingleLineImageMultiSelectChbx = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleLineImageMultiSelectChbx == null) {
        break missingId;
      }

      id = R.id.item_single_line_image_multi_select_img;
      ShapeableImageView itemSingleLineImageMultiSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleLineImageMultiSelectImg == null) {
        break missingId;
      }

      id = R.id.item_single_line_image_multi_select_txt;
      TextView itemSingleLineImageMultiSelectTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleLineImageMultiSelectTxt == null) {
        break missingId;
      }

      // This cast assumes the layout root is a MaterialCardView; any other root type ends in a
      // ClassCastException here.
      return new ItemSingleLineImageMultiSelectBinding((MaterialCardView) rootView,
          itemSingleLineImageMultiSelectChbx, itemSingleLineImageMultiSelectImg,
          itemSingleLineImageMultiSelectTxt);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
