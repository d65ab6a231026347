/*
 * Turns the item_resolved_issues layout into one object whose final fields hold its list, its
 * empty-state text, its title text and its root ConstraintLayout. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each required child by ID and fails fast if one is
 * absent. bind can also wrap a tree that was inflated elsewhere.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ItemResolvedIssuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemWorkOrderDetailResolvedIssuesRv;

  @NonNull
  public final TextView itemWorkOrderDetailResolvedIssuesTxtEmpty;

  @NonNull
  public final TextView itemWorkOrderDetailResolvedIssuesTxtTitle;

  @NonNull
  public final ConstraintLayout itemWorkOrderResolvedIssuesCl;

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private ItemResolvedIssuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemWorkOrderDetailResolvedIssuesRv,
      @NonNull TextView itemWorkOrderDetailResolvedIssuesTxtEmpty,
      @NonNull TextView itemWorkOrderDetailResolvedIssuesTxtTitle,
      @NonNull ConstraintLayout itemWorkOrderResolvedIssuesCl) {
    this.rootView = rootView;
    this.itemWorkOrderDetailResolvedIssuesRv = itemWorkOrderDetailResolvedIssuesRv;
    this.itemWorkOrderDetailResolvedIssuesTxtEmpty = itemWorkOrderDetailResolvedIssuesTxtEmpty;
    this.itemWorkOrderDetailResolvedIssuesTxtTitle = itemWorkOrderDetailResolvedIssuesTxtTitle;
    this.itemWorkOrderResolvedIssuesCl = itemWorkOrderResolvedIssuesCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResolvedIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResolvedIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for that container.
    // Attaching is done by the addView call below, so the returned root is always the inflated
    // layout, not the parent.
    View root = inflater.inflate(R.layout.item_resolved_issues, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResolvedIssuesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource ID in id before searching. A break therefore leaves id
    // naming the first view found missing, and the lookups after it never run.
    missingId: {
      id = R.id.item_work_order_detail_resolved_issues_rv;
      RecyclerView itemWorkOrderDetailResolvedIssuesRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailResolvedIssuesRv == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_resolved_issues_txt_empty;
      TextView itemWorkOrderDetailResolvedIssuesTxtEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailResolvedIssuesTxtEmpty == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_resolved_issues_txt_title;
      TextView itemWorkOrderDetailResolvedIssuesTxtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailResolvedIssuesTxtTitle == null) {
        break missingId;
      }

      // The root doubles as the ConstraintLayout field, so both fields refer to one object. The
      // cast throws ClassCastException if the layout's root is some other type.
      ConstraintLayout itemWorkOrderResolvedIssuesCl = (ConstraintLayout) rootView;

      return new ItemResolvedIssuesBinding((ConstraintLayout) rootView,
          itemWorkOrderDetailResolvedIssuesRv, itemWorkOrderDetailResolvedIssuesTxtEmpty,
          itemWorkOrderDetailResolvedIssuesTxtTitle, itemWorkOrderResolvedIssuesCl);
    }
    // getResourceName gives the package:type/entry form of the ID, for example
    // com.norletix.go_app:id/item_work_order_detail_resolved_issues_txt_title when the title view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
