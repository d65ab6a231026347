/*
 * Ties the number stepper layout's four child views to typed fields. Either inflate overload
 * inflates R.layout.item_form_number_stepper and passes the root to bind. bind looks up each child
 * in order and builds the binding only when all four exist; otherwise it throws with the first
 * missing ID's resource name. The binding holds only final view references and adds no listeners
 * or values of its own.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;

public final class ItemFormNumberStepperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton itemFormNumberStepperBtnIncrement;

  @NonNull
  public final MaterialButton itemFormNumberStepperDecrement;

  @NonNull
  public final EditText itemFormNumberStepperEtValue;

  /**
   * Its ID is R.id.item_form_switch_divider, so the stepper layout must contain a view with that
   * ID or bind fails.
   */
  @NonNull
  public final View itemFormSwitchDivider;

  private ItemFormNumberStepperBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton itemFormNumberStepperBtnIncrement,
      @NonNull MaterialButton itemFormNumberStepperDecrement,
      @NonNull EditText itemFormNumberStepperEtValue, @NonNull View itemFormSwitchDivider) {
    this.rootView = rootView;
    this.itemFormNumberStepperBtnIncrement = itemFormNumberStepperBtnIncrement;
    this.itemFormNumberStepperDecrement = itemFormNumberStepperDecrement;
    this.itemFormNumberStepperEtValue = itemFormNumberStepperEtValue;
    this.itemFormSwitchDivider = itemFormSwitchDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormNumberStepperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormNumberStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.item_form_number_stepper, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormNumberStepperBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.item_form_number_stepper_btn_increment;
      MaterialButton itemFormNumberStepperBtnIncrement = ViewBindings.findChildViewById(rootView, id);
      if (itemFormNumberStepperBtnIncrement == null) {
        // Stopping here leaves id at the increment button, so a layout missing every child reports
        // that ID, the first in order.
        break missingId;
      }

      id = R.id.item_form_number_stepper_decrement;
      MaterialButton itemFormNumberStepperDecrement = ViewBindings.findChildViewById(rootView, id);
      if (itemFormNumberStepperDecrement == null) {
        break missingId;
      }

      id = R.id.item_form_number_stepper_et_value;
      EditText itemFormNumberStepperEtValue = ViewBindings.findChildViewById(rootView, id);
      if (itemFormNumberStepperEtValue == null) {
        break missingId;
      }

      id = R.id.item_form_switch_divider;
      View itemFormSwitchDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemFormSwitchDivider == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups, so a wrong root type with
      // every child present fails here with ClassCastException.
      return new ItemFormNumberStepperBinding((ConstraintLayout) rootView,
          itemFormNumberStepperBtnIncrement, itemFormNumberStepperDecrement,
          itemFormNumberStepperEtValue, itemFormSwitchDivider);
    }
    // For example "com.norletix.go_app:id/item_form_switch_divider" when the divider is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
