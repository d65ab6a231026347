/*
 * Holds the resolvable issue row's root, its MaterialButton and its text view. bind looks both
 * views up by id, button first, and returns the holder only when both exist; otherwise it throws
 * with the missing id's name.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.norletix.go_app.R;

/**
 * Binds R.layout.item_vehicle_overview_resolvable_issue: an open issue line with its resolve button.
 */
public final class ItemVehicleOverviewResolvableIssueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton itemResolvableBtn;

  @NonNull
  public final TextView itemResolvableIssueTxt;

  /**
   * Private. It is reached only from bind, after both lookups succeed.
   */
  private ItemVehicleOverviewResolvableIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton itemResolvableBtn,
      @NonNull TextView itemResolvableIssueTxt) {
    this.rootView = rootView;
    this.itemResolvableBtn = itemResolvableBtn;
    this.itemResolvableIssueTxt = itemResolvableIssueTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleOverviewResolvableIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleOverviewResolvableIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so the returned root is always the row itself. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_vehicle_overview_resolvable_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleOverviewResolvableIssueBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups give three outcomes. Both found, and the holder is built. The button missing, so
    // id stays R.id.item_resolvable_btn and the text is never looked up. Or only the text missing.
    missingId: {
      id = R.id.item_resolvable_btn;
      MaterialButton itemResolvableBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemResolvableBtn == null) {
        break missingId;
      }

      id = R.id.item_resolvable_issue_txt;
      TextView itemResolvableIssueTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemResolvableIssueTxt == null) {
        break missingId;
      }

      return new ItemVehicleOverviewResolvableIssueBinding((ConstraintLayout) rootView, itemResolvableBtn, itemResolvableIssueTxt);
    }
    // The resolved name, ending for example in id/item_resolvable_issue_txt, is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
