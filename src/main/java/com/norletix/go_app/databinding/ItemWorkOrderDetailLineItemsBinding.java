/*
 * Gives typed handles to the eight child views of the work-order line-items layout: a
 * RelativeLayout, a RecyclerView, five TextViews and a FrameLayout. The inflate methods build the
 * tree from item_work_order_detail_line_items and pass its root to bind. bind finds each view by
 * id in order and either constructs the binding or throws, naming the first id it could not find.
 * The root must be a ConstraintLayout, and every field is final and non-null once an instance
 * exists.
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

/**
 * Follows the same inflate, bind and error pattern as ItemWorkOrderDetailHeaderBinding, differing
 * only in the layout, the ids and the field types.
 */
public final class ItemWorkOrderDetailLineItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout itemWorkOrderDetailLineItemsRl;

  @NonNull
  public final RecyclerView itemWorkOrderDetailLineItemsRv;

  @NonNull
  public final TextView itemWorkOrderDetailLineItemsShowDetails;

  /**
   * Both the empty-state text and the RecyclerView are bound together. Nothing here chooses which
   * one is visible, so the caller must set their visibility.
   */
  @NonNull
  public final TextView itemWorkOrderDetailLineItemsTxtEmpty;

  @NonNull
  public final TextView itemWorkOrderDetailLineItemsTxtSubtitle;

  @NonNull
  public final TextView itemWorkOrderDetailLineItemsTxtTitle;

  /**
   * These two field names follow the ids line_item_count_txt and line_item_count_txt_frame rather
   * than the itemWorkOrderDetailLineItems prefix used by the others.
   */
  @NonNull
  public final TextView lineItemCountTxt;

  @NonNull
  public final FrameLayout lineItemCountTxtFrame;

  /**
   * Private; the argument order must match the call in bind. Five TextView parameters sit next to
   * each other there, and a swap would not be caught by the type checker.
   */
  private ItemWorkOrderDetailLineItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout itemWorkOrderDetailLineItemsRl,
      @NonNull RecyclerView itemWorkOrderDetailLineItemsRv,
      @NonNull TextView itemWorkOrderDetailLineItemsShowDetails,
      @NonNull TextView itemWorkOrderDetailLineItemsTxtEmpty,
      @NonNull TextView itemWorkOrderDetailLineItemsTxtSubtitle,
      @NonNull TextView itemWorkOrderDetailLineItemsTxtTitle, @NonNull TextView lineItemCountTxt,
      @NonNull FrameLayout lineItemCountTxtFrame) {
    this.rootView = rootView;
    this.itemWorkOrderDetailLineItemsRl = itemWorkOrderDetailLineItemsRl;
    this.itemWorkOrderDetailLineItemsRv = itemWorkOrderDetailLineItemsRv;
    this.itemWorkOrderDetailLineItemsShowDetails = itemWorkOrderDetailLineItemsShowDetails;
    this.itemWorkOrderDetailLineItemsTxtEmpty = itemWorkOrderDetailLineItemsTxtEmpty;
    this.itemWorkOrderDetailLineItemsTxtSubtitle = itemWorkOrderDetailLineItemsTxtSubtitle;
    this.itemWorkOrderDetailLineItemsTxtTitle = itemWorkOrderDetailLineItemsTxtTitle;
    this.lineItemCountTxt = lineItemCountTxt;
    this.lineItemCountTxtFrame = lineItemCountTxtFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied against any
   * container.
   */
  @NonNull
  public static ItemWorkOrderDetailLineItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the header binding, parent must be non-null when attachToParent is true. The view is
   * added to parent before bind runs, so a missing id leaves an attached but unbound view.
   */
  @NonNull
  public static ItemWorkOrderDetailLineItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_work_order_detail_line_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkOrderDetailLineItemsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // One labeled block covers all eight lookups. Each null breaks out with id naming the view
    // just searched; a missing FrameLayout, for example, leaves id equal to
    // R.id.line_item_count_txt_frame.
    missingId: {
      id = R.id.item_work_order_detail_line_items_rl;
      RelativeLayout itemWorkOrderDetailLineItemsRl = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailLineItemsRl == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_line_items_rv;
      RecyclerView itemWorkOrderDetailLineItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailLineItemsRv == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_line_items_show_details;
      TextView itemWorkOrderDetailLineItemsShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailLineItemsShowDetails == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_line_items_txt_empty;
      TextView itemWorkOrderDetailLineItemsTxtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailLineItemsTxtEmpty == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_line_items_txt_subtitle;
      TextView itemWorkOrderDetailLineItemsTxtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailLineItemsTxtSubtitle == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_line_items_txt_title;
      TextView itemWorkOrderDetailLineItemsTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailLineItemsTxtTitle == null) {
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

      // The ConstraintLayout cast happens only after all lookups, so a wrong root type surfaces
      // here as a ClassCastException.
      return new ItemWorkOrderDetailLineItemsBinding((ConstraintLayout) rootView,
          itemWorkOrderDetailLineItemsRl, itemWorkOrderDetailLineItemsRv,
          itemWorkOrderDetailLineItemsShowDetails, itemWorkOrderDetailLineItemsTxtEmpty,
          itemWorkOrderDetailLineItemsTxtSubtitle, itemWorkOrderDetailLineItemsTxtTitle,
          lineItemCountTxt, lineItemCountTxtFrame);
    }
    // Resolves id to its full resource name for the message, so a lookup that fails on
    // lineItemCountTxt reports the entry line_item_count_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
