/*
 * Wraps the item_user layout: a ConstraintLayout root with a shaped image and a name text view.
 * inflate creates the tree and bind checks both children, throwing with the first missing id or
 * returning a binding whose fields are all non-null.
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

/**
 * Created only by bind; fields are final and never reassigned.
 */
public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView itemUserImg;

  @NonNull
  public final TextView itemUserName;

  private ItemUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemUserImg, @NonNull TextView itemUserName) {
    this.rootView = rootView;
    this.itemUserImg = itemUserImg;
    this.itemUserName = itemUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The image is checked first, so if both views are missing, item_user_img is the one reported.
    missingId: {
      id = R.id.item_user_img;
      ShapeableImageView itemUserImg = ViewBindings.findChildViewById(rootView, id);
      if (itemUserImg == null) {
        break missingId;
      }

      id = R.id.item_user_name;
      TextView itemUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserName == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout.
      return new ItemUserBinding((ConstraintLayout) rootView, itemUserImg, itemUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
