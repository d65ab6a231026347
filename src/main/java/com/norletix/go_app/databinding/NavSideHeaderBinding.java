/*
 * Holds typed references to the avatar image and two text views of the nav_side_header layout,
 * rooted in a LinearLayout. Either inflate overload loads the layout and calls bind. bind resolves
 * the children by ID in the order avatar, account name, user name, and stops at the first one that
 * is missing. A returned holder therefore always has all three fields set.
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

public final class NavSideHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewUserAvatar;

  @NonNull
  public final TextView textViewAccountName;

  @NonNull
  public final TextView textViewUserName;

  private NavSideHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewUserAvatar, @NonNull TextView textViewAccountName,
      @NonNull TextView textViewUserName) {
    this.rootView = rootView;
    this.imageViewUserAvatar = imageViewUserAvatar;
    this.textViewAccountName = textViewAccountName;
    this.textViewUserName = textViewUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavSideHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavSideHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; with attachToRoot false the inflater
    // returns the header's own root, which bind needs.
    View root = inflater.inflate(R.layout.nav_side_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavSideHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its ID before searching, so the error path below knows which lookup
      // failed.
      id = R.id.image_view_user_avatar;
      ImageView imageViewUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserAvatar == null) {
        break missingId;
      }

      // If both text views are absent, this lookup fails first, so the message names
      // text_view_account_name.
      id = R.id.text_view_account_name;
      TextView textViewAccountName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountName == null) {
        break missingId;
      }

      id = R.id.text_view_user_name;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      // Casting the root requires the header layout's top element to be a LinearLayout.
      return new NavSideHeaderBinding((LinearLayout) rootView, imageViewUserAvatar,
          textViewAccountName, textViewUserName);
    }
    // getResourceName maps the failed numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
