/*
 * Gives typed, non-null handles to the child views of the work-order detail header layout, so
 * callers can fill them without searching by id themselves. Callers get an instance from one of
 * the two inflate methods, which build the view tree and pass its root to bind, or they call bind
 * directly on a tree already inflated from the same layout. bind looks up each of the 28 child
 * views by id in a fixed order. It either passes all of them to the private constructor or throws
 * on the first one it cannot find, so an instance exists only when every field is set. The fields
 * never change after construction, but the views they point to stay part of the live tree and are
 * shared with whoever holds the root.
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

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root through getRoot,
 * while the public final fields give typed access to each bound child without casts.
 */
public final class ItemWorkOrderDetailHeaderBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to ConstraintLayout, so a layout whose root
   * is another type fails there with a ClassCastException and no instance is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of six ConstraintLayout containers, one for each header section named by the suffix:
   * assigned, description, labels, rpc, status and watchers. Like every field here, it is final
   * and set once bind succeeds.
   */
  @NonNull
  public final ConstraintLayout itemWorkOrderDetailHeaderClAssigned;

  @NonNull
  public final ConstraintLayout itemWorkOrderDetailHeaderClDescription;

  @NonNull
  public final ConstraintLayout itemWorkOrderDetailHeaderClLabels;

  @NonNull
  public final ConstraintLayout itemWorkOrderDetailHeaderClRpc;

  @NonNull
  public final ConstraintLayout itemWorkOrderDetailHeaderClStatus;

  @NonNull
  public final ConstraintLayout itemWorkOrderDetailHeaderClWatchers;

  /**
   * Typed as a plain View, so only View-level methods such as visibility are reachable without a
   * cast.
   */
  @NonNull
  public final View itemWorkOrderDetailHeaderDivider;

  @NonNull
  public final ImageView itemWorkOrderDetailHeaderImgAssigned;

  /**
   * Chevron images exist only for the assigned, rpc, status and watchers sections; the description
   * and labels sections have none.
   */
  @NonNull
  public final ImageView itemWorkOrderDetailHeaderImgAssignedChevron;

  @NonNull
  public final ImageView itemWorkOrderDetailHeaderImgDescription;

  @NonNull
  public final ImageView itemWorkOrderDetailHeaderImgLabels;

  @NonNull
  public final ImageView itemWorkOrderDetailHeaderImgRpc;

  @NonNull
  public final ImageView itemWorkOrderDetailHeaderImgRpcChevron;

  /**
   * Separate color images exist only for the rpc and status sections, alongside their main icons.
   */
  @NonNull
  public final ImageView itemWorkOrderDetailHeaderImgRpcColor;

  @NonNull
  public final ImageView itemWorkOrderDetailHeaderImgStatus;

  @NonNull
  public final ImageView itemWorkOrderDetailHeaderImgStatusChevron;

  @NonNull
  public final ImageView itemWorkOrderDetailHeaderImgStatusColor;

  @NonNull
  public final ImageView itemWorkOrderDetailHeaderImgWatchers;

  @NonNull
  public final ImageView itemWorkOrderDetailHeaderImgWatchersChevron;

  /**
   * The only RecyclerView in the header. Nothing here sets an adapter or layout manager, so the
   * caller must supply both before it can show any items.
   */
  @NonNull
  public final RecyclerView itemWorkOrderDetailHeaderRvLabels;

  @NonNull
  public final TextView itemWorkOrderDetailHeaderTxtAssigned;

  @NonNull
  public final TextView itemWorkOrderDetailHeaderTxtDescription;

  @NonNull
  public final TextView itemWorkOrderDetailHeaderTxtRpc;

  @NonNull
  public final TextView itemWorkOrderDetailHeaderTxtStatus;

  @NonNull
  public final TextView itemWorkOrderDetailHeaderTxtSubtitle;

  @NonNull
  public final TextView itemWorkOrderDetailHeaderTxtTitle;

  @NonNull
  public final TextView itemWorkOrderDetailHeaderTxtWatchers;

  /**
   * A TextView of its own, apart from itemWorkOrderDetailHeaderTxtWatchers, so the count and the
   * watchers text are set independently.
   */
  @NonNull
  public final TextView itemWorkOrderDetailHeaderTxtWatchersCount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument order in bind's return statement. Many
   * neighbouring parameters share a type, for example eight TextViews in a row, so a swap would
   * still compile and would bind the wrong view.
   */
  private ItemWorkOrderDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemWorkOrderDetailHeaderClAssigned,
      @NonNull ConstraintLayout itemWorkOrderDetailHeaderClDescription,
      @NonNull ConstraintLayout itemWorkOrderDetailHeaderClLabels,
      @NonNull ConstraintLayout itemWorkOrderDetailHeaderClRpc,
      @NonNull ConstraintLayout itemWorkOrderDetailHeaderClStatus,
      @NonNull ConstraintLayout itemWorkOrderDetailHeaderClWatchers,
      @NonNull View itemWorkOrderDetailHeaderDivider,
      @NonNull ImageView itemWorkOrderDetailHeaderImgAssigned,
      @NonNull ImageView itemWorkOrderDetailHeaderImgAssignedChevron,
      @NonNull ImageView itemWorkOrderDetailHeaderImgDescription,
      @NonNull ImageView itemWorkOrderDetailHeaderImgLabels,
      @NonNull ImageView itemWorkOrderDetailHeaderImgRpc,
      @NonNull ImageView itemWorkOrderDetailHeaderImgRpcChevron,
      @NonNull ImageView itemWorkOrderDetailHeaderImgRpcColor,
      @NonNull ImageView itemWorkOrderDetailHeaderImgStatus,
      @NonNull ImageView itemWorkOrderDetailHeaderImgStatusChevron,
      @NonNull ImageView itemWorkOrderDetailHeaderImgStatusColor,
      @NonNull ImageView itemWorkOrderDetailHeaderImgWatchers,
      @NonNull ImageView itemWorkOrderDetailHeaderImgWatchersChevron,
      @NonNull RecyclerView itemWorkOrderDetailHeaderRvLabels,
      @NonNull TextView itemWorkOrderDetailHeaderTxtAssigned,
      @NonNull TextView itemWorkOrderDetailHeaderTxtDescription,
      @NonNull TextView itemWorkOrderDetailHeaderTxtRpc,
      @NonNull TextView itemWorkOrderDetailHeaderTxtStatus,
      @NonNull TextView itemWorkOrderDetailHeaderTxtSubtitle,
      @NonNull TextView itemWorkOrderDetailHeaderTxtTitle,
      @NonNull TextView itemWorkOrderDetailHeaderTxtWatchers,
      @NonNull TextView itemWorkOrderDetailHeaderTxtWatchersCount) {
    // Only references are stored here. No view is configured, so each view keeps whatever state
    // the layout or an earlier caller gave it.
    this.rootView = rootView;
    this.itemWorkOrderDetailHeaderClAssigned = itemWorkOrderDetailHeaderClAssigned;
    this.itemWorkOrderDetailHeaderClDescription = itemWorkOrderDetailHeaderClDescription;
    this.itemWorkOrderDetailHeaderClLabels = itemWorkOrderDetailHeaderClLabels;
    this.itemWorkOrderDetailHeaderClRpc = itemWorkOrderDetailHeaderClRpc;
    this.itemWorkOrderDetailHeaderClStatus = itemWorkOrderDetailHeaderClStatus;
    this.itemWorkOrderDetailHeaderClWatchers = itemWorkOrderDetailHeaderClWatchers;
    this.itemWorkOrderDetailHeaderDivider = itemWorkOrderDetailHeaderDivider;
    this.itemWorkOrderDetailHeaderImgAssigned = itemWorkOrderDetailHeaderImgAssigned;
    this.itemWorkOrderDetailHeaderImgAssignedChevron = itemWorkOrderDetailHeaderImgAssignedChevron;
    this.itemWorkOrderDetailHeaderImgDescription = itemWorkOrderDetailHeaderImgDescription;
    this.itemWorkOrderDetailHeaderImgLabels = itemWorkOrderDetailHeaderImgLabels;
    this.itemWorkOrderDetailHeaderImgRpc = itemWorkOrderDetailHeaderImgRpc;
    this.itemWorkOrderDetailHeaderImgRpcChevron = itemWorkOrderDetailHeaderImgRpcChevron;
    this.itemWorkOrderDetailHeaderImgRpcColor = itemWorkOrderDetailHeaderImgRpcColor;
    this.itemWorkOrderDetailHeaderImgStatus = itemWorkOrderDetailHeaderImgStatus;
    this.itemWorkOrderDetailHeaderImgStatusChevron = itemWorkOrderDetailHeaderImgStatusChevron;
    this.itemWorkOrderDetailHeaderImgStatusColor = itemWorkOrderDetailHeaderImgStatusColor;
    this.itemWorkOrderDetailHeaderImgWatchers = itemWorkOrderDetailHeaderImgWatchers;
    this.itemWorkOrderDetailHeaderImgWatchersChevron = itemWorkOrderDetailHeaderImgWatchersChevron;
    this.itemWorkOrderDetailHeaderRvLabels = itemWorkOrderDetailHeaderRvLabels;
    this.itemWorkOrderDetailHeaderTxtAssigned = itemWorkOrderDetailHeaderTxtAssigned;
    this.itemWorkOrderDetailHeaderTxtDescription = itemWorkOrderDetailHeaderTxtDescription;
    this.itemWorkOrderDetailHeaderTxtRpc = itemWorkOrderDetailHeaderTxtRpc;
    this.itemWorkOrderDetailHeaderTxtStatus = itemWorkOrderDetailHeaderTxtStatus;
    this.itemWorkOrderDetailHeaderTxtSubtitle = itemWorkOrderDetailHeaderTxtSubtitle;
    this.itemWorkOrderDetailHeaderTxtTitle = itemWorkOrderDetailHeaderTxtTitle;
    this.itemWorkOrderDetailHeaderTxtWatchers = itemWorkOrderDetailHeaderTxtWatchers;
    this.itemWorkOrderDetailHeaderTxtWatchersCount = itemWorkOrderDetailHeaderTxtWatchersCount;
  }

  /**
   * Returns the exact ConstraintLayout handed to the constructor, which after inflate is the view
   * inflated from item_work_order_detail_header.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not applied to any
   * container. Use the three-argument form when the view is going into a known ViewGroup.
   */
  @NonNull
  public static ItemWorkOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because this method
   * calls parent.addView itself. With attachToParent false, parent may be null, or it is used only
   * during inflation.
   */
  @NonNull
  public static ItemWorkOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. Passing parent still lets the inflater build layout parameters of the parent's type.
    View root = inflater.inflate(R.layout.item_work_order_detail_header, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated view, which bind must
    // receive so it can cast it to ConstraintLayout and search below it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw after root has been added to parent. In that case the view stays
    // attached even though no binding is returned.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding all 28 ids. Extra views are
   * ignored, and any single missing id ends the method with an exception instead of a partial
   * binding.
   */
  @NonNull
  public static ItemWorkOrderDetailHeaderBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Every lookup breaks out of this labeled block on null, so reaching the return inside it
    // means all lookups succeeded. Falling out of the block is the only path to the throw below.
    missingId: {
      // Lookups run in this fixed order, and only the first missing id is reported. If both
      // cl_labels and txt_title were absent, the message would name cl_labels, and txt_title would
      // never be checked.
      id = R.id.item_work_order_detail_header_cl_assigned;
      ConstraintLayout itemWorkOrderDetailHeaderClAssigned = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderClAssigned == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_cl_description;
      ConstraintLayout itemWorkOrderDetailHeaderClDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderClDescription == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_cl_labels;
      ConstraintLayout itemWorkOrderDetailHeaderClLabels = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderClLabels == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_cl_rpc;
      ConstraintLayout itemWorkOrderDetailHeaderClRpc = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderClRpc == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_cl_status;
      ConstraintLayout itemWorkOrderDetailHeaderClStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderClStatus == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_cl_watchers;
      ConstraintLayout itemWorkOrderDetailHeaderClWatchers = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderClWatchers == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_divider;
      View itemWorkOrderDetailHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderDivider == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_img_assigned;
      ImageView itemWorkOrderDetailHeaderImgAssigned = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderImgAssigned == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_img_assigned_chevron;
      ImageView itemWorkOrderDetailHeaderImgAssignedChevron = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderImgAssignedChevron == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_img_description;
      ImageView itemWorkOrderDetailHeaderImgDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderImgDescription == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_img_labels;
      ImageView itemWorkOrderDetailHeaderImgLabels = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderImgLabels == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_img_rpc;
      ImageView itemWorkOrderDetailHeaderImgRpc = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderImgRpc == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_img_rpc_chevron;
      ImageView itemWorkOrderDetailHeaderImgRpcChevron = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderImgRpcChevron == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_img_rpc_color;
      ImageView itemWorkOrderDetailHeaderImgRpcColor = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderImgRpcColor == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_img_status;
      ImageView itemWorkOrderDetailHeaderImgStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderImgStatus == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_img_status_chevron;
      ImageView itemWorkOrderDetailHeaderImgStatusChevron = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderImgStatusChevron == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_img_status_color;
      ImageView itemWorkOrderDetailHeaderImgStatusColor = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderImgStatusColor == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_img_watchers;
      ImageView itemWorkOrderDetailHeaderImgWatchers = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderImgWatchers == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_img_watchers_chevron;
      ImageView itemWorkOrderDetailHeaderImgWatchersChevron = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderImgWatchersChevron == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_rv_labels;
      RecyclerView itemWorkOrderDetailHeaderRvLabels = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderRvLabels == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_txt_assigned;
      TextView itemWorkOrderDetailHeaderTxtAssigned = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderTxtAssigned == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_txt_description;
      TextView itemWorkOrderDetailHeaderTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderTxtDescription == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_txt_rpc;
      TextView itemWorkOrderDetailHeaderTxtRpc = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderTxtRpc == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_txt_status;
      TextView itemWorkOrderDetailHeaderTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderTxtStatus == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_txt_subtitle;
      TextView itemWorkOrderDetailHeaderTxtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderTxtSubtitle == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_txt_title;
      TextView itemWorkOrderDetailHeaderTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderTxtTitle == null) {
        break missingId;
      }

      id = R.id.item_work_order_detail_header_txt_watchers;
      TextView itemWorkOrderDetailHeaderTxtWatchers = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderTxtWatchers == null) {
        break missingId;
      }

      // Last lookup. The constructor below is reached only after this one also returns non-null.
      id = R.id.item_work_order_detail_header_txt_watchers_count;
      TextView itemWorkOrderDetailHeaderTxtWatchersCount = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderDetailHeaderTxtWatchersCount == null) {
        break missingId;
      }

      // The cast runs only after every child has been found. A root of the wrong type therefore
      // surfaces as a ClassCastException, not as a missing-view error.
      return new ItemWorkOrderDetailHeaderBinding((ConstraintLayout) rootView,
          itemWorkOrderDetailHeaderClAssigned, itemWorkOrderDetailHeaderClDescription,
          itemWorkOrderDetailHeaderClLabels, itemWorkOrderDetailHeaderClRpc,
          itemWorkOrderDetailHeaderClStatus, itemWorkOrderDetailHeaderClWatchers,
          itemWorkOrderDetailHeaderDivider, itemWorkOrderDetailHeaderImgAssigned,
          itemWorkOrderDetailHeaderImgAssignedChevron, itemWorkOrderDetailHeaderImgDescription,
          itemWorkOrderDetailHeaderImgLabels, itemWorkOrderDetailHeaderImgRpc,
          itemWorkOrderDetailHeaderImgRpcChevron, itemWorkOrderDetailHeaderImgRpcColor,
          itemWorkOrderDetailHeaderImgStatus, itemWorkOrderDetailHeaderImgStatusChevron,
          itemWorkOrderDetailHeaderImgStatusColor, itemWorkOrderDetailHeaderImgWatchers,
          itemWorkOrderDetailHeaderImgWatchersChevron, itemWorkOrderDetailHeaderRvLabels,
          itemWorkOrderDetailHeaderTxtAssigned, itemWorkOrderDetailHeaderTxtDescription,
          itemWorkOrderDetailHeaderTxtRpc, itemWorkOrderDetailHeaderTxtStatus,
          itemWorkOrderDetailHeaderTxtSubtitle, itemWorkOrderDetailHeaderTxtTitle,
          itemWorkOrderDetailHeaderTxtWatchers, itemWorkOrderDetailHeaderTxtWatchersCount);
    }
    // id still holds the value assigned just before the lookup that failed. getResourceName turns
    // it into a package:type/entry string, so a missing title view yields an entry of
    // item_work_order_detail_header_txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate either get a complete
    // binding or an exception, never a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
