/*
 * Wraps the views of the item_detail layout as typed final fields: a FrameLayout root holding
 * three ImageViews, four TextViews and a divider View. Callers get an instance from one of the two
 * inflate methods or from bind. inflate builds the view tree and hands its root to bind, which
 * looks up each child by id and passes them to the private constructor. If any lookup fails, bind
 * throws instead of returning a partial object, so every field of a returned binding is non-null.
 * An instance holds only these view references and no other state.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemCenterImgIcon;

  @NonNull
  public final View itemDetailDivider;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field instead
   * of looking up a child.
   */
  @NonNull
  public final FrameLayout itemDetailFl;

  @NonNull
  public final ImageView itemDetailImgIcon;

  @NonNull
  public final TextView itemDetailTxt;

  @NonNull
  public final TextView itemDetailTxtFooter;

  @NonNull
  public final TextView itemDetailTxtHeader;

  @NonNull
  public final TextView itemDetailTxtInfo;

  @NonNull
  public final ImageView itemFooterImgIcon;

  private ItemDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemCenterImgIcon,
      @NonNull View itemDetailDivider, @NonNull FrameLayout itemDetailFl,
      @NonNull ImageView itemDetailImgIcon, @NonNull TextView itemDetailTxt,
      @NonNull TextView itemDetailTxtFooter, @NonNull TextView itemDetailTxtHeader,
      @NonNull TextView itemDetailTxtInfo, @NonNull ImageView itemFooterImgIcon) {
    this.rootView = rootView;
    this.itemCenterImgIcon = itemCenterImgIcon;
    this.itemDetailDivider = itemDetailDivider;
    this.itemDetailFl = itemDetailFl;
    this.itemDetailImgIcon = itemDetailImgIcon;
    this.itemDetailTxt = itemDetailTxt;
    this.itemDetailTxtFooter = itemDetailTxtFooter;
    this.itemDetailTxtHeader = itemDetailTxtHeader;
    this.itemDetailTxtInfo = itemDetailTxtInfo;
    this.itemFooterImgIcon = itemFooterImgIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is set, so the parent only supplies layout params
    // and the addView below does the attaching. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and lands at the throw below, with id
    // still holding the lookup that failed. Lookups run in this order, so if several views are
    // missing only the first is reported: a missing divider hides a missing header text.
    missingId: {
      id = R.id.item_center_img_icon;
      ImageView itemCenterImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterImgIcon == null) {
        break missingId;
      }

      id = R.id.item_detail_divider;
      View itemDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailDivider == null) {
        break missingId;
      }

      // Casts the root without a lookup. A root that is not a FrameLayout throws
      // ClassCastException here, but only after the center icon and divider were found.
      FrameLayout itemDetailFl = (FrameLayout) rootView;

      id = R.id.item_detail_img_icon;
      ImageView itemDetailImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailImgIcon == null) {
        break missingId;
      }

      id = R.id.item_detail_txt;
      TextView itemDetailTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailTxt == null) {
        break missingId;
      }

      id = R.id.item_detail_txt_footer;
      TextView itemDetailTxtFooter = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailTxtFooter == null) {
        break missingId;
      }

      id = R.id.item_detail_txt_header;
      TextView itemDetailTxtHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailTxtHeader == null) {
        break missingId;
      }

      id = R.id.item_detail_txt_info;
      TextView itemDetailTxtInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailTxtInfo == null) {
        break missingId;
      }

      id = R.id.item_footer_img_icon;
      ImageView itemFooterImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemFooterImgIcon == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and itemDetailFl end up as the
      // same reference.
      return new ItemDetailBinding((FrameLayout) rootView, itemCenterImgIcon, itemDetailDivider,
          itemDetailFl, itemDetailImgIcon, itemDetailTxt, itemDetailTxtFooter, itemDetailTxtHeader,
          itemDetailTxtInfo, itemFooterImgIcon);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
