/*
 * Binds the list_item_account layout, whose root is a MaterialCardView, to two typed text-view
 * fields. The inflate overloads load the layout and defer to bind, which finds the user-type text
 * first and the account-name text second. bind throws on the first one that is missing, so every
 * instance has both fields set.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;

public final class ListItemAccountBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView textViewUserType;

  @NonNull
  public final TextView tvAccountName;

  private ListItemAccountBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView textViewUserType, @NonNull TextView tvAccountName) {
    this.rootView = rootView;
    this.textViewUserType = textViewUserType;
    this.tvAccountName = tvAccountName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may be passed for layout parameters without attaching; root is therefore always the
    // card itself, not the parent.
    View root = inflater.inflate(R.layout.list_item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it names exactly the view that
      // was not found.
      id = R.id.text_view_user_type;
      TextView textViewUserType = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserType == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      // Both children were found; the root cast requires the layout's top element to be a
      // MaterialCardView.
      return new ListItemAccountBinding((MaterialCardView) rootView, textViewUserType,
          tvAccountName);
    }
    // For example, a missing tv_account_name yields a message ending in that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
