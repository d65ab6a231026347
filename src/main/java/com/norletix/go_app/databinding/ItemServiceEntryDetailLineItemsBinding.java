/*
 * Holds typed references to the seven child views of the item_service_entry_detail_line_items
 * layout so callers need no lookups of their own. inflate creates the tree from
 * R.layout.item_service_entry_detail_line_items and hands its root to bind, or bind is called
 * directly on an existing tree. bind checks every child before constructing, so a binding either
 * has all seven views or is never created.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ItemServiceEntryDetailLineItemsBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout itemServiceEntryDetailLineItemsRl;

  @NonNull
  public final RecyclerView itemServiceEntryDetailLineItemsRv;

  @NonNull
  public final TextView itemServiceEntryDetailLineItemsTxtEmpty;

  @NonNull
  public final TextView itemServiceEntryDetailLineItemsTxtTitle;

  /**
   * Its ID is R.id.item_work_order_detail_line_items_show_details, unlike the item_service_entry
   * prefix of the other children, and bind looks it up by that exact name.
   */
  @NonNull
  public final TextView itemWorkOrderDetailLineItemsShowDetails;

  @NonNull
  public final TextView lineItemCountTxt;

  @NonNull
  public final FrameLayout lineItemCountTxtFrame;

  /**
   * Private, so the only instances are those bind builds after every argument has passed its null
   * check.
   */
  private ItemServiceEntryDetailLineItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout itemServiceEntryDetailLineItemsRl,
      @NonNull RecyclerView itemServiceEntryDetailLineItemsRv,
      @NonNull TextView itemServiceEntryDetailLineItemsTxtEmpty,
      @NonNull TextView itemServiceEntryDetailLineItemsTxtTitle,
      @NonNull TextView itemWorkOrderDetailLineItemsShowDetails,
      @NonNull TextView lineItemCountTxt, @NonNull FrameLayout lineItemCountTxtFrame) {
    this.rootView = rootView;
    this.itemServiceEntryDetailLineItemsRl = itemServiceEntryDetailLineItemsRl;
    this.itemServiceEntryDetailLineItemsRv = itemServiceEntryDetailLineItemsRv;
    this.itemServiceEntryDetailLineItemsTxtEmpty = itemServiceEntryDetailLineItemsTxtEmpty;
    this.itemServiceEntryDetailLineItemsTxtTitle = itemServiceEntryDetailLineItemsTxtTitle;
    this.itemWorkOrderDetailLineItemsShowDetails = itemWorkOrderDetailLineItemsShowDetails;
    this.lineItemCountTxt = lineItemCountTxt;
    this.lineItemCountTxtFrame = lineItemCountTxtFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceEntryDetailLineItemsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to derive layout params from, so the root's
    // layout_ attributes take effect only once a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceEntryDetailLineItemsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return parent rather than the new root, so
    // attachment is done separately below; parent is still passed so the root gets layout params
    // from it.
    View root = inflater.inflate(R.layout.item_service_entry_detail_line_items, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceEntryDetailLineItemsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_service_entry_detail_line_items_rl;
      // findChildViewById searches the views under rootView, and its result is cast to the
      // declared type, so a view with this ID but another class raises ClassCastException instead
      // of the missing-view error.
      RelativeLayout itemServiceEntryDetailLineItemsRl = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryDetailLineItemsRl == null) {
        break missingId;
      }

      id = R.id.item_service_entry_detail_line_items_rv;
      RecyclerView itemServiceEntryDetailLineItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryDetailLineItemsRv == null) {
        break missingId;
      }

      id = R.id.item_service_entry_detail_line_items_txt_empty;
      TextView itemServiceEntryDetailLineItemsTxtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryDetailLineItemsTxtEmpty == null) {
        break missingId;
      }

      id = R.id.item_service_entry_detail_line_items_txt_title;
      TextView itemServiceEntryDetailLineItemsTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryDetailLineItemsTxtTitle == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_line_items_show_details;
      TextView itemWorkOrderDetailLineItemsShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailLineItemsShowDetails == null) {
        break missingId;
      }

      id = R.id.line_item_count_txt;
      TextView lineItemCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (lineItemCountTxt == null) {
        break missingId;
      }

      id = R.id.line_item_count_txt_frame;
      FrameLayout lineItemCountTxtFrame = ViewBindings.findChildViewById(rootView, id);
      if (lineItemCountTxtFrame == null) {
        break missingId;
      }

      return new ItemServiceEntryDetailLineItemsBinding((ConstraintLayout) rootView,
          itemServiceEntryDetailLineItemsRl, itemServiceEntryDetailLineItemsRv,
          itemServiceEntryDetailLineItemsTxtEmpty, itemServiceEntryDetailLineItemsTxtTitle,
          itemWorkOrderDetailLineItemsShowDetails, lineItemCountTxt, lineItemCountTxtFrame);
    }
    // id still holds the ID that failed: if the RecyclerView lookup returns null, id is
    // R.id.item_service_entry_detail_line_items_rv and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
