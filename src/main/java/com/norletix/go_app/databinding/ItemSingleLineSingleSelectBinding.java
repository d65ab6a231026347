/*
 * Binds the item_single_line_single_select layout, a MaterialCardView root holding a
 * MaterialRadioButton and a title TextView. All construction passes through bind, which finds both
 * children by id, so a binding is never created with a null field; a missing child raises a
 * NullPointerException naming its id.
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
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ItemSingleLineSingleSelectBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialRadioButton itemSingleLineSingleSelectRbtn;

  @NonNull
  public final TextView itemSingleLineSingleSelectTxtTitle;

  private ItemSingleLineSingleSelectBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialRadioButton itemSingleLineSingleSelectRbtn,
      @NonNull TextView itemSingleLineSingleSelectTxtTitle) {
    this.rootView = rootView;
    this.itemSingleLineSingleSelectRbtn = itemSingleLineSingleSelectRbtn;
    this.itemSingleLineSingleSelectTxtTitle = itemSingleLineSingleSelectTxtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleLineSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleLineSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view manually keeps a single return path
    // through bind for both attach choices.
    View root = inflater.inflate(R.layout.item_single_line_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleLineSingleSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is radio button then title, which fixes the id reported when both are absent.
      id = R.id.item_single_line_single_select_rbtn;
      MaterialRadioButton itemSingleLineSingleSelectRbtn = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleLineSingleSelectRbtn == null) {
        break missingId;
      }

      id = R.id.item_single_line_single_select_txt_title;
      TextView itemSingleLineSingleSelectTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleLineSingleSelectTxtTitle == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView makes this cast throw ClassCastException instead of
      // the missing-view error.
      return new ItemSingleLineSingleSelectBinding((MaterialCardView) rootView,
          itemSingleLineSingleSelectRbtn, itemSingleLineSingleSelectTxtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
