/*
 * Holds typed references to a card list item with an image, a radio button and a text. inflate
 * builds the layout and hands the root to bind. bind resolves the children by ID in the order
 * image, radio button, text, and builds the holder only when all three are found. Selection state
 * and content are not managed here; callers work on the public fields.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ItemSingleLineCircleImageSingleSelectBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView itemSingleLineCircleImageSingleSelectImg;

  /**
   * Exposed as-is, so selection changes and listeners are up to the caller. Any grouping across
   * list items must happen outside this holder.
   */
  @NonNull
  public final MaterialRadioButton itemSingleLineCircleImageSingleSelectRbtn;

  @NonNull
  public final TextView itemSingleLineCircleImageSingleSelectTxt;

  /**
   * Private and called only by bind once every lookup succeeded, which keeps all three view fields
   * non-null.
   */
  private ItemSingleLineCircleImageSingleSelectBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView itemSingleLineCircleImageSingleSelectImg,
      @NonNull MaterialRadioButton itemSingleLineCircleImageSingleSelectRbtn,
      @NonNull TextView itemSingleLineCircleImageSingleSelectTxt) {
    this.rootView = rootView;
    this.itemSingleLineCircleImageSingleSelectImg = itemSingleLineCircleImageSingleSelectImg;
    this.itemSingleLineCircleImageSingleSelectRbtn = itemSingleLineCircleImageSingleSelectRbtn;
    this.itemSingleLineCircleImageSingleSelectTxt = itemSingleLineCircleImageSingleSelectTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleLineCircleImageSingleSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned card carries no container-derived layout parameters
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleLineCircleImageSingleSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, letting the parent only supply layout parameters.
    // The explicit addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_single_line_circle_image_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleLineCircleImageSingleSelectBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of its view and breaks out at the first missing one.
    int id;
    String missingId;
    missingId: {
      // Lookups run in this order, so with the image and radio button both missing, only
      // itemSingleLineCircleImageSingleSelectImg is reported.
      id = R.id.item_single_line_circle_image_single_select_img;
      missingId = "itemSingleLineCircleImageSingleSelectImg";
      ImageView itemSingleLineCircleImageSingleSelectImg = rootView.findViewById(id);
      if (itemSingleLineCircleImageSingleSelectImg == null) {
        break missingId;
      }

      id = R.id.item_single_line_circle_image_single_select_rbtn;
      missingId = "itemSingleLineCircleImageSingleSelectRbtn";
      // Assigning the result casts it to MaterialRadioButton. A different widget under this ID
      // throws ClassCastException instead of the missing-view error.
      MaterialRadioButton itemSingleLineCircleImageSingleSelectRbtn = rootView.findViewById(id);
      if (itemSingleLineCircleImageSingleSelectRbtn == null) {
        break missingId;
      }

      id = R.id.item_single_line_circle_image_single_select_txt;
      missingId = "itemSingleLineCircleImageSingleSelectTxt";
      TextView itemSingleLineCircleImageSingleSelectTxt = rootView.findViewById(id);
      if (itemSingleLineCircleImageSingleSelectTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a MaterialCardView.
      return new ItemSingleLineCircleImageSingleSelectBinding((MaterialCardView) rootView,
          itemSingleLineCircleImageSingleSelectImg, itemSingleLineCircleImageSingleSelectRbtn,
          itemSingleLineCircleImageSingleSelectTxt);
    }
    // The text after the colon is the field name of the first missing view, such as
    // itemSingleLineCircleImageSingleSelectTxt when only the text is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
