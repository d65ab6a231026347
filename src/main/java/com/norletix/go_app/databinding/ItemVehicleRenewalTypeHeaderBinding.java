/*
 * Binds a header row built on a ConstraintLayout and exposes its two text views as final fields.
 * inflate builds the layout and then calls bind; bind looks up both children in a fixed order and
 * stops at the first missing one. The finished object only hands back references resolved at bind
 * time, so each instance belongs to exactly one inflated row.
 */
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

public final class ItemVehicleRenewalTypeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemVehicleRenewalReminderDetailHeaderTxtRenewalReminderRenewalTypeName;

  @NonNull
  public final TextView itemVehicleRenewalReminderDetailHeaderTxtRenewalType;

  private ItemVehicleRenewalTypeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemVehicleRenewalReminderDetailHeaderTxtRenewalReminderRenewalTypeName,
      @NonNull TextView itemVehicleRenewalReminderDetailHeaderTxtRenewalType) {
    this.rootView = rootView;
    this.itemVehicleRenewalReminderDetailHeaderTxtRenewalReminderRenewalTypeName = itemVehicleRenewalReminderDetailHeaderTxtRenewalReminderRenewalTypeName;
    this.itemVehicleRenewalReminderDetailHeaderTxtRenewalType = itemVehicleRenewalReminderDetailHeaderTxtRenewalType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build the root's layout params from, so the
   * root's layout_ attributes are dropped until some container assigns params of its own.
   */
  @NonNull
  public static ItemVehicleRenewalTypeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleRenewalTypeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while attaching later keeps the row detached, which suits list adapters
    // that attach rows themselves.
    View root = inflater.inflate(R.layout.item_vehicle_renewal_type_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleRenewalTypeHeaderBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the exception after the block names the right
    // view.
    int id;
    missingId: {
      // The type-name view is checked first. If both views are absent, the error reports only this
      // one, because the search stops at the first null.
      id = R.id.item_vehicle_renewal_reminder_detail_header_txt_renewal_reminder_renewal_type_name;
      TextView itemVehicleRenewalReminderDetailHeaderTxtRenewalReminderRenewalTypeName = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleRenewalReminderDetailHeaderTxtRenewalReminderRenewalTypeName == null) {
        break missingId;
      }

      id = R.id.item_vehicle_renewal_reminder_detail_header_txt_renewal_type;
      TextView itemVehicleRenewalReminderDetailHeaderTxtRenewalType = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleRenewalReminderDetailHeaderTxtRenewalType == null) {
        break missingId;
      }

      // Throws ClassCastException instead of returning if the inflated root is not a
      // ConstraintLayout.
      return new ItemVehicleRenewalTypeHeaderBinding((ConstraintLayout) rootView,
          itemVehicleRenewalReminderDetailHeaderTxtRenewalReminderRenewalTypeName,
          itemVehicleRenewalReminderDetailHeaderTxtRenewalType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
