/*
 * Wraps the spacer layout, which has no child views to bind, so bind only checks for null and
 * casts the root to ConstraintLayout.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norletix.go_app.R;

public final class SpacerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SpacerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpacerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent needs a non-null parent for addView. The parent otherwise only
    // supplies layout params.
    View root = inflater.inflate(R.layout.spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpacerBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what rejects a null root. The message
    // is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new SpacerBinding((ConstraintLayout) rootView);
  }
}
