/*
 * Binds a vehicle overview details card, exposing its image, the license plate and VIN value and
 * title text views, and the two ConstraintLayout rows that hold them. Callers go through inflate
 * or bind; inflate builds the layout and then hands its root to bind. bind resolves eight required
 * children by id in declaration order and throws naming the first absent one, so a layout edit
 * that drops or renames an id fails at bind time rather than later.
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
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemVehicleOverviewDetailsBinding implements ViewBinding {
  /**
   * The card at the root of the layout; bind casts the given view to MaterialCardView, so it must
   * be one.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A second card found by id among the root's descendants; ViewBindings.findChildViewById skips
   * the root itself, so this is a different view from rootView.
   */
  @NonNull
  public final MaterialCardView cardviewDetails;

  @NonNull
  public final ImageView itemVehicleOverviewDetailsImg;

  @NonNull
  public final TextView itemVehicleOverviewDetailsTxtLicensePlate;

  @NonNull
  public final TextView itemVehicleOverviewDetailsTxtLicensePlateTitle;

  @NonNull
  public final TextView itemVehicleOverviewDetailsTxtVin;

  @NonNull
  public final TextView itemVehicleOverviewDetailsTxtVinTitle;

  @NonNull
  public final ConstraintLayout layoutLicensePlate;

  @NonNull
  public final ConstraintLayout layoutVin;

  /**
   * Private; instances only come from bind after every lookup has returned non-null.
   */
  private ItemVehicleOverviewDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardviewDetails, @NonNull ImageView itemVehicleOverviewDetailsImg,
      @NonNull TextView itemVehicleOverviewDetailsTxtLicensePlate,
      @NonNull TextView itemVehicleOverviewDetailsTxtLicensePlateTitle,
      @NonNull TextView itemVehicleOverviewDetailsTxtVin,
      @NonNull TextView itemVehicleOverviewDetailsTxtVinTitle,
      @NonNull ConstraintLayout layoutLicensePlate, @NonNull ConstraintLayout layoutVin) {
    this.rootView = rootView;
    this.cardviewDetails = cardviewDetails;
    this.itemVehicleOverviewDetailsImg = itemVehicleOverviewDetailsImg;
    this.itemVehicleOverviewDetailsTxtLicensePlate = itemVehicleOverviewDetailsTxtLicensePlate;
    this.itemVehicleOverviewDetailsTxtLicensePlateTitle = itemVehicleOverviewDetailsTxtLicensePlateTitle;
    this.itemVehicleOverviewDetailsTxtVin = itemVehicleOverviewDetailsTxtVin;
    this.itemVehicleOverviewDetailsTxtVinTitle = itemVehicleOverviewDetailsTxtVinTitle;
    this.layoutLicensePlate = layoutLicensePlate;
    this.layoutVin = layoutVin;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleOverviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree that the caller must add to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleOverviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the card itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.item_vehicle_overview_details, parent, false);
    // parent.addView runs on the caller's parent, so a null parent with attachToParent true throws
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleOverviewDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: a failed lookup breaks out to the throw, while full success returns from
    // inside it.
    missingId: {
      // Recording id before the lookup lets the throw report exactly which view was missing.
      id = R.id.cardview_details;
      MaterialCardView cardviewDetails = ViewBindings.findChildViewById(rootView, R.id.cardview_details);
      if (cardviewDetails == null) {
        break missingId;
      }

      id = R.id.item_vehicle_overview_details_img;
      ImageView itemVehicleOverviewDetailsImg = ViewBindings.findChildViewById(rootView, R.id.item_vehicle_overview_details_img);
      if (itemVehicleOverviewDetailsImg == null) {
        break missingId;
      }

      id = R.id.item_vehicle_overview_details_txt_license_plate;
      TextView itemVehicleOverviewDetailsTxtLicensePlate = ViewBindings.findChildViewById(rootView, R.id.item_vehicle_overview_details_txt_license_plate);
      if (itemVehicleOverviewDetailsTxtLicensePlate == null) {
        break missingId;
      }

      id = R.id.item_vehicle_overview_details_txt_license_plate_title;
      TextView itemVehicleOverviewDetailsTxtLicensePlateTitle = ViewBindings.findChildViewById(rootView, R.id.item_vehicle_overview_details_txt_license_plate_title);
      if (itemVehicleOverviewDetailsTxtLicensePlateTitle == null) {
        break missingId;
      }

      id = R.id.item_vehicle_overview_details_txt_vin;
      TextView itemVehicleOverviewDetailsTxtVin = ViewBindings.findChildViewById(rootView, R.id.item_vehicle_overview_details_txt_vin);
      if (itemVehicleOverviewDetailsTxtVin == null) {
        break missingId;
      }

      id = R.id.item_vehicle_overview_details_txt_vin_title;
      TextView itemVehicleOverviewDetailsTxtVinTitle = ViewBindings.findChildViewById(rootView, R.id.item_vehicle_overview_details_txt_vin_title);
      if (itemVehicleOverviewDetailsTxtVinTitle == null) {
        break missingId;
      }

      id = R.id.layout_license_plate;
      ConstraintLayout layoutLicensePlate = ViewBindings.findChildViewById(rootView, R.id.layout_license_plate);
      if (layoutLicensePlate == null) {
        break missingId;
      }

      id = R.id.layout_vin;
      ConstraintLayout layoutVin = ViewBindings.findChildViewById(rootView, R.id.layout_vin);
      if (layoutVin == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their views; a non-card root throws
      // ClassCastException here.
      return new ItemVehicleOverviewDetailsBinding((MaterialCardView) rootView, cardviewDetails,
          itemVehicleOverviewDetailsImg, itemVehicleOverviewDetailsTxtLicensePlate,
          itemVehicleOverviewDetailsTxtLicensePlateTitle, itemVehicleOverviewDetailsTxtVin,
          itemVehicleOverviewDetailsTxtVinTitle, layoutLicensePlate, layoutVin);
    }
    // The id left over from the first failed lookup is resolved to its resource name for the
    // message; with cardview_details present but layout_vin absent, the message ends in
    // "id/layout_vin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
