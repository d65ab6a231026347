/*
 * Binds the item_shop_network_status layout, giving typed access to a divider, a status icon and
 * three text views. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up the five children in declaration order and builds the binding only if every one is found.
 * Unlike the card-based bindings, the root here is a ConstraintLayout.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ItemShopNetworkStatusBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts to ConstraintLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so its lookup places no type requirement beyond being a view.
   */
  @NonNull
  public final View itemDetailDivider;

  @NonNull
  public final TextView itemShopDetailsTxt;

  @NonNull
  public final ImageView itemShopStatusIcon;

  @NonNull
  public final TextView itemShopStatusTxt;

  @NonNull
  public final TextView itemShopVerifiedTransTxt;

  /**
   * Private, so instances come only from bind after all five children are found.
   */
  private ItemShopNetworkStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemDetailDivider, @NonNull TextView itemShopDetailsTxt,
      @NonNull ImageView itemShopStatusIcon, @NonNull TextView itemShopStatusTxt,
      @NonNull TextView itemShopVerifiedTransTxt) {
    this.rootView = rootView;
    this.itemDetailDivider = itemDetailDivider;
    this.itemShopDetailsTxt = itemShopDetailsTxt;
    this.itemShopStatusIcon = itemShopStatusIcon;
    this.itemShopStatusTxt = itemShopStatusTxt;
    this.itemShopVerifiedTransTxt = itemShopVerifiedTransTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopNetworkStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params. The caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopNetworkStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params at inflation without attaching. The root is attached only by
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_network_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopNetworkStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order is divider, details, icon, status text, then verified text. id always
      // holds the id just tried, so a break reports exactly the first child not found.
      id = R.id.item_detail_divider;
      View itemDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailDivider == null) {
        break missingId;
      }

      id = R.id.item_shop_details_txt;
      TextView itemShopDetailsTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemShopDetailsTxt == null) {
        break missingId;
      }

      id = R.id.item_shop_status_icon;
      ImageView itemShopStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemShopStatusIcon == null) {
        break missingId;
      }

      id = R.id.item_shop_status_txt;
      TextView itemShopStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemShopStatusTxt == null) {
        break missingId;
      }

      id = R.id.item_shop_verified_trans_txt;
      TextView itemShopVerifiedTransTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemShopVerifiedTransTxt == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, since each null result breaks out before
      // this.
      return new ItemShopNetworkStatusBinding((ConstraintLayout) rootView, itemDetailDivider,
          itemShopDetailsTxt, itemShopStatusIcon, itemShopStatusTxt, itemShopVerifiedTransTxt);
    }
    // getResourceName turns the id into a readable name for the message. For example, a layout
    // lacking item_shop_status_icon is reported with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
