/*
 * Wraps the dialog_bottom_sheet_comment layout: a LinearLayout root holding cancel, delete and
 * edit Buttons. Callers inflate with one of two overloads, or call bind on a view they already
 * have. Either way the three buttons are looked up once and kept in final public fields, and
 * getRoot returns the root to show as the dialog content.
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

public final class DialogBottomSheetCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBottomSheetCommentBtnCancel;

  @NonNull
  public final Button dialogBottomSheetCommentBtnDelete;

  @NonNull
  public final Button dialogBottomSheetCommentBtnEdit;

  private DialogBottomSheetCommentBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBottomSheetCommentBtnCancel,
      @NonNull Button dialogBottomSheetCommentBtnDelete,
      @NonNull Button dialogBottomSheetCommentBtnEdit) {
    this.rootView = rootView;
    this.dialogBottomSheetCommentBtnCancel = dialogBottomSheetCommentBtnCancel;
    this.dialogBottomSheetCommentBtnDelete = dialogBottomSheetCommentBtnDelete;
    this.dialogBottomSheetCommentBtnEdit = dialogBottomSheetCommentBtnEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so attachToParent stays false here and the
    // caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in cancel, delete, edit order, and the first null breaks out of the labelled
    // block, skipping the rest. The cast to LinearLayout only happens once all three are found.
    missingId: {
      id = R.id.dialog_bottom_sheet_comment_btn_cancel;
      Button dialogBottomSheetCommentBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetCommentBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_comment_btn_delete;
      Button dialogBottomSheetCommentBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetCommentBtnDelete == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_comment_btn_edit;
      Button dialogBottomSheetCommentBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetCommentBtnEdit == null) {
        break missingId;
      }

      return new DialogBottomSheetCommentBinding((LinearLayout) rootView,
          dialogBottomSheetCommentBtnCancel, dialogBottomSheetCommentBtnDelete,
          dialogBottomSheetCommentBtnEdit);
    }
    // getResourceName gives the full package:type/name form of the id, so the NullPointerException
    // message points straight at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
