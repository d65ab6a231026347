/*
 * Binds the selectable_search layout, which holds a SearchView, a RecyclerView, a ProgressBar and
 * an included sub-layout bound through OfflineConstraintLayoutBinding. inflate creates the tree,
 * and bind resolves the four children by id in a fixed order. If a child is missing, bind throws
 * with that id's resource name; on success it returns a holder whose fields are all set.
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

public final class SelectableSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OfflineConstraintLayoutBinding offlineConstraintLayout;

  @NonNull
  public final ProgressBar selectableSearchPb;

  @NonNull
  public final RecyclerView selectableSearchRv;

  @NonNull
  public final SearchView selectableSearchSv;

  private SelectableSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull OfflineConstraintLayoutBinding offlineConstraintLayout,
      @NonNull ProgressBar selectableSearchPb, @NonNull RecyclerView selectableSearchRv,
      @NonNull SearchView selectableSearchSv) {
    this.rootView = rootView;
    this.offlineConstraintLayout = offlineConstraintLayout;
    this.selectableSearchPb = selectableSearchPb;
    this.selectableSearchRv = selectableSearchRv;
    this.selectableSearchSv = selectableSearchSv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false returns the inflated root, which bind requires, while the parent still
    // supplies layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.selectable_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectableSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.offline_constraint_layout;
      View offlineConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineConstraintLayout == null) {
        break missingId;
      }
      // The child found under offline_constraint_layout goes to
      // OfflineConstraintLayoutBinding.bind before the search views are looked up, so the nested
      // binding already exists when the constructor runs.
      OfflineConstraintLayoutBinding binding_offlineConstraintLayout = OfflineConstraintLayoutBinding.bind(offlineConstraintLayout);

      id = R.id.selectable_search_pb;
      ProgressBar selectableSearchPb = ViewBindings.findChildViewById(rootView, id);
      if (selectableSearchPb == null) {
        break missingId;
      }

      id = R.id.selectable_search_rv;
      RecyclerView selectableSearchRv = ViewBindings.findChildViewById(rootView, id);
      if (selectableSearchRv == null) {
        break missingId;
      }

      id = R.id.selectable_search_sv;
      // The field type is the AndroidX appcompat SearchView. A platform android.widget.SearchView
      // under this id would fail the assignment with ClassCastException.
      SearchView selectableSearchSv = ViewBindings.findChildViewById(rootView, id);
      if (selectableSearchSv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new SelectableSearchBinding((ConstraintLayout) rootView,
          binding_offlineConstraintLayout, selectableSearchPb, selectableSearchRv,
          selectableSearchSv);
    }
    // If only the RecyclerView is missing, the first two lookups succeed, id equals
    // R.id.selectable_search_rv, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
