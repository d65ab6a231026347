package com.norletix.go_app.features.shop_directory

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.norletix.go_app.BaseFragment
import com.norletix.go_app.R
import com.norletix.go_app.features.root.RootActivity
import com.norletix.go_app.features.shop_directory.detail.ReportProblemFragment
import com.norletix.go_app.features.shop_directory.detail.ReportProblemListener
import com.norletix.go_app.features.shop_directory.detail.ShopDetailFragment
import com.norletix.go_app.features.shop_directory.detail.discounted_services.ShopDetailDiscountListFragment
import com.norletix.go_app.features.shop_directory.instructions.ShopDirectoryInstructionsFragment
import com.norletix.go_app.models.Attachable
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.services.ZendeskService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.shop_directory.ShopDirectoryViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Hosts the shop directory screens. Events from the shared view model, observed here, either push
 * a fragment or hand off to an outside app.
 */
class ShopDirectoryActivity : RootActivity(), ReportProblemListener {

    override var selectedMenuItemId = R.id.menu_side_navigation_shop_directory

    private lateinit var sharedViewModel: ShopDirectoryViewModel

    /**
     * Picks the first fragment that createFragment builds. It travels in the intent as a
     * Serializable extra under STATE.
     */
    enum class State {
        DIRECTORY,
        VIEW_SHOP_INSTRUCTIONS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = BaseViewModelFactory {
            ShopDirectoryViewModel()
        }
        // ViewModelProviders keeps the model across configuration changes, so the factory runs
        // only when this activity has none yet.
        sharedViewModel = ViewModelProviders.of(this, factory).get(ShopDirectoryViewModel::class.java)

        // Must follow the assignment above, since setObservers reads sharedViewModel.
        setObservers()
    }

    override fun createFragment(): BaseFragment {

        // This is a hard cast, so an intent without STATE throws here. Start this activity only
        // through the companion factories.
        return when (intent.getSerializableExtra(STATE) as State) {
            State.DIRECTORY -> {
                setRoot(true)
                ShopDirectoryFragment.newInstance()
            }
            State.VIEW_SHOP_INSTRUCTIONS -> {
                setRoot(false)
                ShopDirectoryInstructionsFragment.newInstanceFromVehicle(
                    intent.getSerializableExtra(VEHICLE) as? Vehicle
                )
            }
        }
    }

    private fun setObservers() {
        sharedViewModel.apply {

            callShop.observe(
                this@ShopDirectoryActivity,
                Observer {
                    // A null or empty number shows an alert instead of opening the dialer.
                    if (it.isNullOrEmpty()) {
                        showInvalidPhoneNumberAlert()
                    } else {
                        callShop(it)
                    }
                }
            )

            openUrl.observe(
                this@ShopDirectoryActivity,
                Observer {
                    if (it.isNullOrEmpty()) {
                        showInvalidUrlAlert()
                    } else {
                        openUrl(it)
                    }
                }
            )

            showDiscounts.observe(
                this@ShopDirectoryActivity,
                Observer {

                    // ArrayList(it) builds a new list, so later changes to the emitted list don't
                    // reach the fragment.
                    val fragment = ShopDetailDiscountListFragment.newInstance(ArrayList(it))
                    addFragment(fragment)
                }
            )

            showDirections.observe(
                this@ShopDirectoryActivity,
                Observer {

                    // Only the address is required. A null name becomes an empty label in
                    // showDirections.
                    if (it.address.isNullOrEmpty()) {
                        showInvalidAddressAlert()
                    } else {
                        showDirections(it.address, it.name)
                    }
                }
            )

            showShopDetails.observe(
                this@ShopDirectoryActivity,
                Observer {
                    val fragment = ShopDetailFragment.newInstance(it)
                    addFragment(fragment)
                }
            )

            showDirectionsForShop.observe(
                this@ShopDirectoryActivity,
                Observer {
                    val fragment = ShopDirectoryInstructionsFragment.newInstanceFromShop(it)
                    addFragment(fragment)
                }
            )

            contactSupport.observe(
                this@ShopDirectoryActivity,
                Observer {
                    // The activity itself is passed in, since it implements ReportProblemListener.
                    ReportProblemFragment(this@ShopDirectoryActivity).show(supportFragmentManager, "reportProblem")
                }
            )
        }
    }

