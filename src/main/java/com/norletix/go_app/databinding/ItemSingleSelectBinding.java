/*
 * Binds the item_single_select layout, whose root is a ConstraintLayout rather than a card,
 * holding a divider View, a MaterialRadioButton and two TextViews. bind checks the four ids in a
 * fixed order and builds the binding only when all are found, and both inflate overloads reach the
 * same checks. getRoot returns the root typed as a ConstraintLayout.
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
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ItemSingleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so whatever widget carries this id in the layout satisfies the
   * binding.
   */
  @NonNull
  public final View itemSingleSelectDivider;

  @NonNull
  public final MaterialRadioButton itemSingleSelectRbtn;

  @NonNull
  public final TextView itemSingleSelectTxt;

  @NonNull
  public final TextView itemSingleSelectTxtFail;

  private ItemSingleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemSingleSelectDivider, @NonNull MaterialRadioButton itemSingleSelectRbtn,
      @NonNull TextView itemSingleSelectTxt, @NonNull TextView itemSingleSelectTxtFail) {
    this.rootView = rootView;
    this.itemSingleSelectDivider = itemSingleSelectDivider;
    this.itemSingleSelectRbtn = itemSingleSelectRbtn;
    this.itemSingleSelectTxt = itemSingleSelectTxt;
    this.itemSingleSelectTxtFail = itemSingleSelectTxtFail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when attachToParent is false; with true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Four lookups run in the order divider, radio button, text, fail text; if for example the
      // text and fail text are both missing, the message names the text id.
      id = R.id.item_single_select_divider;
      View itemSingleSelectDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleSelectDivider == null) {
        break missingId;
      }

      id = R.id.item_single_select_rbtn;
      MaterialRadioButton itemSingleSelectRbtn = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleSelectRbtn == null) {
        break missingId;
      }

      id = R.id.item_single_select_txt;
      TextView itemSingleSelectTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleSelectTxt == null) {
        break missingId;
      }

      id = R.id.item_single_select_txt_fail;
      TextView itemSingleSelectTxtFail = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleSelectTxtFail == null) {
        break missingId;
      }

      // The cast to ConstraintLayout needs the layout root to be that class or a subclass.
      return new ItemSingleSelectBinding((ConstraintLayout) rootView, itemSingleSelectDivider,
          itemSingleSelectRbtn, itemSingleSelectTxt, itemSingleSelectTxtFail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so callers see one exception type for any missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
