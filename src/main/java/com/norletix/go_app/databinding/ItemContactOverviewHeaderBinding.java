/*
 * Binds the item_contact_overview_header layout, a ConstraintLayout root, and exposes ten child
 * views whose ids name an avatar, a name, a description, a group block with its icon, chevron,
 * text and description, an info LinearLayout and a divider. Both inflate overloads end in bind.
 * bind resolves each child by id in a fixed order and returns a binding only when all ten are
 * found. The first absent id stops the search and becomes a NullPointerException message, so a
 * layout missing several views reports only one per attempt. The fields are final and set once by
 * the private constructor, which only bind calls.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemContactOverviewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView itemContactOverviewHeaderImgAvatar;

  @NonNull
  public final ImageView itemContactOverviewHeaderImgGroupChevron;

  @NonNull
  public final ImageView itemContactOverviewHeaderImgGroupIcon;

  /**
   * Declared as a plain View, so the lookup accepts whatever view type carries this id in the
   * layout.
   */
  @NonNull
  public final View itemContactOverviewHeaderInfoDivider;

  @NonNull
  public final LinearLayout itemContactOverviewHeaderLlInfo;

  @NonNull
  public final TextView itemContactOverviewHeaderTxtDescription;

  @NonNull
  public final TextView itemContactOverviewHeaderTxtGroup;

  @NonNull
  public final TextView itemContactOverviewHeaderTxtGroupDescription;

  @NonNull
  public final TextView itemContactOverviewHeaderTxtName;

  /**
   * Found under the id item_vehicle_overview_header_cl_group. The layout must keep that exact id
   * for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout itemVehicleOverviewHeaderClGroup;

  /**
   * Private, so a binding exists only after bind has found every view. The arguments follow the
   * same order as the lookups in bind.
   */
  private ItemContactOverviewHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemContactOverviewHeaderImgAvatar,
      @NonNull ImageView itemContactOverviewHeaderImgGroupChevron,
      @NonNull ImageView itemContactOverviewHeaderImgGroupIcon,
      @NonNull View itemContactOverviewHeaderInfoDivider,
      @NonNull LinearLayout itemContactOverviewHeaderLlInfo,
      @NonNull TextView itemContactOverviewHeaderTxtDescription,
      @NonNull TextView itemContactOverviewHeaderTxtGroup,
      @NonNull TextView itemContactOverviewHeaderTxtGroupDescription,
      @NonNull TextView itemContactOverviewHeaderTxtName,
      @NonNull ConstraintLayout itemVehicleOverviewHeaderClGroup) {
    this.rootView = rootView;
    this.itemContactOverviewHeaderImgAvatar = itemContactOverviewHeaderImgAvatar;
    this.itemContactOverviewHeaderImgGroupChevron = itemContactOverviewHeaderImgGroupChevron;
    this.itemContactOverviewHeaderImgGroupIcon = itemContactOverviewHeaderImgGroupIcon;
    this.itemContactOverviewHeaderInfoDivider = itemContactOverviewHeaderInfoDivider;
    this.itemContactOverviewHeaderLlInfo = itemContactOverviewHeaderLlInfo;
    this.itemContactOverviewHeaderTxtDescription = itemContactOverviewHeaderTxtDescription;
    this.itemContactOverviewHeaderTxtGroup = itemContactOverviewHeaderTxtGroup;
    this.itemContactOverviewHeaderTxtGroupDescription = itemContactOverviewHeaderTxtGroupDescription;
    this.itemContactOverviewHeaderTxtName = itemContactOverviewHeaderTxtName;
    this.itemVehicleOverviewHeaderClGroup = itemVehicleOverviewHeaderClGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactOverviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactOverviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the addView below does the attaching. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_overview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactOverviewHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The checks run in this order. If both the avatar and the name are absent, the message
      // names item_contact_overview_header_img_avatar, because it is checked first.
      id = R.id.item_contact_overview_header_img_avatar;
      ShapeableImageView itemContactOverviewHeaderImgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemContactOverviewHeaderImgAvatar == null) {
        break missingId;
      }

      id = R.id.item_contact_overview_header_img_group_chevron;
      ImageView itemContactOverviewHeaderImgGroupChevron = ViewBindings.findChildViewById(rootView, id);
      if (itemContactOverviewHeaderImgGroupChevron == null) {
        break missingId;
      }

      id = R.id.item_contact_overview_header_img_group_icon;
      ImageView itemContactOverviewHeaderImgGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemContactOverviewHeaderImgGroupIcon == null) {
        break missingId;
      }

      id = R.id.item_contact_overview_header_info_divider;
      View itemContactOverviewHeaderInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemContactOverviewHeaderInfoDivider == null) {
        break missingId;
      }

      id = R.id.item_contact_overview_header_ll_info;
      // The generic result is cast at this assignment. If the view with this id is not a
      // LinearLayout, a ClassCastException is thrown rather than the missing-view branch being
      // taken.
      LinearLayout itemContactOverviewHeaderLlInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemContactOverviewHeaderLlInfo == null) {
        break missingId;
      }

      id = R.id.item_contact_overview_header_txt_description;
      TextView itemContactOverviewHeaderTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemContactOverviewHeaderTxtDescription == null) {
        break missingId;
      }

      id = R.id.item_contact_overview_header_txt_group;
      TextView itemContactOverviewHeaderTxtGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemContactOverviewHeaderTxtGroup == null) {
        break missingId;
      }

      id = R.id.item_contact_overview_header_txt_group_description;
      TextView itemContactOverviewHeaderTxtGroupDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemContactOverviewHeaderTxtGroupDescription == null) {
        break missingId;
      }

      id = R.id.item_contact_overview_header_txt_name;
      TextView itemContactOverviewHeaderTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemContactOverviewHeaderTxtName == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor means all ten results are non-null.
      id = R.id.item_vehicle_overview_header_cl_group;
      ConstraintLayout itemVehicleOverviewHeaderClGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleOverviewHeaderClGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException despite
      // all children being present.
      return new ItemContactOverviewHeaderBinding((ConstraintLayout) rootView,
          itemContactOverviewHeaderImgAvatar, itemContactOverviewHeaderImgGroupChevron,
          itemContactOverviewHeaderImgGroupIcon, itemContactOverviewHeaderInfoDivider,
          itemContactOverviewHeaderLlInfo, itemContactOverviewHeaderTxtDescription,
          itemContactOverviewHeaderTxtGroup, itemContactOverviewHeaderTxtGroupDescription,
          itemContactOverviewHeaderTxtName, itemVehicleOverviewHeaderClGroup);
    }
    // Gives the package-qualified name, for example
    // com.norletix.go_app:id/item_contact_overview_header_txt_name, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
