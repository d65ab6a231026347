/*
 * Gives typed access to the dialog_bottom_sheet_select_document layout: its root LinearLayout and
 * four Buttons for cancel, delete, edit and view. The inflate overloads inflate that layout and
 * hand the root to bind. bind resolves the four buttons in a fixed order and creates the binding
 * only once every one is found. Otherwise it throws a NullPointerException whose message carries
 * the first missing id's resource name. Callers use getRoot as the sheet's content and set
 * listeners on the public button fields.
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

public final class DialogBottomSheetSelectDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the other three buttons are never null on a built binding, since bind does not
   * reach the constructor unless every lookup succeeded.
   */
  @NonNull
  public final Button dialogBottomSheetSelectDocumentBtnCancel;

  @NonNull
  public final Button dialogBottomSheetSelectDocumentBtnDelete;

  @NonNull
  public final Button dialogBottomSheetSelectDocumentBtnEdit;

  @NonNull
  public final Button dialogBottomSheetSelectDocumentBtnView;

  /**
   * The constructor is private so that every instance comes from bind with all four buttons
   * already resolved.
   */
  private DialogBottomSheetSelectDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBottomSheetSelectDocumentBtnCancel,
      @NonNull Button dialogBottomSheetSelectDocumentBtnDelete,
      @NonNull Button dialogBottomSheetSelectDocumentBtnEdit,
      @NonNull Button dialogBottomSheetSelectDocumentBtnView) {
    this.rootView = rootView;
    this.dialogBottomSheetSelectDocumentBtnCancel = dialogBottomSheetSelectDocumentBtnCancel;
    this.dialogBottomSheetSelectDocumentBtnDelete = dialogBottomSheetSelectDocumentBtnDelete;
    this.dialogBottomSheetSelectDocumentBtnEdit = dialogBottomSheetSelectDocumentBtnEdit;
    this.dialogBottomSheetSelectDocumentBtnView = dialogBottomSheetSelectDocumentBtnView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetSelectDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and without attaching. Its layout params are
    // therefore not taken from any container until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetSelectDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed as attachToRoot so that inflate returns the layout root, which bind
    // needs, instead of the parent. The parent, if non-null, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_select_document, parent, false);
    // Attaching happens only after inflation, and it needs a non-null parent; a null parent with
    // true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetSelectDocumentBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be reported by name.
    int id;
    // id is reassigned before each lookup so that a break leaves it naming the failed view. For
    // example, if cancel and delete are found but edit is missing, id holds the btn_edit id and
    // view is never searched.
    missingId: {
      id = R.id.dialog_bottom_sheet_select_document_btn_cancel;
      Button dialogBottomSheetSelectDocumentBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetSelectDocumentBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_select_document_btn_delete;
      Button dialogBottomSheetSelectDocumentBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetSelectDocumentBtnDelete == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_select_document_btn_edit;
      Button dialogBottomSheetSelectDocumentBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetSelectDocumentBtnEdit == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_select_document_btn_view;
      Button dialogBottomSheetSelectDocumentBtnView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetSelectDocumentBtnView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown.
      return new DialogBottomSheetSelectDocumentBinding((LinearLayout) rootView,
          dialogBottomSheetSelectDocumentBtnCancel, dialogBottomSheetSelectDocumentBtnDelete,
          dialogBottomSheetSelectDocumentBtnEdit, dialogBottomSheetSelectDocumentBtnView);
    }
    // Only a break reaches here, so id is always the first button id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
