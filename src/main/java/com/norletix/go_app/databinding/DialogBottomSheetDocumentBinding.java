/*
 * Binds the dialog_bottom_sheet_document layout, exposing its LinearLayout root and three Buttons
 * for cancel, delete and edit. inflate creates the view tree and then hands it to bind, which can
 * also be used alone on a tree created elsewhere. bind checks every required id before the
 * constructor runs, so the object never exists half-filled.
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

public final class DialogBottomSheetDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBottomSheetDocumentBtnCancel;

  @NonNull
  public final Button dialogBottomSheetDocumentBtnDelete;

  @NonNull
  public final Button dialogBottomSheetDocumentBtnEdit;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already found every
   * argument and checked it for null.
   */
  private DialogBottomSheetDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBottomSheetDocumentBtnCancel,
      @NonNull Button dialogBottomSheetDocumentBtnDelete,
      @NonNull Button dialogBottomSheetDocumentBtnEdit) {
    this.rootView = rootView;
    this.dialogBottomSheetDocumentBtnCancel = dialogBottomSheetDocumentBtnCancel;
    this.dialogBottomSheetDocumentBtnDelete = dialogBottomSheetDocumentBtnDelete;
    this.dialogBottomSheetDocumentBtnEdit = dialogBottomSheetDocumentBtnEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because with attach true it would return the parent,
    // while bind needs the document layout's own root.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is written into the shared local before its lookup. For example, if cancel and
      // delete are found but edit is not, the break leaves id at
      // dialog_bottom_sheet_document_btn_edit and the exception names that view.
      id = R.id.dialog_bottom_sheet_document_btn_cancel;
      Button dialogBottomSheetDocumentBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetDocumentBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_document_btn_delete;
      Button dialogBottomSheetDocumentBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetDocumentBtnDelete == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_document_btn_edit;
      Button dialogBottomSheetDocumentBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetDocumentBtnEdit == null) {
        break missingId;
      }

      return new DialogBottomSheetDocumentBinding((LinearLayout) rootView,
          dialogBottomSheetDocumentBtnCancel, dialogBottomSheetDocumentBtnDelete,
          dialogBottomSheetDocumentBtnEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
