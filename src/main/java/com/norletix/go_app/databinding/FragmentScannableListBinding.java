/*
 * Binds the fragment_scannable_list layout, a ConstraintLayout root holding an included searchable
 * list and two floating action buttons. bind first finds the included list's root view and
 * converts it with FragmentSearchableRefreshableListBinding.bind, which in turn calls
 * FragmentRefreshableListBinding.bind, so one call here walks three layout levels. It then checks
 * the two buttons in order. The first missing ID ends binding with a NullPointerException that
 * names it.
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

public final class FragmentScannableListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentSearchableRefreshableListBinding fragmentScannableListViewList;

  @NonNull
  public final FloatingActionButton fragmentVehicleListFabAddVehicle;

  @NonNull
  public final FloatingActionButton fragmentVehicleListScanBarcodeFab;

  @NonNull
  public static FragmentScannableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind always receives this layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_scannable_list, parent, false);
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

  private FragmentScannableListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentSearchableRefreshableListBinding fragmentScannableListViewList,
      @NonNull FloatingActionButton fragmentVehicleListFabAddVehicle,
      @NonNull FloatingActionButton fragmentVehicleListScanBarcodeFab) {
    this.rootView = rootView;
    this.fragmentScannableListViewList = fragmentScannableListViewList;
    this.fragmentVehicleListFabAddVehicle = fragmentVehicleListFabAddVehicle;
    this.fragmentVehicleListScanBarcodeFab = fragmentVehicleListScanBarcodeFab;
  }

  @NonNull
  public static FragmentScannableListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_scannable_list_view_list;
      View fragmentScannableListViewList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScannableListViewList == null) {
        break missingId;
      }
      // Runs before the buttons are checked, so a view missing inside the included list is
      // reported by the nested bind with that inner ID, and the buttons here are never looked up.
      FragmentSearchableRefreshableListBinding binding_fragmentScannableListViewList = FragmentSearchableRefreshableListBinding.bind(fragmentScannableListViewList);

      id = R.id.fragment_vehicle_list_fab_add_vehicle;
      FloatingActionButton fragmentVehicleListFabAddVehicle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVehicleListFabAddVehicle == null) {
        break missingId;
      }

      id = R.id.fragment_vehicle_list_scan_barcode_fab;
      // The search covers only views below the root and yields null when the ID is absent, which
      // triggers the break.
      FloatingActionButton fragmentVehicleListScanBarcodeFab = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVehicleListScanBarcodeFab == null) {
        break missingId;
      }

      return new FragmentScannableListBinding((ConstraintLayout) rootView,
          binding_fragmentScannableListViewList, fragmentVehicleListFabAddVehicle,
          fragmentVehicleListScanBarcodeFab);
    }
    // Reached only through a break; id then holds the last ID tried, for example
    // R.id.fragment_vehicle_list_scan_barcode_fab when only that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
