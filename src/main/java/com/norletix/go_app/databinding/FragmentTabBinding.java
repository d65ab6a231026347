/*
 * Binds the tab fragment layout, which is built from two included layouts, each wrapped in its own
 * nested binding. inflate builds the tree and passes its root to bind. bind finds each included
 * root by id, binds it, and builds the instance only after both succeed. A missing include stops
 * bind with a NullPointerException naming its id.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class FragmentTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included offline layout; its views are reached through this object.
   */
  @NonNull
  public final OfflineConstraintLayoutBinding offlineConstraintLayout;

  @NonNull
  public final RefreshableListBinding refreshableList;

  private FragmentTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull OfflineConstraintLayoutBinding offlineConstraintLayout,
      @NonNull RefreshableListBinding refreshableList) {
    this.rootView = rootView;
    this.offlineConstraintLayout = offlineConstraintLayout;
    this.refreshableList = refreshableList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that the root is attached before bind, while
    // inflation still uses the parent for layout parameters.
    View root = inflater.inflate(R.layout.fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.offline_constraint_layout;
      // Found as a plain View; the nested binding takes this view as its root and supplies the
      // typed access.
      View offlineConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineConstraintLayout == null) {
        break missingId;
      }
      // The offline include is bound before refreshable_list is even looked up, so an exception
      // from this nested bind escapes before the second lookup runs.
      OfflineConstraintLayoutBinding binding_offlineConstraintLayout = OfflineConstraintLayoutBinding.bind(offlineConstraintLayout);

      id = R.id.refreshable_list;
      View refreshableList = ViewBindings.findChildViewById(rootView, id);
      if (refreshableList == null) {
        break missingId;
      }
      RefreshableListBinding binding_refreshableList = RefreshableListBinding.bind(refreshableList);

      return new FragmentTabBinding((ConstraintLayout) rootView, binding_offlineConstraintLayout,
          binding_refreshableList);
    }
    // id holds whichever lookup failed: offline_constraint_layout if the first include is missing,
    // otherwise refreshable_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
