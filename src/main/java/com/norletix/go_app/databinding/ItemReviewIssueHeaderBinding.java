/*
 * Binds the item_review_issue_header layout: two MaterialButtons, a RelativeLayout, a label
 * RecyclerView, three TextViews and a plain View, all under a ConstraintLayout root. The inflate
 * overloads create the tree and delegate to bind. bind resolves the eight children in a fixed
 * order and stops at the first one it cannot find. The resulting object only holds references, so
 * callers fill in text, labels and click handling through its public fields.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;

public final class ItemReviewIssueHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton itemIssueDetailHeaderBtnLeft;

  @NonNull
  public final MaterialButton itemIssueDetailHeaderBtnRight;

  @NonNull
  public final RelativeLayout itemIssueDetailHeaderRl;

  @NonNull
  public final RecyclerView itemIssueDetailHeaderRvLabels;

  @NonNull
  public final TextView itemIssueDetailHeaderTxtDescription;

  @NonNull
  public final TextView itemIssueDetailHeaderTxtName;

  @NonNull
  public final TextView itemIssueDetailHeaderTxtStatus;

  @NonNull
  public final View itemIssueDetailHeaderVwIcon;

  /**
   * Private, so the only way in is bind, which passes every reference only after confirming it is
   * non-null.
   */
  private ItemReviewIssueHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton itemIssueDetailHeaderBtnLeft,
      @NonNull MaterialButton itemIssueDetailHeaderBtnRight,
      @NonNull RelativeLayout itemIssueDetailHeaderRl,
      @NonNull RecyclerView itemIssueDetailHeaderRvLabels,
      @NonNull TextView itemIssueDetailHeaderTxtDescription,
      @NonNull TextView itemIssueDetailHeaderTxtName,
      @NonNull TextView itemIssueDetailHeaderTxtStatus, @NonNull View itemIssueDetailHeaderVwIcon) {
    this.rootView = rootView;
    this.itemIssueDetailHeaderBtnLeft = itemIssueDetailHeaderBtnLeft;
    this.itemIssueDetailHeaderBtnRight = itemIssueDetailHeaderBtnRight;
    this.itemIssueDetailHeaderRl = itemIssueDetailHeaderRl;
    this.itemIssueDetailHeaderRvLabels = itemIssueDetailHeaderRvLabels;
    this.itemIssueDetailHeaderTxtDescription = itemIssueDetailHeaderTxtDescription;
    this.itemIssueDetailHeaderTxtName = itemIssueDetailHeaderTxtName;
    this.itemIssueDetailHeaderTxtStatus = itemIssueDetailHeaderTxtStatus;
    this.itemIssueDetailHeaderVwIcon = itemIssueDetailHeaderVwIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewIssueHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers that have no container yet. Without a parent, the root's
    // layout_* attributes are not applied when the view is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewIssueHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attaching. Attaching is done by the explicit
    // addView below, so the return value is the inflated root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_review_issue_header, parent, false);
    // Callers passing attachToParent true must supply a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewIssueHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit. id is overwritten before every lookup, so when a break
    // leaves the block, id holds the ID of the view that was missing. Views checked later are
    // never searched. If the first two buttons exist but the RelativeLayout does not, the error
    // names item_issue_detail_header_rl.
    missingId: {
      id = R.id.item_issue_detail_header_btn_left;
      MaterialButton itemIssueDetailHeaderBtnLeft = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (itemIssueDetailHeaderBtnLeft == null) {
        break missingId;
      }

      id = R.id.item_issue_detail_header_btn_right;
      MaterialButton itemIssueDetailHeaderBtnRight = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (itemIssueDetailHeaderBtnRight == null) {
        break missingId;
      }

      id = R.id.item_issue_detail_header_rl;
      RelativeLayout itemIssueDetailHeaderRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemIssueDetailHeaderRl == null) {
        break missingId;
      }

      id = R.id.item_issue_detail_header_rv_labels;
      RecyclerView itemIssueDetailHeaderRvLabels = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemIssueDetailHeaderRvLabels == null) {
        break missingId;
      }

      id = R.id.item_issue_detail_header_txt_description;
      TextView itemIssueDetailHeaderTxtDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemIssueDetailHeaderTxtDescription == null) {
        break missingId;
      }

      id = R.id.item_issue_detail_header_txt_name;
      TextView itemIssueDetailHeaderTxtName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemIssueDetailHeaderTxtName == null) {
        break missingId;
      }

      id = R.id.item_issue_detail_header_txt_status;
      TextView itemIssueDetailHeaderTxtStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemIssueDetailHeaderTxtStatus == null) {
        break missingId;
      }

      id = R.id.item_issue_detail_header_vw_icon;
      // No cast here: the icon is bound as a plain View, so any view type in the layout with this
      // ID is accepted.
      View itemIssueDetailHeaderVwIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueDetailHeaderVwIcon == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a layout whose root is not a ConstraintLayout ends
      // in ClassCastException rather than the missing-view error.
      return new ItemReviewIssueHeaderBinding((ConstraintLayout) rootView,
          itemIssueDetailHeaderBtnLeft, itemIssueDetailHeaderBtnRight, itemIssueDetailHeaderRl,
          itemIssueDetailHeaderRvLabels, itemIssueDetailHeaderTxtDescription,
          itemIssueDetailHeaderTxtName, itemIssueDetailHeaderTxtStatus, itemIssueDetailHeaderVwIcon);
    }
    // Reached only through a break. The numeric ID is turned into its full resource name so the
    // message identifies which layout child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
