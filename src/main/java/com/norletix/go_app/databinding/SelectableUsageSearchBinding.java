/*
 * Binds the selectable_usage_search layout: a SearchView, a ProgressBar and a RecyclerView stored
 * as selectableUsageSearchRvMostUsed. inflate creates the tree, and bind checks the three ids in
 * order, building the holder only when all are found. Otherwise bind throws naming the first id
 * that was missing.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class SelectableUsageSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar selectableUsageSearchPb;

  @NonNull
  public final RecyclerView selectableUsageSearchRvMostUsed;

  @NonNull
  public final SearchView selectableUsageSearchSv;

  private SelectableUsageSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar selectableUsageSearchPb,
      @NonNull RecyclerView selectableUsageSearchRvMostUsed,
      @NonNull SearchView selectableUsageSearchSv) {
    this.rootView = rootView;
    this.selectableUsageSearchPb = selectableUsageSearchPb;
    this.selectableUsageSearchRvMostUsed = selectableUsageSearchRvMostUsed;
    this.selectableUsageSearchSv = selectableUsageSearchSv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableUsageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes have no container to resolve against, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableUsageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root that bind needs. Passing true for
    // attachToParent requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.selectable_usage_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectableUsageSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.selectable_usage_search_pb;
      ProgressBar selectableUsageSearchPb = ViewBindings.findChildViewById(rootView, id);
      if (selectableUsageSearchPb == null) {
        break missingId;
      }

      id = R.id.selectable_usage_search_rv_most_used;
      // bind fills this field from the id selectable_usage_search_rv_most_used. A null result
      // breaks out, and a non-RecyclerView throws ClassCastException.
      RecyclerView selectableUsageSearchRvMostUsed = ViewBindings.findChildViewById(rootView, id);
      if (selectableUsageSearchRvMostUsed == null) {
        break missingId;
      }

      id = R.id.selectable_usage_search_sv;
      SearchView selectableUsageSearchSv = ViewBindings.findChildViewById(rootView, id);
      if (selectableUsageSearchSv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new SelectableUsageSearchBinding((ConstraintLayout) rootView, selectableUsageSearchPb,
          selectableUsageSearchRvMostUsed, selectableUsageSearchSv);
    }
    // For example, if the ProgressBar is missing, the break happens on the first check and the
    // later two ids are never looked up. id is R.id.selectable_usage_search_pb, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
