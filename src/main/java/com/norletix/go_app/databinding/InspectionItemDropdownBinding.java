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

/**
 * Binding for inspection_item_dropdown: the field showing the chosen option and the failure banner.
 */
public final class InspectionItemDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayoutMarkedAsFailureBinding inspectionItemDropdownClFailure;

  @NonNull
  public final EditText inspectionItemDropdownEt;

  private InspectionItemDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayoutMarkedAsFailureBinding inspectionItemDropdownClFailure,
      @NonNull EditText inspectionItemDropdownEt) {
    this.rootView = rootView;
    this.inspectionItemDropdownClFailure = inspectionItemDropdownClFailure;
    this.inspectionItemDropdownEt = inspectionItemDropdownEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectionItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectionItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inspection_item_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and the first absent id is reported. The views are searched
   * among the descendants of rootView, so the item's own root or the root it was inflated into
   * may be given, as long as it is a ConstraintLayout.
   */
  @NonNull
  public static InspectionItemDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inspection_item_dropdown_cl_failure;
      View inspectionItemDropdownClFailure = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemDropdownClFailure == null) {
        break missingId;
      }
      ConstraintLayoutMarkedAsFailureBinding bindInspectionItemDropdownClFailure = ConstraintLayoutMarkedAsFailureBinding.bind(inspectionItemDropdownClFailure);

      id = R.id.inspection_item_dropdown_et;
      EditText inspectionItemDropdownEt = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemDropdownEt == null) {
        break missingId;
      }

      return new InspectionItemDropdownBinding((ConstraintLayout) rootView, bindInspectionItemDropdownClFailure, inspectionItemDropdownEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
