/*
 * Holds the views of the require-remark bottom sheet: a TextView and four Buttons under a
 * LinearLayout root. inflate creates the layout and passes its root to bind, and bind can also be
 * called directly on a view already inflated from that layout. bind looks up each view by id in a
 * fixed order and constructs the binding only when all five exist. Otherwise it throws a
 * NullPointerException naming the first missing view, so callers never see null view fields.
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

public final class DialogBottomSheetRequireRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBottomSheetRequireRemarkBtnAddComment;

  @NonNull
  public final Button dialogBottomSheetRequireRemarkBtnCancel;

  @NonNull
  public final Button dialogBottomSheetRequireRemarkBtnChoosePhoto;

  @NonNull
  public final Button dialogBottomSheetRequireRemarkBtnTakePhoto;

  @NonNull
  public final TextView dialogBottomSheetRequireRemarkTxt;

  private DialogBottomSheetRequireRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBottomSheetRequireRemarkBtnAddComment,
      @NonNull Button dialogBottomSheetRequireRemarkBtnCancel,
      @NonNull Button dialogBottomSheetRequireRemarkBtnChoosePhoto,
      @NonNull Button dialogBottomSheetRequireRemarkBtnTakePhoto,
      @NonNull TextView dialogBottomSheetRequireRemarkTxt) {
    // Fields are final and set only here, so the references cannot be swapped after bind returns.
    this.rootView = rootView;
    this.dialogBottomSheetRequireRemarkBtnAddComment = dialogBottomSheetRequireRemarkBtnAddComment;
    this.dialogBottomSheetRequireRemarkBtnCancel = dialogBottomSheetRequireRemarkBtnCancel;
    this.dialogBottomSheetRequireRemarkBtnChoosePhoto = dialogBottomSheetRequireRemarkBtnChoosePhoto;
    this.dialogBottomSheetRequireRemarkBtnTakePhoto = dialogBottomSheetRequireRemarkBtnTakePhoto;
    this.dialogBottomSheetRequireRemarkTxt = dialogBottomSheetRequireRemarkTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetRequireRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetRequireRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout parameters suited to it, while
    // attachToRoot false makes inflate return the layout's own root. A true attachToParent then
    // adds that root to the parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_require_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetRequireRemarkBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // recording which lookup failed.
    missingId: {
      id = R.id.dialog_bottom_sheet_require_remark_btn_add_comment;
      Button dialogBottomSheetRequireRemarkBtnAddComment = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetRequireRemarkBtnAddComment == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_require_remark_btn_cancel;
      Button dialogBottomSheetRequireRemarkBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetRequireRemarkBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_require_remark_btn_choose_photo;
      Button dialogBottomSheetRequireRemarkBtnChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetRequireRemarkBtnChoosePhoto == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_require_remark_btn_take_photo;
      Button dialogBottomSheetRequireRemarkBtnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetRequireRemarkBtnTakePhoto == null) {
        break missingId;
      }

      // The text view is checked last, so it is reported only when all four buttons were found.
      // For example, a layout lacking both the cancel button and the text view names only the
      // cancel id.
      id = R.id.dialog_bottom_sheet_require_remark_txt;
      TextView dialogBottomSheetRequireRemarkTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetRequireRemarkTxt == null) {
        break missingId;
      }

      // All five views were found; the root is cast to LinearLayout, so a root of another type
      // throws ClassCastException here.
      return new DialogBottomSheetRequireRemarkBinding((LinearLayout) rootView,
          dialogBottomSheetRequireRemarkBtnAddComment, dialogBottomSheetRequireRemarkBtnCancel,
          dialogBottomSheetRequireRemarkBtnChoosePhoto, dialogBottomSheetRequireRemarkBtnTakePhoto,
          dialogBottomSheetRequireRemarkTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
