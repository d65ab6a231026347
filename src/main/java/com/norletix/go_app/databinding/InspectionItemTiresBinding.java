/*
 * Binds the tires inspection item layout, whose ConstraintLayout root holds one ComposeView.
 * Callers get an instance from inflate or from bind on an already-inflated view. bind checks for
 * that single child and throws with its resource name if it is absent.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

@SuppressWarnings("NullableProblems")
public final class InspectionItemTiresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout inspectionItemTiresCl;

  @NonNull
  public final ComposeView inspectionItemTiresCv;

  private InspectionItemTiresBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inspectionItemTiresCl, @NonNull ComposeView inspectionItemTiresCv) {
    this.rootView = rootView;
    this.inspectionItemTiresCl = inspectionItemTiresCl;
    this.inspectionItemTiresCv = inspectionItemTiresCv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectionItemTiresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectionItemTiresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root rather than the parent is returned. addView below
    // attaches it when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.inspection_item_tires, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspectionItemTiresBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of another type fails with ClassCastException
    // before the ComposeView is searched for.
    ConstraintLayout inspectionItemTiresCl = (ConstraintLayout) rootView;
    // With only one required child, the id is passed directly and no labeled block is needed to
    // remember which lookup failed.
    ComposeView inspectionItemTiresCv = ViewBindings.findChildViewById(rootView, R.id.inspection_item_tires_cv);
    if (inspectionItemTiresCv == null) {
      String missingIdName = rootView.getResources().getResourceName(R.id.inspection_item_tires_cv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    // rootView and inspectionItemTiresCl are the same object under two names.
    return new InspectionItemTiresBinding((ConstraintLayout) rootView, inspectionItemTiresCl,
        inspectionItemTiresCv);
  }
}
