package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norletix.go_app.R;

/**
 * The {@code FragmentAccountListBinding} class contains references to all of the views in the layout
 * file {@code R.layout.fragment_account_list}.
 */
public final class FragmentAccountListBinding implements ViewBinding {
  /**
   * The layout is a single RecyclerView. rootView and recyclerViewAccounts always hold the same
   * object.
   */
  @NonNull
  private final RecyclerView rootView;

  /**
   * Contains a reference to the root {@link RecyclerView} of
   * {@code R.layout.fragment_account_list}.
   */
  @NonNull
  public final RecyclerView recyclerViewAccounts;

  private FragmentAccountListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewAccounts) {
    this.rootView = rootView;
    this.recyclerViewAccounts = recyclerViewAccounts;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of the layout file {@code R.layout.fragment_account_list}.
   * @param inflater The inflater to use to inflate the new rootView.
   * @return a new instance of FragmentAccountListBinding
   */
  @NonNull
  public static FragmentAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the layout file {@code R.layout.fragment_account_list}.
   * @param inflater The inflater to use to inflate the new rootView.
   * @param parent The parent of the new rootView.
   * @param attachToParent Whether or not the inflated rootView should be added to the parent View.
   * @return a new instance of FragmentAccountListBinding
   */
  @NonNull
  public static FragmentAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind always receives the
    // RecyclerView itself and never the parent.
    View root = inflater.inflate(R.layout.fragment_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a new instance of the layout file {@code R.layout.fragment_account_list} to the given root
   * view.
   * @param rootView The new rootView.
   * @return a new instance of FragmentAccountListBinding
   */
  @NonNull
  public static FragmentAccountListBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, and casting null does not fail. Without this check, a
    // null argument would produce a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is needed because the root is the only view. A root that is not a RecyclerView
    // throws ClassCastException here.
    RecyclerView recyclerViewAccounts = (RecyclerView) rootView;

    return new FragmentAccountListBinding((RecyclerView) rootView, recyclerViewAccounts);
  }
}
