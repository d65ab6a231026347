/*
 * Holds typed references to the card, image and two text views of the assigned-contact list item
 * layout. Both inflate overloads pass the inflated root to bind. bind looks up each child by
 * resource ID and either builds the holder or throws, so a holder exists only after all three
 * children were found.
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

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemAssignedContactBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView itemAssignedContactImg;

  @NonNull
  public final TextView itemAssignedContactTxtInfo;

  @NonNull
  public final TextView itemAssignedContactTxtName;

  /**
   * Private, so bind is the only way to build a holder, and it gets here only after all three
   * lookups returned non-null views.
   */
  private ItemAssignedContactBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView itemAssignedContactImg, @NonNull TextView itemAssignedContactTxtInfo,
      @NonNull TextView itemAssignedContactTxtName) {
    this.rootView = rootView;
    this.itemAssignedContactImg = itemAssignedContactImg;
    this.itemAssignedContactTxtInfo = itemAssignedContactTxtInfo;
    this.itemAssignedContactTxtName = itemAssignedContactTxtName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignedContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root. The
    // returned card is detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignedContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters and
    // the attach happens on the next lines. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_assigned_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignedContactBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of its view and breaks out at the first missing one.
    int id;
    String missingId;
    missingId: {
      id = R.id.item_assigned_contact_img;
      missingId = "itemAssignedContactImg";
      ImageView itemAssignedContactImg = rootView.findViewById(id);
      if (itemAssignedContactImg == null) {
        break missingId;
      }

      id = R.id.item_assigned_contact_txt_info;
      missingId = "itemAssignedContactTxtInfo";
      TextView itemAssignedContactTxtInfo = rootView.findViewById(id);
      if (itemAssignedContactTxtInfo == null) {
        break missingId;
      }

      id = R.id.item_assigned_contact_txt_name;
      missingId = "itemAssignedContactTxtName";
      TextView itemAssignedContactTxtName = rootView.findViewById(id);
      if (itemAssignedContactTxtName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView, for example when bind is
      // handed one of the card's children instead of the card.
      return new ItemAssignedContactBinding((MaterialCardView) rootView, itemAssignedContactImg,
          itemAssignedContactTxtInfo, itemAssignedContactTxtName);
    }
    // The message carries the field name, not the resource name. For example, an absent info text
    // gives "Missing required view with ID: itemAssignedContactTxtInfo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
