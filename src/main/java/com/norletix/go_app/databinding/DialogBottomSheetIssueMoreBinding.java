/*
 * Binds dialog_bottom_sheet_issue_more, a LinearLayout root holding three MaterialButtons: delete
 * issue, assign to contact and watch/unwatch. Callers go through inflate or bind, and bind
 * confirms all three views exist before building the object, so the fields are never null
 * afterwards.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;

public final class DialogBottomSheetIssueMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton dialogBottomSheetIssueMoreBtnDeleteIssue;

  @NonNull
  public final MaterialButton dialogBottomSheetResolveIssueBtnAssignToContact;

  @NonNull
  public final MaterialButton dialogBottomSheetResolveIssueBtnWatchUnwatch;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so the arguments arrive
   * already checked.
   */
  private DialogBottomSheetIssueMoreBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton dialogBottomSheetIssueMoreBtnDeleteIssue,
      @NonNull MaterialButton dialogBottomSheetResolveIssueBtnAssignToContact,
      @NonNull MaterialButton dialogBottomSheetResolveIssueBtnWatchUnwatch) {
    this.rootView = rootView;
    this.dialogBottomSheetIssueMoreBtnDeleteIssue = dialogBottomSheetIssueMoreBtnDeleteIssue;
    this.dialogBottomSheetResolveIssueBtnAssignToContact = dialogBottomSheetResolveIssueBtnAssignToContact;
    this.dialogBottomSheetResolveIssueBtnWatchUnwatch = dialogBottomSheetResolveIssueBtnWatchUnwatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetIssueMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetIssueMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same tree as attaching in the
    // inflater. It also keeps the returned view as the layout root, so bind searches the right
    // tree.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_issue_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetIssueMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go delete issue, assign to contact, watch/unwatch, and the first absent one stops
    // the rest. At most one missing view is reported per call, even if several are gone.
    missingId: {
      id = R.id.dialog_bottom_sheet_issue_more_btn_delete_issue;
      MaterialButton dialogBottomSheetIssueMoreBtnDeleteIssue = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetIssueMoreBtnDeleteIssue == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_resolve_issue_btn_assign_to_contact;
      MaterialButton dialogBottomSheetResolveIssueBtnAssignToContact = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetResolveIssueBtnAssignToContact == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_resolve_issue_btn_watch_unwatch;
      MaterialButton dialogBottomSheetResolveIssueBtnWatchUnwatch = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetResolveIssueBtnWatchUnwatch == null) {
        break missingId;
      }

      return new DialogBottomSheetIssueMoreBinding((LinearLayout) rootView,
          dialogBottomSheetIssueMoreBtnDeleteIssue, dialogBottomSheetResolveIssueBtnAssignToContact,
          dialogBottomSheetResolveIssueBtnWatchUnwatch);
    }
    // The id left from the last assignment is converted to its resource name for the message, for
    // example ending in dialog_bottom_sheet_resolve_issue_btn_watch_unwatch when only that button
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
