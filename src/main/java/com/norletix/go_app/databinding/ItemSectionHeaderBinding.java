/*
 * Binds the item_section_header layout, a single TextView inside a ConstraintLayout root. inflate
 * creates the tree and calls bind, which checks for the text view and exposes both it and the
 * root.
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

public final class ItemSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSectionHeaderTxt;

  @NonNull
  public final ConstraintLayout listItemSectionHeaderLayout;

  private ItemSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemSectionHeaderTxt,
      @NonNull ConstraintLayout listItemSectionHeaderLayout) {
    this.rootView = rootView;
    this.itemSectionHeaderTxt = itemSectionHeaderTxt;
    this.listItemSectionHeaderLayout = listItemSectionHeaderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflated header, not the parent, is bound. A
    // null parent then requires attachToParent false.
    View root = inflater.inflate(R.layout.item_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a missing view here is the only way the block can be left by a
      // break.
      id = R.id.item_section_header_txt;
      TextView itemSectionHeaderTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemSectionHeaderTxt == null) {
        break missingId;
      }

      // Not searched by ID: the root itself becomes this field, so it and getRoot() return the
      // same object. A non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout listItemSectionHeaderLayout = (ConstraintLayout) rootView;

      return new ItemSectionHeaderBinding((ConstraintLayout) rootView, itemSectionHeaderTxt,
          listItemSectionHeaderLayout);
    }
    // Converts the ID of the absent text view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
