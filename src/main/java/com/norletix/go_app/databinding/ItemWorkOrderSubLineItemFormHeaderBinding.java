/*
 * Holds direct references to four views of a header layout: a button, a shapeable image and two
 * text views under one ConstraintLayout root. Either inflate overload inflates the layout and
 * hands the root to bind. bind looks each view up in turn and only then calls the private
 * constructor, so every field is set and non-null. A missing child or a root of another type ends
 * in an exception, never a partial binding.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemWorkOrderSubLineItemFormHeaderBinding implements ViewBinding {
  /**
   * getRoot returns this top container, which is the view callers display or add to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button itemWorkOrderSubLineItemFormBtnChange;

  @NonNull
  public final ShapeableImageView itemWorkOrderSubLineItemFormHeaderImg;

  @NonNull
  public final TextView itemWorkOrderSubLineItemFormTxtSubtitle;

  @NonNull
  public final TextView itemWorkOrderSubLineItemFormTxtTitle;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private ItemWorkOrderSubLineItemFormHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button itemWorkOrderSubLineItemFormBtnChange,
      @NonNull ShapeableImageView itemWorkOrderSubLineItemFormHeaderImg,
      @NonNull TextView itemWorkOrderSubLineItemFormTxtSubtitle,
      @NonNull TextView itemWorkOrderSubLineItemFormTxtTitle) {
    this.rootView = rootView;
    this.itemWorkOrderSubLineItemFormBtnChange = itemWorkOrderSubLineItemFormBtnChange;
    this.itemWorkOrderSubLineItemFormHeaderImg = itemWorkOrderSubLineItemFormHeaderImg;
    this.itemWorkOrderSubLineItemFormTxtSubtitle = itemWorkOrderSubLineItemFormTxtSubtitle;
    this.itemWorkOrderSubLineItemFormTxtTitle = itemWorkOrderSubLineItemFormTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkOrderSubLineItemFormHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false. The view is created detached, and its root
    // layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOrderSubLineItemFormHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView separately lets parent shape the
    // LayoutParams without the inflater attaching the view. If attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_work_order_sub_line_item_form_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkOrderSubLineItemFormHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a failure can name the missing view.
    int id;
    // Lookups run in a fixed order: button, image, subtitle, title. A break at any step skips the
    // rest and leaves id on the first missing view. If only the title is absent, the other three
    // are found and the message names the title's entry.
    missingId: {
      id = R.id.item_work_order_sub_line_item_form_btn_change;
      Button itemWorkOrderSubLineItemFormBtnChange = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderSubLineItemFormBtnChange == null) {
        break missingId;
      }

      id = R.id.item_work_order_sub_line_item_form_header_img;
      ShapeableImageView itemWorkOrderSubLineItemFormHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderSubLineItemFormHeaderImg == null) {
        break missingId;
      }

      id = R.id.item_work_order_sub_line_item_form_txt_subtitle;
      TextView itemWorkOrderSubLineItemFormTxtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderSubLineItemFormTxtSubtitle == null) {
        break missingId;
      }

      id = R.id.item_work_order_sub_line_item_form_txt_title;
      TextView itemWorkOrderSubLineItemFormTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderSubLineItemFormTxtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout, even if all four
      // children exist.
      return new ItemWorkOrderSubLineItemFormHeaderBinding((ConstraintLayout) rootView,
          itemWorkOrderSubLineItemFormBtnChange, itemWorkOrderSubLineItemFormHeaderImg,
          itemWorkOrderSubLineItemFormTxtSubtitle, itemWorkOrderSubLineItemFormTxtTitle);
    }
    // Converts the failing ID into its resource name, so the exception text identifies the entry
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
