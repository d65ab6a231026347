/*
 * Exposes the nine views of the item_dropdown layout, whose root is a LinearLayoutCompat. The
 * views are a dropdown container with its icon and text, a help button, a divider, an error row
 * with its text, a required indicator and a title text. The inflate overloads produce the view
 * tree and pass it to bind. bind resolves the children one by one in a fixed order and constructs
 * the binding only after all nine are present. A missing view stops the chain and raises a
 * NullPointerException that carries that view's resource name.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

/**
 * All nine public fields are final and non-null once built, so callers can read them directly.
 */
public final class ItemDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout dropdownContainer;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final TextView dropdownTxt;

  @NonNull
  public final FrameLayout helpButton;

  @NonNull
  public final View itemFormDivider;

  /**
   * The error row is itself a LinearLayoutCompat nested inside the root, separate from rootView.
   */
  @NonNull
  public final LinearLayoutCompat itemFormErrorLl;

  @NonNull
  public final View itemFormRequiredIndicator;

  @NonNull
  public final TextView itemFormTxtError;

  @NonNull
  public final TextView linearLayoutItemListTitleTxt;

  /**
   * The constructor is private, and its only caller, bind, passes arguments it has already
   * null-checked.
   */
  private ItemDropdownBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout dropdownContainer, @NonNull ImageView dropdownIcon,
      @NonNull TextView dropdownTxt, @NonNull FrameLayout helpButton,
      @NonNull View itemFormDivider, @NonNull LinearLayoutCompat itemFormErrorLl,
      @NonNull View itemFormRequiredIndicator, @NonNull TextView itemFormTxtError,
      @NonNull TextView linearLayoutItemListTitleTxt) {
    this.rootView = rootView;
    this.dropdownContainer = dropdownContainer;
    this.dropdownIcon = dropdownIcon;
    this.dropdownTxt = dropdownTxt;
    this.helpButton = helpButton;
    this.itemFormDivider = itemFormDivider;
    this.itemFormErrorLl = itemFormErrorLl;
    this.itemFormRequiredIndicator = itemFormRequiredIndicator;
    this.itemFormTxtError = itemFormTxtError;
    this.linearLayoutItemListTitleTxt = linearLayoutItemListTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container. The result is detached, and the root's layout_ attributes are
    // not applied because the inflater had no parent to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the inflater is told not to attach. The addView
    // call that follows attaches the view only when attachToParent is true, and it throws a
    // NullPointerException if parent is null in that case.
    View root = inflater.inflate(R.layout.item_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownBinding bind(@NonNull View rootView) {
    // Each failed lookup records the missing view's ID and leaves the block.
    int id;
    missingId: {
      // The lookups run in this order, and the first failure wins. With help_button and
      // item_form_txt_error both absent, only help_button is reported, because the chain stops
      // there.
      FrameLayout dropdownContainer = ViewBindings.findChildViewById(rootView, R.id.dropdown_container);
      if (dropdownContainer == null) {
        id = R.id.dropdown_container;
        break missingId;
      }

      ImageView dropdownIcon = ViewBindings.findChildViewById(rootView, R.id.dropdown_icon);
      if (dropdownIcon == null) {
        id = R.id.dropdown_icon;
        break missingId;
      }

      TextView dropdownTxt = ViewBindings.findChildViewById(rootView, R.id.dropdown_txt);
      if (dropdownTxt == null) {
        id = R.id.dropdown_txt;
        break missingId;
      }

      FrameLayout helpButton = ViewBindings.findChildViewById(rootView, R.id.help_button);
      if (helpButton == null) {
        id = R.id.help_button;
        break missingId;
      }

      View itemFormDivider = ViewBindings.findChildViewById(rootView, R.id.item_form_divider);
      if (itemFormDivider == null) {
        id = R.id.item_form_divider;
        break missingId;
      }

      // Each result is cast to the declared type on assignment. A view that has this ID but is not
      // a LinearLayoutCompat throws a ClassCastException here instead of being reported as
      // missing.
      LinearLayoutCompat itemFormErrorLl = ViewBindings.findChildViewById(rootView, R.id.item_form_error_ll);
      if (itemFormErrorLl == null) {
        id = R.id.item_form_error_ll;
        break missingId;
      }

      View itemFormRequiredIndicator = ViewBindings.findChildViewById(rootView, R.id.item_form_required_indicator);
      if (itemFormRequiredIndicator == null) {
        id = R.id.item_form_required_indicator;
        break missingId;
      }

      TextView itemFormTxtError = ViewBindings.findChildViewById(rootView, R.id.item_form_txt_error);
      if (itemFormTxtError == null) {
        id = R.id.item_form_txt_error;
        break missingId;
      }

      TextView linearLayoutItemListTitleTxt = ViewBindings.findChildViewById(rootView, R.id.linear_layout_item_list_title_txt);
      if (linearLayoutItemListTitleTxt == null) {
        id = R.id.linear_layout_item_list_title_txt;
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed; otherwise a
      // ClassCastException is thrown after all nine lookups have passed.
      return new ItemDropdownBinding((LinearLayoutCompat) rootView, dropdownContainer, dropdownIcon,
          dropdownTxt, helpButton, itemFormDivider, itemFormErrorLl, itemFormRequiredIndicator,
          itemFormTxtError, linearLayoutItemListTitleTxt);
    }
    // This line runs only after a break, which guarantees that id is set. getResourceName turns it
    // into the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
