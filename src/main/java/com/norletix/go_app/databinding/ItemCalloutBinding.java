/*
 * Binds the item_callout layout: a MaterialCardView holding an icon and a text, both required.
 * inflate creates the view and defers to bind. bind checks the icon before the text and builds the
 * holder, or throws naming the id it could not find.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCalloutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView itemCalloutIcon;

  @NonNull
  public final TextView itemCalloutText;

  @NonNull
  public static ItemCalloutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the card is attached only on the next step when
    // attachToParent is true. A null parent with attachToParent false therefore inflates a
    // detached card.
    View root = inflater.inflate(R.layout.item_callout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  private ItemCalloutBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView itemCalloutIcon, @NonNull TextView itemCalloutText) {
    this.rootView = rootView;
    this.itemCalloutIcon = itemCalloutIcon;
    this.itemCalloutText = itemCalloutText;
  }

  @NonNull
  public static ItemCalloutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here, leaving id at the missing view's id for the message below.
    // An absent icon is reported before the text is ever looked up.
    missingId: {
      id = R.id.item_callout_icon;
      ImageView itemCalloutIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCalloutIcon == null) {
        break missingId;
      }

      id = R.id.item_callout_text;
      TextView itemCalloutText = ViewBindings.findChildViewById(rootView, id);
      if (itemCalloutText == null) {
        break missingId;
      }

      return new ItemCalloutBinding((MaterialCardView) rootView, itemCalloutIcon, itemCalloutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
