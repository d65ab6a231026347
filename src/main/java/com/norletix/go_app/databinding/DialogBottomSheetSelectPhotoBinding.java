/*
 * Gives typed access to the dialog_bottom_sheet_select_photo layout: its root LinearLayout and
 * four Buttons for cancel, delete, set profile and view. The inflate overloads inflate the layout,
 * optionally add it to a parent, and then call bind on the root. bind resolves the buttons in
 * declaration order and returns a binding only if every button exists. On the first missing one it
 * throws with that view's resource name. The instance then serves getRoot and its public button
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

public final class DialogBottomSheetSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button fields are all non-null once the binding exists, because bind never calls the
   * constructor after a failed lookup.
   */
  @NonNull
  public final Button dialogBottomSheetSelectPhotoBtnCancel;

  @NonNull
  public final Button dialogBottomSheetSelectPhotoBtnDelete;

  @NonNull
  public final Button dialogBottomSheetSelectPhotoBtnSetProfile;

  @NonNull
  public final Button dialogBottomSheetSelectPhotoBtnView;

  /**
   * Only bind can call this private constructor, so every field is filled from a view found under
   * the given root.
   */
  private DialogBottomSheetSelectPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBottomSheetSelectPhotoBtnCancel,
      @NonNull Button dialogBottomSheetSelectPhotoBtnDelete,
      @NonNull Button dialogBottomSheetSelectPhotoBtnSetProfile,
      @NonNull Button dialogBottomSheetSelectPhotoBtnView) {
    this.rootView = rootView;
    this.dialogBottomSheetSelectPhotoBtnCancel = dialogBottomSheetSelectPhotoBtnCancel;
    this.dialogBottomSheetSelectPhotoBtnDelete = dialogBottomSheetSelectPhotoBtnDelete;
    this.dialogBottomSheetSelectPhotoBtnSetProfile = dialogBottomSheetSelectPhotoBtnSetProfile;
    this.dialogBottomSheetSelectPhotoBtnView = dialogBottomSheetSelectPhotoBtnView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with null and false, which leaves the returned root unattached and without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root for bind. Any parent given
    // is used only to build layout params.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_select_photo, parent, false);
    // When attachToParent is true, the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetSelectPhotoBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be reported by name.
    int id;
    // Each step assigns id before its lookup, and a null result breaks out at once. For example,
    // with set_profile missing, id holds the btn_set_profile id, and btn_view is never checked.
    missingId: {
      id = R.id.dialog_bottom_sheet_select_photo_btn_cancel;
      Button dialogBottomSheetSelectPhotoBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetSelectPhotoBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_select_photo_btn_delete;
      Button dialogBottomSheetSelectPhotoBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetSelectPhotoBtnDelete == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_select_photo_btn_set_profile;
      Button dialogBottomSheetSelectPhotoBtnSetProfile = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetSelectPhotoBtnSetProfile == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_select_photo_btn_view;
      Button dialogBottomSheetSelectPhotoBtnView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetSelectPhotoBtnView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
      return new DialogBottomSheetSelectPhotoBinding((LinearLayout) rootView,
          dialogBottomSheetSelectPhotoBtnCancel, dialogBottomSheetSelectPhotoBtnDelete,
          dialogBottomSheetSelectPhotoBtnSetProfile, dialogBottomSheetSelectPhotoBtnView);
    }
    // The message ends with the full resource name, e.g.
    // "com.norletix.go_app:id/dialog_bottom_sheet_select_photo_btn_view".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown only after a break from the labeled block, never after a successful
    // construction.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
