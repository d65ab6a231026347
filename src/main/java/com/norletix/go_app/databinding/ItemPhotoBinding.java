/*
 * View binding for item_photo: a FrameLayout root holding one ShapeableImageView. Both inflate
 * overloads inflate the layout detached and pass it to bind, which requires item_photo_img and
 * otherwise throws a NullPointerException naming that id.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView itemPhotoImg;

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's own FrameLayout; attaching here would make
    // LayoutInflater return the parent instead.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ItemPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView itemPhotoImg) {
    this.rootView = rootView;
    this.itemPhotoImg = itemPhotoImg;
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.item_photo_img;
      ShapeableImageView itemPhotoImg = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoImg == null) {
        break missingId;
      }

      // The cast assumes bind gets this layout's root; any view that is not a FrameLayout throws
      // ClassCastException.
      return new ItemPhotoBinding((FrameLayout) rootView, itemPhotoImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
