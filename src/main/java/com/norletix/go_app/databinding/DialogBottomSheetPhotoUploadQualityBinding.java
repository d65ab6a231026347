/*
 * Holds direct references to the views of the photo-upload-quality bottom sheet: a title TextView
 * and four buttons under a LinearLayout root. inflate builds the layout and hands its root to
 * bind. bind finds every required view by id and only then calls the private constructor, so a
 * returned binding has no null view fields. If any view is missing, bind throws instead, naming
 * the first missing resource.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class DialogBottomSheetPhotoUploadQualityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBottomSheetPhotoUploadQualityBtnCancel;

  @NonNull
  public final Button dialogBottomSheetPhotoUploadQualityBtnFull;

  @NonNull
  public final Button dialogBottomSheetPhotoUploadQualityBtnHigh;

  @NonNull
  public final Button dialogBottomSheetPhotoUploadQualityBtnLow;

  @NonNull
  public final TextView dialogBottomSheetPhotoUploadQualityTitle;

  private DialogBottomSheetPhotoUploadQualityBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBottomSheetPhotoUploadQualityBtnCancel,
      @NonNull Button dialogBottomSheetPhotoUploadQualityBtnFull,
      @NonNull Button dialogBottomSheetPhotoUploadQualityBtnHigh,
      @NonNull Button dialogBottomSheetPhotoUploadQualityBtnLow,
      @NonNull TextView dialogBottomSheetPhotoUploadQualityTitle) {
    this.rootView = rootView;
    this.dialogBottomSheetPhotoUploadQualityBtnCancel = dialogBottomSheetPhotoUploadQualityBtnCancel;
    this.dialogBottomSheetPhotoUploadQualityBtnFull = dialogBottomSheetPhotoUploadQualityBtnFull;
    this.dialogBottomSheetPhotoUploadQualityBtnHigh = dialogBottomSheetPhotoUploadQualityBtnHigh;
    this.dialogBottomSheetPhotoUploadQualityBtnLow = dialogBottomSheetPhotoUploadQualityBtnLow;
    this.dialogBottomSheetPhotoUploadQualityTitle = dialogBottomSheetPhotoUploadQualityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetPhotoUploadQualityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetPhotoUploadQualityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout parameters that match it.
    // Attaching happens by hand below, so bind receives the inflated root rather than the parent.
    // With attachToParent true the parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_photo_upload_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetPhotoUploadQualityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the failing id after a break.
    int id;
    missingId: {
      // Each step sets id before searching, and the first null lookup breaks out, so later views
      // are not checked. For example, if cancel and full are found but high is not, id is left at
      // R.id.dialog_bottom_sheet_photo_upload_quality_btn_high.
      id = R.id.dialog_bottom_sheet_photo_upload_quality_btn_cancel;
      Button dialogBottomSheetPhotoUploadQualityBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetPhotoUploadQualityBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_photo_upload_quality_btn_full;
      Button dialogBottomSheetPhotoUploadQualityBtnFull = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetPhotoUploadQualityBtnFull == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_photo_upload_quality_btn_high;
      Button dialogBottomSheetPhotoUploadQualityBtnHigh = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetPhotoUploadQualityBtnHigh == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_photo_upload_quality_btn_low;
      Button dialogBottomSheetPhotoUploadQualityBtnLow = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetPhotoUploadQualityBtnLow == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_photo_upload_quality_title;
      TextView dialogBottomSheetPhotoUploadQualityTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetPhotoUploadQualityTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogBottomSheetPhotoUploadQualityBinding((LinearLayout) rootView,
          dialogBottomSheetPhotoUploadQualityBtnCancel, dialogBottomSheetPhotoUploadQualityBtnFull,
          dialogBottomSheetPhotoUploadQualityBtnHigh, dialogBottomSheetPhotoUploadQualityBtnLow,
          dialogBottomSheetPhotoUploadQualityTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
