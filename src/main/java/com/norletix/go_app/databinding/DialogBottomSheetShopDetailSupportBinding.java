/*
 * Gives typed access to the dialog_bottom_sheet_shop_detail_support layout: its root LinearLayout
 * and three Buttons for call, cancel and message. Inflating through either overload ends in bind.
 * bind finds the three buttons in order and constructs the binding only when all are present. If
 * one is missing, it throws a NullPointerException whose message gives the first missing id's
 * name. Callers show getRoot and attach listeners to the button fields.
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

public final class DialogBottomSheetShopDetailSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three button fields are non-null in any constructed binding, since a failed lookup throws
   * before construction.
   */
  @NonNull
  public final Button dialogBottomSheetShopDetailSupportCall;

  @NonNull
  public final Button dialogBottomSheetShopDetailSupportCancel;

  @NonNull
  public final Button dialogBottomSheetShopDetailSupportMessage;

  /**
   * The constructor is private, so bind is the sole factory and supplies only views that were
   * actually found.
   */
  private DialogBottomSheetShopDetailSupportBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBottomSheetShopDetailSupportCall,
      @NonNull Button dialogBottomSheetShopDetailSupportCancel,
      @NonNull Button dialogBottomSheetShopDetailSupportMessage) {
    this.rootView = rootView;
    this.dialogBottomSheetShopDetailSupportCall = dialogBottomSheetShopDetailSupportCall;
    this.dialogBottomSheetShopDetailSupportCancel = dialogBottomSheetShopDetailSupportCancel;
    this.dialogBottomSheetShopDetailSupportMessage = dialogBottomSheetShopDetailSupportMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetShopDetailSupportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This calls the full overload with a null parent and no attaching, so the caller must add the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetShopDetailSupportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself. The parent, if
    // present, contributes only layout params.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_shop_detail_support, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetShopDetailSupportBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be reported by name.
    int id;
    // The lookups run call, cancel, message in that order. For example, if cancel is absent, id is
    // left at the cancel id, message is not searched, and the message names cancel.
    missingId: {
      id = R.id.dialog_bottom_sheet_shop_detail_support_call;
      Button dialogBottomSheetShopDetailSupportCall = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetShopDetailSupportCall == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_shop_detail_support_cancel;
      Button dialogBottomSheetShopDetailSupportCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetShopDetailSupportCancel == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_shop_detail_support_message;
      Button dialogBottomSheetShopDetailSupportMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetShopDetailSupportMessage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new DialogBottomSheetShopDetailSupportBinding((LinearLayout) rootView,
          dialogBottomSheetShopDetailSupportCall, dialogBottomSheetShopDetailSupportCancel,
          dialogBottomSheetShopDetailSupportMessage);
    }
    // This line runs only after a break, so id is the first of the three ids without a matching
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
