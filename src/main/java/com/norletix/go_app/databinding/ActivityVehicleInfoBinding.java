/*
 * Wraps a layout whose root is a ViewPager and exposes one pager found by ID inside it; inflate
 * builds the tree from activity_vehicle_info, and bind checks that the pager exists before it
 * constructs the binding.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.norletix.go_app.R;

public final class ActivityVehicleInfoBinding implements ViewBinding {
    @NonNull
    private final ViewPager rootView;

    /**
     * findViewById also matches the view it is called on, so this is the same object as rootView
     * if the root itself has the ID pager_vehicle_info.
     */
    @NonNull
    public final ViewPager pagerVehicleInfo;

    private ActivityVehicleInfoBinding(@NonNull ViewPager rootView, @NonNull ViewPager pagerVehicleInfo) {
        this.rootView = rootView;
        this.pagerVehicleInfo = pagerVehicleInfo;
    }

    @Override
    @NonNull
    public ViewPager getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vehicle_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVehicleInfoBinding bind(@NonNull View rootView) {
        ViewPager pagerVehicleInfo = (ViewPager) rootView.findViewById(R.id.pager_vehicle_info);
        // With only one required view, no labeled block is needed: the field name is thrown
        // directly when the lookup returns null.
        if (pagerVehicleInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("pagerVehicleInfo"));
        }

        return new ActivityVehicleInfoBinding((ViewPager) rootView, pagerVehicleInfo);
    }
}
