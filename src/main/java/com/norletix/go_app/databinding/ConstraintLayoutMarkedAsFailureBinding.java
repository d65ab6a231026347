/*
 * Binds a ConstraintLayout holding one ImageView and one TextView: inflate builds
 * R.layout.constraint_layout_marked_as_failure and hands the root to bind, which finds both
 * children by id and stores them, together with the root, in final fields that callers read
 * directly.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ConstraintLayoutMarkedAsFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView constraintLayoutMarkedAsFailureIv;

  @NonNull
  public final TextView constraintLayoutMarkedAsFailureTxt;

  private ConstraintLayoutMarkedAsFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView constraintLayoutMarkedAsFailureIv,
      @NonNull TextView constraintLayoutMarkedAsFailureTxt) {
    this.rootView = rootView;
    this.constraintLayoutMarkedAsFailureIv = constraintLayoutMarkedAsFailureIv;
    this.constraintLayoutMarkedAsFailureTxt = constraintLayoutMarkedAsFailureTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintLayoutMarkedAsFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintLayoutMarkedAsFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the ConstraintLayout is the returned root; when attachToParent is
    // true it is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.constraint_layout_marked_as_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintLayoutMarkedAsFailureBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // The image is looked up before the text, so if both are missing, the error names
    // constraint_layout_marked_as_failure_iv. Lookups search only inside rootView.
    missingId: {
      id = R.id.constraint_layout_marked_as_failure_iv;
      ImageView constraintLayoutMarkedAsFailureIv = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMarkedAsFailureIv == null) {
        break missingId;
      }

      id = R.id.constraint_layout_marked_as_failure_txt;
      TextView constraintLayoutMarkedAsFailureTxt = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMarkedAsFailureTxt == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException at this cast.
      return new ConstraintLayoutMarkedAsFailureBinding((ConstraintLayout) rootView,
          constraintLayoutMarkedAsFailureIv, constraintLayoutMarkedAsFailureTxt);
    }
    // getResourceName turns the int id back into its resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
