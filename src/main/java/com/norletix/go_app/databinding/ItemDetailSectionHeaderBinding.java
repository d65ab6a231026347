/*
 * Wraps the item_detail_section_header layout as typed fields: a ConstraintLayout root with a
 * MaterialButton, an AppCompatImageButton and a TextView. inflate builds the layout and passes its
 * root to bind. bind finds the three children by id, in order, and builds the binding only if all
 * exist. Otherwise it throws with the name of the first missing id.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;

public final class ItemDetailSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton itemDetailSectionHeaderBtn;

  @NonNull
  public final AppCompatImageButton itemDetailSectionHeaderImgBtn;

  @NonNull
  public final TextView itemDetailSectionHeaderTxt;

  private ItemDetailSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton itemDetailSectionHeaderBtn,
      @NonNull AppCompatImageButton itemDetailSectionHeaderImgBtn,
      @NonNull TextView itemDetailSectionHeaderTxt) {
    this.rootView = rootView;
    this.itemDetailSectionHeaderBtn = itemDetailSectionHeaderBtn;
    this.itemDetailSectionHeaderImgBtn = itemDetailSectionHeaderImgBtn;
    this.itemDetailSectionHeaderTxt = itemDetailSectionHeaderTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only provides layout params, and attaching is done by addView when
    // requested. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailSectionHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id pointing at that view. The throw below names the first
    // missing one in button, image button, text order.
    missingId: {
      id = R.id.item_detail_section_header_btn;
      MaterialButton itemDetailSectionHeaderBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailSectionHeaderBtn == null) {
        break missingId;
      }

      id = R.id.item_detail_section_header_img_btn;
      AppCompatImageButton itemDetailSectionHeaderImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailSectionHeaderImgBtn == null) {
        break missingId;
      }

      id = R.id.item_detail_section_header_txt;
      TextView itemDetailSectionHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailSectionHeaderTxt == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all three children were found.
      return new ItemDetailSectionHeaderBinding((ConstraintLayout) rootView,
          itemDetailSectionHeaderBtn, itemDetailSectionHeaderImgBtn, itemDetailSectionHeaderTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
