/*
 * Holds typed references to the item_vehicle layout: a MaterialCardView root and seven child views
 * exposed as final fields. inflate inflates the layout without attaching it, adds it to the parent
 * only when asked, and then calls bind. bind looks up each child by id in a fixed order and throws
 * a NullPointerException naming the first id it cannot find. No data is bound here; the object
 * holds nothing but view references.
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

public final class ItemVehicleBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the return type to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final ShapeableImageView itemVehicleImg;

  @NonNull
  public final ShapeableImageView itemVehicleImgDriver;

  @NonNull
  public final View itemVehicleImgStatus;

  @NonNull
  public final TextView itemVehicleTxtDescription;

  @NonNull
  public final TextView itemVehicleTxtName;

  @NonNull
  public final TextView itemVehicleTxtSummary;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private ItemVehicleBinding(@NonNull MaterialCardView rootView, @NonNull View itemDivider,
      @NonNull ShapeableImageView itemVehicleImg, @NonNull ShapeableImageView itemVehicleImgDriver,
      @NonNull View itemVehicleImgStatus, @NonNull TextView itemVehicleTxtDescription,
      @NonNull TextView itemVehicleTxtName, @NonNull TextView itemVehicleTxtSummary) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.itemVehicleImg = itemVehicleImg;
    this.itemVehicleImgDriver = itemVehicleImgDriver;
    this.itemVehicleImgStatus = itemVehicleImgStatus;
    this.itemVehicleTxtDescription = itemVehicleTxtDescription;
    this.itemVehicleTxtName = itemVehicleTxtName;
    this.itemVehicleTxtSummary = itemVehicleTxtSummary;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the call returns the layout's own root rather
    // than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.item_vehicle, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, because it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the error message names exactly the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the only way out
    // without an exception is the return once all seven views are found.
    missingId: {
      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.item_vehicle_img;
      ShapeableImageView itemVehicleImg = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleImg == null) {
        break missingId;
      }

      id = R.id.item_vehicle_img_driver;
      ShapeableImageView itemVehicleImgDriver = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleImgDriver == null) {
        break missingId;
      }

      id = R.id.item_vehicle_img_status;
      View itemVehicleImgStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleImgStatus == null) {
        break missingId;
      }

      id = R.id.item_vehicle_txt_description;
      TextView itemVehicleTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleTxtDescription == null) {
        break missingId;
      }

      id = R.id.item_vehicle_txt_name;
      TextView itemVehicleTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleTxtName == null) {
        break missingId;
      }

      id = R.id.item_vehicle_txt_summary;
      TextView itemVehicleTxtSummary = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleTxtSummary == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so a root of any other type fails with a
      // ClassCastException.
      return new ItemVehicleBinding((MaterialCardView) rootView, itemDivider, itemVehicleImg,
          itemVehicleImgDriver, itemVehicleImgStatus, itemVehicleTxtDescription, itemVehicleTxtName,
          itemVehicleTxtSummary);
    }
    // getResourceName gives the full "package:id/entry" name, for example ending in
    // id/item_vehicle_img when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
