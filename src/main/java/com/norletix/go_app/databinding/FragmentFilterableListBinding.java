/*
 * Binds the fragment_filterable_list layout, which embeds a second layout under the
 * fragment_refreshable_list ID. bind finds the RecyclerView, then the root view of the embedded
 * layout. It passes that view to FragmentRefreshableListBinding.bind and keeps the resulting
 * binding as a field. A missing view at this level ends in NullPointerException naming its ID.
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

public final class FragmentFilterableListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentFilterableListRv;

  /**
   * A nested binding over the embedded layout. Its views are reached through this object rather
   * than as fields of this class.
   */
  @NonNull
  public final FragmentRefreshableListBinding fragmentRefreshableList;

  private FragmentFilterableListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentFilterableListRv,
      @NonNull FragmentRefreshableListBinding fragmentRefreshableList) {
    this.rootView = rootView;
    this.fragmentFilterableListRv = fragmentFilterableListRv;
    this.fragmentRefreshableList = fragmentRefreshableList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filterable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterableListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_filterable_list_rv;
      RecyclerView fragmentFilterableListRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterableListRv == null) {
        break missingId;
      }

      id = R.id.fragment_refreshable_list;
      // Found as a plain View because its concrete type belongs to the embedded layout. The null
      // check runs first so that a missing view gets the ID-named error from this layout.
      View fragmentRefreshableList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRefreshableList == null) {
        break missingId;
      }
      // Only reached with a non-null view. Any exception thrown inside the nested bind propagates
      // out of this method unchanged.
      FragmentRefreshableListBinding binding_fragmentRefreshableList = FragmentRefreshableListBinding.bind(fragmentRefreshableList);

      // Throws ClassCastException if the root is not a ConstraintLayout, after both child lookups
      // have already run.
      return new FragmentFilterableListBinding((ConstraintLayout) rootView,
          fragmentFilterableListRv, binding_fragmentRefreshableList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
