/*
 * Wraps a vehicle list layout rooted in a ConstraintLayout, holding two floating action buttons
 * and an embedded list sub-layout with its own FragmentSearchableRefreshableListBinding. inflate
 * builds the tree from fragment_vehicle_list. bind finds the sub-layout first and binds it, then
 * looks up both buttons before calling the private constructor.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norletix.go_app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentVehicleListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding, not a view; the embedded list's children are reached through it.
     */
    @NonNull
    public final FragmentSearchableRefreshableListBinding fragmentVehicleList;

    @NonNull
    public final FloatingActionButton fragmentVehicleListFabAddVehicle;

    @NonNull
    public final FloatingActionButton fragmentVehicleListScanBarcodeFab;

    private FragmentVehicleListBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentSearchableRefreshableListBinding fragmentVehicleList, @NonNull FloatingActionButton fragmentVehicleListFabAddVehicle, @NonNull FloatingActionButton fragmentVehicleListScanBarcodeFab) {
        this.rootView = rootView;
        this.fragmentVehicleList = fragmentVehicleList;
        this.fragmentVehicleListFabAddVehicle = fragmentVehicleListFabAddVehicle;
        this.fragmentVehicleListScanBarcodeFab = fragmentVehicleListScanBarcodeFab;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVehicleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so root is this layout's ConstraintLayout; with attachToParent
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_vehicle_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVehicleListBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its field name.
        String missingId;
        missingId: {
            missingId = "fragmentVehicleList";
            // Fetched as a plain View because it goes to the nested bind instead of being cast
            // here.
            View fragmentVehicleList = rootView.findViewById(R.id.fragment_vehicle_list);
            if (fragmentVehicleList == null) {
                break missingId;
            }
            // Called before the buttons are checked, so an exception from this nested bind
            // propagates out of the method and no button lookup happens.
            FragmentSearchableRefreshableListBinding binding_fragmentVehicleList = FragmentSearchableRefreshableListBinding.bind(fragmentVehicleList);

            missingId = "fragmentVehicleListFabAddVehicle";
            FloatingActionButton fragmentVehicleListFabAddVehicle = (FloatingActionButton) rootView.findViewById(R.id.fragment_vehicle_list_fab_add_vehicle);
            if (fragmentVehicleListFabAddVehicle == null) {
                break missingId;
            }

            missingId = "fragmentVehicleListScanBarcodeFab";
            FloatingActionButton fragmentVehicleListScanBarcodeFab = (FloatingActionButton) rootView.findViewById(R.id.fragment_vehicle_list_scan_barcode_fab);
            if (fragmentVehicleListScanBarcodeFab == null) {
                break missingId;
            }

            // The root cast is the last step that can fail, throwing ClassCastException for a root
            // of another class.
            return new FragmentVehicleListBinding((ConstraintLayout) rootView, binding_fragmentVehicleList,
                    fragmentVehicleListFabAddVehicle, fragmentVehicleListScanBarcodeFab);
        }
        // Names the field, for example fragmentVehicleListScanBarcodeFab, not its resource ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
