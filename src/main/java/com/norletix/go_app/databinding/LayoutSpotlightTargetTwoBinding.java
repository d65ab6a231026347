/*
 * Exposes one message text view from a layout whose root is a ConstraintLayout. Either inflate
 * overload inflates the layout and then calls bind. bind resolves the single child and constructs
 * the binding, or throws with the missing view's resource name.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class LayoutSpotlightTargetTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only by the private constructor from a lookup that bind has checked, so it is never null.
   */
  @NonNull
  public final TextView targetTwoTxtMessage;

  private LayoutSpotlightTargetTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView targetTwoTxtMessage) {
    this.rootView = rootView;
    this.targetTwoTxtMessage = targetTwoTxtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotlightTargetTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes are not turned into
    // LayoutParams and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotlightTargetTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but against parent, so LayoutParams fit the parent type. Attaching happens
    // below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_spotlight_target_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotlightTargetTwoBinding bind(@NonNull View rootView) {
    // One lookup only, so a failure is handled right here instead of through a labeled break.
    int id = R.id.target_two_txt_message;
    TextView targetTwoTxtMessage = ViewBindings.findChildViewById(rootView, id);
    if (targetTwoTxtMessage == null) {
      // Maps the ID to its resource name so the exception identifies the absent view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new LayoutSpotlightTargetTwoBinding((ConstraintLayout) rootView, targetTwoTxtMessage);
  }
}
