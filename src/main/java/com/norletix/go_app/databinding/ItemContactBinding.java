/*
 * Holds direct references to the views of the item_contact layout, whose root is a
 * MaterialCardView, plus a nested binding for its section header. Either inflate overload inflates
 * the layout and passes the root to bind. bind looks up each required child by id, builds the
 * header binding, and throws a NullPointerException naming the first id it cannot find. The fields
 * are final and point into the tree that getRoot returns.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Wrapped in its own binding, built by ItemSectionHeaderBinding.bind, so the header's inner
   * views are reached through that object.
   */
  @NonNull
  public final ItemSectionHeaderBinding itemContactItemSectionHeader;

  @NonNull
  public final ShapeableImageView itemContactIvAvatar;

  @NonNull
  public final TextView itemContactTvEmployeeNumber;

  @NonNull
  public final TextView itemContactTvInfo;

  @NonNull
  public final TextView itemContactTvName;

  private ItemContactBinding(@NonNull MaterialCardView rootView,
      @NonNull ItemSectionHeaderBinding itemContactItemSectionHeader,
      @NonNull ShapeableImageView itemContactIvAvatar,
      @NonNull TextView itemContactTvEmployeeNumber, @NonNull TextView itemContactTvInfo,
      @NonNull TextView itemContactTvName) {
    this.rootView = rootView;
    this.itemContactItemSectionHeader = itemContactItemSectionHeader;
    this.itemContactIvAvatar = itemContactIvAvatar;
    this.itemContactTvEmployeeNumber = itemContactTvEmployeeNumber;
    this.itemContactTvInfo = itemContactTvInfo;
    this.itemContactTvName = itemContactTvName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through the addView below, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.item_contact_item_section_header;
      View itemContactItemSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemContactItemSectionHeader == null) {
        break missingId;
      }
      // A view missing inside the header throws from this nested bind before any later id of the
      // card is checked.
      ItemSectionHeaderBinding binding_itemContactItemSectionHeader = ItemSectionHeaderBinding.bind(itemContactItemSectionHeader);

      id = R.id.item_contact_iv_avatar;
      ShapeableImageView itemContactIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemContactIvAvatar == null) {
        break missingId;
      }

      id = R.id.item_contact_tv_employee_number;
      TextView itemContactTvEmployeeNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemContactTvEmployeeNumber == null) {
        break missingId;
      }

      id = R.id.item_contact_tv_info;
      TextView itemContactTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemContactTvInfo == null) {
        break missingId;
      }

      id = R.id.item_contact_tv_name;
      TextView itemContactTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemContactTvName == null) {
        break missingId;
      }

      // The root must be a MaterialCardView. Any other root type throws ClassCastException here,
      // even when every child was found.
      return new ItemContactBinding((MaterialCardView) rootView, binding_itemContactItemSectionHeader,
          itemContactIvAvatar, itemContactTvEmployeeNumber, itemContactTvInfo, itemContactTvName);
    }
    // getResourceName returns the package-qualified name, for example
    // com.norletix.go_app:id/item_contact_tv_name when the name view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
