/*
 * Exposes a progress bar and a text view found under a ConstraintLayout root. Either inflate
 * overload inflates the layout and binds it. bind finds the progress bar and then the text, and
 * constructs the binding only when both are present. Nothing here sets progress or text; callers
 * work both views through the public fields.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class LinearLayoutInProgressBinding implements ViewBinding {
  /**
   * getRoot returns this container, which is the view to place in the hierarchy or toggle as a
   * whole.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar linearLayoutInProgressPb;

  @NonNull
  public final TextView linearLayoutInProgressTxt;

  /**
   * Private, so field values come only from bind's checked lookups and both stay non-null.
   */
  private LinearLayoutInProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar linearLayoutInProgressPb,
      @NonNull TextView linearLayoutInProgressTxt) {
    this.rootView = rootView;
    this.linearLayoutInProgressPb = linearLayoutInProgressPb;
    this.linearLayoutInProgressTxt = linearLayoutInProgressTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearLayoutInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs LayoutParams only. The addView below attaches when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.linear_layout_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearLayoutInProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a failure can name the missing view.
    int id;
    // Lookups run progress bar first, then text. The first null breaks to the throw with id on
    // that view, so a missing progress bar is reported even if the text is also missing.
    missingId: {
      id = R.id.linear_layout_in_progress_pb;
      ProgressBar linearLayoutInProgressPb = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInProgressPb == null) {
        break missingId;
      }

      id = R.id.linear_layout_in_progress_txt;
      TextView linearLayoutInProgressTxt = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInProgressTxt == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root type throws ClassCastException after
      // both lookups succeeded.
      return new LinearLayoutInProgressBinding((ConstraintLayout) rootView,
          linearLayoutInProgressPb, linearLayoutInProgressTxt);
    }
    // Resolves the first missing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
