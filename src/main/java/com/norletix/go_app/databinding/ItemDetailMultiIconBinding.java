/*
 * Wraps the item_detail_multi_icon layout, whose MaterialCardView root holds a ConstraintLayout
 * and a divider. It also holds two ShapeableImageViews with two FrameLayouts, a text and a header
 * TextView, and an overflow TextView. inflate builds the layout and passes its root to bind. bind
 * finds all nine children by id and constructs the binding only when every lookup succeeds, so a
 * returned instance has no null field. When a child is missing, bind throws instead, with the
 * resource name of the first id that failed.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDetailMultiIconBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout itemDetailMultiIconCl;

  @NonNull
  public final View itemDetailMultiIconDivider;

  @NonNull
  public final ShapeableImageView itemDetailMultiIconImgFirst;

  @NonNull
  public final ShapeableImageView itemDetailMultiIconImgSecond;

  @NonNull
  public final TextView itemDetailMultiIconTxt;

  @NonNull
  public final TextView itemDetailMultiIconTxtHeader;

  /**
   * This field and the next two use the Mutli spelling, both in the field name and in the R.id
   * name that bind looks up. Code referring to these views must match it exactly.
   */
  @NonNull
  public final FrameLayout itemDetailMutliIconFlFirst;

  @NonNull
  public final FrameLayout itemDetailMutliIconFlSecond;

  @NonNull
  public final TextView itemDetailMutliIconTxtOverflow;

  private ItemDetailMultiIconBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout itemDetailMultiIconCl, @NonNull View itemDetailMultiIconDivider,
      @NonNull ShapeableImageView itemDetailMultiIconImgFirst,
      @NonNull ShapeableImageView itemDetailMultiIconImgSecond,
      @NonNull TextView itemDetailMultiIconTxt, @NonNull TextView itemDetailMultiIconTxtHeader,
      @NonNull FrameLayout itemDetailMutliIconFlFirst,
      @NonNull FrameLayout itemDetailMutliIconFlSecond,
      @NonNull TextView itemDetailMutliIconTxtOverflow) {
    this.rootView = rootView;
    this.itemDetailMultiIconCl = itemDetailMultiIconCl;
    this.itemDetailMultiIconDivider = itemDetailMultiIconDivider;
    this.itemDetailMultiIconImgFirst = itemDetailMultiIconImgFirst;
    this.itemDetailMultiIconImgSecond = itemDetailMultiIconImgSecond;
    this.itemDetailMultiIconTxt = itemDetailMultiIconTxt;
    this.itemDetailMultiIconTxtHeader = itemDetailMultiIconTxtHeader;
    this.itemDetailMutliIconFlFirst = itemDetailMutliIconFlFirst;
    this.itemDetailMutliIconFlSecond = itemDetailMutliIconFlSecond;
    this.itemDetailMutliIconTxtOverflow = itemDetailMutliIconTxtOverflow;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailMultiIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the card detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailMultiIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachment happens through addView. A true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.item_detail_multi_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailMultiIconBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, with id holding the view that was not found.
    // Checks stop at the first miss, so with both image views missing, only
    // item_detail_multi_icon_img_first is named.
    missingId: {
      id = R.id.item_detail_multi_icon_cl;
      ConstraintLayout itemDetailMultiIconCl = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailMultiIconCl == null) {
        break missingId;
      }

      id = R.id.item_detail_multi_icon_divider;
      View itemDetailMultiIconDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailMultiIconDivider == null) {
        break missingId;
      }

      id = R.id.item_detail_multi_icon_img_first;
      ShapeableImageView itemDetailMultiIconImgFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailMultiIconImgFirst == null) {
        break missingId;
      }

      id = R.id.item_detail_multi_icon_img_second;
      ShapeableImageView itemDetailMultiIconImgSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailMultiIconImgSecond == null) {
        break missingId;
      }

      id = R.id.item_detail_multi_icon_txt;
      TextView itemDetailMultiIconTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailMultiIconTxt == null) {
        break missingId;
      }

      id = R.id.item_detail_multi_icon_txt_header;
      TextView itemDetailMultiIconTxtHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailMultiIconTxtHeader == null) {
        break missingId;
      }

      // The three Mutli ids are looked up last. If any earlier Multi view is also missing, that
      // earlier id is the one reported.
      id = R.id.item_detail_mutli_icon_fl_first;
      FrameLayout itemDetailMutliIconFlFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailMutliIconFlFirst == null) {
        break missingId;
      }

      id = R.id.item_detail_mutli_icon_fl_second;
      FrameLayout itemDetailMutliIconFlSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailMutliIconFlSecond == null) {
        break missingId;
      }

      id = R.id.item_detail_mutli_icon_txt_overflow;
      TextView itemDetailMutliIconTxtOverflow = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailMutliIconTxtOverflow == null) {
        break missingId;
      }

      // Casting the root comes after all nine lookups. A root of another type throws
      // ClassCastException even though every child was found.
      return new ItemDetailMultiIconBinding((MaterialCardView) rootView, itemDetailMultiIconCl,
          itemDetailMultiIconDivider, itemDetailMultiIconImgFirst, itemDetailMultiIconImgSecond,
          itemDetailMultiIconTxt, itemDetailMultiIconTxtHeader, itemDetailMutliIconFlFirst,
          itemDetailMutliIconFlSecond, itemDetailMutliIconTxtOverflow);
    }
    // getResourceName maps the failed id back to its package:type/name string. If the id is
    // unknown to these resources, this call throws Resources.NotFoundException before the
    // NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
