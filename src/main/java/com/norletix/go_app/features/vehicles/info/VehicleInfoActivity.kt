/*
 * Shows one vehicle, received as a Parcelable extra, across pager pages and lets the user edit the
 * page on screen. onCreate reads the vehicle, publishes it to AssetViewModel and passes it, with
 * the session account, to VehicleInfoPagerAdapter. The edit menu item opens the form that matches
 * the current pager position, using request code 5. When a form returns a vehicle under the same
 * extra key, onActivityResult replaces the local copy, updates the view model and the adapter, and
 * then asks the adapter to refresh.
 */
package com.norletix.go_app.features.vehicles.info

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.activity.viewModels

import com.norletix.go_app.R
import com.norletix.go_app.databinding.ActivityVehicleInfoBinding
import com.norletix.go_app.features.vehicles.info.details.form.VehicleInfoDetailsFormActivity
import com.norletix.go_app.features.vehicles.info.engine.form.VehicleInfoEngineFormActivity
import com.norletix.go_app.features.vehicles.info.fluids.form.VehicleInfoFluidsFormActivity
import com.norletix.go_app.features.vehicles.info.loan.form.VehicleInfoLoanFormActivity
import com.norletix.go_app.features.vehicles.info.purchase.form.VehicleInfoPurchaseFormActivity
import com.norletix.go_app.features.vehicles.info.specs.form.VehicleInfoSpecsFormActivity
import com.norletix.go_app.features.vehicles.info.wheels.form.VehicleInfoWheelsFormActivity
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go.common.session.services.SessionService
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VehicleInfoActivity : Hilt_VehicleInfoActivity() {

    companion object {
        /**
         * onCreate and onActivityResult read the vehicle under this same extra key, so the key
         * must stay identical in all three places.
         */
        fun newIntent(packageContext: Context, vehicle: Vehicle): Intent {
            return Intent(packageContext, VehicleInfoActivity::class.java).apply {
                putExtra("com.norletix.go_app.vehicle", vehicle)
            }
        }
    }

    private lateinit var binding: ActivityVehicleInfoBinding
    /**
     * This field is replaced whenever an edit form returns a vehicle, so later edit forms receive
     * the latest copy.
     */
    private lateinit var vehicle: Vehicle
    private lateinit var pagerAdapter: VehicleInfoPagerAdapter

    // The info pages read the vehicle from this activity-scoped model.
    private val assetViewModel: AssetViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On smaller, phone-like devices,
        // we force the portrait screen on these devices.
        val screenSize = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK

        val isSmallScreen = screenSize == NorletixConstants.SMALL_SCREEN_SIZE
        val isNormalScreen = screenSize == NorletixConstants.NORMAL_SCREEN_SIZE

        if (isSmallScreen || isNormalScreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        binding = ActivityVehicleInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // The non-null cast fails if the extra is missing or is not a Vehicle, so this activity
        // has to be started through newIntent.
        vehicle = (intent?.getParcelableExtra<Vehicle>("com.norletix.go_app.vehicle")) as Vehicle
        title = vehicle.name
        assetViewModel.assetSelected(vehicle)

        pagerAdapter = VehicleInfoPagerAdapter(this, supportFragmentManager, vehicle, SessionService(this).getAccount())
        binding.pagerVehicleInfo.adapter = pagerAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_vehicle_info, menu)
        // Visibility is set only when the menu is built. Because the flag is compared with true, a
        // null manageVehicle hides the item as well.
        menu?.findItem(R.id.menu_item_edit_vehicle_info)?.isVisible = vehicle.manageVehicle == true
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Home and edit are handled here and still passed to the superclass. Any other id, or a
        // null item, returns false and stays unhandled.
        when(item?.itemId) {
            android.R.id.home -> {
                finish()
                return super.onOptionsItemSelected(item)
            }
            R.id.menu_item_edit_vehicle_info -> {
                editVehicleInfo()
                return super.onOptionsItemSelected(item)
            }
            else -> {
                return false
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // editVehicleInfo starts every form with request code 5, so a result from any of them
        // arrives here.
        if (requestCode == 5) {
            // Obtain the updated vehicle from the edit form
            val responseVehicle =
                data?.getParcelableExtra<Vehicle>("com.norletix.go_app.vehicle") as? Vehicle

            // After an edit occurs, the fragment and activity need to be updated to reflect the changes to the vehicle
            if (responseVehicle != null) {
                vehicle = responseVehicle
                assetViewModel.assetUpdated(responseVehicle)
                pagerAdapter.vehicle = responseVehicle
                // This tells the pager that its data changed, so it can refresh its pages from the
                // updated vehicle.
                pagerAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun editVehicleInfo() {
        // Positions 0 to 6 each open one form with the current vehicle, and any other position
        // opens nothing. For example, on the third page currentItem is 2, so the engine form
        // starts.
        when (binding.pagerVehicleInfo.currentItem) {
            0 -> { // Details
                val intent = VehicleInfoDetailsFormActivity.newIntent(this, vehicle)
                startActivityForResult(intent, 5)
            }
            1 -> { // Specs
                val intent = VehicleInfoSpecsFormActivity.newIntent(this, vehicle)
                startActivityForResult(intent, 5)
            }
            2 -> { // Engine
                val intent = VehicleInfoEngineFormActivity.newIntent(this, vehicle)
                startActivityForResult(intent, 5)
            }
            3 -> { // Wheels
                val intent = VehicleInfoWheelsFormActivity.newIntent(this, vehicle)
                startActivityForResult(intent, 5)
            }
            4 -> { // Fluids
                val intent = VehicleInfoFluidsFormActivity.newIntent(this, vehicle)
                startActivityForResult(intent, 5)
            }
            5 -> { // Purchase
                val intent = VehicleInfoPurchaseFormActivity.newIntent(this, vehicle)
                startActivityForResult(intent, 5)
            }
            6 -> { // Loan
                val intent = VehicleInfoLoanFormActivity.newIntent(this, vehicle)
                startActivityForResult(intent, 5)
            }
        }
    }
}
