/*
 * Wraps the refreshable_list layout: a swipe-refresh container, a RecyclerView, a progress bar and
 * two included sub-layouts, each bound through BlankTextViewBinding. inflate builds the view tree
 * and passes its root to bind, which locates the five children in order and fails with the id of
 * the first one missing. Callers reach the views through the public final fields, and getRoot
 * returns the ConstraintLayout root that bind was given.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class RefreshableListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * blankTextView and loadingTextView share one binding type but wrap different container views,
   * found by the ids blank_text_view and loading_text_view.
   */
  @NonNull
  public final BlankTextViewBinding blankTextView;

  @NonNull
  public final BlankTextViewBinding loadingTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private RefreshableListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlankTextViewBinding blankTextView, @NonNull BlankTextViewBinding loadingTextView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.blankTextView = blankTextView;
    this.loadingTextView = loadingTextView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false returns the layout's own root for bind, while the parent still shapes
    // its layout params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.refreshable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshableListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.blank_text_view;
      View blankTextView = ViewBindings.findChildViewById(rootView, id);
      if (blankTextView == null) {
        break missingId;
      }
      // The nested binding is created from the found container before the remaining lookups run,
      // so any failure it raises surfaces before later ids are checked.
      BlankTextViewBinding binding_blankTextView = BlankTextViewBinding.bind(blankTextView);

      id = R.id.loading_text_view;
      View loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }
      BlankTextViewBinding binding_loadingTextView = BlankTextViewBinding.bind(loadingTextView);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Each lookup returns null when the id is absent under rootView, which breaks out of the
      // block. A found view of another class throws ClassCastException on assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new RefreshableListBinding((ConstraintLayout) rootView, binding_blankTextView,
          binding_loadingTextView, progressBar, recyclerView, swipeRefreshLayout);
    }
    // id still holds the value set just before the failing lookup. For example, it is
    // R.id.progress_bar when only the progress bar is absent, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
