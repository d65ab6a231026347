/*
 * Ties the profile-photo form row's button, divider and image to typed fields. Either inflate
 * overload inflates R.layout.item_form_profile_photo and passes the root to bind. bind checks the
 * three children in a fixed order and builds the binding only when all are found; otherwise it
 * throws with the first missing ID's resource name. The fields are final and hold nothing beyond
 * these view references.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFormProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton itemFormProfilePhotoBtn;

  @NonNull
  public final View itemFormProfilePhotoDivider;

  @NonNull
  public final ShapeableImageView itemFormProfilePhotoImg;

  private ItemFormProfilePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton itemFormProfilePhotoBtn,
      @NonNull View itemFormProfilePhotoDivider,
      @NonNull ShapeableImageView itemFormProfilePhotoImg) {
    this.rootView = rootView;
    this.itemFormProfilePhotoBtn = itemFormProfilePhotoBtn;
    this.itemFormProfilePhotoDivider = itemFormProfilePhotoDivider;
    this.itemFormProfilePhotoImg = itemFormProfilePhotoImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params; the caller must add the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root; the attach below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_form_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormProfilePhotoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.item_form_profile_photo_btn;
      MaterialButton itemFormProfilePhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemFormProfilePhotoBtn == null) {
        // The button is checked first, so if both it and the image are missing, the message names
        // item_form_profile_photo_btn.
        break missingId;
      }

      id = R.id.item_form_profile_photo_divider;
      View itemFormProfilePhotoDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemFormProfilePhotoDivider == null) {
        break missingId;
      }

      id = R.id.item_form_profile_photo_img;
      ShapeableImageView itemFormProfilePhotoImg = ViewBindings.findChildViewById(rootView, id);
      if (itemFormProfilePhotoImg == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemFormProfilePhotoBinding((ConstraintLayout) rootView, itemFormProfilePhotoBtn,
          itemFormProfilePhotoDivider, itemFormProfilePhotoImg);
    }
    // The name looks like "com.norletix.go_app:id/item_form_profile_photo_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
