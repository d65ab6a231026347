/*
 * Gives typed access to the views of the item_service_entry_work_order layout: a ConstraintLayout
 * root holding a nested ConstraintLayout, an ImageView and two TextViews. Callers either inflate
 * the layout through one of the two inflate methods or pass an already inflated view to bind. Both
 * paths end in bind, which resolves every child by its resource ID and passes them to the private
 * constructor. Each instance holds only final view references, so it keeps no other state, and
 * each call produces a new object.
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

public final class ItemServiceEntryWorkOrderBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout; a root of another type fails
   * that cast in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemServiceEntryWorkOrderCl;

  @NonNull
  public final ImageView itemServiceEntryWorkOrderImg;

  @NonNull
  public final TextView itemServiceEntryWorkOrderTxtNumber;

  @NonNull
  public final TextView itemServiceEntryWorkOrderTxtTitle;

  private ItemServiceEntryWorkOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemServiceEntryWorkOrderCl,
      @NonNull ImageView itemServiceEntryWorkOrderImg,
      @NonNull TextView itemServiceEntryWorkOrderTxtNumber,
      @NonNull TextView itemServiceEntryWorkOrderTxtTitle) {
    this.rootView = rootView;
    this.itemServiceEntryWorkOrderCl = itemServiceEntryWorkOrderCl;
    this.itemServiceEntryWorkOrderImg = itemServiceEntryWorkOrderImg;
    this.itemServiceEntryWorkOrderTxtNumber = itemServiceEntryWorkOrderTxtNumber;
    this.itemServiceEntryWorkOrderTxtTitle = itemServiceEntryWorkOrderTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceEntryWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceEntryWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, so it returns the inflated root
    // rather than the parent. The parent is still passed so that layout params are built from it.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_service_entry_work_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceEntryWorkOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.item_service_entry_work_order_cl;
      ConstraintLayout itemServiceEntryWorkOrderCl = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryWorkOrderCl == null) {
        break missingId;
      }

      id = R.id.item_service_entry_work_order_img;
      ImageView itemServiceEntryWorkOrderImg = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryWorkOrderImg == null) {
        break missingId;
      }

      id = R.id.item_service_entry_work_order_txt_number;
      TextView itemServiceEntryWorkOrderTxtNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryWorkOrderTxtNumber == null) {
        break missingId;
      }

      id = R.id.item_service_entry_work_order_txt_title;
      TextView itemServiceEntryWorkOrderTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryWorkOrderTxtTitle == null) {
        break missingId;
      }

      return new ItemServiceEntryWorkOrderBinding((ConstraintLayout) rootView,
          itemServiceEntryWorkOrderCl, itemServiceEntryWorkOrderImg,
          itemServiceEntryWorkOrderTxtNumber, itemServiceEntryWorkOrderTxtTitle);
    }
    // getResourceName returns the full name in package:type/entry form, for example
    // com.norletix.go_app:id/item_service_entry_work_order_img when the image is the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
