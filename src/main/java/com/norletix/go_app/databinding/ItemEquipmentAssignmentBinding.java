/*
 * Holds the views of the item_equipment_assignment layout: a MaterialCardView root with a divider,
 * an image and three text views for a name and for assigned and unassigned labels. The two inflate
 * overloads create the card and pass it to bind, which checks each of the five children by ID in a
 * set order. The private constructor runs only after all five checks pass, so a returned binding
 * never has a null field. A missing child throws a NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Fields are final and assigned once, and each refers to a child of the single card this binding
 * was built from.
 */
public final class ItemEquipmentAssignmentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View itemEquipmentAssignmentDivider;

  @NonNull
  public final ImageView itemEquipmentAssignmentImg;

  @NonNull
  public final TextView itemEquipmentAssignmentTxtAssigned;

  @NonNull
  public final TextView itemEquipmentAssignmentTxtName;

  @NonNull
  public final TextView itemEquipmentAssignmentTxtUnassigned;

  /**
   * The constructor is reachable only from bind, which validates every argument beforehand.
   */
  private ItemEquipmentAssignmentBinding(@NonNull MaterialCardView rootView,
      @NonNull View itemEquipmentAssignmentDivider, @NonNull ImageView itemEquipmentAssignmentImg,
      @NonNull TextView itemEquipmentAssignmentTxtAssigned,
      @NonNull TextView itemEquipmentAssignmentTxtName,
      @NonNull TextView itemEquipmentAssignmentTxtUnassigned) {
    this.rootView = rootView;
    this.itemEquipmentAssignmentDivider = itemEquipmentAssignmentDivider;
    this.itemEquipmentAssignmentImg = itemEquipmentAssignmentImg;
    this.itemEquipmentAssignmentTxtAssigned = itemEquipmentAssignmentTxtAssigned;
    this.itemEquipmentAssignmentTxtName = itemEquipmentAssignmentTxtName;
    this.itemEquipmentAssignmentTxtUnassigned = itemEquipmentAssignmentTxtUnassigned;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEquipmentAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the card comes back detached. The root's layout_ attributes
    // are ignored because no container was available at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquipmentAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; it never attaches here because
    // attachToRoot is false. Attaching is left to addView, which fails with a NullPointerException
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_equipment_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquipmentAssignmentBinding bind(@NonNull View rootView) {
    // Each failed lookup records the missing view's ID and leaves the block.
    int id;
    missingId: {
      View itemEquipmentAssignmentDivider = ViewBindings.findChildViewById(rootView, R.id.item_equipment_assignment_divider);
      if (itemEquipmentAssignmentDivider == null) {
        id = R.id.item_equipment_assignment_divider;
        break missingId;
      }

      ImageView itemEquipmentAssignmentImg = ViewBindings.findChildViewById(rootView, R.id.item_equipment_assignment_img);
      if (itemEquipmentAssignmentImg == null) {
        id = R.id.item_equipment_assignment_img;
        break missingId;
      }

      // The assigned and unassigned labels are looked up as separate views, and both must exist
      // for bind to succeed, whichever one the caller later shows.
      TextView itemEquipmentAssignmentTxtAssigned = ViewBindings.findChildViewById(rootView, R.id.item_equipment_assignment_txt_assigned);
      if (itemEquipmentAssignmentTxtAssigned == null) {
        id = R.id.item_equipment_assignment_txt_assigned;
        break missingId;
      }

      TextView itemEquipmentAssignmentTxtName = ViewBindings.findChildViewById(rootView, R.id.item_equipment_assignment_txt_name);
      if (itemEquipmentAssignmentTxtName == null) {
        id = R.id.item_equipment_assignment_txt_name;
        break missingId;
      }

      TextView itemEquipmentAssignmentTxtUnassigned = ViewBindings.findChildViewById(rootView, R.id.item_equipment_assignment_txt_unassigned);
      if (itemEquipmentAssignmentTxtUnassigned == null) {
        id = R.id.item_equipment_assignment_txt_unassigned;
        break missingId;
      }

      // The root has to be a MaterialCardView, or this cast throws a ClassCastException.
      return new ItemEquipmentAssignmentBinding((MaterialCardView) rootView,
          itemEquipmentAssignmentDivider, itemEquipmentAssignmentImg,
          itemEquipmentAssignmentTxtAssigned, itemEquipmentAssignmentTxtName,
          itemEquipmentAssignmentTxtUnassigned);
    }
    // Only a break leads here, so id names the first view that failed. Example: with the divider
    // and image present but item_equipment_assignment_txt_assigned missing, the message ends with
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
