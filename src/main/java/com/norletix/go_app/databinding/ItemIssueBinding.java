/*
 * Wraps the issue list item, a MaterialCardView whose nine child views are exposed as fields: an
 * asset container and image, six text views and an icon view. The inflate overloads create the
 * view tree and hand it to bind, which also accepts a root inflated elsewhere. bind looks each
 * child up by ID in field order and stops at the first miss. So it either returns a binding with
 * every field set or throws a NullPointerException naming that ID, and no partly filled binding is
 * returned.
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

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemIssueBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout itemIssueClAsset;

  @NonNull
  public final ShapeableImageView itemIssueImgAsset;

  @NonNull
  public final TextView itemIssueTxtAsset;

  @NonNull
  public final TextView itemIssueTxtDescription;

  @NonNull
  public final TextView itemIssueTxtName;

  @NonNull
  public final TextView itemIssueTxtNumberTimestamp;

  @NonNull
  public final TextView itemIssueTxtOdometer;

  @NonNull
  public final TextView itemIssueTxtRelativeDate;

  /**
   * Declared as plain View, so the icon element may be any widget and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View itemIssueVwIcon;

  private ItemIssueBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout itemIssueClAsset, @NonNull ShapeableImageView itemIssueImgAsset,
      @NonNull TextView itemIssueTxtAsset, @NonNull TextView itemIssueTxtDescription,
      @NonNull TextView itemIssueTxtName, @NonNull TextView itemIssueTxtNumberTimestamp,
      @NonNull TextView itemIssueTxtOdometer, @NonNull TextView itemIssueTxtRelativeDate,
      @NonNull View itemIssueVwIcon) {
    this.rootView = rootView;
    this.itemIssueClAsset = itemIssueClAsset;
    this.itemIssueImgAsset = itemIssueImgAsset;
    this.itemIssueTxtAsset = itemIssueTxtAsset;
    this.itemIssueTxtDescription = itemIssueTxtDescription;
    this.itemIssueTxtName = itemIssueTxtName;
    this.itemIssueTxtNumberTimestamp = itemIssueTxtNumberTimestamp;
    this.itemIssueTxtOdometer = itemIssueTxtOdometer;
    this.itemIssueTxtRelativeDate = itemIssueTxtRelativeDate;
    this.itemIssueVwIcon = itemIssueVwIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the card is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so inflate returns the card rather than parent, which bind needs
    // as its root.
    View root = inflater.inflate(R.layout.item_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIssueBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, report its ID.
    int id;
    missingId: {
      // Check order decides which ID is reported: if both the asset container and the icon are
      // missing, the message names item_issue_cl_asset, since the block exits on the first null.
      id = R.id.item_issue_cl_asset;
      // The generic result is cast to the variable's type, so a view found under this ID but of
      // another class throws ClassCastException here rather than yielding null.
      ConstraintLayout itemIssueClAsset = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueClAsset == null) {
        break missingId;
      }

      id = R.id.item_issue_img_asset;
      ShapeableImageView itemIssueImgAsset = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueImgAsset == null) {
        break missingId;
      }

      id = R.id.item_issue_txt_asset;
      TextView itemIssueTxtAsset = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueTxtAsset == null) {
        break missingId;
      }

      id = R.id.item_issue_txt_description;
      TextView itemIssueTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueTxtDescription == null) {
        break missingId;
      }

      id = R.id.item_issue_txt_name;
      TextView itemIssueTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueTxtName == null) {
        break missingId;
      }

      id = R.id.item_issue_txt_number_timestamp;
      TextView itemIssueTxtNumberTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueTxtNumberTimestamp == null) {
        break missingId;
      }

      id = R.id.item_issue_txt_odometer;
      TextView itemIssueTxtOdometer = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueTxtOdometer == null) {
        break missingId;
      }

      id = R.id.item_issue_txt_relative_date;
      TextView itemIssueTxtRelativeDate = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueTxtRelativeDate == null) {
        break missingId;
      }

      id = R.id.item_issue_vw_icon;
      View itemIssueVwIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueVwIcon == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast throws ClassCastException if
      // the layout's top element is not a MaterialCardView.
      return new ItemIssueBinding((MaterialCardView) rootView, itemIssueClAsset, itemIssueImgAsset,
          itemIssueTxtAsset, itemIssueTxtDescription, itemIssueTxtName, itemIssueTxtNumberTimestamp,
          itemIssueTxtOdometer, itemIssueTxtRelativeDate, itemIssueVwIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one ID is ever reported, even when several children are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
