/*
 * Gives typed access to one equipment list row. inflate builds the item_equipment layout and
 * passes it to bind, which finds six ids below the card root in a fixed order and stores them in
 * final fields. getRoot returns the card itself, and no other state is held, so a holder can keep
 * one instance per row view.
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

/**
 * View binding for the item_equipment layout (a row of the equipment list): the equipment image,
 * the assigned contact's photo, the status dot and the name, description and summary texts.
 */
public final class ItemEquipmentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView itemEquipmentImg;

  @NonNull
  public final ShapeableImageView itemEquipmentImgAssigned;

  /**
   * Typed as a plain View, so without a cast only View methods apply to the status dot, such as
   * changing its background or visibility.
   */
  @NonNull
  public final View itemEquipmentImgStatus;

  @NonNull
  public final TextView itemEquipmentTxtDescription;

  @NonNull
  public final TextView itemEquipmentTxtName;

  @NonNull
  public final TextView itemEquipmentTxtSummary;

  private ItemEquipmentBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView itemEquipmentImg,
      @NonNull ShapeableImageView itemEquipmentImgAssigned, @NonNull View itemEquipmentImgStatus,
      @NonNull TextView itemEquipmentTxtDescription, @NonNull TextView itemEquipmentTxtName,
      @NonNull TextView itemEquipmentTxtSummary) {
    this.rootView = rootView;
    this.itemEquipmentImg = itemEquipmentImg;
    this.itemEquipmentImgAssigned = itemEquipmentImgAssigned;
    this.itemEquipmentImgStatus = itemEquipmentImgStatus;
    this.itemEquipmentTxtDescription = itemEquipmentTxtDescription;
    this.itemEquipmentTxtName = itemEquipmentTxtName;
    this.itemEquipmentTxtSummary = itemEquipmentTxtSummary;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The row is added below when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquipmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_equipment_img;
      // The generic return is cast to ShapeableImageView on assignment, so a different view class
      // under this id throws ClassCastException here.
      ShapeableImageView itemEquipmentImg = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentImg == null) {
        break missingId;
      }

      id = R.id.item_equipment_img_assigned;
      ShapeableImageView itemEquipmentImgAssigned = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentImgAssigned == null) {
        break missingId;
      }

      id = R.id.item_equipment_img_status;
      View itemEquipmentImgStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentImgStatus == null) {
        break missingId;
      }

      id = R.id.item_equipment_txt_description;
      TextView itemEquipmentTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentTxtDescription == null) {
        break missingId;
      }

      id = R.id.item_equipment_txt_name;
      TextView itemEquipmentTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentTxtName == null) {
        break missingId;
      }

      id = R.id.item_equipment_txt_summary;
      TextView itemEquipmentTxtSummary = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentTxtSummary == null) {
        break missingId;
      }

      return new ItemEquipmentBinding((MaterialCardView) rootView, itemEquipmentImg,
          itemEquipmentImgAssigned, itemEquipmentImgStatus, itemEquipmentTxtDescription,
          itemEquipmentTxtName, itemEquipmentTxtSummary);
    }
    // id still holds the last id tried, so the message names the first absent view; it ends in
    // id/item_equipment_txt_name when that TextView is the only one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
