/*
 * Binds a bottom sheet LinearLayout with four buttons: cancel, choose, take photo and view.
 * inflate builds R.layout.dialog_bottom_sheet_add_photo and passes the root to bind, which finds
 * each button by id in that order and stores them with the root in final fields.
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

public final class DialogBottomSheetAddPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its id with the cancel button of DialogBottomSheetAddDocumentBinding; lookups are
   * confined to each root, so both layouts can use it.
   */
  @NonNull
  public final Button dialogBottomSheetAddPhotoBtnCancel;

  @NonNull
  public final Button dialogBottomSheetAddPhotoBtnChoose;

  @NonNull
  public final Button dialogBottomSheetAddPhotoBtnTakePhoto;

  @NonNull
  public final Button dialogBottomSheetAddPhotoBtnView;

  private DialogBottomSheetAddPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBottomSheetAddPhotoBtnCancel,
      @NonNull Button dialogBottomSheetAddPhotoBtnChoose,
      @NonNull Button dialogBottomSheetAddPhotoBtnTakePhoto,
      @NonNull Button dialogBottomSheetAddPhotoBtnView) {
    this.rootView = rootView;
    this.dialogBottomSheetAddPhotoBtnCancel = dialogBottomSheetAddPhotoBtnCancel;
    this.dialogBottomSheetAddPhotoBtnChoose = dialogBottomSheetAddPhotoBtnChoose;
    this.dialogBottomSheetAddPhotoBtnTakePhoto = dialogBottomSheetAddPhotoBtnTakePhoto;
    this.dialogBottomSheetAddPhotoBtnView = dialogBottomSheetAddPhotoBtnView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the LinearLayout is what bind receives; attachToParent
    // true then needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetAddPhotoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // The four lookups stop at the first miss. For example, if choose and view are both absent,
    // only choose is reported, because view is never searched.
    missingId: {
      id = R.id.dialog_bottom_sheet_add_photo_btn_cancel;
      Button dialogBottomSheetAddPhotoBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetAddPhotoBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_add_photo_btn_choose;
      Button dialogBottomSheetAddPhotoBtnChoose = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetAddPhotoBtnChoose == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_add_photo_btn_take_photo;
      Button dialogBottomSheetAddPhotoBtnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetAddPhotoBtnTakePhoto == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_add_photo_btn_view;
      Button dialogBottomSheetAddPhotoBtnView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetAddPhotoBtnView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other class throws ClassCastException.
      return new DialogBottomSheetAddPhotoBinding((LinearLayout) rootView,
          dialogBottomSheetAddPhotoBtnCancel, dialogBottomSheetAddPhotoBtnChoose,
          dialogBottomSheetAddPhotoBtnTakePhoto, dialogBottomSheetAddPhotoBtnView);
    }
    // getResourceName maps the id of the failed lookup back to its name, so the error states which
    // button the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
