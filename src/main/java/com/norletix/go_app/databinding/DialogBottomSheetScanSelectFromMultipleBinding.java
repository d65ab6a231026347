/*
 * Gives typed access to the dialog_bottom_sheet_scan_select_from_multiple layout: its root
 * LinearLayout and three MaterialButtons. Both inflate overloads inflate the layout and pass the
 * new root to bind. bind looks up each button by id and builds the binding only when all three are
 * found. If any is missing, it throws and names the first missing id. The binding keeps the root
 * for getRoot, and callers reach the buttons through the public final fields.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;

public final class DialogBottomSheetScanSelectFromMultipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three button fields are non-null in every instance, because bind throws before it reaches
   * the constructor whenever a lookup returns null.
   */
  @NonNull
  public final MaterialButton dialogBottomSheetScanSelectFromMultipleEquipment;

  @NonNull
  public final MaterialButton dialogBottomSheetScanSelectFromMultiplePart;

  @NonNull
  public final MaterialButton dialogBottomSheetScanSelectFromMultipleVehicle;

  /**
   * The constructor is private, so bind is the only way to create an instance, and each argument
   * comes from a lookup that succeeded.
   */
  private DialogBottomSheetScanSelectFromMultipleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton dialogBottomSheetScanSelectFromMultipleEquipment,
      @NonNull MaterialButton dialogBottomSheetScanSelectFromMultiplePart,
      @NonNull MaterialButton dialogBottomSheetScanSelectFromMultipleVehicle) {
    this.rootView = rootView;
    this.dialogBottomSheetScanSelectFromMultipleEquipment = dialogBottomSheetScanSelectFromMultipleEquipment;
    this.dialogBottomSheetScanSelectFromMultiplePart = dialogBottomSheetScanSelectFromMultiplePart;
    this.dialogBottomSheetScanSelectFromMultipleVehicle = dialogBottomSheetScanSelectFromMultipleVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetScanSelectFromMultipleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This passes a null parent and false, so the root has no parent layout params and the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetScanSelectFromMultipleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout's own root
    // rather than the parent. The parent only supplies layout params, and attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_scan_select_from_multiple, parent, false);
    // Passing attachToParent as true requires a non-null parent; with null, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetScanSelectFromMultipleBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in a fixed order: equipment, part, vehicle. The first null leaves the
    // labeled block with id still set to that view. For example, if part is absent, vehicle is
    // never looked up and the message names only the part id.
    missingId: {
      id = R.id.dialog_bottom_sheet_scan_select_from_multiple_equipment;
      MaterialButton dialogBottomSheetScanSelectFromMultipleEquipment = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetScanSelectFromMultipleEquipment == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_scan_select_from_multiple_part;
      MaterialButton dialogBottomSheetScanSelectFromMultiplePart = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetScanSelectFromMultiplePart == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_scan_select_from_multiple_vehicle;
      MaterialButton dialogBottomSheetScanSelectFromMultipleVehicle = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetScanSelectFromMultipleVehicle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new DialogBottomSheetScanSelectFromMultipleBinding((LinearLayout) rootView,
          dialogBottomSheetScanSelectFromMultipleEquipment,
          dialogBottomSheetScanSelectFromMultiplePart, dialogBottomSheetScanSelectFromMultipleVehicle);
    }
    // This line is reached only through a break, and getResourceName turns the numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
