/*
 * Binds a watcher card: a MaterialCardView root holding one image and two text views. inflate
 * builds the card and passes it to bind, which checks for the image, then the info text, then the
 * name text. It returns a binding only when all three are found.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemWatcherBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A ShapeableImageView, so any corner or outline shaping comes from its shape settings rather
   * than from the card.
   */
  @NonNull
  public final ShapeableImageView itemWatcherImg;

  @NonNull
  public final TextView itemWatcherTxtInfo;

  @NonNull
  public final TextView itemWatcherTxtName;

  private ItemWatcherBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView itemWatcherImg, @NonNull TextView itemWatcherTxtInfo,
      @NonNull TextView itemWatcherTxtName) {
    this.rootView = rootView;
    this.itemWatcherImg = itemWatcherImg;
    this.itemWatcherTxtInfo = itemWatcherTxtInfo;
    this.itemWatcherTxtName = itemWatcherTxtName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params, and the root is attached afterwards. In
   * either case the caller gets a binding for the card, not for parent.
   */
  @NonNull
  public static ItemWatcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_watcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatcherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is searched first. When several children are missing, the exception reports the
      // image before the two text views.
      id = R.id.item_watcher_img;
      ShapeableImageView itemWatcherImg = ViewBindings.findChildViewById(rootView, id);
      if (itemWatcherImg == null) {
        break missingId;
      }

      id = R.id.item_watcher_txt_info;
      TextView itemWatcherTxtInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemWatcherTxtInfo == null) {
        break missingId;
      }

      id = R.id.item_watcher_txt_name;
      TextView itemWatcherTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemWatcherTxtName == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null. A root of any type other than
      // MaterialCardView throws ClassCastException here.
      return new ItemWatcherBinding((MaterialCardView) rootView, itemWatcherImg, itemWatcherTxtInfo,
          itemWatcherTxtName);
    }
    // id still holds whichever of the three ids failed, so the message names that one child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
