/*
 * View binding for item_recent_vehicle, whose root is a MaterialCardView holding a divider, a
 * ShapeableImageView and two TextViews for name and description. Both inflate overloads inflate
 * the layout detached, optionally add it to the parent, then call bind. bind looks up the four
 * children in a fixed order and builds the binding only when all exist; the first missing one ends
 * the search and its resource name goes into a NullPointerException.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemRecentVehicleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View itemRecentVehicleDivider;

  @NonNull
  public final ShapeableImageView itemRecentVehicleImg;

  @NonNull
  public final TextView itemRecentVehicleTxtDescription;

  @NonNull
  public final TextView itemRecentVehicleTxtName;

  @NonNull
  public static ItemRecentVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the card itself; with attach set, LayoutInflater would
    // return the parent and bind would look at the wrong view.
    View root = inflater.inflate(R.layout.item_recent_vehicle, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // The card is returned as the root, so callers add or remove the whole item through it.
    return rootView;
  }

  private ItemRecentVehicleBinding(@NonNull MaterialCardView rootView,
      @NonNull View itemRecentVehicleDivider, @NonNull ShapeableImageView itemRecentVehicleImg,
      @NonNull TextView itemRecentVehicleTxtDescription,
      @NonNull TextView itemRecentVehicleTxtName) {
    this.rootView = rootView;
    this.itemRecentVehicleDivider = itemRecentVehicleDivider;
    this.itemRecentVehicleImg = itemRecentVehicleImg;
    this.itemRecentVehicleTxtDescription = itemRecentVehicleTxtDescription;
    this.itemRecentVehicleTxtName = itemRecentVehicleTxtName;
  }

  @NonNull
  public static ItemRecentVehicleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // id is reassigned before every lookup; if the image is missing, id still holds the image id
      // when the block is left, and the later name and description lookups never run.
      id = R.id.item_recent_vehicle_divider;
      View itemRecentVehicleDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemRecentVehicleDivider == null) {
        break missingId;
      }

      id = R.id.item_recent_vehicle_img;
      ShapeableImageView itemRecentVehicleImg = ViewBindings.findChildViewById(rootView, id);
      if (itemRecentVehicleImg == null) {
        break missingId;
      }

      id = R.id.item_recent_vehicle_txt_description;
      TextView itemRecentVehicleTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemRecentVehicleTxtDescription == null) {
        break missingId;
      }

      id = R.id.item_recent_vehicle_txt_name;
      TextView itemRecentVehicleTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemRecentVehicleTxtName == null) {
        break missingId;
      }

      // The cast requires a MaterialCardView root; binding any other view throws
      // ClassCastException.
      return new ItemRecentVehicleBinding((MaterialCardView) rootView, itemRecentVehicleDivider,
          itemRecentVehicleImg, itemRecentVehicleTxtDescription, itemRecentVehicleTxtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
