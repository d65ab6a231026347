/*
 * Gives typed access to the dialog_bottom_sheet_update_meter_entry_photo layout: its root
 * LinearLayout and three Buttons with the ids cancel, delete_photo and view_photo. Inflation goes
 * through bind, which returns a binding only if all three ids resolve. Otherwise it throws, naming
 * the first missing one.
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

public final class DialogBottomSheetUpdateMeterEntryPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names follow the short ids cancel, delete_photo and view_photo. All three fields are
   * non-null once built.
   */
  @NonNull
  public final Button cancel;

  @NonNull
  public final Button deletePhoto;

  @NonNull
  public final Button viewPhoto;

  private DialogBottomSheetUpdateMeterEntryPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancel, @NonNull Button deletePhoto, @NonNull Button viewPhoto) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.deletePhoto = deletePhoto;
    this.viewPhoto = viewPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetUpdateMeterEntryPhotoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This passes a null parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetUpdateMeterEntryPhotoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_update_meter_entry_photo, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetUpdateMeterEntryPhotoBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches only the views under rootView, so an id named cancel elsewhere
      // in the screen cannot satisfy this lookup.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete_photo;
      Button deletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (deletePhoto == null) {
        break missingId;
      }

      id = R.id.view_photo;
      Button viewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoto == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast; otherwise ClassCastException is thrown.
      return new DialogBottomSheetUpdateMeterEntryPhotoBinding((LinearLayout) rootView, cancel,
          deletePhoto, viewPhoto);
    }
    // Reached only on a break, with id naming the first of cancel, delete_photo and view_photo
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
