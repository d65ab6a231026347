/*
 * Ties the avatar layout's single image view to a typed field. Either inflate overload inflates
 * R.layout.item_form_avatar and passes the root to bind. bind looks up the image child and builds
 * the binding only when it is found; otherwise it throws with the missing ID's resource name.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFormAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView itemFormAvatarIvAvatar;

  private ItemFormAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemFormAvatarIvAvatar) {
    this.rootView = rootView;
    this.itemFormAvatarIvAvatar = itemFormAvatarIvAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root; attaching, when
    // requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_form_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormAvatarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.item_form_avatar_iv_avatar;
      ShapeableImageView itemFormAvatarIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemFormAvatarIvAvatar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException, but only after the image lookup has succeeded.
      return new ItemFormAvatarBinding((ConstraintLayout) rootView, itemFormAvatarIvAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
