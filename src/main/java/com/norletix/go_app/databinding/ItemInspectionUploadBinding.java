/*
 * Wraps the pending upload row layout in a holder that exposes its root and five text views. The
 * inflate overloads only create the view tree and pass its root to bind. bind resolves the five
 * ids one after another and either returns a complete holder or throws, naming the first id it
 * could not find.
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

/**
 * Binds R.layout.item_inspection_upload: a pending inspection upload with its form, vehicle, date, status and error texts.
 */
public final class ItemInspectionUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemInspectionUploadTxtDate;

  @NonNull
  public final TextView itemInspectionUploadTxtError;

  @NonNull
  public final TextView itemInspectionUploadTxtFormName;

  @NonNull
  public final TextView itemInspectionUploadTxtStatus;

  @NonNull
  public final TextView itemInspectionUploadTxtVehicleName;

  /**
   * Private, so every instance comes from bind, and all five text views are confirmed present
   * before this runs.
   */
  private ItemInspectionUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemInspectionUploadTxtDate,
      @NonNull TextView itemInspectionUploadTxtError,
      @NonNull TextView itemInspectionUploadTxtFormName,
      @NonNull TextView itemInspectionUploadTxtStatus,
      @NonNull TextView itemInspectionUploadTxtVehicleName) {
    this.rootView = rootView;
    this.itemInspectionUploadTxtDate = itemInspectionUploadTxtDate;
    this.itemInspectionUploadTxtError = itemInspectionUploadTxtError;
    this.itemInspectionUploadTxtFormName = itemInspectionUploadTxtFormName;
    this.itemInspectionUploadTxtStatus = itemInspectionUploadTxtStatus;
    this.itemInspectionUploadTxtVehicleName = itemInspectionUploadTxtVehicleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspectionUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row is returned detached. layout_ attributes on its root element
    // produce no LayoutParams until the row is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspectionUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflated row, not parent, comes back for bind.
    // Attaching happens separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_inspection_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspectionUploadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a null jumps past the constructor call to the error code
    // after the block, with id still holding the failed lookup's id. If only the status text is
    // missing, the date, error and form name lookups succeed and the vehicle name lookup never
    // runs.
    missingId: {
      id = R.id.item_inspection_upload_txt_date;
      TextView itemInspectionUploadTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionUploadTxtDate == null) {
        break missingId;
      }

      id = R.id.item_inspection_upload_txt_error;
      TextView itemInspectionUploadTxtError = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionUploadTxtError == null) {
        break missingId;
      }

      id = R.id.item_inspection_upload_txt_form_name;
      TextView itemInspectionUploadTxtFormName = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionUploadTxtFormName == null) {
        break missingId;
      }

      id = R.id.item_inspection_upload_txt_status;
      TextView itemInspectionUploadTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionUploadTxtStatus == null) {
        break missingId;
      }

      id = R.id.item_inspection_upload_txt_vehicle_name;
      TextView itemInspectionUploadTxtVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionUploadTxtVehicleName == null) {
        break missingId;
      }

      return new ItemInspectionUploadBinding((ConstraintLayout) rootView, itemInspectionUploadTxtDate, itemInspectionUploadTxtError, itemInspectionUploadTxtFormName, itemInspectionUploadTxtStatus, itemInspectionUploadTxtVehicleName);
    }
    // getResourceName gives the package:type/entry form, ending for example in
    // id/item_inspection_upload_txt_status, which becomes the tail of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
