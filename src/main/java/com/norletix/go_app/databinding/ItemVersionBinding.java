/*
 * Binds a section-header layout with a FrameLayout root and a single text view. Only the text view
 * needs a lookup. The header-layout field is the root itself, so bind can fail only when the text
 * view is absent.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ItemVersionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemSectionHeaderTxt;

  /**
   * Refers to the same object as getRoot(), not to a separate child view.
   */
  @NonNull
  public final FrameLayout listItemSectionHeaderLayout;

  private ItemVersionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemSectionHeaderTxt, @NonNull FrameLayout listItemSectionHeaderLayout) {
    this.rootView = rootView;
    this.itemSectionHeaderTxt = itemSectionHeaderTxt;
    this.listItemSectionHeaderLayout = listItemSectionHeaderLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and bind runs on the inflated root whether or not it is
    // then added to parent.
    View root = inflater.inflate(R.layout.item_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVersionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_section_header_txt;
      TextView itemSectionHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemSectionHeaderTxt == null) {
        break missingId;
      }

      // Uses the root directly, with no search, so this field can never be the cause of the
      // missing-view exception.
      FrameLayout listItemSectionHeaderLayout = (FrameLayout) rootView;

      return new ItemVersionBinding((FrameLayout) rootView, itemSectionHeaderTxt,
          listItemSectionHeaderLayout);
    }
    // Reached only when item_section_header_txt is not found, since that is the only lookup that
    // can break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
