/*
 * Binds the submitted inspection form list layout, whose root is a SwipeRefreshLayout wrapping a
 * RecyclerView. inflate builds the tree and passes the root to bind. bind finds the list by id and
 * throws a NullPointerException naming that id if it is absent.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class FragmentSubmittedInspectionFormListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Found by id beneath the root; never null in a returned binding.
   */
  @NonNull
  public final RecyclerView recyclerViewSubmittedInspectionFormList;

  /**
   * The same object that getRoot returns; this field gives it a name and a type matching the
   * layout's root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutSubmittedInspectionFormList;

  private FragmentSubmittedInspectionFormListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerViewSubmittedInspectionFormList,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutSubmittedInspectionFormList) {
    this.rootView = rootView;
    this.recyclerViewSubmittedInspectionFormList = recyclerViewSubmittedInspectionFormList;
    this.swipeRefreshLayoutSubmittedInspectionFormList = swipeRefreshLayoutSubmittedInspectionFormList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmittedInspectionFormListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmittedInspectionFormListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and calling addView separately keeps the parent's layout
    // parameters and lets bind run on the same root either way. With attachToParent true and a
    // null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_submitted_inspection_form_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmittedInspectionFormListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view_submitted_inspection_form_list;
      RecyclerView recyclerViewSubmittedInspectionFormList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSubmittedInspectionFormList == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so it is cast rather than searched for;
      // findChildViewById looks only below rootView and would not return it.
      SwipeRefreshLayout swipeRefreshLayoutSubmittedInspectionFormList = (SwipeRefreshLayout) rootView;

      // The root and the refresh field get the same cast reference, so both always point at one
      // view.
      return new FragmentSubmittedInspectionFormListBinding((SwipeRefreshLayout) rootView,
          recyclerViewSubmittedInspectionFormList, swipeRefreshLayoutSubmittedInspectionFormList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
