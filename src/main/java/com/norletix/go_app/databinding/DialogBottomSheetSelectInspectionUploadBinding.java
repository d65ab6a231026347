/*
 * Gives typed access to the dialog_bottom_sheet_select_inspection_upload layout: its root
 * LinearLayout and five Buttons, namely cancel, delete, edit, retry and view. Either inflate
 * overload inflates the layout and passes its root to bind. bind searches for the five buttons one
 * after another. If all exist, it wraps them with the root in a new binding. The first failed
 * lookup stops the search and leads to a NullPointerException naming that id. The binding is
 * immutable after construction: getRoot returns the stored root, and the buttons are public final
 * fields.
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

public final class DialogBottomSheetSelectInspectionUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the five button fields is guaranteed non-null, because the constructor is only called
   * after all five lookups returned a view.
   */
  @NonNull
  public final Button dialogBottomSheetSelectInspectionUploadBtnCancel;

  @NonNull
  public final Button dialogBottomSheetSelectInspectionUploadBtnDelete;

  @NonNull
  public final Button dialogBottomSheetSelectInspectionUploadBtnEdit;

  @NonNull
  public final Button dialogBottomSheetSelectInspectionUploadBtnRetry;

  @NonNull
  public final Button dialogBottomSheetSelectInspectionUploadBtnView;

  /**
   * The constructor is private, so instances come only from bind. The argument order matches the
   * field order: cancel, delete, edit, retry, view.
   */
  private DialogBottomSheetSelectInspectionUploadBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBottomSheetSelectInspectionUploadBtnCancel,
      @NonNull Button dialogBottomSheetSelectInspectionUploadBtnDelete,
      @NonNull Button dialogBottomSheetSelectInspectionUploadBtnEdit,
      @NonNull Button dialogBottomSheetSelectInspectionUploadBtnRetry,
      @NonNull Button dialogBottomSheetSelectInspectionUploadBtnView) {
    this.rootView = rootView;
    this.dialogBottomSheetSelectInspectionUploadBtnCancel = dialogBottomSheetSelectInspectionUploadBtnCancel;
    this.dialogBottomSheetSelectInspectionUploadBtnDelete = dialogBottomSheetSelectInspectionUploadBtnDelete;
    this.dialogBottomSheetSelectInspectionUploadBtnEdit = dialogBottomSheetSelectInspectionUploadBtnEdit;
    this.dialogBottomSheetSelectInspectionUploadBtnRetry = dialogBottomSheetSelectInspectionUploadBtnRetry;
    this.dialogBottomSheetSelectInspectionUploadBtnView = dialogBottomSheetSelectInspectionUploadBtnView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetSelectInspectionUploadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This delegates with parent null and attachToParent false, so the root is returned detached
    // and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetSelectInspectionUploadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is fixed at false. If it were true, inflate would return the
    // parent, and bind would search the wrong view and cast it to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_select_inspection_upload, parent, false);
    // This adds the root to the parent only after inflation. attachToParent true with a null
    // parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetSelectInspectionUploadBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be reported by name.
    int id;
    // The order of the checks decides which id is reported when several views are missing. For
    // example, if both edit and view are absent, the block breaks at edit, and the view lookup
    // never runs.
    missingId: {
      id = R.id.dialog_bottom_sheet_select_inspection_upload_btn_cancel;
      Button dialogBottomSheetSelectInspectionUploadBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetSelectInspectionUploadBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_select_inspection_upload_btn_delete;
      Button dialogBottomSheetSelectInspectionUploadBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetSelectInspectionUploadBtnDelete == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_select_inspection_upload_btn_edit;
      Button dialogBottomSheetSelectInspectionUploadBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetSelectInspectionUploadBtnEdit == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_select_inspection_upload_btn_retry;
      Button dialogBottomSheetSelectInspectionUploadBtnRetry = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetSelectInspectionUploadBtnRetry == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_select_inspection_upload_btn_view;
      Button dialogBottomSheetSelectInspectionUploadBtnView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetSelectInspectionUploadBtnView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException before any binding is returned.
      return new DialogBottomSheetSelectInspectionUploadBinding((LinearLayout) rootView,
          dialogBottomSheetSelectInspectionUploadBtnCancel,
          dialogBottomSheetSelectInspectionUploadBtnDelete,
          dialogBottomSheetSelectInspectionUploadBtnEdit,
          dialogBottomSheetSelectInspectionUploadBtnRetry,
          dialogBottomSheetSelectInspectionUploadBtnView);
    }
    // getResourceName returns the package:type/entry form, for example
    // "com.norletix.go_app:id/dialog_bottom_sheet_select_inspection_upload_btn_retry" when the
    // retry button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means no caller ever receives a binding with a missing
    // button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
