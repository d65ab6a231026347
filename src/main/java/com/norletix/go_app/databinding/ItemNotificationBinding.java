/*
 * Holds typed references to the six child views of the item_notification layout, two image views
 * and four text views under a ConstraintLayout root. Both inflate paths finish in bind, which
 * finds each child once in a fixed order. bind then either hands them all to the private
 * constructor or throws naming the first missing ID.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ShapeableImageView rather than a plain ImageView, so callers can change its shape appearance
   * through this typed field without casting.
   */
  @NonNull
  public final ShapeableImageView imageUnreadIndicator;

  @NonNull
  public final ImageView imageUser;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textRecord;

  private ItemNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageUnreadIndicator, @NonNull ImageView imageUser,
      @NonNull TextView textAction, @NonNull TextView textBody, @NonNull TextView textDate,
      @NonNull TextView textRecord) {
    this.rootView = rootView;
    this.imageUnreadIndicator = imageUnreadIndicator;
    this.imageUser = imageUser;
    this.textAction = textAction;
    this.textBody = textBody;
    this.textDate = textDate;
    this.textRecord = textRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters that fit parent
    // while returning the layout's own root. With attachToParent true, parent must be non-null, or
    // addView fails.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Lookups follow the order below, so if image_user and text_body are both absent, id holds
    // image_user's ID when the block is left, and only that view is named.
    missingId: {
      id = R.id.image_unread_indicator;
      ShapeableImageView imageUnreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageUnreadIndicator == null) {
        break missingId;
      }

      id = R.id.image_user;
      ImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.text_action;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = R.id.text_body;
      TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_record;
      TextView textRecord = ViewBindings.findChildViewById(rootView, id);
      if (textRecord == null) {
        break missingId;
      }

      // Only reached once all six lookups succeed. The cast throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout.
      return new ItemNotificationBinding((ConstraintLayout) rootView, imageUnreadIndicator,
          imageUser, textAction, textBody, textDate, textRecord);
    }
    // The full resource name of the missing ID goes into the message, and a NullPointerException
    // is thrown so callers never receive a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
