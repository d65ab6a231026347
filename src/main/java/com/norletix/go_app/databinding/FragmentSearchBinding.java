/*
 * Binds the fragment_search layout, a ConstraintLayout root whose children include an app bar, a
 * toolbar, a search view, two RecyclerViews, a progress bar, a LinearLayout and three text views.
 * All ten children are required: bind looks them up in field order, stops at the first one that
 * findChildViewById cannot find, and throws a NullPointerException carrying that ID's resource
 * name. When all are found, the private constructor stores them in public final fields that stay
 * fixed for the binding's lifetime.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout fragmentSearchAppBar;

  @NonNull
  public final TextView fragmentSearchEmpty;

  @NonNull
  public final LinearLayout fragmentSearchLlNoResults;

  @NonNull
  public final ProgressBar fragmentSearchPb;

  @NonNull
  public final RecyclerView fragmentSearchRv;

  @NonNull
  public final RecyclerView fragmentSearchRvRecentSearches;

  @NonNull
  public final SearchView fragmentSearchSv;

  @NonNull
  public final MaterialToolbar fragmentSearchTb;

  @NonNull
  public final TextView fragmentSearchTxtNoResultsMessage;

  @NonNull
  public final TextView fragmentSearchTxtNoResultsTitle;

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout parameters and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters; attachToRoot stays false so the
    // inflater returns this layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // A caller asking to attach must supply a parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout fragmentSearchAppBar, @NonNull TextView fragmentSearchEmpty,
      @NonNull LinearLayout fragmentSearchLlNoResults, @NonNull ProgressBar fragmentSearchPb,
      @NonNull RecyclerView fragmentSearchRv, @NonNull RecyclerView fragmentSearchRvRecentSearches,
      @NonNull SearchView fragmentSearchSv, @NonNull MaterialToolbar fragmentSearchTb,
      @NonNull TextView fragmentSearchTxtNoResultsMessage,
      @NonNull TextView fragmentSearchTxtNoResultsTitle) {
    this.rootView = rootView;
    this.fragmentSearchAppBar = fragmentSearchAppBar;
    this.fragmentSearchEmpty = fragmentSearchEmpty;
    this.fragmentSearchLlNoResults = fragmentSearchLlNoResults;
    this.fragmentSearchPb = fragmentSearchPb;
    this.fragmentSearchRv = fragmentSearchRv;
    this.fragmentSearchRvRecentSearches = fragmentSearchRvRecentSearches;
    this.fragmentSearchSv = fragmentSearchSv;
    this.fragmentSearchTb = fragmentSearchTb;
    this.fragmentSearchTxtNoResultsMessage = fragmentSearchTxtNoResultsMessage;
    this.fragmentSearchTxtNoResultsTitle = fragmentSearchTxtNoResultsTitle;
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it survives a break and identifies the missing view.
    int id;
    missingId: {
      id = R.id.fragment_search_app_bar;
      // Lookups run in field order, so when several views are missing only the first of them in
      // this order appears in the error.
      AppBarLayout fragmentSearchAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchAppBar == null) {
        break missingId;
      }

      id = R.id.fragment_search_empty;
      TextView fragmentSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchEmpty == null) {
        break missingId;
      }

      id = R.id.fragment_search_ll_no_results;
      LinearLayout fragmentSearchLlNoResults = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchLlNoResults == null) {
        break missingId;
      }

      id = R.id.fragment_search_pb;
      ProgressBar fragmentSearchPb = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchPb == null) {
        break missingId;
      }

      id = R.id.fragment_search_rv;
      RecyclerView fragmentSearchRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchRv == null) {
        break missingId;
      }

      id = R.id.fragment_search_rv_recent_searches;
      RecyclerView fragmentSearchRvRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchRvRecentSearches == null) {
        break missingId;
      }

      id = R.id.fragment_search_sv;
      // findChildViewById is generic, so a view with this ID but of another class causes a
      // ClassCastException at this assignment rather than returning null.
      SearchView fragmentSearchSv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchSv == null) {
        break missingId;
      }

      id = R.id.fragment_search_tb;
      MaterialToolbar fragmentSearchTb = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchTb == null) {
        break missingId;
      }

      id = R.id.fragment_search_txt_no_results_message;
      TextView fragmentSearchTxtNoResultsMessage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchTxtNoResultsMessage == null) {
        break missingId;
      }

      id = R.id.fragment_search_txt_no_results_title;
      TextView fragmentSearchTxtNoResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchTxtNoResultsTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, fragmentSearchAppBar,
          fragmentSearchEmpty, fragmentSearchLlNoResults, fragmentSearchPb, fragmentSearchRv,
          fragmentSearchRvRecentSearches, fragmentSearchSv, fragmentSearchTb,
          fragmentSearchTxtNoResultsMessage, fragmentSearchTxtNoResultsTitle);
    }
    // Example: if fragment_search_pb is missing, the first three lookups succeed, the fourth
    // breaks out, and the message ends with the resource name of fragment_search_pb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
