/*
 * Wraps a layout rooted in a ConstraintLayout that holds one RecyclerView; inflate builds it from
 * fragment_vehicle_info_detail, and bind finds and casts the list before constructing the binding.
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

import com.norletix.go_app.R;

public final class FragmentVehicleInfoDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Final and set once, so it always refers to the RecyclerView that bind found with ID
     * fragment_vehicle_info_detail_rv.
     */
    @NonNull
    public final RecyclerView fragmentVehicleInfoDetailRv;

    private FragmentVehicleInfoDetailBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView fragmentVehicleInfoDetailRv) {
        this.rootView = rootView;
        this.fragmentVehicleInfoDetailRv = fragmentVehicleInfoDetailRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVehicleInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVehicleInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so root is the layout's ConstraintLayout; a true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_vehicle_info_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVehicleInfoDetailBinding bind(@NonNull View rootView) {
        // The required view is looked up; if missing, it is reported by its field name.
        String missingId;
        // Uses the same labeled-block shape as the bindings with several views even though there
        // is only one: the break skips the return and reaches the throw.
        missingId: {
            missingId = "fragmentVehicleInfoDetailRv";
            RecyclerView fragmentVehicleInfoDetailRv = (RecyclerView) rootView.findViewById(R.id.fragment_vehicle_info_detail_rv);
            if (fragmentVehicleInfoDetailRv == null) {
                break missingId;
            }

            // Throws ClassCastException, not the missing-view error, when rootView is not a
            // ConstraintLayout.
            return new FragmentVehicleInfoDetailBinding((ConstraintLayout) rootView, fragmentVehicleInfoDetailRv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
