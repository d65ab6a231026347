/*
 * Binds a bottom sheet LinearLayout with three buttons: inflate builds
 * R.layout.dialog_bottom_sheet_add_document, and bind finds the choose-file, take-photo and cancel
 * buttons by id and keeps them with the root. The binding holds only final view references and no
 * other state.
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

public final class DialogBottomSheetAddDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBottomSheetAddDocumentBtnChooseFile;

  @NonNull
  public final Button dialogBottomSheetAddDocumentBtnTakePhoto;

  /**
   * Its id, dialog_bottom_sheet_add_photo_btn_cancel, is also looked up by
   * DialogBottomSheetAddPhotoBinding; each bind searches only inside its own root, so the two
   * layouts do not clash.
   */
  @NonNull
  public final Button dialogBottomSheetAddPhotoBtnCancel;

  private DialogBottomSheetAddDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBottomSheetAddDocumentBtnChooseFile,
      @NonNull Button dialogBottomSheetAddDocumentBtnTakePhoto,
      @NonNull Button dialogBottomSheetAddPhotoBtnCancel) {
    this.rootView = rootView;
    this.dialogBottomSheetAddDocumentBtnChooseFile = dialogBottomSheetAddDocumentBtnChooseFile;
    this.dialogBottomSheetAddDocumentBtnTakePhoto = dialogBottomSheetAddDocumentBtnTakePhoto;
    this.dialogBottomSheetAddPhotoBtnCancel = dialogBottomSheetAddPhotoBtnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetAddDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetAddDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the LinearLayout as the returned root; attachToParent true then
    // adds it to parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_add_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetAddDocumentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in the order choose file, take photo, cancel, and the first one missing ends the
    // block. With both take photo and cancel absent, the error names only the take-photo id.
    missingId: {
      id = R.id.dialog_bottom_sheet_add_document_btn_choose_file;
      Button dialogBottomSheetAddDocumentBtnChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetAddDocumentBtnChooseFile == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_add_document_btn_take_photo;
      Button dialogBottomSheetAddDocumentBtnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetAddDocumentBtnTakePhoto == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_add_photo_btn_cancel;
      Button dialogBottomSheetAddPhotoBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetAddPhotoBtnCancel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new DialogBottomSheetAddDocumentBinding((LinearLayout) rootView,
          dialogBottomSheetAddDocumentBtnChooseFile, dialogBottomSheetAddDocumentBtnTakePhoto,
          dialogBottomSheetAddPhotoBtnCancel);
    }
    // The id left by the failed lookup is turned into its resource name, so the exception text
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
