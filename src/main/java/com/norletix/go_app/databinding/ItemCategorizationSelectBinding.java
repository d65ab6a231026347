/*
 * Binds the item_categorization_select layout: a ConstraintLayout with two required text views for
 * a code and a name. Both inflate overloads feed the new root to bind. bind checks the code text
 * and then the name text, and it either returns the holder or throws with the name of the first
 * missing id.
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

public final class ItemCategorizationSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCategorizationSelectTxtCode;

  @NonNull
  public final TextView itemCategorizationSelectTxtName;

  @NonNull
  public static ItemCategorizationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorizationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. The row is added to it on the next
    // step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_categorization_select, parent, false);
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

  private ItemCategorizationSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCategorizationSelectTxtCode,
      @NonNull TextView itemCategorizationSelectTxtName) {
    this.rootView = rootView;
    this.itemCategorizationSelectTxtCode = itemCategorizationSelectTxtCode;
    this.itemCategorizationSelectTxtName = itemCategorizationSelectTxtName;
  }

  @NonNull
  public static ItemCategorizationSelectBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction and lands on the throw, with id holding the
    // lookup that failed. When the code text exists but the name text does not, the message names
    // item_categorization_select_txt_name.
    missingId: {
      id = R.id.item_categorization_select_txt_code;
      TextView itemCategorizationSelectTxtCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCategorizationSelectTxtCode == null) {
        break missingId;
      }

      id = R.id.item_categorization_select_txt_name;
      TextView itemCategorizationSelectTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemCategorizationSelectTxtName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type fails this cast with a
      // ClassCastException after both lookups have passed.
      return new ItemCategorizationSelectBinding((ConstraintLayout) rootView,
          itemCategorizationSelectTxtCode, itemCategorizationSelectTxtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
