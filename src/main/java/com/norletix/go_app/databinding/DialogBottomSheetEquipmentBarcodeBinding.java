/*
 * Gives typed access to the dialog_bottom_sheet_equipment_barcode layout: a LinearLayout root, a
 * header TextView and three Buttons for adding to equipment, cancelling and creating new
 * equipment. A caller can either build the view here or bind a tree it already holds. Both routes
 * share one set of null checks and one error path.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class DialogBottomSheetEquipmentBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addToEquipment;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button createNewEquipment;

  @NonNull
  public final TextView header;

  private DialogBottomSheetEquipmentBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button addToEquipment, @NonNull Button cancel, @NonNull Button createNewEquipment,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.addToEquipment = addToEquipment;
    this.cancel = cancel;
    this.createNewEquipment = createNewEquipment;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetEquipmentBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetEquipmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root instead of the parent. When
    // attachToParent is true, the parent is required and receives the root via addView before
    // binding.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_equipment_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetEquipmentBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in field order, with header last, and any null exits the block early. The
    // root must also be a LinearLayout, since it is cast when the binding is built.
    missingId: {
      id = R.id.add_to_equipment;
      Button addToEquipment = ViewBindings.findChildViewById(rootView, id);
      if (addToEquipment == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.create_new_equipment;
      Button createNewEquipment = ViewBindings.findChildViewById(rootView, id);
      if (createNewEquipment == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new DialogBottomSheetEquipmentBarcodeBinding((LinearLayout) rootView, addToEquipment,
          cancel, createNewEquipment, header);
    }
    // Reached only through a break, so id always holds a resource that was looked up and not
    // found, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
