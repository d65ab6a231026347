/*
 * Inflates the dialog_bottom_sheet_assign_equipment layout and holds its LinearLayout root with
 * two MaterialButtons, so callers reach the buttons through fields instead of repeated lookups.
 * Both inflate overloads pass the new tree to bind, which resolves every button once and throws if
 * one is absent, so a returned instance always has non-null fields.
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

public final class DialogBottomSheetAssignEquipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton assignToContact;

  @NonNull
  public final MaterialButton assignToMe;

  private DialogBottomSheetAssignEquipmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton assignToContact, @NonNull MaterialButton assignToMe) {
    this.rootView = rootView;
    this.assignToContact = assignToContact;
    this.assignToMe = assignToMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetAssignEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetAssignEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so the call returns the layout's own
    // root rather than the parent. Attaching happens afterwards with addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_assign_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetAssignEquipmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the first missing view; if
    // assign_to_contact is found but assign_to_me is absent, the message names assign_to_me.
    int id;
    missingId: {
      id = R.id.assign_to_contact;
      MaterialButton assignToContact = ViewBindings.findChildViewById(rootView, id);
      if (assignToContact == null) {
        break missingId;
      }

      id = R.id.assign_to_me;
      MaterialButton assignToMe = ViewBindings.findChildViewById(rootView, id);
      if (assignToMe == null) {
        break missingId;
      }

      return new DialogBottomSheetAssignEquipmentBinding((LinearLayout) rootView, assignToContact,
          assignToMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
