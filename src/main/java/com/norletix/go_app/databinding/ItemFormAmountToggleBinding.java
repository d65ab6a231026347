/*
 * Ties the amount-toggle form row's child views to typed final fields, so callers reach each one
 * through a single object instead of repeated lookups. Either inflate overload inflates
 * R.layout.item_form_amount_toggle and hands the root to bind, and a view inflated elsewhere can
 * go to bind directly. bind checks each required child in a fixed order and calls the private
 * constructor only when all are found. Every field therefore refers to a view that existed at bind
 * time. No state is shared between instances, and no field changes after construction.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ItemFormAmountToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout itemFormAmountToggle;

  @NonNull
  public final MaterialButtonToggleGroup itemFormAmountToggleBtnGroup;

  @NonNull
  public final MaterialButton itemFormAmountToggleBtnLeft;

  @NonNull
  public final MaterialButton itemFormAmountToggleBtnRight;

  @NonNull
  public final View itemFormAmountToggleDivider;

  @NonNull
  public final EditText itemFormAmountToggleEt;

  @NonNull
  public final ImageView itemFormAmountToggleIvCancel;

  /**
   * Nested binding built over the included title view, so the title's own children are reached
   * through this field rather than through a plain View.
   */
  @NonNull
  public final LinearLayoutItemListTitleBinding itemFormAmountToggleTitle;

  private ItemFormAmountToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemFormAmountToggle,
      @NonNull MaterialButtonToggleGroup itemFormAmountToggleBtnGroup,
      @NonNull MaterialButton itemFormAmountToggleBtnLeft,
      @NonNull MaterialButton itemFormAmountToggleBtnRight, @NonNull View itemFormAmountToggleDivider,
      @NonNull EditText itemFormAmountToggleEt, @NonNull ImageView itemFormAmountToggleIvCancel,
      @NonNull LinearLayoutItemListTitleBinding itemFormAmountToggleTitle) {
    this.rootView = rootView;
    this.itemFormAmountToggle = itemFormAmountToggle;
    this.itemFormAmountToggleBtnGroup = itemFormAmountToggleBtnGroup;
    this.itemFormAmountToggleBtnLeft = itemFormAmountToggleBtnLeft;
    this.itemFormAmountToggleBtnRight = itemFormAmountToggleBtnRight;
    this.itemFormAmountToggleDivider = itemFormAmountToggleDivider;
    this.itemFormAmountToggleEt = itemFormAmountToggleEt;
    this.itemFormAmountToggleIvCancel = itemFormAmountToggleIvCancel;
    this.itemFormAmountToggleTitle = itemFormAmountToggleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormAmountToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // unattached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormAmountToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater uses parent only to build layout params and returns the
    // inflated root itself; attaching, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.item_form_amount_toggle, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormAmountToggleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child can be reported.
      ConstraintLayout itemFormAmountToggle = (ConstraintLayout) rootView;

      id = R.id.item_form_amount_toggle_btn_group;
      // findChildViewById searches below rootView, so each ID must belong to a descendant, not to
      // the root itself.
      MaterialButtonToggleGroup itemFormAmountToggleBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemFormAmountToggleBtnGroup == null) {
        // Leaving the labeled block skips the remaining lookups while id keeps this lookup's ID,
        // so the first missing view in order is reported; with both the text field and the cancel
        // icon absent, the message names item_form_amount_toggle_et.
        break missingId;
      }

      id = R.id.item_form_amount_toggle_btn_left;
      MaterialButton itemFormAmountToggleBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemFormAmountToggleBtnLeft == null) {
        break missingId;
      }

      id = R.id.item_form_amount_toggle_btn_right;
      MaterialButton itemFormAmountToggleBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (itemFormAmountToggleBtnRight == null) {
        break missingId;
      }

      id = R.id.item_form_amount_toggle_divider;
      View itemFormAmountToggleDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemFormAmountToggleDivider == null) {
        break missingId;
      }

      id = R.id.item_form_amount_toggle_et;
      EditText itemFormAmountToggleEt = ViewBindings.findChildViewById(rootView, id);
      if (itemFormAmountToggleEt == null) {
        break missingId;
      }

      id = R.id.item_form_amount_toggle_iv_cancel;
      ImageView itemFormAmountToggleIvCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemFormAmountToggleIvCancel == null) {
        break missingId;
      }

      id = R.id.item_form_amount_toggle_title;
      View itemFormAmountToggleTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFormAmountToggleTitle == null) {
        break missingId;
      }
      // The nested binding is made only after the title view is confirmed present, and it is given
      // that found view.
      LinearLayoutItemListTitleBinding binding_itemFormAmountToggleTitle = LinearLayoutItemListTitleBinding.bind(itemFormAmountToggleTitle);

      // Reached only when every lookup succeeded, so each argument passed here is non-null.
      return new ItemFormAmountToggleBinding((ConstraintLayout) rootView, itemFormAmountToggle,
          itemFormAmountToggleBtnGroup, itemFormAmountToggleBtnLeft, itemFormAmountToggleBtnRight,
          itemFormAmountToggleDivider, itemFormAmountToggleEt, itemFormAmountToggleIvCancel,
          binding_itemFormAmountToggleTitle);
    }
    // Gives a name such as "com.norletix.go_app:id/item_form_amount_toggle_et" for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child makes bind, and either inflate overload that calls it, throw instead of
    // returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
