/*
 * Holds typed references to the item_vin layout: a ConstraintLayout root with a divider, an image,
 * and title and description texts. inflate builds the layout and passes its root to bind. bind
 * resolves the four children by ID in a fixed order and constructs the holder only if none are
 * missing.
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

import com.norletix.go_app.R;

public final class ItemVinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget with this ID satisfies the binding, unlike the image and
   * texts that must match their classes.
   */
  @NonNull
  public final View itemVinDivider;

  @NonNull
  public final ImageView itemVinImg;

  @NonNull
  public final TextView itemVinTxtDescription;

  @NonNull
  public final TextView itemVinTxtTitle;

  /**
   * Reached only from bind after all four lookups returned non-null views.
   */
  private ItemVinBinding(@NonNull ConstraintLayout rootView, @NonNull View itemVinDivider,
      @NonNull ImageView itemVinImg, @NonNull TextView itemVinTxtDescription,
      @NonNull TextView itemVinTxtTitle) {
    this.rootView = rootView;
    this.itemVinDivider = itemVinDivider;
    this.itemVinImg = itemVinImg;
    this.itemVinTxtDescription = itemVinTxtDescription;
    this.itemVinTxtTitle = itemVinTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached and without container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates without attaching, so the parent only shapes layout parameters.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_vin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVinBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of its view and breaks out at the first missing one.
    int id;
    String missingId;
    missingId: {
      // Checked first, so a layout missing both the divider and the title reports itemVinDivider.
      id = R.id.item_vin_divider;
      missingId = "itemVinDivider";
      View itemVinDivider = rootView.findViewById(id);
      if (itemVinDivider == null) {
        break missingId;
      }

      id = R.id.item_vin_img;
      missingId = "itemVinImg";
      // The assignment casts to ImageView, so a view of another class under this ID throws
      // ClassCastException rather than the missing-view error.
      ImageView itemVinImg = rootView.findViewById(id);
      if (itemVinImg == null) {
        break missingId;
      }

      id = R.id.item_vin_txt_description;
      missingId = "itemVinTxtDescription";
      TextView itemVinTxtDescription = rootView.findViewById(id);
      if (itemVinTxtDescription == null) {
        break missingId;
      }

      id = R.id.item_vin_txt_title;
      missingId = "itemVinTxtTitle";
      TextView itemVinTxtTitle = rootView.findViewById(id);
      if (itemVinTxtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root given to bind is a ConstraintLayout.
      return new ItemVinBinding((ConstraintLayout) rootView, itemVinDivider, itemVinImg,
          itemVinTxtDescription, itemVinTxtTitle);
    }
    // The message names the field, for example "Missing required view with ID: itemVinTxtTitle"
    // when only the title is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
