/*
 * Shows the fluids form for a vehicle passed in the intent and returns the updated vehicle as the
 * activity result. onCreate needs the vehicle extra that newIntent puts in. It builds the fragment
 * from the vehicle's id and name and gives hostVehicleInfoForm the dismiss and update callbacks.
 * Only the fluids package's VehicleInfoFormListener is implemented, so showForm and updateViews
 * are plain methods, not overrides. An update sets result code 5 with the vehicle, then finishes.
 */
package com.norletix.go_app.features.vehicles.info.fluids.form

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norletix.go_app.BaseActivity
import com.norletix.go_app.features.vehicles.info.hostVehicleInfoForm
import com.norletix.go_app.models.Attachable
import com.norletix.go_app.models.vehicle.Vehicle

class VehicleInfoFluidsFormActivity : BaseActivity(), VehicleInfoFormListener {

    private lateinit var vehicle: Vehicle

    override fun onCreate(savedInstanceState: Bundle?) {
        // An absent extra makes this cast throw. It is assigned before super.onCreate so
        // createFormFragment can read it.
        vehicle = intent.getParcelableExtra<Vehicle>("com.norletix.go_app.vehicle") as Vehicle
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        hostVehicleInfoForm(savedInstanceState, VehicleInfoFluidsFormFragment.TAG, ::createFormFragment, ::dismissForm, ::vehicleUpdated)
    }

    /**
     * The id is passed as it is, with no -1 default.
     */
    private fun createFormFragment(): VehicleInfoFluidsFormFragment = VehicleInfoFluidsFormFragment.newInstance(vehicle.id, vehicle.name)

    fun showForm(attachable: Attachable, vehicle: Vehicle?) {
    }

    fun updateViews(attachable: Attachable, resultCode: Int) {
    }

    override fun dismissForm() {
        finish()
    }

    /**
     * Uses the same result code 5 and extra key as the details, engine and loan forms.
     */
    override fun vehicleUpdated(vehicle: Vehicle) {
        val intent = Intent()
        intent.putExtra("com.norletix.go_app.vehicle", vehicle)
        setResult(5, intent)
        finish()
    }

    companion object {
        fun newIntent(
            packageContext: Context,
            vehicle: Vehicle
        ): Intent {
            val intent = Intent(packageContext, VehicleInfoFluidsFormActivity::class.java)
            intent.putExtra("com.norletix.go_app.vehicle", vehicle)
            return intent
        }
    }
}
