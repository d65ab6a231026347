/*
 * Wraps the item_settings_avatar layout, whose root ConstraintLayout holds a ShapeableImageView
 * and two TextViews. inflate produces the tree and calls bind, which checks the three children and
 * builds the instance. The root serves both as getRoot's result and as the clAvatar field.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSettingsAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root layout itself rather than a child; it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ShapeableImageView imageUserAvatar;

  @NonNull
  public final TextView textAccountName;

  @NonNull
  public final TextView textUserName;

  private ItemSettingsAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAvatar, @NonNull ShapeableImageView imageUserAvatar,
      @NonNull TextView textAccountName, @NonNull TextView textUserName) {
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.imageUserAvatar = imageUserAvatar;
    this.textAccountName = textAccountName;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is unattached, and its root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsAvatarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Taken from the root itself, so no lookup can fail for it. A root of another type throws a
      // ClassCastException here.
      ConstraintLayout clAvatar = (ConstraintLayout) rootView;

      id = R.id.image_user_avatar;
      ShapeableImageView imageUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageUserAvatar == null) {
        break missingId;
      }

      id = R.id.text_account_name;
      TextView textAccountName = ViewBindings.findChildViewById(rootView, id);
      if (textAccountName == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      return new ItemSettingsAvatarBinding((ConstraintLayout) rootView, clAvatar, imageUserAvatar,
          textAccountName, textUserName);
    }
    // id holds the ID whose lookup failed, for example text_user_name when the avatar and account
    // name were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
