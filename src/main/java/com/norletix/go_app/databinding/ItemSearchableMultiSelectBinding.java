/*
 * Binds one row of the item_searchable_multi_select layout: a MaterialCheckBox, a divider View and
 * a TextView under a ConstraintLayout root. inflate creates the row and calls bind, which finds
 * the three children in order and throws if any is absent. The result exposes them as final fields
 * for whatever fills and reacts to the row.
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
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemSearchableMultiSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox itemSearchableMultiSelectChbx;

  @NonNull
  public final View itemSearchableMultiSelectDivider;

  @NonNull
  public final TextView itemSearchableMultiSelectTxt;

  private ItemSearchableMultiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox itemSearchableMultiSelectChbx,
      @NonNull View itemSearchableMultiSelectDivider,
      @NonNull TextView itemSearchableMultiSelectTxt) {
    this.rootView = rootView;
    this.itemSearchableMultiSelectChbx = itemSearchableMultiSelectChbx;
    this.itemSearchableMultiSelectDivider = itemSearchableMultiSelectDivider;
    this.itemSearchableMultiSelectTxt = itemSearchableMultiSelectTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchableMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchableMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the explicit addView below. This way the inflated row, not
    // the parent, is what gets bound and returned.
    View root = inflater.inflate(R.layout.item_searchable_multi_select, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchableMultiSelectBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its ID in id. A break out of this block therefore leaves the
    // missing view's ID ready for the error message. For example, if the divider is absent, the
    // check box is found, the loop stops at the divider, and the text view is never looked up.
    missingId: {
      id = R.id.item_searchable_multi_select_chbx;
      MaterialCheckBox itemSearchableMultiSelectChbx = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (itemSearchableMultiSelectChbx == null) {
        break missingId;
      }

      id = R.id.item_searchable_multi_select_divider;
      // The divider is kept as a plain View with no cast, so its concrete type in the layout does
      // not matter.
      View itemSearchableMultiSelectDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchableMultiSelectDivider == null) {
        break missingId;
      }

      id = R.id.item_searchable_multi_select_txt;
      TextView itemSearchableMultiSelectTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemSearchableMultiSelectTxt == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type fails with
      // ClassCastException.
      return new ItemSearchableMultiSelectBinding((ConstraintLayout) rootView,
          itemSearchableMultiSelectChbx, itemSearchableMultiSelectDivider,
          itemSearchableMultiSelectTxt);
    }
    // Builds the error text from the full resource name of the first ID whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
