/*
 * Wraps the issue activity comment row, whose root LinearLayout holds an image view and a text
 * view. Both inflate overloads build the tree and pass it to bind, which resolves the two children
 * by ID and throws with the resource name of the first one absent. The comment container field is
 * not looked up, because it is the root itself, so it and getRoot return the same object.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ItemIssueActivityCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemIssueActivityClComment;

  @NonNull
  public final ImageView itemIssueActivityImgComment;

  @NonNull
  public final TextView itemIssueActivityTxtComment;

  private ItemIssueActivityCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemIssueActivityClComment, @NonNull ImageView itemIssueActivityImgComment,
      @NonNull TextView itemIssueActivityTxtComment) {
    this.rootView = rootView;
    this.itemIssueActivityClComment = itemIssueActivityClComment;
    this.itemIssueActivityImgComment = itemIssueActivityImgComment;
    this.itemIssueActivityTxtComment = itemIssueActivityTxtComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIssueActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIssueActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_issue_activity_comment, parent, false);
    // When attachToParent is true, parent must be non-null even though it is marked @Nullable,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIssueActivityCommentBinding bind(@NonNull View rootView) {
    // The root layout doubles as the comment container; the other children are required.
    int id;
    missingId: {
      // This step cannot fail through a missing ID; a root that is not a LinearLayout throws
      // ClassCastException here instead of reaching the missing-view message.
      LinearLayout itemIssueActivityClComment = (LinearLayout) rootView;

      id = R.id.item_issue_activity_img_comment;
      ImageView itemIssueActivityImgComment = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueActivityImgComment == null) {
        break missingId;
      }

      id = R.id.item_issue_activity_txt_comment;
      TextView itemIssueActivityTxtComment = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueActivityTxtComment == null) {
        break missingId;
      }

      return new ItemIssueActivityCommentBinding((LinearLayout) rootView,
          itemIssueActivityClComment, itemIssueActivityImgComment, itemIssueActivityTxtComment);
    }
    // getResourceName expands the int ID into its full package:type/entry resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
