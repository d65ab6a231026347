/*
 * Binds a bottom sheet LinearLayout with a take-photo button and a cancel button: inflate builds
 * R.layout.dialog_bottom_sheet_add_meter_entry_photo and bind finds both by id. The ids are the
 * short R.id.cancel and R.id.take_photo, which are searched only within this root, so the same ids
 * elsewhere do not interfere.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class DialogBottomSheetAddMeterEntryPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button takePhoto;

  private DialogBottomSheetAddMeterEntryPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancel, @NonNull Button takePhoto) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetAddMeterEntryPhotoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetAddMeterEntryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this LinearLayout comes back rather than parent; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_add_meter_entry_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetAddMeterEntryPhotoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // cancel is checked before take_photo, so a layout lacking both reports cancel.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.take_photo;
      Button takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new DialogBottomSheetAddMeterEntryPhotoBinding((LinearLayout) rootView, cancel,
          takePhoto);
    }
    // The id from the failed lookup is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
