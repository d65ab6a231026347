/*
 * Wraps one inflated main layout whose root is a DrawerLayout and gives typed references to its
 * navigation view, three buttons and an embedded sub-layout. inflate builds the tree from the
 * activity_main resource and hands it to bind. bind resolves each child by ID, wraps the embedded
 * sub-layout in its own ActivityFragmentBinding and passes everything to the private constructor.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * A nested binding rather than a view: bind wraps the found activity_fragment view, and that
     * sub-layout's own children are reached through this field.
     */
    @NonNull
    public final ActivityFragmentBinding activityFragment;

    @NonNull
    public final MaterialButton activityMainBtnViewShopInstructions;

    @NonNull
    public final MaterialButton buttonHelp;

    @NonNull
    public final MaterialButton buttonLogout;

    /**
     * Looked up by R.id.drawer_layout inside the tree, separately from rootView; because
     * findViewById also checks the view it is called on, this is the same object as rootView when
     * the root carries that ID.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navigationView;

    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ActivityFragmentBinding activityFragment, @NonNull MaterialButton activityMainBtnViewShopInstructions, @NonNull MaterialButton buttonHelp, @NonNull MaterialButton buttonLogout, @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navigationView) {
        this.rootView = rootView;
        this.activityFragment = activityFragment;
        this.activityMainBtnViewShopInstructions = activityMainBtnViewShopInstructions;
        this.buttonHelp = buttonHelp;
        this.buttonLogout = buttonLogout;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws at addView once inflation has finished.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so root is the inflated DrawerLayout rather than parent; parent
        // only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its field name.
        String missingId;
        missingId: {
            missingId = "activityFragment";
            // Fetched as a plain View because it is handed to ActivityFragmentBinding.bind instead
            // of being cast here.
            View activityFragment = rootView.findViewById(R.id.activity_fragment);
            if (activityFragment == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so an exception thrown inside this nested bind
            // leaves the method before the buttons, drawer and navigation view are checked.
            ActivityFragmentBinding binding_activityFragment = ActivityFragmentBinding.bind(activityFragment);

            missingId = "activityMainBtnViewShopInstructions";
            MaterialButton activityMainBtnViewShopInstructions = (MaterialButton) rootView.findViewById(R.id.activity_main_btn_view_shop_instructions);
            if (activityMainBtnViewShopInstructions == null) {
                break missingId;
            }

            missingId = "buttonHelp";
            MaterialButton buttonHelp = (MaterialButton) rootView.findViewById(R.id.button_help);
            if (buttonHelp == null) {
                break missingId;
            }

            missingId = "buttonLogout";
            MaterialButton buttonLogout = (MaterialButton) rootView.findViewById(R.id.button_logout);
            if (buttonLogout == null) {
                break missingId;
            }

            missingId = "drawerLayout";
            DrawerLayout drawerLayout = (DrawerLayout) rootView.findViewById(R.id.drawer_layout);
            if (drawerLayout == null) {
                break missingId;
            }

            missingId = "navigationView";
            NavigationView navigationView = (NavigationView) rootView.findViewById(R.id.navigation_view);
            if (navigationView == null) {
                break missingId;
            }

            // The cast of rootView to DrawerLayout throws ClassCastException if bind was given a
            // root of some other class.
            return new ActivityMainBinding((DrawerLayout) rootView, binding_activityFragment,
                    activityMainBtnViewShopInstructions, buttonHelp, buttonLogout, drawerLayout, navigationView);
        }
        // The message names the field, for example buttonLogout, not the resource ID
        // button_logout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
