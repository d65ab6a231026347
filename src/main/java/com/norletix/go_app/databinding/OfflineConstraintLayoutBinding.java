/*
 * Gives typed access to the offline_constraint_layout layout: its ConstraintLayout root, exposed
 * twice, plus a message text view, a title text view and a button. Both inflate overloads load the
 * layout and pass its root to bind. bind checks the children in the order message, title, button.
 * It returns a holder only when all three are present, and otherwise throws naming the first one
 * missing.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class OfflineConstraintLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout offlineConstraintLayout;

  @NonNull
  public final TextView offlineMessageTextView;

  @NonNull
  public final TextView offlineTitleTextView;

  @NonNull
  public final Button tryAgainButton;

  private OfflineConstraintLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout offlineConstraintLayout,
      @NonNull TextView offlineMessageTextView, @NonNull TextView offlineTitleTextView,
      @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.offlineConstraintLayout = offlineConstraintLayout;
    this.offlineMessageTextView = offlineMessageTextView;
    this.offlineTitleTextView = offlineTitleTextView;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the lines below so root stays the layout's own ConstraintLayout
    // even when parent is given.
    View root = inflater.inflate(R.layout.offline_constraint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineConstraintLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the offlineConstraintLayout field, so it needs no lookup and cannot be
      // reported missing; a root that is not a ConstraintLayout fails this cast.
      ConstraintLayout offlineConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.offline_message_text_view;
      TextView offlineMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (offlineMessageTextView == null) {
        break missingId;
      }

      id = R.id.offline_title_text_view;
      TextView offlineTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (offlineTitleTextView == null) {
        break missingId;
      }

      // The lookup's return type is inferred from the assignment, so a view with this ID that is
      // not a Button throws ClassCastException here instead of reaching the null check.
      id = R.id.try_again_button;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // All three children exist at this point; rootView and offlineConstraintLayout refer to the
      // same view in the new holder.
      return new OfflineConstraintLayoutBinding((ConstraintLayout) rootView,
          offlineConstraintLayout, offlineMessageTextView, offlineTitleTextView, tryAgainButton);
    }
    // Converts the failed ID to its resource name; if only the button is absent, the message ends
    // with try_again_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
