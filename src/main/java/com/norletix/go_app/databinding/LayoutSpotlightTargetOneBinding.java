/*
 * Exposes the message and title text views of a layout rooted at a ConstraintLayout. Callers get
 * an instance from inflate, which inflates and then binds, or from bind on an existing view. bind
 * finds the message view and then the title, and builds the binding only when both are present.
 * Otherwise it throws, naming the ID that was missing.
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

public final class LayoutSpotlightTargetOneBinding implements ViewBinding {
  /**
   * Returned by getRoot, which makes it the view to show or attach.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView targetOneTxtMessage;

  @NonNull
  public final TextView targetOneTxtTitle;

  /**
   * Private: every instance comes from bind after both lookups succeeded, so neither text field is
   * ever null.
   */
  private LayoutSpotlightTargetOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView targetOneTxtMessage, @NonNull TextView targetOneTxtTitle) {
    this.rootView = rootView;
    this.targetOneTxtMessage = targetOneTxtMessage;
    this.targetOneTxtTitle = targetOneTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotlightTargetOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached with no parent, so the root's layout_ attributes are not applied
    // as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotlightTargetOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below runs only when attachToParent is true. That
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_spotlight_target_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotlightTargetOneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a failure can name the missing view.
    int id;
    // The first failed lookup breaks to the throw with id still set to that view's ID. For
    // example, a missing message view stops the search before the title is tried.
    missingId: {
      id = R.id.target_one_txt_message;
      TextView targetOneTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (targetOneTxtMessage == null) {
        break missingId;
      }

      id = R.id.target_one_txt_title;
      TextView targetOneTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetOneTxtTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new LayoutSpotlightTargetOneBinding((ConstraintLayout) rootView, targetOneTxtMessage,
          targetOneTxtTitle);
    }
    // getResourceName turns the stored ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
