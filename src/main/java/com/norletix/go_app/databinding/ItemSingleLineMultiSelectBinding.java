/*
 * Binds the item_single_line_multi_select layout, a MaterialCardView root with a MaterialCheckBox
 * and a title TextView. Each inflate method produces the view and delegates to bind, which
 * resolves both children by id and refuses to build the binding if either is absent.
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
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemSingleLineMultiSelectBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCheckBox itemSingleLineMultiSelectChbx;

  @NonNull
  public final TextView itemSingleLineMultiSelectTxtTitle;

  private ItemSingleLineMultiSelectBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox itemSingleLineMultiSelectChbx,
      @NonNull TextView itemSingleLineMultiSelectTxtTitle) {
    this.rootView = rootView;
    this.itemSingleLineMultiSelectChbx = itemSingleLineMultiSelectChbx;
    this.itemSingleLineMultiSelectTxtTitle = itemSingleLineMultiSelectTxtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleLineMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleLineMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens in the next step when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_single_line_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleLineMultiSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The MaterialCheckBox is looked up first, so when both children are missing the error names
      // its id.
      id = R.id.item_single_line_multi_select_chbx;
      MaterialCheckBox itemSingleLineMultiSelectChbx = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleLineMultiSelectChbx == null) {
        break missingId;
      }

      id = R.id.item_single_line_multi_select_txt_title;
      TextView itemSingleLineMultiSelectTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleLineMultiSelectTxtTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the root to be a
      // MaterialCardView.
      return new ItemSingleLineMultiSelectBinding((MaterialCardView) rootView,
          itemSingleLineMultiSelectChbx, itemSingleLineMultiSelectTxtTitle);
    }
    // The int id is converted back to its resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
