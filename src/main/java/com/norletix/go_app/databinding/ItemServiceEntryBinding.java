/*
 * Wraps the item_service_entry layout, a card holding a work order area, two nested lists and six
 * text views, in an object with typed fields. inflate creates the view tree and hands it to bind.
 * bind finds the ten child views by id one after another, builds the binding only if all are
 * present, and otherwise throws, naming the first id it could not find. Fields are final, so a
 * binding always refers to the same views for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from the static methods below, because the constructor is private.
 */
public final class ItemServiceEntryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout itemServiceEntryClWorkOrder;

  @NonNull
  public final ImageView itemServiceEntryImgWorkOrder;

  /**
   * Only the list views are held here. No adapter or layout manager is set by this class, so the
   * code that binds an entry must attach them before the list can show rows.
   */
  @NonNull
  public final RecyclerView itemServiceEntryRvIssues;

  @NonNull
  public final RecyclerView itemServiceEntryRvServiceTasks;

  @NonNull
  public final TextView itemServiceEntryTxtDate;

  @NonNull
  public final TextView itemServiceEntryTxtOdometer;

  @NonNull
  public final TextView itemServiceEntryTxtRelativeDate;

  @NonNull
  public final TextView itemServiceEntryTxtTotalCost;

  @NonNull
  public final TextView itemServiceEntryTxtVendor;

  @NonNull
  public final TextView itemServiceEntryTxtWorkOrderNumber;

  /**
   * Assigns each reference as given, trusting bind to have checked that none is null.
   */
  private ItemServiceEntryBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout itemServiceEntryClWorkOrder,
      @NonNull ImageView itemServiceEntryImgWorkOrder,
      @NonNull RecyclerView itemServiceEntryRvIssues,
      @NonNull RecyclerView itemServiceEntryRvServiceTasks,
      @NonNull TextView itemServiceEntryTxtDate, @NonNull TextView itemServiceEntryTxtOdometer,
      @NonNull TextView itemServiceEntryTxtRelativeDate,
      @NonNull TextView itemServiceEntryTxtTotalCost,
      @NonNull TextView itemServiceEntryTxtVendor,
      @NonNull TextView itemServiceEntryTxtWorkOrderNumber) {
    this.rootView = rootView;
    this.itemServiceEntryClWorkOrder = itemServiceEntryClWorkOrder;
    this.itemServiceEntryImgWorkOrder = itemServiceEntryImgWorkOrder;
    this.itemServiceEntryRvIssues = itemServiceEntryRvIssues;
    this.itemServiceEntryRvServiceTasks = itemServiceEntryRvServiceTasks;
    this.itemServiceEntryTxtDate = itemServiceEntryTxtDate;
    this.itemServiceEntryTxtOdometer = itemServiceEntryTxtOdometer;
    this.itemServiceEntryTxtRelativeDate = itemServiceEntryTxtRelativeDate;
    this.itemServiceEntryTxtTotalCost = itemServiceEntryTxtTotalCost;
    this.itemServiceEntryTxtVendor = itemServiceEntryTxtVendor;
    this.itemServiceEntryTxtWorkOrderNumber = itemServiceEntryTxtWorkOrderNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the inflater returns the card itself rather than parent, and bind
    // can cast it.
    View root = inflater.inflate(R.layout.item_service_entry, parent, false);
    if (attachToParent) {
      // Attached before bind, so a missing child view throws after the card already sits in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceEntryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each break leaves the block with id set to the lookup that failed, which the code after the
    // block reports.
    missingId: {
      id = R.id.item_service_entry_cl_work_order;
      ConstraintLayout itemServiceEntryClWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryClWorkOrder == null) {
        break missingId;
      }

      id = R.id.item_service_entry_img_work_order;
      ImageView itemServiceEntryImgWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryImgWorkOrder == null) {
        break missingId;
      }

      // A view with this id that is not a RecyclerView throws ClassCastException at this
      // assignment rather than being treated as missing.
      id = R.id.item_service_entry_rv_issues;
      RecyclerView itemServiceEntryRvIssues = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryRvIssues == null) {
        break missingId;
      }

      id = R.id.item_service_entry_rv_service_tasks;
      RecyclerView itemServiceEntryRvServiceTasks = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryRvServiceTasks == null) {
        break missingId;
      }

      id = R.id.item_service_entry_txt_date;
      TextView itemServiceEntryTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryTxtDate == null) {
        break missingId;
      }

      id = R.id.item_service_entry_txt_odometer;
      TextView itemServiceEntryTxtOdometer = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryTxtOdometer == null) {
        break missingId;
      }

      id = R.id.item_service_entry_txt_relative_date;
      TextView itemServiceEntryTxtRelativeDate = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryTxtRelativeDate == null) {
        break missingId;
      }

      id = R.id.item_service_entry_txt_total_cost;
      TextView itemServiceEntryTxtTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryTxtTotalCost == null) {
        break missingId;
      }

      id = R.id.item_service_entry_txt_vendor;
      TextView itemServiceEntryTxtVendor = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryTxtVendor == null) {
        break missingId;
      }

      id = R.id.item_service_entry_txt_work_order_number;
      TextView itemServiceEntryTxtWorkOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryTxtWorkOrderNumber == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded. The root is cast here and throws
      // ClassCastException if it is not a MaterialCardView.
      return new ItemServiceEntryBinding((MaterialCardView) rootView, itemServiceEntryClWorkOrder,
          itemServiceEntryImgWorkOrder, itemServiceEntryRvIssues, itemServiceEntryRvServiceTasks,
          itemServiceEntryTxtDate, itemServiceEntryTxtOdometer, itemServiceEntryTxtRelativeDate,
          itemServiceEntryTxtTotalCost, itemServiceEntryTxtVendor,
          itemServiceEntryTxtWorkOrderNumber);
    }
    // Converts the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
