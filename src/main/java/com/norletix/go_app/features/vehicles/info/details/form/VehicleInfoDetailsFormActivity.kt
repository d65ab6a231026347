/*
 * Shows the vehicle details form on its own screen and returns the edited vehicle to the caller.
 * newIntent stores the vehicle under a fixed extra key. onCreate reads it back, or uses a fresh
 * Vehicle() when none was sent, then passes a fragment factory plus the dismiss and update
 * callbacks to hostVehicleInfoForm. Dismissing only finishes. An update sets result code 5 with
 * the vehicle under the same key, then finishes.
 */
package com.norletix.go_app.features.vehicles.info.details.form

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norletix.go_app.BaseActivity
import com.norletix.go_app.features.vehicles.info.hostVehicleInfoForm
import com.norletix.go.common.model.Attachable
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.form.FormFragmentListener

class VehicleInfoDetailsFormActivity : BaseActivity(), FormFragmentListener, VehicleInfoFormListener {

    /**
     * Assigned once in onCreate and read only by createFormFragment.
     */
    private lateinit var vehicle: Vehicle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the lateinit field is ready if createFormFragment runs during
        // that call. Reading it unassigned would throw.
        vehicle =
            if (intent.getParcelableExtra<Vehicle>("com.norletix.go_app.vehicle") != null) {
                // The extra is read a second time here after the null check, and the result is
                // cast.
                intent.getParcelableExtra<Vehicle>("com.norletix.go_app.vehicle") as Vehicle
            } else {
                Vehicle()
            }
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        hostVehicleInfoForm(savedInstanceState, "VehicleInfoDetailsFormFragment", ::createFormFragment, ::dismissForm, ::vehicleUpdated)
    }

    private fun createFormFragment(): VehicleInfoDetailsFormFragment = VehicleInfoDetailsFormFragment().apply {
            // A vehicle without an id opens the form for a new one (-1).
            arguments = VehicleInfoDetailsFormFragmentArgs(vehicle.id ?: -1, vehicle.name, vehicle.vin).toBundle()
        }

    /**
     * Both listener callbacks are empty, so requests to show a form or update views do nothing
     * here.
     */
    override fun showForm(attachable: Attachable, vehicle: Vehicle?) {
    }

    override fun updateViews(attachable: Attachable, resultCode: Int) {
    }

    override fun dismissForm() {
        finish()
    }

    /**
     * The vehicle may be null and goes into the result as given.
     */
    override fun vehicleUpdated(vehicle: Vehicle?) {
        val intent = Intent()
        intent.putExtra("com.norletix.go_app.vehicle", vehicle)
        setResult(5, intent)
        finish()
    }

    companion object {
        /**
         * A null vehicle is allowed here, because onCreate then falls back to Vehicle().
         */
        fun newIntent(packageContext: Context, vehicle: Vehicle?): Intent {
            val intent = Intent(packageContext, VehicleInfoDetailsFormActivity::class.java)
            intent.putExtra("com.norletix.go_app.vehicle", vehicle)
            return intent
        }
    }
}
