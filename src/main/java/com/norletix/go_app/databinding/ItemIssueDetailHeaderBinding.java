/*
 * Wraps the views of the item_issue_detail_header layout so callers reach each one through a typed
 * final field instead of repeated lookups. Both inflate overloads end in bind, which looks up
 * fourteen ids under the root in a fixed order. It builds the object only when every one is found,
 * and otherwise throws with the resource name of the first absent id. The layout root must be a
 * ConstraintLayout. Adding or renaming an id in the layout needs a matching lookup, field and
 * constructor argument here.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so a
 * returned binding always holds all fourteen views.
 */
public final class ItemIssueDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton itemIssueDetailHeaderBtnAction;

  @NonNull
  public final MaterialButton itemIssueDetailHeaderBtnMore;

  @NonNull
  public final ShapeableImageView itemIssueDetailHeaderImgReportedBy;

  @NonNull
  public final ImageView itemIssueDetailHeaderImgStatus;

  @NonNull
  public final LinearLayout itemIssueDetailHeaderLl;

  @NonNull
  public final RelativeLayout itemIssueDetailHeaderRl;

  /**
   * Only the view reference is held; nothing in this class sets an adapter or layout manager on
   * it, so the caller must supply them.
   */
  @NonNull
  public final RecyclerView itemIssueDetailHeaderRvLabels;

  @NonNull
  public final TextView itemIssueDetailHeaderTxtDescription;

  @NonNull
  public final TextView itemIssueDetailHeaderTxtName;

  @NonNull
  public final TextView itemIssueDetailHeaderTxtReported;

  @NonNull
  public final TextView itemIssueDetailHeaderTxtReportedBy;

  @NonNull
  public final TextView itemIssueDetailHeaderTxtReportedByValue;

  @NonNull
  public final TextView itemIssueDetailHeaderTxtStatus;

  @NonNull
  public final TextView itemIssueDetailHeaderTxtStatusValue;

  /**
   * Stores references without checking them; the non-null guarantee comes from bind. Argument
   * order must match the order bind passes the views in.
   */
  private ItemIssueDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton itemIssueDetailHeaderBtnAction,
      @NonNull MaterialButton itemIssueDetailHeaderBtnMore,
      @NonNull ShapeableImageView itemIssueDetailHeaderImgReportedBy,
      @NonNull ImageView itemIssueDetailHeaderImgStatus, @NonNull LinearLayout itemIssueDetailHeaderLl,
      @NonNull RelativeLayout itemIssueDetailHeaderRl,
      @NonNull RecyclerView itemIssueDetailHeaderRvLabels,
      @NonNull TextView itemIssueDetailHeaderTxtDescription,
      @NonNull TextView itemIssueDetailHeaderTxtName,
      @NonNull TextView itemIssueDetailHeaderTxtReported,
      @NonNull TextView itemIssueDetailHeaderTxtReportedBy,
      @NonNull TextView itemIssueDetailHeaderTxtReportedByValue,
      @NonNull TextView itemIssueDetailHeaderTxtStatus,
      @NonNull TextView itemIssueDetailHeaderTxtStatusValue) {
    this.rootView = rootView;
    this.itemIssueDetailHeaderBtnAction = itemIssueDetailHeaderBtnAction;
    this.itemIssueDetailHeaderBtnMore = itemIssueDetailHeaderBtnMore;
    this.itemIssueDetailHeaderImgReportedBy = itemIssueDetailHeaderImgReportedBy;
    this.itemIssueDetailHeaderImgStatus = itemIssueDetailHeaderImgStatus;
    this.itemIssueDetailHeaderLl = itemIssueDetailHeaderLl;
    this.itemIssueDetailHeaderRl = itemIssueDetailHeaderRl;
    this.itemIssueDetailHeaderRvLabels = itemIssueDetailHeaderRvLabels;
    this.itemIssueDetailHeaderTxtDescription = itemIssueDetailHeaderTxtDescription;
    this.itemIssueDetailHeaderTxtName = itemIssueDetailHeaderTxtName;
    this.itemIssueDetailHeaderTxtReported = itemIssueDetailHeaderTxtReported;
    this.itemIssueDetailHeaderTxtReportedBy = itemIssueDetailHeaderTxtReportedBy;
    this.itemIssueDetailHeaderTxtReportedByValue = itemIssueDetailHeaderTxtReportedByValue;
    this.itemIssueDetailHeaderTxtStatus = itemIssueDetailHeaderTxtStatus;
    this.itemIssueDetailHeaderTxtStatusValue = itemIssueDetailHeaderTxtStatusValue;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML get no parent to build
   * layout params from, and the view is attached nowhere.
   */
  @NonNull
  public static ItemIssueDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIssueDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given: parent only lets the inflater build
    // matching layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_issue_detail_header, parent, false);
    // With true, parent must be non-null, since addView is called on it directly; the root is
    // appended as the last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Can also be called directly on an already inflated view; rootView must be this layout's
   * ConstraintLayout root, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ItemIssueDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // Each step sets id before its lookup so the break leaves the right value behind; for example,
    // if btn_action and btn_more are found but img_reported_by is not, id equals
    // R.id.item_issue_detail_header_img_reported_by on exit.
    missingId: {
      id = R.id.item_issue_detail_header_btn_action;
      // The generic result is cast to the local variable's type, so a view of the wrong class
      // under this id fails with ClassCastException rather than returning null.
      MaterialButton itemIssueDetailHeaderBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueDetailHeaderBtnAction == null) {
        break missingId;
      }

      id = R.id.item_issue_detail_header_btn_more;
      MaterialButton itemIssueDetailHeaderBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueDetailHeaderBtnMore == null) {
        break missingId;
      }

      id = R.id.item_issue_detail_header_img_reported_by;
      ShapeableImageView itemIssueDetailHeaderImgReportedBy = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueDetailHeaderImgReportedBy == null) {
        break missingId;
      }

      id = R.id.item_issue_detail_header_img_status;
      ImageView itemIssueDetailHeaderImgStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueDetailHeaderImgStatus == null) {
        break missingId;
      }

      id = R.id.item_issue_detail_header_ll;
      LinearLayout itemIssueDetailHeaderLl = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueDetailHeaderLl == null) {
        break missingId;
      }

      id = R.id.item_issue_detail_header_rl;
      RelativeLayout itemIssueDetailHeaderRl = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueDetailHeaderRl == null) {
        break missingId;
      }

      id = R.id.item_issue_detail_header_rv_labels;
      RecyclerView itemIssueDetailHeaderRvLabels = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueDetailHeaderRvLabels == null) {
        break missingId;
      }

      id = R.id.item_issue_detail_header_txt_description;
      TextView itemIssueDetailHeaderTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueDetailHeaderTxtDescription == null) {
        break missingId;
      }

      id = R.id.item_issue_detail_header_txt_name;
      TextView itemIssueDetailHeaderTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueDetailHeaderTxtName == null) {
        break missingId;
      }

      id = R.id.item_issue_detail_header_txt_reported;
      TextView itemIssueDetailHeaderTxtReported = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueDetailHeaderTxtReported == null) {
        break missingId;
      }

      id = R.id.item_issue_detail_header_txt_reported_by;
      TextView itemIssueDetailHeaderTxtReportedBy = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueDetailHeaderTxtReportedBy == null) {
        break missingId;
      }

      id = R.id.item_issue_detail_header_txt_reported_by_value;
      TextView itemIssueDetailHeaderTxtReportedByValue = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueDetailHeaderTxtReportedByValue == null) {
        break missingId;
      }

      id = R.id.item_issue_detail_header_txt_status;
      TextView itemIssueDetailHeaderTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueDetailHeaderTxtStatus == null) {
        break missingId;
      }

      id = R.id.item_issue_detail_header_txt_status_value;
      TextView itemIssueDetailHeaderTxtStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueDetailHeaderTxtStatusValue == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new ItemIssueDetailHeaderBinding((ConstraintLayout) rootView,
          itemIssueDetailHeaderBtnAction, itemIssueDetailHeaderBtnMore,
          itemIssueDetailHeaderImgReportedBy, itemIssueDetailHeaderImgStatus,
          itemIssueDetailHeaderLl, itemIssueDetailHeaderRl, itemIssueDetailHeaderRvLabels,
          itemIssueDetailHeaderTxtDescription, itemIssueDetailHeaderTxtName,
          itemIssueDetailHeaderTxtReported, itemIssueDetailHeaderTxtReportedBy,
          itemIssueDetailHeaderTxtReportedByValue, itemIssueDetailHeaderTxtStatus,
          itemIssueDetailHeaderTxtStatusValue);
    }
    // Turns the numeric id into its resource name, of the form
    // package:id/item_issue_detail_header_txt_name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first missing one never run, so only one absent id is reported even if
    // several are gone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
