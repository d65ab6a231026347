/*
 * Gives typed access to the vehicle overview header: the root, two nested ConstraintLayout
 * containers, six image views, seven text views and one ComposeView, sixteen child views in all. A
 * view tree reaches bind either through an inflate overload, which creates the tree first, or
 * directly from a caller that already holds one. bind resolves the sixteen ids in a fixed sequence
 * and constructs the holder only if every one resolves; otherwise it throws with the name of the
 * first absent id. The fields are final and set once, so a holder always refers to the views of a
 * single tree.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletix.go_app.R;

/**
 * Binds R.layout.item_vehicle_overview_header: the vehicle's image, name and description, its status, group, meter and assignment rows with their chevrons, and the compose view holding its labels.
 */
public final class ItemVehicleOverviewHeaderBinding implements ViewBinding {
  /**
   * Outermost view of the header. bind casts its argument to ConstraintLayout, so the layout's
   * root element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested container, distinct from rootView although both are ConstraintLayouts. bind finds it
   * by id like any other child.
   */
  @NonNull
  public final ConstraintLayout itemVehicleOverviewHeaderClAssignment;

  @NonNull
  public final ConstraintLayout itemVehicleOverviewHeaderClMeter;

  @NonNull
  public final ImageView itemVehicleOverviewHeaderImgAssignmentChevron;

  @NonNull
  public final ImageView itemVehicleOverviewHeaderImgGroupChevron;

  @NonNull
  public final ImageView itemVehicleOverviewHeaderImgMeterChevron;

  @NonNull
  public final ImageView itemVehicleOverviewHeaderImgStatusChevron;

  @NonNull
  public final ImageView itemVehicleOverviewHeaderImgStatusColor;

  @NonNull
  public final ImageView itemVehicleOverviewHeaderImgVehicleImage;

  @NonNull
  public final TextView itemVehicleOverviewHeaderTxtAssignment;

  @NonNull
  public final TextView itemVehicleOverviewHeaderTxtGroup;

  @NonNull
  public final TextView itemVehicleOverviewHeaderTxtGroupDescription;

  @NonNull
  public final TextView itemVehicleOverviewHeaderTxtMeter;

  @NonNull
  public final TextView itemVehicleOverviewHeaderTxtStatus;

  /**
   * Its id, item_vehicle_overview_txt_description, lacks the header segment that most ids here
   * carry, as does the name view's id below. A search of the layout for the header prefix alone
   * misses both.
   */
  @NonNull
  public final TextView itemVehicleOverviewTxtDescription;

  @NonNull
  public final TextView itemVehicleOverviewTxtName;

  /**
   * Bound like the other views, but bind sets no content on it. Until the caller gives it
   * composable content, this ComposeView draws nothing.
   */
  @NonNull
  public final ComposeView vehicleLabels;

