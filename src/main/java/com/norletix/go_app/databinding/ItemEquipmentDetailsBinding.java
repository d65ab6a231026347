/*
 * Binds the item_equipment_details layout, a MaterialCardView holding a serial-number text and its
 * title, to two typed TextView fields. Both inflate methods end in bind. bind looks up the two IDs
 * and either returns a binding or throws a NullPointerException naming the first one missing.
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

/**
 * Constructed only by bind, so both TextView fields are non-null on every instance.
 */
public final class ItemEquipmentDetailsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView itemEquipmentDetailTxtSerialNumber;

  @NonNull
  public final TextView itemEquipmentDetailTxtSerialNumberTitle;

  private ItemEquipmentDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView itemEquipmentDetailTxtSerialNumber,
      @NonNull TextView itemEquipmentDetailTxtSerialNumberTitle) {
    this.rootView = rootView;
    this.itemEquipmentDetailTxtSerialNumber = itemEquipmentDetailTxtSerialNumber;
    this.itemEquipmentDetailTxtSerialNumberTitle = itemEquipmentDetailTxtSerialNumberTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEquipmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquipmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the card itself, so the MaterialCardView cast in bind
    // applies to the layout root and not to parent.
    View root = inflater.inflate(R.layout.item_equipment_details, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquipmentDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The serial-number value is checked before its title, so when both are absent the value's
      // ID is reported.
      id = R.id.item_equipment_detail_txt_serial_number;
      TextView itemEquipmentDetailTxtSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailTxtSerialNumber == null) {
        break missingId;
      }

      id = R.id.item_equipment_detail_txt_serial_number_title;
      TextView itemEquipmentDetailTxtSerialNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailTxtSerialNumberTitle == null) {
        break missingId;
      }

      // The card cast runs only after both lookups succeed; a layout root of another class throws
      // ClassCastException here.
      return new ItemEquipmentDetailsBinding((MaterialCardView) rootView,
          itemEquipmentDetailTxtSerialNumber, itemEquipmentDetailTxtSerialNumberTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
