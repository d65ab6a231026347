/*
 * Holds typed references to the views in the item_line_item_form_header layout: one button and
 * three text views inside a ConstraintLayout root. The inflate methods create the layout and pass
 * its root to bind, which finds each view once and fails on the first absent one.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ItemLineItemFormHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button itemLineItemFormHeaderBtnChange;

  @NonNull
  public final TextView itemLineItemFormHeaderTxtDescription;

  @NonNull
  public final TextView itemLineItemFormHeaderTxtTitle;

  @NonNull
  public final TextView itemLineItemFormHeaderTxtType;

  /**
   * Private and unchecked; bind is the only caller, and it passes only views it found.
   */
  private ItemLineItemFormHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button itemLineItemFormHeaderBtnChange,
      @NonNull TextView itemLineItemFormHeaderTxtDescription,
      @NonNull TextView itemLineItemFormHeaderTxtTitle,
      @NonNull TextView itemLineItemFormHeaderTxtType) {
    this.rootView = rootView;
    this.itemLineItemFormHeaderBtnChange = itemLineItemFormHeaderBtnChange;
    this.itemLineItemFormHeaderTxtDescription = itemLineItemFormHeaderTxtDescription;
    this.itemLineItemFormHeaderTxtTitle = itemLineItemFormHeaderTxtTitle;
    this.itemLineItemFormHeaderTxtType = itemLineItemFormHeaderTxtType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineItemFormHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineItemFormHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root and not parent. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_line_item_form_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout; the cast in the return throws ClassCastException
   * otherwise, after all four lookups have succeeded.
   */
  @NonNull
  public static ItemLineItemFormHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Lookups run in the listed order, so if the button and the description are both absent, id is
    // left at the button's ID and only the button is named in the error.
    missingId: {
      id = R.id.item_line_item_form_header_btn_change;
      Button itemLineItemFormHeaderBtnChange = ViewBindings.findChildViewById(rootView, id);
      if (itemLineItemFormHeaderBtnChange == null) {
        break missingId;
      }

      id = R.id.item_line_item_form_header_txt_description;
      TextView itemLineItemFormHeaderTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemLineItemFormHeaderTxtDescription == null) {
        break missingId;
      }

      id = R.id.item_line_item_form_header_txt_title;
      TextView itemLineItemFormHeaderTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemLineItemFormHeaderTxtTitle == null) {
        break missingId;
      }

      id = R.id.item_line_item_form_header_txt_type;
      TextView itemLineItemFormHeaderTxtType = ViewBindings.findChildViewById(rootView, id);
      if (itemLineItemFormHeaderTxtType == null) {
        break missingId;
      }

      // Only reached once all four views were found, so the binding never holds a null field.
      return new ItemLineItemFormHeaderBinding((ConstraintLayout) rootView,
          itemLineItemFormHeaderBtnChange, itemLineItemFormHeaderTxtDescription,
          itemLineItemFormHeaderTxtTitle, itemLineItemFormHeaderTxtType);
    }
    // The ID is turned into its full resource name, ending in id/ and the view's name, so the
    // exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
