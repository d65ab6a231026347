/*
 * Holds typed references to a card list item with a checkbox, an image and a text. inflate creates
 * the view tree and passes its root to bind. bind looks up the three children by ID in a fixed
 * order and either constructs the holder or throws, so every field of a built holder is non-null.
 * The checked state and the content of the views are left entirely to the caller.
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
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemSingleLineCircleImageMultiSelectBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Exposed directly, so callers read and change the checked state and listeners on it. This class
   * never touches it after lookup.
   */
  @NonNull
  public final MaterialCheckBox itemSingleLineCircleImageMultiSelectChbx;

  @NonNull
  public final ImageView itemSingleLineCircleImageMultiSelectImg;

  @NonNull
  public final TextView itemSingleLineCircleImageMultiSelectTxt;

  /**
   * Private, so every instance comes from bind after the checkbox, image and text were all found.
   */
  private ItemSingleLineCircleImageMultiSelectBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox itemSingleLineCircleImageMultiSelectChbx,
      @NonNull ImageView itemSingleLineCircleImageMultiSelectImg,
      @NonNull TextView itemSingleLineCircleImageMultiSelectTxt) {
    this.rootView = rootView;
    this.itemSingleLineCircleImageMultiSelectChbx = itemSingleLineCircleImageMultiSelectChbx;
    this.itemSingleLineCircleImageMultiSelectImg = itemSingleLineCircleImageMultiSelectImg;
    this.itemSingleLineCircleImageMultiSelectTxt = itemSingleLineCircleImageMultiSelectTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleLineCircleImageMultiSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The card comes back detached and without
    // container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleLineCircleImageMultiSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the next lines, so the parent here only shapes layout
    // parameters. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_single_line_circle_image_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleLineCircleImageMultiSelectBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of its view and breaks out at the first missing one.
    int id;
    String missingId;
    missingId: {
      // The checkbox is checked first, so if it and the text are both missing, the error names
      // itemSingleLineCircleImageMultiSelectChbx.
      id = R.id.item_single_line_circle_image_multi_select_chbx;
      missingId = "itemSingleLineCircleImageMultiSelectChbx";
      // The result is cast to MaterialCheckBox on assignment. A view of another class with this ID
      // throws ClassCastException rather than reaching the missing-view error.
      MaterialCheckBox itemSingleLineCircleImageMultiSelectChbx = rootView.findViewById(id);
      if (itemSingleLineCircleImageMultiSelectChbx == null) {
        break missingId;
      }

      id = R.id.item_single_line_circle_image_multi_select_img;
      missingId = "itemSingleLineCircleImageMultiSelectImg";
      ImageView itemSingleLineCircleImageMultiSelectImg = rootView.findViewById(id);
      if (itemSingleLineCircleImageMultiSelectImg == null) {
        break missingId;
      }

      id = R.id.item_single_line_circle_image_multi_select_txt;
      missingId = "itemSingleLineCircleImageMultiSelectTxt";
      TextView itemSingleLineCircleImageMultiSelectTxt = rootView.findViewById(id);
      if (itemSingleLineCircleImageMultiSelectTxt == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView or this cast throws ClassCastException, for
      // example when bind is handed the inner text view.
      return new ItemSingleLineCircleImageMultiSelectBinding((MaterialCardView) rootView,
          itemSingleLineCircleImageMultiSelectChbx, itemSingleLineCircleImageMultiSelectImg,
          itemSingleLineCircleImageMultiSelectTxt);
    }
    // The message ends in the field name of the first missing view, not in the resource ID name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
