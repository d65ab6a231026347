/*
 * Ties the basic text-entry form row's child views, including a nested title binding, to typed
 * fields on one object. Either inflate overload inflates R.layout.item_form and passes the root to
 * bind. bind checks each required child in a fixed order and constructs the binding only after all
 * are found. The LinearLayout root is exposed twice: through getRoot and through itemFormLl.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ItemFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemFormDivider;

  @NonNull
  public final EditText itemFormEt;

  /**
   * The same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout itemFormLl;

  @NonNull
  public final LinearLayoutItemListTitleBinding itemFormTitle;

  @NonNull
  public final TextView itemFormTxtError;

  @NonNull
  public final ImageView itemFormTxtIcon;

  private ItemFormBinding(@NonNull LinearLayout rootView, @NonNull View itemFormDivider,
      @NonNull EditText itemFormEt, @NonNull LinearLayout itemFormLl,
      @NonNull LinearLayoutItemListTitleBinding itemFormTitle, @NonNull TextView itemFormTxtError,
      @NonNull ImageView itemFormTxtIcon) {
    this.rootView = rootView;
    this.itemFormDivider = itemFormDivider;
    this.itemFormEt = itemFormEt;
    this.itemFormLl = itemFormLl;
    this.itemFormTitle = itemFormTitle;
    this.itemFormTxtError = itemFormTxtError;
    this.itemFormTxtIcon = itemFormTxtIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate is told not to attach, so it returns the inflated root rather than parent; parent is
    // still used for layout params.
    View root = inflater.inflate(R.layout.item_form, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.item_form_divider;
      View itemFormDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemFormDivider == null) {
        break missingId;
      }

      id = R.id.item_form_et;
      EditText itemFormEt = ViewBindings.findChildViewById(rootView, id);
      if (itemFormEt == null) {
        break missingId;
      }

      // The cast sits between lookups. A non-LinearLayout root that has the divider and text field
      // fails here with ClassCastException, while a root missing either of those is reported as a
      // missing ID first.
      LinearLayout itemFormLl = (LinearLayout) rootView;

      id = R.id.item_form_title;
      View itemFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFormTitle == null) {
        break missingId;
      }
      // Wraps the found title view in its own binding, which callers reach through itemFormTitle.
      LinearLayoutItemListTitleBinding binding_itemFormTitle = LinearLayoutItemListTitleBinding.bind(itemFormTitle);

      id = R.id.item_form_txt_error;
      TextView itemFormTxtError = ViewBindings.findChildViewById(rootView, id);
      if (itemFormTxtError == null) {
        // Breaking out leaves id on this lookup, so the error names the first missing view in
        // order; with both the error text and the icon absent, it names item_form_txt_error.
        break missingId;
      }

      id = R.id.item_form_txt_icon;
      ImageView itemFormTxtIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemFormTxtIcon == null) {
        break missingId;
      }

      // itemFormLl and the cast root are the same view, passed in two parameter slots.
      return new ItemFormBinding((LinearLayout) rootView, itemFormDivider, itemFormEt, itemFormLl,
          binding_itemFormTitle, itemFormTxtError, itemFormTxtIcon);
    }
    // The result is formatted as package:type/entry, e.g. "com.norletix.go_app:id/item_form_et".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
