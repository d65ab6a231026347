/*
 * Ties the inline form row's child views, including a nested title binding and a checkbox, to
 * typed fields. Either inflate overload inflates R.layout.item_form_inline and passes the root to
 * bind, and bind can also take a view inflated elsewhere. bind checks seven children in a fixed
 * order and stops at the first absent one, throwing with that ID's resource name. Otherwise it
 * builds the binding through the private constructor, so a binding exists only when all seven were
 * found.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemFormInlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemFormInlineDivider;

  @NonNull
  public final EditText itemFormInlineEt;

  @NonNull
  public final ImageView itemFormInlineIvCancelIcon;

  /**
   * Nested binding over the included title view, so the title's children are reached through it.
   */
  @NonNull
  public final LinearLayoutItemListTitleBinding itemFormInlineTitle;

  @NonNull
  public final TextView itemFormInlineTxtError;

  @NonNull
  public final TextView itemFormInlineTxtSubtitle;

  /**
   * Looked up last, so it is reported missing only when every other child is present.
   */
  @NonNull
  public final MaterialCheckBox voidCheckBox;

  private ItemFormInlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemFormInlineDivider, @NonNull EditText itemFormInlineEt,
      @NonNull ImageView itemFormInlineIvCancelIcon,
      @NonNull LinearLayoutItemListTitleBinding itemFormInlineTitle,
      @NonNull TextView itemFormInlineTxtError, @NonNull TextView itemFormInlineTxtSubtitle,
      @NonNull MaterialCheckBox voidCheckBox) {
    this.rootView = rootView;
    this.itemFormInlineDivider = itemFormInlineDivider;
    this.itemFormInlineEt = itemFormInlineEt;
    this.itemFormInlineIvCancelIcon = itemFormInlineIvCancelIcon;
    this.itemFormInlineTitle = itemFormInlineTitle;
    this.itemFormInlineTxtError = itemFormInlineTxtError;
    this.itemFormInlineTxtSubtitle = itemFormInlineTxtSubtitle;
    this.voidCheckBox = voidCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormInlineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormInlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; parent, when given, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.item_form_inline, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormInlineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.item_form_inline_divider;
      // Only descendants of rootView are searched, so the root's own ID cannot satisfy any of
      // these lookups.
      View itemFormInlineDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInlineDivider == null) {
        break missingId;
      }

      id = R.id.item_form_inline_et;
      EditText itemFormInlineEt = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInlineEt == null) {
        break missingId;
      }

      id = R.id.item_form_inline_iv_cancel_icon;
      ImageView itemFormInlineIvCancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInlineIvCancelIcon == null) {
        break missingId;
      }

      id = R.id.item_form_inline_title;
      View itemFormInlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInlineTitle == null) {
        break missingId;
      }
      // Built only after the title view is confirmed non-null.
      LinearLayoutItemListTitleBinding binding_itemFormInlineTitle = LinearLayoutItemListTitleBinding.bind(itemFormInlineTitle);

      id = R.id.item_form_inline_txt_error;
      TextView itemFormInlineTxtError = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInlineTxtError == null) {
        break missingId;
      }

      id = R.id.item_form_inline_txt_subtitle;
      TextView itemFormInlineTxtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInlineTxtSubtitle == null) {
        break missingId;
      }

      id = R.id.void_check_box;
      MaterialCheckBox voidCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (voidCheckBox == null) {
        // When this breaks, id still names void_check_box, so the message reports it; any earlier
        // missing view would have left the block before this lookup.
        break missingId;
      }

      // The root cast is the last step, so a non-ConstraintLayout root that has all seven children
      // fails here with ClassCastException rather than with a missing-ID error.
      return new ItemFormInlineBinding((ConstraintLayout) rootView, itemFormInlineDivider,
          itemFormInlineEt, itemFormInlineIvCancelIcon, binding_itemFormInlineTitle,
          itemFormInlineTxtError, itemFormInlineTxtSubtitle, voidCheckBox);
    }
    // Produces the full resource name, e.g. "com.norletix.go_app:id/void_check_box", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
