/*
 * Binds the fragment_vehicle_overview layout: a ConstraintLayout root, a FloatingActionButton and
 * an included refreshable list. bind finds the button and the list's root view by id, then passes
 * that view to RefreshableListBinding.bind. The list is thus exposed as its own nested binding
 * rather than as a bare view. A missing button or list root stops the lookup and throws with that
 * view's resource name.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentVehicleOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton quickAddFab;

  @NonNull
  public final RefreshableListBinding refreshableList;

  @NonNull
  public static FragmentVehicleOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vehicle_overview, parent, false);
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

  private FragmentVehicleOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton quickAddFab, @NonNull RefreshableListBinding refreshableList) {
    this.rootView = rootView;
    this.quickAddFab = quickAddFab;
    this.refreshableList = refreshableList;
  }

  @NonNull
  public static FragmentVehicleOverviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.quick_add_fab;
      FloatingActionButton quickAddFab = ViewBindings.findChildViewById(rootView, R.id.quick_add_fab);
      if (quickAddFab == null) {
        break missingId;
      }

      id = R.id.refreshable_list;
      // Found as a plain View because only its presence is checked here; typed access comes from
      // the nested binding built below.
      View refreshableList = ViewBindings.findChildViewById(rootView, R.id.refreshable_list);
      if (refreshableList == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind always receives a found view. The
      // views inside the included list are resolved by RefreshableListBinding.bind, not by this
      // method.
      RefreshableListBinding binding_refreshableList = RefreshableListBinding.bind(refreshableList);

      return new FragmentVehicleOverviewBinding((ConstraintLayout) rootView, quickAddFab,
          binding_refreshableList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
