package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds the four views of item_part_detail_header. Once bind returns, every field is non-null.
 */
public final class ItemPartDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemPartDetailHeaderPartCategory;

  @NonNull
  public final TextView itemPartDetailHeaderPartDescription;

  @NonNull
  public final ShapeableImageView itemPartDetailHeaderPartImage;

  @NonNull
  public final TextView itemPartDetailHeaderPartNumber;

  @NonNull
  public static ItemPartDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind works on the layout root; attaching is a separate
    // addView afterwards.
    View root = inflater.inflate(R.layout.item_part_detail_header, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemPartDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemPartDetailHeaderPartCategory,
      @NonNull TextView itemPartDetailHeaderPartDescription,
      @NonNull ShapeableImageView itemPartDetailHeaderPartImage,
      @NonNull TextView itemPartDetailHeaderPartNumber) {
    this.rootView = rootView;
    this.itemPartDetailHeaderPartCategory = itemPartDetailHeaderPartCategory;
    this.itemPartDetailHeaderPartDescription = itemPartDetailHeaderPartDescription;
    this.itemPartDetailHeaderPartImage = itemPartDetailHeaderPartImage;
    this.itemPartDetailHeaderPartNumber = itemPartDetailHeaderPartNumber;
  }

  @NonNull
  public static ItemPartDetailHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Views are checked in this order, and only the first absent one is reported. For example, if
    // category and number are both missing, the message names only category.
    missingId: {
      id = R.id.item_part_detail_header_part_category;
      TextView itemPartDetailHeaderPartCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemPartDetailHeaderPartCategory == null) {
        break missingId;
      }

      id = R.id.item_part_detail_header_part_description;
      TextView itemPartDetailHeaderPartDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemPartDetailHeaderPartDescription == null) {
        break missingId;
      }

      id = R.id.item_part_detail_header_part_image;
      ShapeableImageView itemPartDetailHeaderPartImage = ViewBindings.findChildViewById(rootView, id);
      if (itemPartDetailHeaderPartImage == null) {
        break missingId;
      }

      id = R.id.item_part_detail_header_part_number;
      TextView itemPartDetailHeaderPartNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemPartDetailHeaderPartNumber == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemPartDetailHeaderBinding((ConstraintLayout) rootView,
          itemPartDetailHeaderPartCategory, itemPartDetailHeaderPartDescription,
          itemPartDetailHeaderPartImage, itemPartDetailHeaderPartNumber);
    }
    // The message carries the full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
