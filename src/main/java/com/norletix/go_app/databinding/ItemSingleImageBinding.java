/*
 * Binds the item_single_image layout, whose root is a FrameLayout holding a single required image
 * view. inflate leads to bind, which returns the binding when that image is found and throws
 * NullPointerException naming its id when it is not.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ItemSingleImageBinding implements ViewBinding {
  /**
   * Cast in bind from the given view, so the root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemSingleImageIv;

  private ItemSingleImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemSingleImageIv) {
    this.rootView = rootView;
    this.itemSingleImageIv = itemSingleImageIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params. The addView below attaches only when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The only required child. If it is absent, the block is left and id names it.
      id = R.id.item_single_image_iv;
      ImageView itemSingleImageIv = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleImageIv == null) {
        break missingId;
      }

      return new ItemSingleImageBinding((FrameLayout) rootView, itemSingleImageIv);
    }
    // Gives the readable resource name of the missing image id for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
