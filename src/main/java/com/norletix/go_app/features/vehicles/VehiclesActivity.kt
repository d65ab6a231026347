/*
 * Shows the vehicle list: the base activity gets a VehicleListFragment to display and a navigation
 * menu id to mark as selected. An activity-scoped VehicleViewModel carries the add-vehicle event,
 * and each such event opens the details form with a null vehicle.
 */
package com.norletix.go_app.features.vehicles

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.norletix.go_app.BaseFragment
import com.norletix.go_app.R
import com.norletix.go_app.features.root.RootActivity
import com.norletix.go_app.features.vehicles.info.details.form.VehicleInfoDetailsFormActivity
import com.norletix.go_app.features.vehicles.list.VehicleListFragment
import com.norletix.go.common.model.Attachable
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.vehicle.VehicleViewModel

class VehiclesActivity : RootActivity() {

    companion object {
        fun newIntent(packageContext: Context): Intent {
            return Intent(packageContext, VehiclesActivity::class.java)
        }
    }

    private lateinit var sharedViewModel: VehicleViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Because the model is scoped to this activity, fragments that request it from the
        // activity get the same instance. The factory builds it with the no-argument constructor.
        sharedViewModel = ViewModelProvider(this, BaseViewModelFactory { VehicleViewModel() }).get(VehicleViewModel::class.java)

        // The observer is bound to this activity's lifecycle, so add-vehicle events reach it only
        // while the activity is active.
        sharedViewModel.addVehicleSelected.observe(this, Observer {
            val intent = VehicleInfoDetailsFormActivity.newIntent(this, null)
            startActivity(intent)
        })

        // sharedViewModel is assigned before this call, so the lateinit field is already set for
        // any base-class setup that runs inside it.
        super.onCreate(savedInstanceState)

    }

    override var selectedMenuItemId = R.id.menu_side_navigation_vehicles

    override fun createFragment(): BaseFragment {
        return VehicleListFragment()
    }

    override fun showForm(attachable: Attachable, vehicle: Vehicle?) {
    }

    override fun updateViews(attachable: Attachable, resultCode: Int) {
    }

}
