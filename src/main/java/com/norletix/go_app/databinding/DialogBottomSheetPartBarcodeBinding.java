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

/**
 * Holds the views of dialog_bottom_sheet_part_barcode. Every field is set once in bind and is
 * never null.
 */
public final class DialogBottomSheetPartBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addToPart;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button createNewPart;

  @NonNull
  public final TextView header;

  private DialogBottomSheetPartBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button addToPart, @NonNull Button cancel, @NonNull Button createNewPart,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.addToPart = addToPart;
    this.cancel = cancel;
    this.createNewPart = createNewPart;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetPartBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetPartBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take its layout params from parent without
    // being added to it yet.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_part_barcode, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetPartBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the first view not found.
    missingId: {
      id = R.id.add_to_part;
      Button addToPart = ViewBindings.findChildViewById(rootView, id);
      if (addToPart == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.create_new_part;
      Button createNewPart = ViewBindings.findChildViewById(rootView, id);
      if (createNewPart == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogBottomSheetPartBarcodeBinding((LinearLayout) rootView, addToPart, cancel,
          createNewPart, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
