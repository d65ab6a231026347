/*
 * Binds the item_equipment_detail_header layout to typed fields, so callers reach its buttons,
 * image views, text views, dividers and nested ConstraintLayouts without repeated findViewById
 * calls. Callers can inflate the layout through either inflate method, both of which end in bind,
 * or pass an already inflated root straight to bind. bind resolves each child ID in a fixed order.
 * It then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first absent ID. The resulting object only holds view references
 * and keeps no other state.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances exist only through bind, because the constructor is private, so every instance has
 * passed the full set of lookups.
 */
public final class ItemEquipmentDetailHeaderBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed through getRoot(). bind casts it to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemEquipmentDetailHeaderAssignmentDivider;

  @NonNull
  public final MaterialButton itemEquipmentDetailHeaderBtnAction;

  @NonNull
  public final MaterialButton itemEquipmentDetailHeaderBtnMore;

  @NonNull
  public final ConstraintLayout itemEquipmentDetailHeaderClGroup;

  @NonNull
  public final ConstraintLayout itemEquipmentDetailHeaderClStatus;

  @NonNull
  public final ConstraintLayout itemEquipmentDetailHeaderClType;

  @NonNull
  public final ShapeableImageView itemEquipmentDetailHeaderImgEquipmentImage;

  @NonNull
  public final ImageView itemEquipmentDetailHeaderImgGroupChevron;

  @NonNull
  public final ImageView itemEquipmentDetailHeaderImgGroupIcon;

  @NonNull
  public final ImageView itemEquipmentDetailHeaderImgStatusChevron;

  @NonNull
  public final ImageView itemEquipmentDetailHeaderImgStatusColor;

  @NonNull
  public final ImageView itemEquipmentDetailHeaderImgStatusIcon;

  @NonNull
  public final ImageView itemEquipmentDetailHeaderImgTypeIcon;

  @NonNull
  public final View itemEquipmentDetailHeaderInfoDivider;

  @NonNull
  public final ConstraintLayout itemEquipmentDetailHeaderLlInfo;

  @NonNull
  public final View itemEquipmentDetailHeaderStatusDivider;

  @NonNull
  public final TextView itemEquipmentDetailHeaderTxtDescription;

  @NonNull
  public final TextView itemEquipmentDetailHeaderTxtGroup;

  @NonNull
  public final TextView itemEquipmentDetailHeaderTxtGroupSummary;

  @NonNull
  public final TextView itemEquipmentDetailHeaderTxtName;

  @NonNull
  public final TextView itemEquipmentDetailHeaderTxtStatus;

  @NonNull
  public final TextView itemEquipmentDetailHeaderTxtType;

  @NonNull
  public final View itemEquipmentDetailHeaderTypeDivider;

  /**
   * Stores the arguments without checks; the non-null guarantee comes from bind, which is the only
   * caller.
   */
  private ItemEquipmentDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemEquipmentDetailHeaderAssignmentDivider,
      @NonNull MaterialButton itemEquipmentDetailHeaderBtnAction,
      @NonNull MaterialButton itemEquipmentDetailHeaderBtnMore,
      @NonNull ConstraintLayout itemEquipmentDetailHeaderClGroup,
      @NonNull ConstraintLayout itemEquipmentDetailHeaderClStatus,
      @NonNull ConstraintLayout itemEquipmentDetailHeaderClType,
      @NonNull ShapeableImageView itemEquipmentDetailHeaderImgEquipmentImage,
      @NonNull ImageView itemEquipmentDetailHeaderImgGroupChevron,
      @NonNull ImageView itemEquipmentDetailHeaderImgGroupIcon,
      @NonNull ImageView itemEquipmentDetailHeaderImgStatusChevron,
      @NonNull ImageView itemEquipmentDetailHeaderImgStatusColor,
      @NonNull ImageView itemEquipmentDetailHeaderImgStatusIcon,
      @NonNull ImageView itemEquipmentDetailHeaderImgTypeIcon,
      @NonNull View itemEquipmentDetailHeaderInfoDivider,
      @NonNull ConstraintLayout itemEquipmentDetailHeaderLlInfo,
      @NonNull View itemEquipmentDetailHeaderStatusDivider,
      @NonNull TextView itemEquipmentDetailHeaderTxtDescription,
      @NonNull TextView itemEquipmentDetailHeaderTxtGroup,
      @NonNull TextView itemEquipmentDetailHeaderTxtGroupSummary,
      @NonNull TextView itemEquipmentDetailHeaderTxtName,
      @NonNull TextView itemEquipmentDetailHeaderTxtStatus,
      @NonNull TextView itemEquipmentDetailHeaderTxtType,
      @NonNull View itemEquipmentDetailHeaderTypeDivider) {
    this.rootView = rootView;
    this.itemEquipmentDetailHeaderAssignmentDivider = itemEquipmentDetailHeaderAssignmentDivider;
    this.itemEquipmentDetailHeaderBtnAction = itemEquipmentDetailHeaderBtnAction;
    this.itemEquipmentDetailHeaderBtnMore = itemEquipmentDetailHeaderBtnMore;
    this.itemEquipmentDetailHeaderClGroup = itemEquipmentDetailHeaderClGroup;
    this.itemEquipmentDetailHeaderClStatus = itemEquipmentDetailHeaderClStatus;
    this.itemEquipmentDetailHeaderClType = itemEquipmentDetailHeaderClType;
    this.itemEquipmentDetailHeaderImgEquipmentImage = itemEquipmentDetailHeaderImgEquipmentImage;
    this.itemEquipmentDetailHeaderImgGroupChevron = itemEquipmentDetailHeaderImgGroupChevron;
    this.itemEquipmentDetailHeaderImgGroupIcon = itemEquipmentDetailHeaderImgGroupIcon;
    this.itemEquipmentDetailHeaderImgStatusChevron = itemEquipmentDetailHeaderImgStatusChevron;
    this.itemEquipmentDetailHeaderImgStatusColor = itemEquipmentDetailHeaderImgStatusColor;
    this.itemEquipmentDetailHeaderImgStatusIcon = itemEquipmentDetailHeaderImgStatusIcon;
    this.itemEquipmentDetailHeaderImgTypeIcon = itemEquipmentDetailHeaderImgTypeIcon;
    this.itemEquipmentDetailHeaderInfoDivider = itemEquipmentDetailHeaderInfoDivider;
    this.itemEquipmentDetailHeaderLlInfo = itemEquipmentDetailHeaderLlInfo;
    this.itemEquipmentDetailHeaderStatusDivider = itemEquipmentDetailHeaderStatusDivider;
    this.itemEquipmentDetailHeaderTxtDescription = itemEquipmentDetailHeaderTxtDescription;
    this.itemEquipmentDetailHeaderTxtGroup = itemEquipmentDetailHeaderTxtGroup;
    this.itemEquipmentDetailHeaderTxtGroupSummary = itemEquipmentDetailHeaderTxtGroupSummary;
    this.itemEquipmentDetailHeaderTxtName = itemEquipmentDetailHeaderTxtName;
    this.itemEquipmentDetailHeaderTxtStatus = itemEquipmentDetailHeaderTxtStatus;
    this.itemEquipmentDetailHeaderTxtType = itemEquipmentDetailHeaderTxtType;
    this.itemEquipmentDetailHeaderTypeDivider = itemEquipmentDetailHeaderTypeDivider;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout rather than View
   * because bind cast it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a container.
   * Use the three-argument form when the view will be placed in a parent.
   */
  @NonNull
  public static ItemEquipmentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ItemEquipmentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to parent while
    // leaving attachment to the explicit addView below. It also means the view returned here is
    // always the layout root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.item_equipment_detail_header, parent, false);
    // addView keeps the LayoutParams that the inflate call above produced for this parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the lookups on the freshly inflated root; a layout missing any expected ID fails
    // here with the NullPointerException thrown in bind.
    return bind(root);
  }

  /**
   * rootView must be the layout root itself, not a parent it was added to. The lookups search
   * beneath it, and the success path casts it to ConstraintLayout.
   */
  @NonNull
  public static ItemEquipmentDetailHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block gives two exits: the return at its end on success, and break on failure.
    // A break skips to the code after the block with id still holding the ID that was just tried.
    missingId: {
      // IDs are checked in alphabetical order of their resource names, so when several are absent,
      // the earliest in that order is the one reported. For example, a layout lacking both
      // btn_more and txt_name reports btn_more.
      id = R.id.item_equipment_detail_header_assignment_divider;
      View itemEquipmentDetailHeaderAssignmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailHeaderAssignmentDivider == null) {
        break missingId;
      }

      // findChildViewById casts its result to the declared variable type. A view with this ID that
      // is not a MaterialButton therefore throws ClassCastException instead of taking the
      // missing-ID path.
      id = R.id.item_equipment_detail_header_btn_action;
      MaterialButton itemEquipmentDetailHeaderBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailHeaderBtnAction == null) {
        break missingId;
      }

      id = R.id.item_equipment_detail_header_btn_more;
      MaterialButton itemEquipmentDetailHeaderBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailHeaderBtnMore == null) {
        break missingId;
      }

      // The three ConstraintLayout lookups follow the same type rule: a container of another class
      // under these IDs throws ClassCastException.
      id = R.id.item_equipment_detail_header_cl_group;
      ConstraintLayout itemEquipmentDetailHeaderClGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailHeaderClGroup == null) {
        break missingId;
      }

      id = R.id.item_equipment_detail_header_cl_status;
      ConstraintLayout itemEquipmentDetailHeaderClStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailHeaderClStatus == null) {
        break missingId;
      }

      id = R.id.item_equipment_detail_header_cl_type;
      ConstraintLayout itemEquipmentDetailHeaderClType = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailHeaderClType == null) {
        break missingId;
      }

      // This view must be a ShapeableImageView, so a plain ImageView with the same ID would fail
      // the cast. The ImageView lookups that follow accept any ImageView subclass, including this
      // one.
      id = R.id.item_equipment_detail_header_img_equipment_image;
      ShapeableImageView itemEquipmentDetailHeaderImgEquipmentImage = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailHeaderImgEquipmentImage == null) {
        break missingId;
      }

      id = R.id.item_equipment_detail_header_img_group_chevron;
      ImageView itemEquipmentDetailHeaderImgGroupChevron = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailHeaderImgGroupChevron == null) {
        break missingId;
      }

      id = R.id.item_equipment_detail_header_img_group_icon;
      ImageView itemEquipmentDetailHeaderImgGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailHeaderImgGroupIcon == null) {
        break missingId;
      }

      id = R.id.item_equipment_detail_header_img_status_chevron;
      ImageView itemEquipmentDetailHeaderImgStatusChevron = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailHeaderImgStatusChevron == null) {
        break missingId;
      }

      id = R.id.item_equipment_detail_header_img_status_color;
      ImageView itemEquipmentDetailHeaderImgStatusColor = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailHeaderImgStatusColor == null) {
        break missingId;
      }

      id = R.id.item_equipment_detail_header_img_status_icon;
      ImageView itemEquipmentDetailHeaderImgStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailHeaderImgStatusIcon == null) {
        break missingId;
      }

      id = R.id.item_equipment_detail_header_img_type_icon;
      ImageView itemEquipmentDetailHeaderImgTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailHeaderImgTypeIcon == null) {
        break missingId;
      }

      // Divider lookups are typed as View, so any view class is accepted for them and only absence
      // can fail.
      id = R.id.item_equipment_detail_header_info_divider;
      View itemEquipmentDetailHeaderInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailHeaderInfoDivider == null) {
        break missingId;
      }

      // The view under ll_info must be a ConstraintLayout to match the field type, or the cast
      // fails.
      id = R.id.item_equipment_detail_header_ll_info;
      ConstraintLayout itemEquipmentDetailHeaderLlInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailHeaderLlInfo == null) {
        break missingId;
      }

      id = R.id.item_equipment_detail_header_status_divider;
      View itemEquipmentDetailHeaderStatusDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailHeaderStatusDivider == null) {
        break missingId;
      }

      // TextView lookups accept any TextView subclass, such as a MaterialTextView or a Button,
      // since the cast is only to TextView.
      id = R.id.item_equipment_detail_header_txt_description;
      TextView itemEquipmentDetailHeaderTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailHeaderTxtDescription == null) {
        break missingId;
      }

      id = R.id.item_equipment_detail_header_txt_group;
      TextView itemEquipmentDetailHeaderTxtGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailHeaderTxtGroup == null) {
        break missingId;
      }

      id = R.id.item_equipment_detail_header_txt_group_summary;
      TextView itemEquipmentDetailHeaderTxtGroupSummary = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailHeaderTxtGroupSummary == null) {
        break missingId;
      }

      id = R.id.item_equipment_detail_header_txt_name;
      TextView itemEquipmentDetailHeaderTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailHeaderTxtName == null) {
        break missingId;
      }

      id = R.id.item_equipment_detail_header_txt_status;
      TextView itemEquipmentDetailHeaderTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailHeaderTxtStatus == null) {
        break missingId;
      }

      id = R.id.item_equipment_detail_header_txt_type;
      TextView itemEquipmentDetailHeaderTxtType = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailHeaderTxtType == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all 23 children were found with
      // the expected types.
      id = R.id.item_equipment_detail_header_type_divider;
      View itemEquipmentDetailHeaderTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentDetailHeaderTypeDivider == null) {
        break missingId;
      }

      // The root cast happens only after every child is found. A layout whose root is not a
      // ConstraintLayout therefore fails here with ClassCastException rather than
      // NullPointerException.
      return new ItemEquipmentDetailHeaderBinding((ConstraintLayout) rootView,
          itemEquipmentDetailHeaderAssignmentDivider, itemEquipmentDetailHeaderBtnAction,
          itemEquipmentDetailHeaderBtnMore, itemEquipmentDetailHeaderClGroup,
          itemEquipmentDetailHeaderClStatus, itemEquipmentDetailHeaderClType,
          itemEquipmentDetailHeaderImgEquipmentImage, itemEquipmentDetailHeaderImgGroupChevron,
          itemEquipmentDetailHeaderImgGroupIcon, itemEquipmentDetailHeaderImgStatusChevron,
          itemEquipmentDetailHeaderImgStatusColor, itemEquipmentDetailHeaderImgStatusIcon,
          itemEquipmentDetailHeaderImgTypeIcon, itemEquipmentDetailHeaderInfoDivider,
          itemEquipmentDetailHeaderLlInfo, itemEquipmentDetailHeaderStatusDivider,
          itemEquipmentDetailHeaderTxtDescription, itemEquipmentDetailHeaderTxtGroup,
          itemEquipmentDetailHeaderTxtGroupSummary, itemEquipmentDetailHeaderTxtName,
          itemEquipmentDetailHeaderTxtStatus, itemEquipmentDetailHeaderTxtType,
          itemEquipmentDetailHeaderTypeDivider);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so an absent txt_name gives a name ending in
    // id/item_equipment_detail_header_txt_name. For an ID unknown to these resources it would
    // itself throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
