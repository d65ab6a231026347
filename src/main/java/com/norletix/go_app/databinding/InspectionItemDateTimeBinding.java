/*
 * Binds the inspection_item_date_time layout, whose ConstraintLayout root doubles as the
 * inspectionItemDateTimeCl field, and its one EditText child. bind casts the root before any
 * lookup. It then finds the EditText by id and either returns the binding or throws, naming the
 * missing id.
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

public final class InspectionItemDateTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; both are set from the one view given to bind.
   */
  @NonNull
  public final ConstraintLayout inspectionItemDateTimeCl;

  @NonNull
  public final EditText inspectionItemDateTimeEt;

  @NonNull
  public static InspectionItemDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectionItemDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inspection_item_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private InspectionItemDateTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inspectionItemDateTimeCl, @NonNull EditText inspectionItemDateTimeEt) {
    this.rootView = rootView;
    this.inspectionItemDateTimeCl = inspectionItemDateTimeCl;
    this.inspectionItemDateTimeEt = inspectionItemDateTimeEt;
  }

  @NonNull
  public static InspectionItemDateTimeBinding bind(@NonNull View rootView) {
    // The root view itself is the inspection item's ConstraintLayout.
    ConstraintLayout inspectionItemDateTimeCl = (ConstraintLayout) rootView;

    // Only the EditText needs a lookup, so id is assigned once; the root needs none because it is
    // the view passed in.
    int id;
    missingId: {
      id = R.id.inspection_item_date_time_et;
      EditText inspectionItemDateTimeEt = ViewBindings.findChildViewById(rootView, R.id.inspection_item_date_time_et);
      if (inspectionItemDateTimeEt == null) {
        break missingId;
      }

      // The second cast repeats the first on the same object, so it cannot fail here. A root that
      // is not a ConstraintLayout already threw ClassCastException before the EditText lookup.
      return new InspectionItemDateTimeBinding((ConstraintLayout) rootView,
          inspectionItemDateTimeCl, inspectionItemDateTimeEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
