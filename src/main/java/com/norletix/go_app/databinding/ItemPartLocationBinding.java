package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for item_part_location, whose root is a MaterialCardView. rootView and
 * itemPartLocationCardView always hold the same object.
 */
public final class ItemPartLocationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView itemPartLocationCardView;

  @NonNull
  public final AppCompatImageView itemPartLocationImgIcon;

  @NonNull
  public final TextView itemPartLocationTvAisleRowBin;

  @NonNull
  public final TextView itemPartLocationTvName;

  @NonNull
  public final TextView itemPartLocationTvQuantity;

  @NonNull
  public final View itemPartLocationViewDivider;

  @NonNull
  public static ItemPartLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind works on the card itself; attaching is a separate
    // addView afterwards.
    View root = inflater.inflate(R.layout.item_part_location, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  private ItemPartLocationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView itemPartLocationCardView,
      @NonNull AppCompatImageView itemPartLocationImgIcon,
      @NonNull TextView itemPartLocationTvAisleRowBin, @NonNull TextView itemPartLocationTvName,
      @NonNull TextView itemPartLocationTvQuantity, @NonNull View itemPartLocationViewDivider) {
    this.rootView = rootView;
    this.itemPartLocationCardView = itemPartLocationCardView;
    this.itemPartLocationImgIcon = itemPartLocationImgIcon;
    this.itemPartLocationTvAisleRowBin = itemPartLocationTvAisleRowBin;
    this.itemPartLocationTvName = itemPartLocationTvName;
    this.itemPartLocationTvQuantity = itemPartLocationTvQuantity;
    this.itemPartLocationViewDivider = itemPartLocationViewDivider;
  }

  @NonNull
  public static ItemPartLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The card is the root itself, so it is taken by cast instead of by id and can never be
      // reported missing. This cast runs before any lookup. A root of another type therefore
      // throws ClassCastException, not the missing-view error.
      MaterialCardView itemPartLocationCardView = (MaterialCardView) rootView;

      // The remaining views are checked in this order, and only the first absent id is named in
      // the error.
      id = R.id.item_part_location_img_icon;
      AppCompatImageView itemPartLocationImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPartLocationImgIcon == null) {
        break missingId;
      }

      id = R.id.item_part_location_tv_aisle_row_bin;
      TextView itemPartLocationTvAisleRowBin = ViewBindings.findChildViewById(rootView, id);
      if (itemPartLocationTvAisleRowBin == null) {
        break missingId;
      }

      id = R.id.item_part_location_tv_name;
      TextView itemPartLocationTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemPartLocationTvName == null) {
        break missingId;
      }

      id = R.id.item_part_location_tv_quantity;
      TextView itemPartLocationTvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemPartLocationTvQuantity == null) {
        break missingId;
      }

      // The divider is typed as plain View, so any view type carrying this id satisfies it.
      id = R.id.item_part_location_view_divider;
      View itemPartLocationViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemPartLocationViewDivider == null) {
        break missingId;
      }

      // This is the same cast as above, so it cannot fail once the earlier one succeeded.
      return new ItemPartLocationBinding((MaterialCardView) rootView, itemPartLocationCardView,
          itemPartLocationImgIcon, itemPartLocationTvAisleRowBin, itemPartLocationTvName,
          itemPartLocationTvQuantity, itemPartLocationViewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
