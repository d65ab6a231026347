/*
 * Binds the item_comment layout: a ConstraintLayout with seven required children. They are a more
 * button, a divider, a profile image and four text views for message, name, timestamp and title.
 * inflate creates the row and passes it to bind, which looks up the seven children one by one in a
 * fixed order and stops at the first missing one. A returned holder therefore has every field set,
 * and its fields never change afterwards.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton itemCommentBtnMore;

  /**
   * Typed as plain View, so callers get only View methods on the divider unless they cast.
   */
  @NonNull
  public final View itemCommentDivider;

  @NonNull
  public final ShapeableImageView itemCommentIvProfilePic;

  @NonNull
  public final TextView itemCommentTxtMessage;

  @NonNull
  public final TextView itemCommentTxtName;

  @NonNull
  public final TextView itemCommentTxtTimestamp;

  @NonNull
  public final TextView itemCommentTxtTitle;

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The row joins it on the next step, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton itemCommentBtnMore, @NonNull View itemCommentDivider,
      @NonNull ShapeableImageView itemCommentIvProfilePic,
      @NonNull TextView itemCommentTxtMessage, @NonNull TextView itemCommentTxtName,
      @NonNull TextView itemCommentTxtTimestamp, @NonNull TextView itemCommentTxtTitle) {
    this.rootView = rootView;
    this.itemCommentBtnMore = itemCommentBtnMore;
    this.itemCommentDivider = itemCommentDivider;
    this.itemCommentIvProfilePic = itemCommentIvProfilePic;
    this.itemCommentTxtMessage = itemCommentTxtMessage;
    this.itemCommentTxtName = itemCommentTxtName;
    this.itemCommentTxtTimestamp = itemCommentTxtTimestamp;
    this.itemCommentTxtTitle = itemCommentTxtTitle;
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in the order the fields are declared, and a missing view breaks out
    // with id holding its id. For example, if the button, divider and image are found but the
    // message text is not, the thrown message names item_comment_txt_message. The last three ids
    // are then never looked up.
    missingId: {
      id = R.id.item_comment_btn_more;
      ImageButton itemCommentBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentBtnMore == null) {
        break missingId;
      }

      id = R.id.item_comment_divider;
      // Any view type satisfies this lookup, because the target type is View.
      View itemCommentDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentDivider == null) {
        break missingId;
      }

      id = R.id.item_comment_iv_profile_pic;
      ShapeableImageView itemCommentIvProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentIvProfilePic == null) {
        break missingId;
      }

      id = R.id.item_comment_txt_message;
      TextView itemCommentTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTxtMessage == null) {
        break missingId;
      }

      id = R.id.item_comment_txt_name;
      TextView itemCommentTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTxtName == null) {
        break missingId;
      }

      id = R.id.item_comment_txt_timestamp;
      TextView itemCommentTxtTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTxtTimestamp == null) {
        break missingId;
      }

      id = R.id.item_comment_txt_title;
      TextView itemCommentTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTxtTitle == null) {
        break missingId;
      }

      // Reached only after all seven checks pass. The root itself must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ItemCommentBinding((ConstraintLayout) rootView, itemCommentBtnMore,
          itemCommentDivider, itemCommentIvProfilePic, itemCommentTxtMessage, itemCommentTxtName,
          itemCommentTxtTimestamp, itemCommentTxtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
