/*
 * Binds the item_suggested_inspection layout, a MaterialCardView root with nine required
 * descendants: a button, a status container and icon, a divider, a vehicle image and four text
 * views. Each inflate call inflates the layout detached and then hands it to bind. bind finds
 * every view by id in a fixed order and fails fast on the first one missing. Callers then read the
 * views through the public final fields, which the private constructor sets once from those
 * lookups.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSuggestedInspectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton itemSuggestedInspectionBtn;

  @NonNull
  public final ConstraintLayout itemSuggestedInspectionClStatus;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View itemSuggestedInspectionDivider;

  @NonNull
  public final ImageView itemSuggestedInspectionImgStatus;

  /**
   * Assigning the generic lookup result to this type inserts a cast, so a view of a different
   * class under this id throws ClassCastException inside bind.
   */
  @NonNull
  public final ShapeableImageView itemSuggestedInspectionImgVehicle;

  @NonNull
  public final TextView itemSuggestedInspectionTxtDueDate;

  @NonNull
  public final TextView itemSuggestedInspectionTxtFormName;

  @NonNull
  public final TextView itemSuggestedInspectionTxtStatus;

  @NonNull
  public final TextView itemSuggestedInspectionTxtVehicleName;

  /**
   * Only bind calls this, after all nine lookups succeed, so every field it stores is non-null.
   */
  private ItemSuggestedInspectionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton itemSuggestedInspectionBtn,
      @NonNull ConstraintLayout itemSuggestedInspectionClStatus, @NonNull View itemSuggestedInspectionDivider,
      @NonNull ImageView itemSuggestedInspectionImgStatus,
      @NonNull ShapeableImageView itemSuggestedInspectionImgVehicle,
      @NonNull TextView itemSuggestedInspectionTxtDueDate,
      @NonNull TextView itemSuggestedInspectionTxtFormName,
      @NonNull TextView itemSuggestedInspectionTxtStatus,
      @NonNull TextView itemSuggestedInspectionTxtVehicleName) {
    this.rootView = rootView;
    this.itemSuggestedInspectionBtn = itemSuggestedInspectionBtn;
    this.itemSuggestedInspectionClStatus = itemSuggestedInspectionClStatus;
    this.itemSuggestedInspectionDivider = itemSuggestedInspectionDivider;
    this.itemSuggestedInspectionImgStatus = itemSuggestedInspectionImgStatus;
    this.itemSuggestedInspectionImgVehicle = itemSuggestedInspectionImgVehicle;
    this.itemSuggestedInspectionTxtDueDate = itemSuggestedInspectionTxtDueDate;
    this.itemSuggestedInspectionTxtFormName = itemSuggestedInspectionTxtFormName;
    this.itemSuggestedInspectionTxtStatus = itemSuggestedInspectionTxtStatus;
    this.itemSuggestedInspectionTxtVehicleName = itemSuggestedInspectionTxtVehicleName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestedInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the inflated card gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestedInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the returned View is the card itself and not parent.
    // That is what bind expects, and it is why attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_suggested_inspection, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestedInspectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before its lookup so that a break reports the right view. For example, if
    // the button, status container and divider are present but the status image is missing, id
    // equals R.id.item_suggested_inspection_img_status when control leaves the block. The vehicle
    // image and the four text views are never looked up in that case.
    missingId: {
      id = R.id.item_suggested_inspection_btn;
      MaterialButton itemSuggestedInspectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemSuggestedInspectionBtn == null) {
        break missingId;
      }

      id = R.id.item_suggested_inspection_cl_status;
      ConstraintLayout itemSuggestedInspectionClStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemSuggestedInspectionClStatus == null) {
        break missingId;
      }

      id = R.id.item_suggested_inspection_divider;
      View itemSuggestedInspectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemSuggestedInspectionDivider == null) {
        break missingId;
      }

      id = R.id.item_suggested_inspection_img_status;
      ImageView itemSuggestedInspectionImgStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemSuggestedInspectionImgStatus == null) {
        break missingId;
      }

      id = R.id.item_suggested_inspection_img_vehicle;
      ShapeableImageView itemSuggestedInspectionImgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (itemSuggestedInspectionImgVehicle == null) {
        break missingId;
      }

      id = R.id.item_suggested_inspection_txt_due_date;
      TextView itemSuggestedInspectionTxtDueDate = ViewBindings.findChildViewById(rootView, id);
      if (itemSuggestedInspectionTxtDueDate == null) {
        break missingId;
      }

      id = R.id.item_suggested_inspection_txt_form_name;
      TextView itemSuggestedInspectionTxtFormName = ViewBindings.findChildViewById(rootView, id);
      if (itemSuggestedInspectionTxtFormName == null) {
        break missingId;
      }

      id = R.id.item_suggested_inspection_txt_status;
      TextView itemSuggestedInspectionTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemSuggestedInspectionTxtStatus == null) {
        break missingId;
      }

      id = R.id.item_suggested_inspection_txt_vehicle_name;
      TextView itemSuggestedInspectionTxtVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (itemSuggestedInspectionTxtVehicleName == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root must be a MaterialCardView, or the
      // cast throws ClassCastException.
      return new ItemSuggestedInspectionBinding((MaterialCardView) rootView, itemSuggestedInspectionBtn,
          itemSuggestedInspectionClStatus, itemSuggestedInspectionDivider, itemSuggestedInspectionImgStatus,
          itemSuggestedInspectionImgVehicle, itemSuggestedInspectionTxtDueDate,
          itemSuggestedInspectionTxtFormName, itemSuggestedInspectionTxtStatus,
          itemSuggestedInspectionTxtVehicleName);
    }
    // getResourceName converts the stored id into its resource name, so the exception message
    // names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
