/*
 * Wraps the fragment_universal_search layout: a ConstraintLayout root and two RecyclerView
 * children, one of them named for recent searches. inflate builds the view tree and defers to
 * bind, which resolves both lists by id in turn. bind returns a binding only when both exist;
 * otherwise it throws a NullPointerException carrying the resource name of the first missing one.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class FragmentUniversalSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentUniversalSearchRv;

  @NonNull
  public final RecyclerView fragmentUniversalSearchRvRecentSearches;

  @NonNull
  public static FragmentUniversalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params, and the
    // view comes back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUniversalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_universal_search, parent, false);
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

  private FragmentUniversalSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentUniversalSearchRv,
      @NonNull RecyclerView fragmentUniversalSearchRvRecentSearches) {
    this.rootView = rootView;
    this.fragmentUniversalSearchRv = fragmentUniversalSearchRv;
    this.fragmentUniversalSearchRvRecentSearches = fragmentUniversalSearchRvRecentSearches;
  }

  @NonNull
  public static FragmentUniversalSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: if fragment_universal_search_rv is found but the recent-searches list is not, id is
    // R.id.fragment_universal_search_rv_recent_searches when the block is left. The message then
    // ends with a name of the form package:id/fragment_universal_search_rv_recent_searches.
    missingId: {
      id = R.id.fragment_universal_search_rv;
      RecyclerView fragmentUniversalSearchRv = ViewBindings.findChildViewById(rootView, R.id.fragment_universal_search_rv);
      if (fragmentUniversalSearchRv == null) {
        break missingId;
      }

      id = R.id.fragment_universal_search_rv_recent_searches;
      RecyclerView fragmentUniversalSearchRvRecentSearches = ViewBindings.findChildViewById(rootView, R.id.fragment_universal_search_rv_recent_searches);
      if (fragmentUniversalSearchRvRecentSearches == null) {
        break missingId;
      }

      // Both lists are known non-null here, which is what backs the @NonNull on the public fields.
      return new FragmentUniversalSearchBinding((ConstraintLayout) rootView,
          fragmentUniversalSearchRv, fragmentUniversalSearchRvRecentSearches);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
