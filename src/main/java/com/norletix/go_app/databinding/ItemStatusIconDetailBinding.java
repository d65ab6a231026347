/*
 * Binds the item_status_icon_detail layout: a MaterialCardView root containing a divider View, an
 * ImageView and three TextViews, including a header and an info text. The two inflate overloads
 * and a direct call to bind all end in the same chain of five id lookups, and only a view tree
 * holding every one of them yields a binding. The fields are final and set once, so one binding
 * stays tied to the view tree it was made from.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemStatusIconDetailBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Plain View type, so the lookup accepts any widget with this id.
   */
  @NonNull
  public final View itemStatusIconDetailDivider;

  @NonNull
  public final ImageView itemStatusIconDetailImg;

  @NonNull
  public final TextView itemStatusIconDetailTxt;

  @NonNull
  public final TextView itemStatusIconDetailTxtHeader;

  @NonNull
  public final TextView itemStatusIconDetailTxtInfo;

  private ItemStatusIconDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull View itemStatusIconDetailDivider, @NonNull ImageView itemStatusIconDetailImg,
      @NonNull TextView itemStatusIconDetailTxt, @NonNull TextView itemStatusIconDetailTxtHeader,
      @NonNull TextView itemStatusIconDetailTxtInfo) {
    this.rootView = rootView;
    this.itemStatusIconDetailDivider = itemStatusIconDetailDivider;
    this.itemStatusIconDetailImg = itemStatusIconDetailImg;
    this.itemStatusIconDetailTxt = itemStatusIconDetailTxt;
    this.itemStatusIconDetailTxtHeader = itemStatusIconDetailTxtHeader;
    this.itemStatusIconDetailTxtInfo = itemStatusIconDetailTxtInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusIconDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so layout params on the root are not generated from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusIconDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so bind always receives the root itself; attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_status_icon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusIconDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // With five checks, the first miss wins: a tree lacking both the image and the header
      // reports only the image id, since the image is checked second.
      id = R.id.item_status_icon_detail_divider;
      View itemStatusIconDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusIconDetailDivider == null) {
        break missingId;
      }

      id = R.id.item_status_icon_detail_img;
      ImageView itemStatusIconDetailImg = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusIconDetailImg == null) {
        break missingId;
      }

      id = R.id.item_status_icon_detail_txt;
      TextView itemStatusIconDetailTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusIconDetailTxt == null) {
        break missingId;
      }

      id = R.id.item_status_icon_detail_txt_header;
      TextView itemStatusIconDetailTxtHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusIconDetailTxtHeader == null) {
        break missingId;
      }

      id = R.id.item_status_icon_detail_txt_info;
      TextView itemStatusIconDetailTxtInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusIconDetailTxtInfo == null) {
        break missingId;
      }

      // All five references are non-null here; the root cast requires a MaterialCardView.
      return new ItemStatusIconDetailBinding((MaterialCardView) rootView,
          itemStatusIconDetailDivider, itemStatusIconDetailImg, itemStatusIconDetailTxt,
          itemStatusIconDetailTxtHeader, itemStatusIconDetailTxtInfo);
    }
    // The message carries the full resource name from getResourceName, not the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
