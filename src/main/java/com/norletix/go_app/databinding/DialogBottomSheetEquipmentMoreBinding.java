/*
 * Connects the dialog_bottom_sheet_equipment_more layout to code: a LinearLayout root with four
 * MaterialButtons for archive, assign to contact, NFC encoding and watch. A caller inflates
 * through either overload or binds an existing tree, then reads the buttons from the public final
 * fields. No lookups happen after bind returns.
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

public final class DialogBottomSheetEquipmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton archive;

  @NonNull
  public final MaterialButton assignToContact;

  @NonNull
  public final MaterialButton encodeNfc;

  @NonNull
  public final MaterialButton watch;

  private DialogBottomSheetEquipmentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton archive, @NonNull MaterialButton assignToContact,
      @NonNull MaterialButton encodeNfc, @NonNull MaterialButton watch) {
    this.rootView = rootView;
    this.archive = archive;
    this.assignToContact = assignToContact;
    this.encodeNfc = encodeNfc;
    this.watch = watch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetEquipmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller decides later where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetEquipmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_equipment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetEquipmentMoreBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump past the constructor to the shared error
    // path with one break, instead of a separate throw per view. If encodeNfc is missing, archive
    // and assign_to_contact were already found and id is left at R.id.encodeNfc.
    missingId: {
      id = R.id.archive;
      MaterialButton archive = ViewBindings.findChildViewById(rootView, id);
      if (archive == null) {
        break missingId;
      }

      id = R.id.assign_to_contact;
      MaterialButton assignToContact = ViewBindings.findChildViewById(rootView, id);
      if (assignToContact == null) {
        break missingId;
      }

      id = R.id.encodeNfc;
      MaterialButton encodeNfc = ViewBindings.findChildViewById(rootView, id);
      if (encodeNfc == null) {
        break missingId;
      }

      id = R.id.watch;
      MaterialButton watch = ViewBindings.findChildViewById(rootView, id);
      if (watch == null) {
        break missingId;
      }

      return new DialogBottomSheetEquipmentMoreBinding((LinearLayout) rootView, archive,
          assignToContact, encodeNfc, watch);
    }
    // The message carries the resource name of the missing id. The exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
