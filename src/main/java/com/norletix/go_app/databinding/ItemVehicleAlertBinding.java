/*
 * Provides typed access to the item_vehicle_alert layout: a FrameLayout root with a chip group and
 * two text views. Both inflate overloads build the tree and pass its root to bind. bind finds each
 * child in order, throws naming the first missing id, and otherwise builds a binding with three
 * non-null child fields.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.chip.ChipGroup;

/**
 * All fields are final and set once by bind via the private constructor.
 */
public final class ItemVehicleAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Its id is chip_group rather than a layout-prefixed name. The lookup searches only under this
   * root, so views with the same id elsewhere in the window are not picked up.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView itemVehicleAlertTxtDateMeterValue;

  @NonNull
  public final TextView itemVehicleAlertTxtTitle;

  private ItemVehicleAlertBinding(@NonNull FrameLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull TextView itemVehicleAlertTxtDateMeterValue,
      @NonNull TextView itemVehicleAlertTxtTitle) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.itemVehicleAlertTxtDateMeterValue = itemVehicleAlertTxtDateMeterValue;
    this.itemVehicleAlertTxtTitle = itemVehicleAlertTxtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it shape the root's layout params. Attaching is done by the addView
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vehicle_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleAlertBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The order is chip group, then date/meter value, then title. With the chip group and title
    // both absent, the message names chip_group.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.item_vehicle_alert_txt_date_meter_value;
      TextView itemVehicleAlertTxtDateMeterValue = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleAlertTxtDateMeterValue == null) {
        break missingId;
      }

      id = R.id.item_vehicle_alert_txt_title;
      TextView itemVehicleAlertTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleAlertTxtTitle == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemVehicleAlertBinding((FrameLayout) rootView, chipGroup,
          itemVehicleAlertTxtDateMeterValue, itemVehicleAlertTxtTitle);
    }
    // Only a break reaches here; the failed id is turned into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
