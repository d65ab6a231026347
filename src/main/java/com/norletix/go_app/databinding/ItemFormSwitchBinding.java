/*
 * Wraps an inflated form row whose root is a LinearLayout, giving typed access to its switch,
 * divider, icon, subtitle and error text, plus a nested title binding. Both inflate overloads end
 * in bind, which resolves each child by id and then builds the holder through the private
 * constructor. A child that cannot be found stops binding with a NullPointerException naming that
 * id, so no holder is ever created with a missing view.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ItemFormSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial itemFormSwitch;

  @NonNull
  public final View itemFormSwitchDivider;

  @NonNull
  public final ImageView itemFormSwitchIvIcon;

  /**
   * Holds a nested binding rather than a View: its root is the view found under
   * item_form_switch_title, and the title's own children are reached through that binding's
   * fields.
   */
  @NonNull
  public final LinearLayoutItemListTitleBinding itemFormSwitchTitle;

  @NonNull
  public final TextView itemFormSwitchTxtSubtitle;

  @NonNull
  public final TextView itemFormTxtError;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemFormSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial itemFormSwitch, @NonNull View itemFormSwitchDivider,
      @NonNull ImageView itemFormSwitchIvIcon,
      @NonNull LinearLayoutItemListTitleBinding itemFormSwitchTitle,
      @NonNull TextView itemFormSwitchTxtSubtitle, @NonNull TextView itemFormTxtError) {
    this.rootView = rootView;
    this.itemFormSwitch = itemFormSwitch;
    this.itemFormSwitchDivider = itemFormSwitchDivider;
    this.itemFormSwitchIvIcon = itemFormSwitchIvIcon;
    this.itemFormSwitchTitle = itemFormSwitchTitle;
    this.itemFormSwitchTxtSubtitle = itemFormSwitchTxtSubtitle;
    this.itemFormTxtError = itemFormTxtError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent,
    // while the flag below decides attachment; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_form_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormSwitchBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in id-name order and stop at the first miss, so when several views are absent
      // the error names only the earliest one.
      id = R.id.item_form_switch;
      SwitchMaterial itemFormSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemFormSwitch == null) {
        break missingId;
      }

      id = R.id.item_form_switch_divider;
      View itemFormSwitchDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemFormSwitchDivider == null) {
        break missingId;
      }

      id = R.id.item_form_switch_iv_icon;
      ImageView itemFormSwitchIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemFormSwitchIvIcon == null) {
        break missingId;
      }

      id = R.id.item_form_switch_title;
      View itemFormSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFormSwitchTitle == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before the subtitle and error
      // views are searched.
      LinearLayoutItemListTitleBinding binditemFormSwitchTitle = LinearLayoutItemListTitleBinding.bind(itemFormSwitchTitle);

      id = R.id.item_form_switch_txt_subtitle;
      TextView itemFormSwitchTxtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFormSwitchTxtSubtitle == null) {
        break missingId;
      }

      id = R.id.item_form_txt_error;
      TextView itemFormTxtError = ViewBindings.findChildViewById(rootView, id);
      if (itemFormTxtError == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if every
      // child was found.
      return new ItemFormSwitchBinding((LinearLayout) rootView, itemFormSwitch, itemFormSwitchDivider,
          itemFormSwitchIvIcon, binditemFormSwitchTitle, itemFormSwitchTxtSubtitle, itemFormTxtError);
    }
    // Reached only through a break, with id holding the failed lookup; for example, if only
    // item_form_txt_error is absent, five lookups succeed and the message ends in the
    // package:type/entry name id/item_form_txt_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
