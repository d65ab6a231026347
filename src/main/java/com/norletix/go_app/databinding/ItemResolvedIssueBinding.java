/*
 * View binding for item_resolved_issue: a ConstraintLayout root holding a MaterialButton, a
 * divider, an ImageView, a second view for the required marker and two TextViews for the title and
 * a number with date. Both inflate overloads inflate detached, add the root to the parent only
 * when asked, and pass it to bind. bind checks six ids one after another and creates the binding
 * only after every view is found; a missing view ends the checks and its name is reported in a
 * NullPointerException.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;

public final class ItemResolvedIssueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton itemResolvedIssueBtn;

  @NonNull
  public final View itemResolvedIssueDivider;

  @NonNull
  public final ImageView itemResolvedIssueImg;

  @NonNull
  public final View itemResolvedIssueImgRequired;

  @NonNull
  public final TextView itemResolvedIssueTxtNumberDate;

  @NonNull
  public final TextView itemResolvedIssueTxtTitle;

  @NonNull
  public static ItemResolvedIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResolvedIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own view for bind, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_resolved_issue, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemResolvedIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton itemResolvedIssueBtn, @NonNull View itemResolvedIssueDivider,
      @NonNull ImageView itemResolvedIssueImg, @NonNull View itemResolvedIssueImgRequired,
      @NonNull TextView itemResolvedIssueTxtNumberDate,
      @NonNull TextView itemResolvedIssueTxtTitle) {
    this.rootView = rootView;
    this.itemResolvedIssueBtn = itemResolvedIssueBtn;
    this.itemResolvedIssueDivider = itemResolvedIssueDivider;
    this.itemResolvedIssueImg = itemResolvedIssueImg;
    this.itemResolvedIssueImgRequired = itemResolvedIssueImgRequired;
    this.itemResolvedIssueTxtNumberDate = itemResolvedIssueTxtNumberDate;
    this.itemResolvedIssueTxtTitle = itemResolvedIssueTxtTitle;
  }

  @NonNull
  public static ItemResolvedIssueBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // id always holds the id of the lookup in progress, so when the block is left it is the
      // first id found missing, not the last in the list.
      id = R.id.item_resolved_issue_btn;
      MaterialButton itemResolvedIssueBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemResolvedIssueBtn == null) {
        break missingId;
      }

      id = R.id.item_resolved_issue_divider;
      View itemResolvedIssueDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemResolvedIssueDivider == null) {
        break missingId;
      }

      id = R.id.item_resolved_issue_img;
      ImageView itemResolvedIssueImg = ViewBindings.findChildViewById(rootView, id);
      if (itemResolvedIssueImg == null) {
        break missingId;
      }

      id = R.id.item_resolved_issue_img_required;
      // Looked up as a plain View, so this check passes whatever view type carries that id.
      View itemResolvedIssueImgRequired = ViewBindings.findChildViewById(rootView, id);
      if (itemResolvedIssueImgRequired == null) {
        break missingId;
      }

      id = R.id.item_resolved_issue_txt_number_date;
      TextView itemResolvedIssueTxtNumberDate = ViewBindings.findChildViewById(rootView, id);
      if (itemResolvedIssueTxtNumberDate == null) {
        break missingId;
      }

      id = R.id.item_resolved_issue_txt_title;
      TextView itemResolvedIssueTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemResolvedIssueTxtTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other view passed to bind throws
      // ClassCastException.
      return new ItemResolvedIssueBinding((ConstraintLayout) rootView, itemResolvedIssueBtn,
          itemResolvedIssueDivider, itemResolvedIssueImg, itemResolvedIssueImgRequired,
          itemResolvedIssueTxtNumberDate, itemResolvedIssueTxtTitle);
    }
    // getResourceName gives the full package:type/entry form, so a missing title would be reported
    // as com.norletix.go_app:id/item_resolved_issue_txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
