/*
 * Wraps one inflated vehicle-assignment list item and holds direct references to its section
 * header, avatar, comment icon and four text views, so callers avoid repeated view lookups. Both
 * inflate overloads end in bind, which looks up every required child by resource id in a fixed
 * order and stops at the first one it cannot find. The instance only holds references to views
 * owned by the inflated hierarchy, and nothing here changes them after construction.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemVehicleAssignmentBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; bind casts it to LinearLayout, so a
   * different root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a raw view, built by ItemSectionHeaderBinding.bind over the
   * header's own subtree.
   */
  @NonNull
  public final ItemSectionHeaderBinding itemSectionHeader;

  @NonNull
  public final ShapeableImageView itemVehicleAssignmentIvAvatar;

  @NonNull
  public final ImageView itemVehicleAssignmentIvCommentIcon;

  @NonNull
  public final TextView itemVehicleAssignmentTxtCommentCount;

  @NonNull
  public final TextView itemVehicleAssignmentTxtContactName;

  @NonNull
  public final TextView itemVehicleAssignmentTxtDateRange;

  @NonNull
  public final TextView itemVehicleAssignmentTxtDistance;

  @NonNull
  public final TextView itemVehicleAssignmentTxtElapsedTime;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once it
   * returns.
   */
  private ItemVehicleAssignmentBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSectionHeaderBinding itemSectionHeader,
      @NonNull ShapeableImageView itemVehicleAssignmentIvAvatar,
      @NonNull ImageView itemVehicleAssignmentIvCommentIcon,
      @NonNull TextView itemVehicleAssignmentTxtCommentCount,
      @NonNull TextView itemVehicleAssignmentTxtContactName,
      @NonNull TextView itemVehicleAssignmentTxtDateRange,
      @NonNull TextView itemVehicleAssignmentTxtDistance,
      @NonNull TextView itemVehicleAssignmentTxtElapsedTime) {
    this.rootView = rootView;
    this.itemSectionHeader = itemSectionHeader;
    this.itemVehicleAssignmentIvAvatar = itemVehicleAssignmentIvAvatar;
    this.itemVehicleAssignmentIvCommentIcon = itemVehicleAssignmentIvCommentIcon;
    this.itemVehicleAssignmentTxtCommentCount = itemVehicleAssignmentTxtCommentCount;
    this.itemVehicleAssignmentTxtContactName = itemVehicleAssignmentTxtContactName;
    this.itemVehicleAssignmentTxtDateRange = itemVehicleAssignmentTxtDateRange;
    this.itemVehicleAssignmentTxtDistance = itemVehicleAssignmentTxtDistance;
    this.itemVehicleAssignmentTxtElapsedTime = itemVehicleAssignmentTxtElapsedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item's own root rather than the parent, so bind
    // always receives this layout's root.
    View root = inflater.inflate(R.layout.item_vehicle_assignment, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleAssignmentBinding bind(@NonNull View rootView) {
    int id;
    // Each successful lookup falls through to the next; any missing view jumps past the return to
    // the throw below.
    missingId: {
      // id is set before each lookup so that, on failure, it names the view that was not found.
      id = R.id.item_section_header;
      View itemSectionHeader = ViewBindings.findChildViewById(rootView, R.id.item_section_header);
      // A missing header skips the whole block without a break, leaving id as the header's id for
      // the error message.
      if (itemSectionHeader != null) {
        ItemSectionHeaderBinding binding_itemSectionHeader = ItemSectionHeaderBinding.bind(itemSectionHeader);
        id = R.id.item_vehicle_assignment_iv_avatar;
        ShapeableImageView itemVehicleAssignmentIvAvatar = ViewBindings.findChildViewById(rootView, R.id.item_vehicle_assignment_iv_avatar);
        if (itemVehicleAssignmentIvAvatar == null) {
          break missingId;
        }

        id = R.id.item_vehicle_assignment_iv_comment_icon;
        ImageView itemVehicleAssignmentIvCommentIcon = ViewBindings.findChildViewById(rootView, R.id.item_vehicle_assignment_iv_comment_icon);
        if (itemVehicleAssignmentIvCommentIcon == null) {
          break missingId;
        }

        id = R.id.item_vehicle_assignment_txt_comment_count;
        TextView itemVehicleAssignmentTxtCommentCount = ViewBindings.findChildViewById(rootView, R.id.item_vehicle_assignment_txt_comment_count);
        if (itemVehicleAssignmentTxtCommentCount == null) {
          break missingId;
        }

        id = R.id.item_vehicle_assignment_txt_contact_name;
        TextView itemVehicleAssignmentTxtContactName = ViewBindings.findChildViewById(rootView, R.id.item_vehicle_assignment_txt_contact_name);
        if (itemVehicleAssignmentTxtContactName == null) {
          break missingId;
        }

        id = R.id.item_vehicle_assignment_txt_date_range;
        TextView itemVehicleAssignmentTxtDateRange = ViewBindings.findChildViewById(rootView, R.id.item_vehicle_assignment_txt_date_range);
        if (itemVehicleAssignmentTxtDateRange == null) {
          break missingId;
        }

        id = R.id.item_vehicle_assignment_txt_distance;
        TextView itemVehicleAssignmentTxtDistance = ViewBindings.findChildViewById(rootView, R.id.item_vehicle_assignment_txt_distance);
        if (itemVehicleAssignmentTxtDistance == null) {
          break missingId;
        }

        id = R.id.item_vehicle_assignment_txt_elapsed_time;
        TextView itemVehicleAssignmentTxtElapsedTime = ViewBindings.findChildViewById(rootView, R.id.item_vehicle_assignment_txt_elapsed_time);
        if (itemVehicleAssignmentTxtElapsedTime == null) {
          break missingId;
        }

        // Only reached when all eight lookups succeeded.
        return new ItemVehicleAssignmentBinding((LinearLayout) rootView, binding_itemSectionHeader,
            itemVehicleAssignmentIvAvatar, itemVehicleAssignmentIvCommentIcon,
            itemVehicleAssignmentTxtCommentCount, itemVehicleAssignmentTxtContactName,
            itemVehicleAssignmentTxtDateRange, itemVehicleAssignmentTxtDistance,
            itemVehicleAssignmentTxtElapsedTime);
      }
    }
    // getResourceName turns the int id into a readable "package:id/name" string, e.g. a missing
    // comment icon yields "...:id/item_vehicle_assignment_iv_comment_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
