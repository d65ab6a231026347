/*
 * Binds a card that shows one issue entry: an image, four text views, a due-date container, a
 * divider and an overdue marker, all under a MaterialCardView. inflate creates the card and hands
 * its root to bind, which must find all eight children before it builds the object. The fields are
 * final and set once, so each instance stays tied to the card it was bound from.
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

public final class ItemWatchedIssueBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as a container rather than a text view, so callers can work on the whole due-date area,
   * for example its visibility, in one call.
   */
  @NonNull
  public final ConstraintLayout itemWatchedIssueClDueDate;

  /**
   * Declared only as View, so callers have just the base View API for the divider.
   */
  @NonNull
  public final View itemWatchedIssueDivider;

  @NonNull
  public final ShapeableImageView itemWatchedIssueImg;

  @NonNull
  public final TextView itemWatchedIssueTxtAssetName;

  @NonNull
  public final TextView itemWatchedIssueTxtDescription;

  @NonNull
  public final TextView itemWatchedIssueTxtDueDate;

  @NonNull
  public final TextView itemWatchedIssueTxtIssueName;

  /**
   * Also a plain View; only the base View API, such as visibility or background, is available
   * through this reference.
   */
  @NonNull
  public final View itemWatchedIssueVwOverdueIcon;

  private ItemWatchedIssueBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout itemWatchedIssueClDueDate, @NonNull View itemWatchedIssueDivider,
      @NonNull ShapeableImageView itemWatchedIssueImg,
      @NonNull TextView itemWatchedIssueTxtAssetName,
      @NonNull TextView itemWatchedIssueTxtDescription,
      @NonNull TextView itemWatchedIssueTxtDueDate, @NonNull TextView itemWatchedIssueTxtIssueName,
      @NonNull View itemWatchedIssueVwOverdueIcon) {
    this.rootView = rootView;
    this.itemWatchedIssueClDueDate = itemWatchedIssueClDueDate;
    this.itemWatchedIssueDivider = itemWatchedIssueDivider;
    this.itemWatchedIssueImg = itemWatchedIssueImg;
    this.itemWatchedIssueTxtAssetName = itemWatchedIssueTxtAssetName;
    this.itemWatchedIssueTxtDescription = itemWatchedIssueTxtDescription;
    this.itemWatchedIssueTxtDueDate = itemWatchedIssueTxtDueDate;
    this.itemWatchedIssueTxtIssueName = itemWatchedIssueTxtIssueName;
    this.itemWatchedIssueVwOverdueIcon = itemWatchedIssueVwOverdueIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchedIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchedIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. A true attachToParent then adds the card to parent, and a null
    // parent in that case throws before bind runs.
    View root = inflater.inflate(R.layout.item_watched_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchedIssueBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so at a break it holds the id of the first view that came
    // back null.
    int id;
    // The eight lookups run in the order the fields are declared. If the third one,
    // item_watched_issue_img, is missing, the first two succeed, id is left pointing at the image,
    // the break skips the other five lookups, and the exception names the image only. A layout
    // missing several views therefore reports them one at a time across separate runs.
    missingId: {
      id = R.id.item_watched_issue_cl_due_date;
      ConstraintLayout itemWatchedIssueClDueDate = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchedIssueClDueDate == null) {
        break missingId;
      }

      id = R.id.item_watched_issue_divider;
      View itemWatchedIssueDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchedIssueDivider == null) {
        break missingId;
      }

      id = R.id.item_watched_issue_img;
      ShapeableImageView itemWatchedIssueImg = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchedIssueImg == null) {
        break missingId;
      }

      id = R.id.item_watched_issue_txt_asset_name;
      TextView itemWatchedIssueTxtAssetName = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchedIssueTxtAssetName == null) {
        break missingId;
      }

      id = R.id.item_watched_issue_txt_description;
      TextView itemWatchedIssueTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchedIssueTxtDescription == null) {
        break missingId;
      }

      id = R.id.item_watched_issue_txt_due_date;
      TextView itemWatchedIssueTxtDueDate = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchedIssueTxtDueDate == null) {
        break missingId;
      }

      id = R.id.item_watched_issue_txt_issue_name;
      TextView itemWatchedIssueTxtIssueName = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchedIssueTxtIssueName == null) {
        break missingId;
      }

      id = R.id.item_watched_issue_vw_overdue_icon;
      View itemWatchedIssueVwOverdueIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchedIssueVwOverdueIcon == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several neighbouring
      // parameters share the TextView type, so swapping two of them would still compile but bind
      // the wrong views.
      return new ItemWatchedIssueBinding((MaterialCardView) rootView, itemWatchedIssueClDueDate,
          itemWatchedIssueDivider, itemWatchedIssueImg, itemWatchedIssueTxtAssetName,
          itemWatchedIssueTxtDescription, itemWatchedIssueTxtDueDate, itemWatchedIssueTxtIssueName,
          itemWatchedIssueVwOverdueIcon);
    }
    // Builds the message from the resource name for id, which is readable in a crash log where the
    // bare integer is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
