/*
 * Holds typed references to a card list item with two images, a radio button and a text. inflate
 * creates the view tree and passes its root to bind. bind looks up the four children by ID in a
 * fixed order and stops at the first one missing with a NullPointerException. A successfully built
 * holder therefore always has all four child fields set. Content, status icon and selection are
 * left to the caller.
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

public final class ItemSingleLineStatusIconSingleSelectBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Kept apart from the status image below. Each has its own resource ID, and the two are never
   * swapped by this class.
   */
  @NonNull
  public final ImageView itemSingleLineStatusIconSingleSelectImg;

  @NonNull
  public final ImageView itemSingleLineStatusIconSingleSelectImgStatus;

  /**
   * Exposed directly; checking, unchecking and listeners belong to whoever uses the holder.
   */
  @NonNull
  public final MaterialRadioButton itemSingleLineStatusIconSingleSelectRbtn;

  @NonNull
  public final TextView itemSingleLineStatusIconSingleSelectTxt;

  /**
   * Private, so instances come only from bind after both images, the radio button and the text
   * were all found.
   */
  private ItemSingleLineStatusIconSingleSelectBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView itemSingleLineStatusIconSingleSelectImg,
      @NonNull ImageView itemSingleLineStatusIconSingleSelectImgStatus,
      @NonNull MaterialRadioButton itemSingleLineStatusIconSingleSelectRbtn,
      @NonNull TextView itemSingleLineStatusIconSingleSelectTxt) {
    this.rootView = rootView;
    this.itemSingleLineStatusIconSingleSelectImg = itemSingleLineStatusIconSingleSelectImg;
    this.itemSingleLineStatusIconSingleSelectImgStatus = itemSingleLineStatusIconSingleSelectImgStatus;
    this.itemSingleLineStatusIconSingleSelectRbtn = itemSingleLineStatusIconSingleSelectRbtn;
    this.itemSingleLineStatusIconSingleSelectTxt = itemSingleLineStatusIconSingleSelectTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleLineStatusIconSingleSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attach. The result is a detached card whose root lacks
    // container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleLineStatusIconSingleSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the next lines, so the parent here only shapes layout
    // parameters. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_single_line_status_icon_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleLineStatusIconSingleSelectBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of its view and breaks out at the first missing one.
    int id;
    String missingId;
    missingId: {
      // Order matters for the error text. If the main image and the status image are both missing,
      // the message names itemSingleLineStatusIconSingleSelectImg, not the status image.
      id = R.id.item_single_line_status_icon_single_select_img;
      missingId = "itemSingleLineStatusIconSingleSelectImg";
      ImageView itemSingleLineStatusIconSingleSelectImg = rootView.findViewById(id);
      if (itemSingleLineStatusIconSingleSelectImg == null) {
        break missingId;
      }

      id = R.id.item_single_line_status_icon_single_select_img_status;
      missingId = "itemSingleLineStatusIconSingleSelectImgStatus";
      // Both images are looked up separately by ID, so a layout that has only one of them fails
      // here or at the lookup above.
      ImageView itemSingleLineStatusIconSingleSelectImgStatus = rootView.findViewById(id);
      if (itemSingleLineStatusIconSingleSelectImgStatus == null) {
        break missingId;
      }

      id = R.id.item_single_line_status_icon_single_select_rbtn;
      missingId = "itemSingleLineStatusIconSingleSelectRbtn";
      // The assignment casts to MaterialRadioButton, so a view of another class with this ID
      // throws ClassCastException.
      MaterialRadioButton itemSingleLineStatusIconSingleSelectRbtn = rootView.findViewById(id);
      if (itemSingleLineStatusIconSingleSelectRbtn == null) {
        break missingId;
      }

      id = R.id.item_single_line_status_icon_single_select_txt;
      missingId = "itemSingleLineStatusIconSingleSelectTxt";
      TextView itemSingleLineStatusIconSingleSelectTxt = rootView.findViewById(id);
      if (itemSingleLineStatusIconSingleSelectTxt == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, which throws ClassCastException if bind receives any
      // other view type.
      return new ItemSingleLineStatusIconSingleSelectBinding((MaterialCardView) rootView,
          itemSingleLineStatusIconSingleSelectImg, itemSingleLineStatusIconSingleSelectImgStatus,
          itemSingleLineStatusIconSingleSelectRbtn, itemSingleLineStatusIconSingleSelectTxt);
    }
    // Reports only the first missing view by field name, for example
    // itemSingleLineStatusIconSingleSelectRbtn when the radio button alone is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
