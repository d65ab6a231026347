/*
 * Binds the inspection_item_number layout. inflate builds the view tree and passes it to bind,
 * which resolves five ids under the root, wraps the failure banner in its own binding and returns
 * a holder of final references. There is no other state. Any absent id ends binding with a
 * NullPointerException that carries that id's resource name.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

/**
 * Binding for inspection_item_number: the number field inside inspectionItemNumberCl with its clear icon,
 * the passing range hint and the failure banner.
 */
public final class InspectionItemNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout inspectionItemNumberCl;

  /**
   * A nested binding that bind builds from the view under this id; it is not the banner view
   * itself.
   */
  @NonNull
  public final ConstraintLayoutMarkedAsFailureBinding inspectionItemNumberClFailure;

  @NonNull
  public final EditText inspectionItemNumberEt;

  @NonNull
  public final ImageView inspectionItemNumberIvCancelIcon;

  @NonNull
  public final TextView inspectionItemNumberTxtPassingRange;

  /**
   * Private; bind is the only caller and has already checked that each reference is non-null.
   */
  private InspectionItemNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inspectionItemNumberCl,
      @NonNull ConstraintLayoutMarkedAsFailureBinding inspectionItemNumberClFailure,
      @NonNull EditText inspectionItemNumberEt,
      @NonNull ImageView inspectionItemNumberIvCancelIcon,
      @NonNull TextView inspectionItemNumberTxtPassingRange) {
    this.rootView = rootView;
    this.inspectionItemNumberCl = inspectionItemNumberCl;
    this.inspectionItemNumberClFailure = inspectionItemNumberClFailure;
    this.inspectionItemNumberEt = inspectionItemNumberEt;
    this.inspectionItemNumberIvCancelIcon = inspectionItemNumberIvCancelIcon;
    this.inspectionItemNumberTxtPassingRange = inspectionItemNumberTxtPassingRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectionItemNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectionItemNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, since attachToRoot is false. Attaching happens on
    // the next lines when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.inspection_item_number, parent, false);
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
  public static InspectionItemNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inspection_item_number_cl;
      ConstraintLayout inspectionItemNumberCl = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemNumberCl == null) {
        break missingId;
      }

      id = R.id.inspection_item_number_cl_failure;
      View inspectionItemNumberClFailure = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemNumberClFailure == null) {
        break missingId;
      }
      // The banner is bound right after it is found, so anything its own bind throws comes before
      // the checks for the field, icon and range text.
      ConstraintLayoutMarkedAsFailureBinding bindInspectionItemNumberClFailure = ConstraintLayoutMarkedAsFailureBinding.bind(inspectionItemNumberClFailure);

      id = R.id.inspection_item_number_et;
      // The generic result is cast to EditText, so a different widget under this id fails with
      // ClassCastException instead of the missing-id message.
      EditText inspectionItemNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemNumberEt == null) {
        break missingId;
      }

      id = R.id.inspection_item_number_iv_cancel_icon;
      ImageView inspectionItemNumberIvCancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemNumberIvCancelIcon == null) {
        break missingId;
      }

      id = R.id.inspection_item_number_txt_passing_range;
      TextView inspectionItemNumberTxtPassingRange = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemNumberTxtPassingRange == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout is rejected with
      // ClassCastException only after all five ids are found.
      return new InspectionItemNumberBinding((ConstraintLayout) rootView, inspectionItemNumberCl, bindInspectionItemNumberClFailure, inspectionItemNumberEt, inspectionItemNumberIvCancelIcon, inspectionItemNumberTxtPassingRange);
    }
    // id still holds the failed lookup, which becomes a name such as
    // package:id/inspection_item_number_et when the field is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
