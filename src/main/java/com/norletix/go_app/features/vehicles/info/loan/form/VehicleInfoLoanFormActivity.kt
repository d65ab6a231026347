/*
 * Shows the loan form for a vehicle passed in the intent and returns the updated vehicle as the
 * activity result. onCreate needs the extra that newIntent puts in. It builds the fragment from
 * the vehicle's id and name, and hostVehicleInfoForm registers it under the fragment's TAG with
 * the dismiss and update callbacks. Dismissing only finishes. An update puts the vehicle under the
 * same extra key, sets result code 5, then finishes.
 */
package com.norletix.go_app.features.vehicles.info.loan.form

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norletix.go_app.BaseActivity
import com.norletix.go_app.features.vehicles.info.hostVehicleInfoForm
import com.norletix.go.common.model.Attachable
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.form.FormFragmentListener

class VehicleInfoLoanFormActivity : BaseActivity(), FormFragmentListener, VehicleInfoFormListener {

    private lateinit var vehicle: Vehicle

    override fun onCreate(savedInstanceState: Bundle?) {
        // An absent extra makes this cast throw. It is set before super.onCreate so createFormFragment
        // can read it.
        vehicle = intent.getParcelableExtra<Vehicle>("com.norletix.go_app.vehicle") as Vehicle
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        hostVehicleInfoForm(savedInstanceState, VehicleInfoLoanFormFragment.TAG, ::createFormFragment, ::dismissForm, ::vehicleUpdated)
    }

    /**
     * The id may be null, since the details form defaults it, and here it goes to newInstance with
     * no default.
     */
    private fun createFormFragment(): VehicleInfoLoanFormFragment = VehicleInfoLoanFormFragment.newInstance(vehicle.id, vehicle.name)

    /**
     * This callback and updateViews are empty.
     */
    override fun showForm(attachable: Attachable, vehicle: Vehicle?) {
    }

    override fun updateViews(attachable: Attachable, resultCode: Int) {
    }

    override fun dismissForm() {
        finish()
    }

    /**
     * The same key is read back by whoever receives result code 5.
     */
    override fun vehicleUpdated(vehicle: Vehicle) {
        val intent = Intent()
        intent.putExtra("com.norletix.go_app.vehicle", vehicle)
        setResult(5, intent)
        finish()
    }

    companion object {
        /**
         * The vehicle must be non-null, because onCreate casts the extra with no fallback.
         */
        fun newIntent(
            packageContext: Context,
            vehicle: Vehicle
        ): Intent {
            val intent = Intent(packageContext, VehicleInfoLoanFormActivity::class.java)
            intent.putExtra("com.norletix.go_app.vehicle", vehicle)
            return intent
        }
    }
}
