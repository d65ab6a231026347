/*
 * Wraps the views of the item_bolded_section_header layout so callers reach a button and a title
 * text through fields instead of id lookups. Callers either inflate the layout, which hands the
 * new root to bind, or call bind on a root they already have. bind resolves each required child in
 * turn and builds the holder, or it throws naming the first id it could not find.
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
import com.google.android.material.button.MaterialButton;

public final class ItemBoldedSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton itemBoldedSectionHeaderBtn;

  @NonNull
  public final TextView itemBoldedSectionHeaderTxtTitle;

  /**
   * Holds the same object as rootView, because bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public static ItemBoldedSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater derives no layout params for the root, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoldedSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attach is forced
    // to false, and the next step adds the view only when asked.
    View root = inflater.inflate(R.layout.item_bolded_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemBoldedSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton itemBoldedSectionHeaderBtn,
      @NonNull TextView itemBoldedSectionHeaderTxtTitle,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.itemBoldedSectionHeaderBtn = itemBoldedSectionHeaderBtn;
    this.itemBoldedSectionHeaderTxtTitle = itemBoldedSectionHeaderTxtTitle;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @NonNull
  public static ItemBoldedSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the throw below, with id still
    // holding the id just tried. If the button is found but the title is absent, id is left at the
    // title id.
    missingId: {
      id = R.id.item_bolded_section_header_btn;
      MaterialButton itemBoldedSectionHeaderBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBoldedSectionHeaderBtn == null) {
        break missingId;
      }

      id = R.id.item_bolded_section_header_txt_title;
      TextView itemBoldedSectionHeaderTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemBoldedSectionHeaderTxtTitle == null) {
        break missingId;
      }

      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ItemBoldedSectionHeaderBinding((ConstraintLayout) rootView,
          itemBoldedSectionHeaderBtn, itemBoldedSectionHeaderTxtTitle, rootConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
