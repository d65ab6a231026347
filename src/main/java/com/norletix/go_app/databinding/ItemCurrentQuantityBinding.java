/*
 * Gives one object that holds the card root and the four child views of the item_current_quantity
 * layout, so callers can set the text and handle the adjust button without repeated lookups. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds each child by ID in a
 * fixed order and throws, naming the first missing ID, or builds the object through its private
 * constructor.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemCurrentQuantityBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton itemCurrentQuantityBtnAdjust;

  /**
   * Bound as a plain View, so any view class with this ID satisfies the lookup, but only View
   * methods are available through this field.
   */
  @NonNull
  public final View itemCurrentQuantityDivider;

  @NonNull
  public final TextView itemCurrentQuantityTxtCurrentQuantity;

  @NonNull
  public final TextView itemCurrentQuantityTxtTitle;

  private ItemCurrentQuantityBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton itemCurrentQuantityBtnAdjust, @NonNull View itemCurrentQuantityDivider,
      @NonNull TextView itemCurrentQuantityTxtCurrentQuantity,
      @NonNull TextView itemCurrentQuantityTxtTitle) {
    this.rootView = rootView;
    this.itemCurrentQuantityBtnAdjust = itemCurrentQuantityBtnAdjust;
    this.itemCurrentQuantityDivider = itemCurrentQuantityDivider;
    this.itemCurrentQuantityTxtCurrentQuantity = itemCurrentQuantityTxtCurrentQuantity;
    this.itemCurrentQuantityTxtTitle = itemCurrentQuantityTxtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the card itself and not the parent.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_current_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentQuantityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    // id always holds the ID of the lookup in progress. If more than one child is missing, only
    // the first in this order is named in the error.
    missingId: {
      id = R.id.item_current_quantity_btn_adjust;
      MaterialButton itemCurrentQuantityBtnAdjust = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrentQuantityBtnAdjust == null) {
        break missingId;
      }

      id = R.id.item_current_quantity_divider;
      View itemCurrentQuantityDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrentQuantityDivider == null) {
        break missingId;
      }

      id = R.id.item_current_quantity_txt_current_quantity;
      TextView itemCurrentQuantityTxtCurrentQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrentQuantityTxtCurrentQuantity == null) {
        break missingId;
      }

      id = R.id.item_current_quantity_txt_title;
      TextView itemCurrentQuantityTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrentQuantityTxtTitle == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, otherwise this cast throws ClassCastException even
      // though all four children were found.
      return new ItemCurrentQuantityBinding((MaterialCardView) rootView,
          itemCurrentQuantityBtnAdjust, itemCurrentQuantityDivider, itemCurrentQuantityTxtCurrentQuantity,
          itemCurrentQuantityTxtTitle);
    }
    // For example, if the divider is absent, the message ends with
    // "com.norletix.go_app:id/item_current_quantity_divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
