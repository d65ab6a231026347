/*
 * Binds the item_shop_hotline card layout, exposing its button and two text views as typed fields.
 * Each inflate overload inflates the layout and hands the root to bind. bind looks up all three
 * children and builds the binding only when none is missing; otherwise it throws, naming the first
 * absent id.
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

public final class ItemShopHotlineBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton itemShopHotlineBtn;

  @NonNull
  public final TextView itemShopHotlineTxtInfo;

  @NonNull
  public final TextView itemShopHotlineTxtTitle;

  /**
   * Private, so only bind calls this, and only after all three lookups succeed.
   */
  private ItemShopHotlineBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton itemShopHotlineBtn, @NonNull TextView itemShopHotlineTxtInfo,
      @NonNull TextView itemShopHotlineTxtTitle) {
    this.rootView = rootView;
    this.itemShopHotlineBtn = itemShopHotlineBtn;
    this.itemShopHotlineTxtInfo = itemShopHotlineTxtInfo;
    this.itemShopHotlineTxtTitle = itemShopHotlineTxtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopHotlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root carries no parent layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopHotlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params, while attaching waits for the explicit addView. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_shop_hotline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopHotlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run button, then info, then title. id keeps the value last tried, so the message
      // below names the first missing child.
      id = R.id.item_shop_hotline_btn;
      MaterialButton itemShopHotlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemShopHotlineBtn == null) {
        break missingId;
      }

      id = R.id.item_shop_hotline_txt_info;
      TextView itemShopHotlineTxtInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemShopHotlineTxtInfo == null) {
        break missingId;
      }

      id = R.id.item_shop_hotline_txt_title;
      TextView itemShopHotlineTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemShopHotlineTxtTitle == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so binding a root of another type fails with
      // ClassCastException.
      return new ItemShopHotlineBinding((MaterialCardView) rootView, itemShopHotlineBtn,
          itemShopHotlineTxtInfo, itemShopHotlineTxtTitle);
    }
    // Reached only by a break. getResourceName supplies the readable name of the missing id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
