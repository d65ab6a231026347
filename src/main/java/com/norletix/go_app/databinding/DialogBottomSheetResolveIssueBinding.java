/*
 * Holds the four MaterialButtons of the resolve-issue bottom sheet and its LinearLayout root.
 * inflate creates the layout, attaching it to the parent only on request. bind resolves each
 * button by id and returns a binding only when all four are present. Otherwise it throws a
 * NullPointerException carrying the first missing view's resource name.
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

public final class DialogBottomSheetResolveIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addToServiceEntryBtn;

  @NonNull
  public final MaterialButton addToWorkOrderBtn;

  @NonNull
  public final MaterialButton closeIssueBtn;

  @NonNull
  public final MaterialButton resolveWithNoteBtn;

  private DialogBottomSheetResolveIssueBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addToServiceEntryBtn, @NonNull MaterialButton addToWorkOrderBtn,
      @NonNull MaterialButton closeIssueBtn, @NonNull MaterialButton resolveWithNoteBtn) {
    this.rootView = rootView;
    this.addToServiceEntryBtn = addToServiceEntryBtn;
    this.addToWorkOrderBtn = addToWorkOrderBtn;
    this.closeIssueBtn = closeIssueBtn;
    this.resolveWithNoteBtn = resolveWithNoteBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetResolveIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetResolveIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind needs. The parent, when
    // given, still sets its layout parameters, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_resolve_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetResolveIssueBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view, leaving its id in id. For
    // example, if close_issue_btn is missing, resolve_with_note_btn is never looked up.
    missingId: {
      id = R.id.add_to_service_entry_btn;
      MaterialButton addToServiceEntryBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToServiceEntryBtn == null) {
        break missingId;
      }

      id = R.id.add_to_work_order_btn;
      MaterialButton addToWorkOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToWorkOrderBtn == null) {
        break missingId;
      }

      id = R.id.close_issue_btn;
      MaterialButton closeIssueBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeIssueBtn == null) {
        break missingId;
      }

      id = R.id.resolve_with_note_btn;
      MaterialButton resolveWithNoteBtn = ViewBindings.findChildViewById(rootView, id);
      if (resolveWithNoteBtn == null) {
        break missingId;
      }

      // Reached only with all four buttons found; rootView must be a LinearLayout for this cast.
      return new DialogBottomSheetResolveIssueBinding((LinearLayout) rootView,
          addToServiceEntryBtn, addToWorkOrderBtn, closeIssueBtn, resolveWithNoteBtn);
    }
    // The message uses the resource name of id, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
