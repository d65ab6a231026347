/*
 * Wraps the item_enable_notifications layout: a MaterialCardView root holding a dismiss image
 * button, a material button, an image and two text views. inflate builds the card and hands it to
 * bind, and bind can also wrap a card inflated some other way. bind fetches the five children in a
 * fixed order and creates the binding only when none is missing. Otherwise it throws a
 * NullPointerException with the resource name of the first absent view.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * The fields are final and set once. A binding therefore keeps referring to the same card and
 * children for its whole life.
 */
public final class ItemEnableNotificationsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The dismiss control and the enable control are distinct widgets: this one is a plain
   * ImageButton, while the next is a MaterialButton.
   */
  @NonNull
  public final ImageButton itemEnableNotificationsBtnDismiss;

  @NonNull
  public final MaterialButton itemEnableNotificationsBtnEnableNotifications;

  @NonNull
  public final ImageView itemEnableNotificationsImg;

  @NonNull
  public final TextView itemEnableNotificationsTxtMessage;

  @NonNull
  public final TextView itemEnableNotificationsTxtTitle;

  /**
   * The constructor is private, so bind is the single entry point, and bind passes arguments that
   * have already been checked for null.
   */
  private ItemEnableNotificationsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton itemEnableNotificationsBtnDismiss,
      @NonNull MaterialButton itemEnableNotificationsBtnEnableNotifications,
      @NonNull ImageView itemEnableNotificationsImg,
      @NonNull TextView itemEnableNotificationsTxtMessage,
      @NonNull TextView itemEnableNotificationsTxtTitle) {
    this.rootView = rootView;
    this.itemEnableNotificationsBtnDismiss = itemEnableNotificationsBtnDismiss;
    this.itemEnableNotificationsBtnEnableNotifications = itemEnableNotificationsBtnEnableNotifications;
    this.itemEnableNotificationsImg = itemEnableNotificationsImg;
    this.itemEnableNotificationsTxtMessage = itemEnableNotificationsTxtMessage;
    this.itemEnableNotificationsTxtTitle = itemEnableNotificationsTxtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnableNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is returned unattached. Its layout_ attributes from the XML
    // are not applied, because the inflater had no parent to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnableNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the card layout parameters that fit it, while false keeps the inflater
    // from attaching. The addView below attaches only on request, and it throws a
    // NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_enable_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnableNotificationsBinding bind(@NonNull View rootView) {
    // Each failed lookup records the missing view's ID and leaves the block.
    int id;
    missingId: {
      ImageButton itemEnableNotificationsBtnDismiss = ViewBindings.findChildViewById(rootView, R.id.item_enable_notifications_btn_dismiss);
      if (itemEnableNotificationsBtnDismiss == null) {
        id = R.id.item_enable_notifications_btn_dismiss;
        break missingId;
      }

      // The lookup assigns straight to MaterialButton. If a view with this ID exists but is of
      // another type, the result is a ClassCastException rather than a missing-view error.
      MaterialButton itemEnableNotificationsBtnEnableNotifications = ViewBindings.findChildViewById(rootView, R.id.item_enable_notifications_btn_enable_notifications);
      if (itemEnableNotificationsBtnEnableNotifications == null) {
        id = R.id.item_enable_notifications_btn_enable_notifications;
        break missingId;
      }

      ImageView itemEnableNotificationsImg = ViewBindings.findChildViewById(rootView, R.id.item_enable_notifications_img);
      if (itemEnableNotificationsImg == null) {
        id = R.id.item_enable_notifications_img;
        break missingId;
      }

      TextView itemEnableNotificationsTxtMessage = ViewBindings.findChildViewById(rootView, R.id.item_enable_notifications_txt_message);
      if (itemEnableNotificationsTxtMessage == null) {
        id = R.id.item_enable_notifications_txt_message;
        break missingId;
      }

      TextView itemEnableNotificationsTxtTitle = ViewBindings.findChildViewById(rootView, R.id.item_enable_notifications_txt_title);
      if (itemEnableNotificationsTxtTitle == null) {
        id = R.id.item_enable_notifications_txt_title;
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView, and any other root type throws
      // a ClassCastException.
      return new ItemEnableNotificationsBinding((MaterialCardView) rootView,
          itemEnableNotificationsBtnDismiss, itemEnableNotificationsBtnEnableNotifications,
          itemEnableNotificationsImg, itemEnableNotificationsTxtMessage,
          itemEnableNotificationsTxtTitle);
    }
    // id is always assigned by the break that led here. Example: when only
    // item_enable_notifications_img is absent, the first two lookups pass, id becomes that ID, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