  /**
   * Private. The seventeen arguments arrive from bind in field order, root first.
   */
  private ItemVehicleOverviewHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemVehicleOverviewHeaderClAssignment,
      @NonNull ConstraintLayout itemVehicleOverviewHeaderClMeter,
      @NonNull ImageView itemVehicleOverviewHeaderImgAssignmentChevron,
      @NonNull ImageView itemVehicleOverviewHeaderImgGroupChevron,
      @NonNull ImageView itemVehicleOverviewHeaderImgMeterChevron,
      @NonNull ImageView itemVehicleOverviewHeaderImgStatusChevron,
      @NonNull ImageView itemVehicleOverviewHeaderImgStatusColor,
      @NonNull ImageView itemVehicleOverviewHeaderImgVehicleImage,
      @NonNull TextView itemVehicleOverviewHeaderTxtAssignment,
      @NonNull TextView itemVehicleOverviewHeaderTxtGroup,
      @NonNull TextView itemVehicleOverviewHeaderTxtGroupDescription,
      @NonNull TextView itemVehicleOverviewHeaderTxtMeter,
      @NonNull TextView itemVehicleOverviewHeaderTxtStatus,
      @NonNull TextView itemVehicleOverviewTxtDescription,
      @NonNull TextView itemVehicleOverviewTxtName,
      @NonNull ComposeView vehicleLabels) {
    this.rootView = rootView;
    this.itemVehicleOverviewHeaderClAssignment = itemVehicleOverviewHeaderClAssignment;
    this.itemVehicleOverviewHeaderClMeter = itemVehicleOverviewHeaderClMeter;
    this.itemVehicleOverviewHeaderImgAssignmentChevron = itemVehicleOverviewHeaderImgAssignmentChevron;
    this.itemVehicleOverviewHeaderImgGroupChevron = itemVehicleOverviewHeaderImgGroupChevron;
    this.itemVehicleOverviewHeaderImgMeterChevron = itemVehicleOverviewHeaderImgMeterChevron;
    this.itemVehicleOverviewHeaderImgStatusChevron = itemVehicleOverviewHeaderImgStatusChevron;
    this.itemVehicleOverviewHeaderImgStatusColor = itemVehicleOverviewHeaderImgStatusColor;
    this.itemVehicleOverviewHeaderImgVehicleImage = itemVehicleOverviewHeaderImgVehicleImage;
    this.itemVehicleOverviewHeaderTxtAssignment = itemVehicleOverviewHeaderTxtAssignment;
    this.itemVehicleOverviewHeaderTxtGroup = itemVehicleOverviewHeaderTxtGroup;
    this.itemVehicleOverviewHeaderTxtGroupDescription = itemVehicleOverviewHeaderTxtGroupDescription;
    this.itemVehicleOverviewHeaderTxtMeter = itemVehicleOverviewHeaderTxtMeter;
    this.itemVehicleOverviewHeaderTxtStatus = itemVehicleOverviewHeaderTxtStatus;
    this.itemVehicleOverviewTxtDescription = itemVehicleOverviewTxtDescription;
    this.itemVehicleOverviewTxtName = itemVehicleOverviewTxtName;
    this.vehicleLabels = vehicleLabels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleOverviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the header is returned detached, and layout_ attributes on its root element
    // are not converted into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleOverviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the header root instead of parent,
    // which is what bind needs. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_vehicle_overview_header, parent, false);
    // parent is nullable in the signature, yet this branch calls addView on it, so a true
    // attachToParent requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleOverviewHeaderBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view whose search failed.
    int id;
    // Sixteen lookups in sequence, each leaving the block on null; the constructor call at its end
    // runs only when all succeed. If the meter chevron is absent, for instance, the two containers
    // and the assignment and group chevrons are found. id then becomes
    // R.id.item_vehicle_overview_header_img_meter_chevron, and the status, text and Compose
    // lookups are skipped.
    missingId: {
      id = R.id.item_vehicle_overview_header_cl_assignment;
      // findChildViewById walks rootView's children and their subtrees, so a view inside either
      // nested container is still found from the root. The returned view is cast to
      // ConstraintLayout on assignment, so this id on another class throws ClassCastException
      // rather than breaking.
      ConstraintLayout itemVehicleOverviewHeaderClAssignment = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleOverviewHeaderClAssignment == null) {
        break missingId;
      }

      id = R.id.item_vehicle_overview_header_cl_meter;
      ConstraintLayout itemVehicleOverviewHeaderClMeter = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleOverviewHeaderClMeter == null) {
        break missingId;
      }

      id = R.id.item_vehicle_overview_header_img_assignment_chevron;
      ImageView itemVehicleOverviewHeaderImgAssignmentChevron = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleOverviewHeaderImgAssignmentChevron == null) {
        break missingId;
      }

      id = R.id.item_vehicle_overview_header_img_group_chevron;
      ImageView itemVehicleOverviewHeaderImgGroupChevron = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleOverviewHeaderImgGroupChevron == null) {
        break missingId;
      }

      id = R.id.item_vehicle_overview_header_img_meter_chevron;
      ImageView itemVehicleOverviewHeaderImgMeterChevron = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleOverviewHeaderImgMeterChevron == null) {
        break missingId;
      }

      id = R.id.item_vehicle_overview_header_img_status_chevron;
      ImageView itemVehicleOverviewHeaderImgStatusChevron = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleOverviewHeaderImgStatusChevron == null) {
        break missingId;
      }

      id = R.id.item_vehicle_overview_header_img_status_color;
      ImageView itemVehicleOverviewHeaderImgStatusColor = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleOverviewHeaderImgStatusColor == null) {
        break missingId;
      }

      id = R.id.item_vehicle_overview_header_img_vehicle_image;
      ImageView itemVehicleOverviewHeaderImgVehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleOverviewHeaderImgVehicleImage == null) {
        break missingId;
      }

      id = R.id.item_vehicle_overview_header_txt_assignment;
      TextView itemVehicleOverviewHeaderTxtAssignment = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleOverviewHeaderTxtAssignment == null) {
        break missingId;
      }

      id = R.id.item_vehicle_overview_header_txt_group;
      TextView itemVehicleOverviewHeaderTxtGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleOverviewHeaderTxtGroup == null) {
        break missingId;
      }

      id = R.id.item_vehicle_overview_header_txt_group_description;
      TextView itemVehicleOverviewHeaderTxtGroupDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleOverviewHeaderTxtGroupDescription == null) {
        break missingId;
      }

      id = R.id.item_vehicle_overview_header_txt_meter;
      TextView itemVehicleOverviewHeaderTxtMeter = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleOverviewHeaderTxtMeter == null) {
        break missingId;
      }

      id = R.id.item_vehicle_overview_header_txt_status;
      TextView itemVehicleOverviewHeaderTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleOverviewHeaderTxtStatus == null) {
        break missingId;
      }

      id = R.id.item_vehicle_overview_txt_description;
      TextView itemVehicleOverviewTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleOverviewTxtDescription == null) {
        break missingId;
      }

      id = R.id.item_vehicle_overview_txt_name;
      TextView itemVehicleOverviewTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleOverviewTxtName == null) {
        break missingId;
      }

      // Last lookup and the only Compose one. Its failure message would end in id/vehicle_labels.
      id = R.id.vehicle_labels;
      ComposeView vehicleLabels = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLabels == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two of the same type,
      // such as two text views, still compiles but binds each field to the wrong view.
      return new ItemVehicleOverviewHeaderBinding((ConstraintLayout) rootView, itemVehicleOverviewHeaderClAssignment, itemVehicleOverviewHeaderClMeter, itemVehicleOverviewHeaderImgAssignmentChevron, itemVehicleOverviewHeaderImgGroupChevron, itemVehicleOverviewHeaderImgMeterChevron, itemVehicleOverviewHeaderImgStatusChevron, itemVehicleOverviewHeaderImgStatusColor, itemVehicleOverviewHeaderImgVehicleImage, itemVehicleOverviewHeaderTxtAssignment, itemVehicleOverviewHeaderTxtGroup, itemVehicleOverviewHeaderTxtGroupDescription, itemVehicleOverviewHeaderTxtMeter, itemVehicleOverviewHeaderTxtStatus, itemVehicleOverviewTxtDescription, itemVehicleOverviewTxtName, vehicleLabels);
    }
    // Reached only through a break. It converts the id to its resource name so the
    // NullPointerException text reports which header view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
