/*
 * Opens a specs form for one vehicle and returns the edited vehicle to the screen that launched
 * it. newIntent stores the vehicle under a shared extra key, and onCreate reads it back before
 * calling super.onCreate. hostVehicleInfoForm then gets the fragment tag plus callbacks to build,
 * dismiss and report the form. vehicleUpdated returns result code 5 with the new vehicle, while
 * dismissForm only finishes.
 */
package com.norletix.go_app.features.vehicles.info.specs.form

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norletix.go_app.BaseActivity
import com.norletix.go_app.features.vehicles.info.hostVehicleInfoForm
import com.norletix.go.common.model.Attachable
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.form.FormFragmentListener

class VehicleInfoSpecsFormActivity : BaseActivity(), FormFragmentListener,
    VehicleInfoSpecsFormListener {

    /**
     * Set once in onCreate and read by createFormFragment, so any earlier access throws.
     */
    private lateinit var vehicle: Vehicle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so it is ready if createFormFragment runs during that call.
        // The cast throws if the extra is missing or not a Vehicle.
        vehicle = intent?.getParcelableExtra<Vehicle>("com.norletix.go_app.vehicle") as Vehicle

        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        hostVehicleInfoForm(savedInstanceState, VehicleInfoSpecsFormFragment.TAG, ::createFormFragment, ::dismissForm, ::vehicleUpdated)
    }

    /**
     * Only the id and name reach the fragment, not the whole vehicle.
     */
    private fun createFormFragment(): VehicleInfoSpecsFormFragment = VehicleInfoSpecsFormFragment.newInstance(vehicle.id, vehicle.name)

    override fun showForm(attachable: Attachable, vehicle: Vehicle?) {}

    override fun updateViews(attachable: Attachable, resultCode: Int) {}

    override fun dismissForm() {
        finish()
    }

    override fun vehicleUpdated(vehicle: Vehicle) {
        val returnIntent = Intent()
        returnIntent.putExtra("com.norletix.go_app.vehicle", vehicle)
        // The caller gets code 5 with the vehicle under the same key newIntent uses.
        setResult(5, returnIntent)
        finish()
    }

    companion object {
        fun newIntent(packageContext: Context, vehicle: Vehicle): Intent {
            return Intent(packageContext, VehicleInfoSpecsFormActivity::class.java).apply {
                // This key must match the one onCreate reads, or the cast there throws.
                putExtra("com.norletix.go_app.vehicle", vehicle)
            }
        }
    }
}
