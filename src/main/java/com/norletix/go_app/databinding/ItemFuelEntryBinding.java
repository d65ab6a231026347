/*
 * Wraps an inflated fuel entry card whose root is a MaterialCardView and exposes its fourteen
 * TextViews as public final fields. Both inflate overloads feed into bind, which looks up each
 * TextView by id in a fixed order and passes them all to the private constructor. A lookup that
 * returns null skips the constructor and instead throws a NullPointerException naming the missing
 * id. The holder has no state beyond these view references, which are set once and never
 * reassigned.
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

public final class ItemFuelEntryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Each public field is final and non-null once bind returns, so callers can set text on it
   * without checking for null.
   */
  @NonNull
  public final TextView textViewCostMeterUnit;

  @NonNull
  public final TextView textViewCostPerMeterUnit;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewFuelEconomy;

  @NonNull
  public final TextView textViewFuelEconomyUnits;

  @NonNull
  public final TextView textViewFuelVolume;

  @NonNull
  public final TextView textViewFuelVolumeUnits;

  @NonNull
  public final TextView textViewMeterEntryUnit;

  @NonNull
  public final TextView textViewMeterEntryValue;

  @NonNull
  public final TextView textViewPricePerVolume;

  @NonNull
  public final TextView textViewPricePerVolumeUnits;

  @NonNull
  public final TextView textViewRelativeDate;

  @NonNull
  public final TextView textViewUsage;

  @NonNull
  public final TextView textViewUsageMeterUnit;

  /**
   * Private, so instances come only from bind, after all fourteen lookups have succeeded; the
   * argument order matches the lookup order in bind.
   */
  private ItemFuelEntryBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView textViewCostMeterUnit, @NonNull TextView textViewCostPerMeterUnit,
      @NonNull TextView textViewDate, @NonNull TextView textViewFuelEconomy,
      @NonNull TextView textViewFuelEconomyUnits, @NonNull TextView textViewFuelVolume,
      @NonNull TextView textViewFuelVolumeUnits, @NonNull TextView textViewMeterEntryUnit,
      @NonNull TextView textViewMeterEntryValue, @NonNull TextView textViewPricePerVolume,
      @NonNull TextView textViewPricePerVolumeUnits, @NonNull TextView textViewRelativeDate,
      @NonNull TextView textViewUsage, @NonNull TextView textViewUsageMeterUnit) {
    this.rootView = rootView;
    this.textViewCostMeterUnit = textViewCostMeterUnit;
    this.textViewCostPerMeterUnit = textViewCostPerMeterUnit;
    this.textViewDate = textViewDate;
    this.textViewFuelEconomy = textViewFuelEconomy;
    this.textViewFuelEconomyUnits = textViewFuelEconomyUnits;
    this.textViewFuelVolume = textViewFuelVolume;
    this.textViewFuelVolumeUnits = textViewFuelVolumeUnits;
    this.textViewMeterEntryUnit = textViewMeterEntryUnit;
    this.textViewMeterEntryValue = textViewMeterEntryValue;
    this.textViewPricePerVolume = textViewPricePerVolume;
    this.textViewPricePerVolumeUnits = textViewPricePerVolumeUnits;
    this.textViewRelativeDate = textViewRelativeDate;
    this.textViewUsage = textViewUsage;
    this.textViewUsageMeterUnit = textViewUsageMeterUnit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuelEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, leaving the caller to
    // add the card to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuelEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent,
    // while attachment is decided by the flag below; attachToParent true with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_fuel_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflate and bind share one path, so a layout missing any id fails here just as a direct bind
    // call would.
    return bind(root);
  }

  @NonNull
  public static ItemFuelEntryBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The search covers views below rootView; an id that matches only the root itself does not
      // count as found.
      id = R.id.text_view_cost_meter_unit;
      TextView textViewCostMeterUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewCostMeterUnit == null) {
        break missingId;
      }

      // Lookups follow id-name order, so if both cost ids were absent the error would name
      // text_view_cost_meter_unit, the earlier one, not this one.
      id = R.id.text_view_cost_per_meter_unit;
      TextView textViewCostPerMeterUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewCostPerMeterUnit == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_fuel_economy;
      TextView textViewFuelEconomy = ViewBindings.findChildViewById(rootView, id);
      if (textViewFuelEconomy == null) {
        break missingId;
      }

      id = R.id.text_view_fuel_economy_units;
      TextView textViewFuelEconomyUnits = ViewBindings.findChildViewById(rootView, id);
      if (textViewFuelEconomyUnits == null) {
        break missingId;
      }

      id = R.id.text_view_fuel_volume;
      TextView textViewFuelVolume = ViewBindings.findChildViewById(rootView, id);
      if (textViewFuelVolume == null) {
        break missingId;
      }

      id = R.id.text_view_fuel_volume_units;
      TextView textViewFuelVolumeUnits = ViewBindings.findChildViewById(rootView, id);
      if (textViewFuelVolumeUnits == null) {
        break missingId;
      }

      id = R.id.text_view_meter_entry_unit;
      TextView textViewMeterEntryUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewMeterEntryUnit == null) {
        break missingId;
      }

      // Both meter entry views must be present; losing either fails the whole bind, not just that
      // field.
      id = R.id.text_view_meter_entry_value;
      TextView textViewMeterEntryValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewMeterEntryValue == null) {
        break missingId;
      }

      id = R.id.text_view_price_per_volume;
      TextView textViewPricePerVolume = ViewBindings.findChildViewById(rootView, id);
      if (textViewPricePerVolume == null) {
        break missingId;
      }

      id = R.id.text_view_price_per_volume_units;
      TextView textViewPricePerVolumeUnits = ViewBindings.findChildViewById(rootView, id);
      if (textViewPricePerVolumeUnits == null) {
        break missingId;
      }

      id = R.id.text_view_relative_date;
      TextView textViewRelativeDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRelativeDate == null) {
        break missingId;
      }

      id = R.id.text_view_usage;
      TextView textViewUsage = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsage == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor call below means all fourteen ids resolved.
      id = R.id.text_view_usage_meter_unit;
      TextView textViewUsageMeterUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsageMeterUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a MaterialCardView, even after
      // every child was found.
      return new ItemFuelEntryBinding((MaterialCardView) rootView, textViewCostMeterUnit,
          textViewCostPerMeterUnit, textViewDate, textViewFuelEconomy, textViewFuelEconomyUnits,
          textViewFuelVolume, textViewFuelVolumeUnits, textViewMeterEntryUnit, textViewMeterEntryValue,
          textViewPricePerVolume, textViewPricePerVolumeUnits, textViewRelativeDate, textViewUsage,
          textViewUsageMeterUnit);
    }
    // Reached only by a break, with id still holding the failed lookup; for example, if only
    // text_view_usage is absent, twelve lookups succeed and the message ends in the
    // package:type/entry name id/text_view_usage.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a catch aimed at a missing view has to catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
