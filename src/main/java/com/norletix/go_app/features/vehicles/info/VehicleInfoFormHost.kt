package com.norletix.go_app.features.vehicles.info

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.vehicle.AssetViewModel

/**
 * Hosts one of the vehicle info edit forms (dialog fragments) in a form activity: the form is
 * shown on the activity's first creation (the fragment manager restores it after that), a vehicle
 * the form saves reaches [onVehicleSaved] through the activity-scoped [AssetViewModel] the form
 * reports to, and [onDismissed] runs once the form is closed.
 */
fun FragmentActivity.hostVehicleInfoForm(
    savedInstanceState: Bundle?,
    tag: String,
    createForm: () -> DialogFragment,
    onDismissed: () -> Unit,
    onVehicleSaved: (Vehicle) -> Unit,
) {
    if (savedInstanceState == null) {
        createForm().show(supportFragmentManager, tag)
    }

    supportFragmentManager.registerFragmentLifecycleCallbacks(
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                // Only a form taken away (dismissed) counts, not one destroyed with the activity.
                if (f.tag == tag && f.isRemoving) {
                    onDismissed()
                }
            }
        },
        false
    )

    ViewModelProvider(this)[AssetViewModel::class.java].assetUpdated.observe(this) { event ->
        (event.getContentIfNotHandled(javaClass) as? Vehicle)?.let(onVehicleSaved)
    }
}