    override fun callSupport() {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:18005550100")
        // resolveActivity returns null when no installed app handles the intent. Skipping
        // startActivity then avoids ActivityNotFoundException.
        if (packageManager != null && intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun messageSupport() {
        startActivity(ZendeskService(this).shopDirectorySupportIntent())
    }

    private fun callShop(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        if (packageManager != null && intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun openUrl(affiliateUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(affiliateUrl)
        if (packageManager != null && intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun showDirections(address: String, name: String?) {
        val packageManager = packageManager ?: return
        val mapIntent = Intent(Intent.ACTION_VIEW)
        // Spaces become '+' in the geo query, and the name goes in parentheses as the map label.
        // For example, "1 Main St" and "Main Garage" give geo:0,0?q=1+Main+St(Main+Garage).
        val cleanAddress = address.replace(" ", "+")
        val cleanName = name?.replace(" ", "+") ?: ""
        mapIntent.data = Uri.parse("geo:0,0?q=$cleanAddress($cleanName)")
        if (mapIntent.resolveActivity(packageManager) != null) {
            startActivity(mapIntent)
        }
    }

    private fun showInvalidAddressAlert() {
        val alertDialogBuilder = MaterialAlertDialogBuilder(this)
        alertDialogBuilder.setTitle(getString(R.string.activity_shop_directory_invalid_address))
        alertDialogBuilder.setMessage(getString(R.string.activity_shop_directory_invalid_address_message))
        // A null listener means OK just dismisses the dialog.
        alertDialogBuilder.setPositiveButton(getString(R.string.activity_shop_directory_ok), null)
        alertDialogBuilder.show()
    }

    private fun showInvalidPhoneNumberAlert() {
        val alertDialogBuilder = MaterialAlertDialogBuilder(this)
        alertDialogBuilder.setTitle(getString(R.string.activity_shop_directory_invalid_phone_number))
        alertDialogBuilder.setMessage(getString(R.string.activity_shop_directory_invalid_phone_number_message))
        alertDialogBuilder.setPositiveButton(getString(R.string.activity_shop_directory_ok), null)
        alertDialogBuilder.show()
    }

    private fun showInvalidUrlAlert() {
        val alertDialogBuilder = MaterialAlertDialogBuilder(this)
        alertDialogBuilder.setTitle(getString(R.string.activity_shop_directory_invalid_web_address))
        alertDialogBuilder.setMessage(getString(R.string.activity_shop_directory_invalid_web_address_message))
        alertDialogBuilder.setPositiveButton(getString(R.string.activity_shop_directory_ok), null)
        alertDialogBuilder.show()
    }

    /**
     * Required overrides; this screen does nothing with them.
     */
    override fun updateViews(attachable: Attachable, resultCode: Int) {}

    override fun showForm(attachable: Attachable, vehicle: Vehicle?) {}

    companion object {

        /**
         * Extra keys shared by the factories below and createFragment; both sides must use the
         * same key.
         */
        private const val STATE = "com.norletix.go_app.state"
        private const val VEHICLE = "com.norletix.go_app.vehicle"

        fun newIntentDirectory(packageContext: Context): Intent {
            val intent = Intent(packageContext, ShopDirectoryActivity::class.java)
            intent.putExtra(STATE, State.DIRECTORY)
            return intent
        }

        fun newIntentViewShopInstructions(packageContext: Context, vehicle: Vehicle?): Intent {
            val intent = Intent(packageContext, ShopDirectoryActivity::class.java)
            intent.putExtra(STATE, State.VIEW_SHOP_INSTRUCTIONS)
            // A null vehicle is allowed; createFragment reads it back with as?.
            intent.putExtra(VEHICLE, vehicle)
            return intent
        }
    }
}
