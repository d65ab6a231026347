/*
 * Hosts the shop directory screen and picks its first fragment from a State extra that one of the
 * companion's intent factories sets. onCreate gets the shared ShopDirectoryViewModel and then
 * starts collecting its events, turning them into a dialer intent, a map intent, an alert or an
 * added ShopDetailFragment. Support calls and messages arrive through ReportProblemListener. Dial
 * and map intents start only when packageManager exists and some installed activity resolves them;
 * otherwise nothing happens.
 */
package com.norletix.go_app.features.shop_directory

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

import com.norletix.go_app.BaseFragment
import com.norletix.go_app.R
import com.norletix.go_app.extensions.addFragment
import com.norletix.go_app.features.root.RootActivity
import com.norletix.go_app.features.shop_directory.detail.ReportProblemFragment
import com.norletix.go_app.features.shop_directory.detail.ReportProblemListener
import com.norletix.go_app.features.shop_directory.detail.ShopDetailFragment
import com.norletix.go_app.features.shop_directory.detail.ShopDetailFragmentArgs
import com.norletix.go_app.features.shop_directory.instructions.ShopDirectoryInstructionsFragment
import com.norletix.go.common.model.Attachable
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.services.ZendeskService
import com.norletix.go_app.view_models.shop_directory.ShopDirectoryViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ShopDirectoryActivity : RootActivity(), ReportProblemListener {

    /**
     * The side-navigation item id this activity gives to RootActivity.
     */
    override var selectedMenuItemId = R.id.menu_side_navigation_shop_directory

    /**
     * Assigned in onCreate before setObservers reads it.
     */
    private lateinit var sharedViewModel: ShopDirectoryViewModel

    /**
     * Written into the intent under STATE by the companion factories and read back in
     * createFragment.
     */
    enum class State {
        DIRECTORY,
        VIEW_SHOP_INSTRUCTIONS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider keeps the model across configuration changes; Hilt builds it the first time.
        sharedViewModel = ViewModelProvider(this).get(ShopDirectoryViewModel::class.java)

        // setObservers reads sharedViewModel, so it must run after the assignment above.
        setObservers()
    }

    override fun createFragment(): BaseFragment {

        // The intent must carry a State under STATE, as both factories ensure; a missing extra
        // fails this non-null cast.
        return when (intent.getSerializableExtra(STATE) as State) {
            State.DIRECTORY -> {
                // Only the directory case sets isRoot to true; the instructions case sets it to
                // false.
                isRoot = true
                ShopDirectoryFragment.newInstance()
            }
            State.VIEW_SHOP_INSTRUCTIONS -> {
                isRoot = false
                // The vehicle extra can be null, because newIntentViewShopInstructions accepts a
                // null vehicle.
                ShopDirectoryInstructionsFragment.newInstanceFromVehicle(
                    intent.getParcelableExtra<Vehicle>(VEHICLE)
                )
            }
        }
    }

    private fun setObservers() {
        // The directory's one-off events (a number to call, an address to route to, a shop to
        // open) are handled here while the activity is started.
        lifecycleScope.launch {
            // The collection is cancelled when the activity drops below STARTED and begins again
            // when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedViewModel.events.collect {
                    when (it) {
                        is ShopDirectoryViewEvent.CallNumber -> {
                            // An empty number shows an alert instead of opening the dialer.
                            if (it.number.isEmpty()) {
                                showInvalidPhoneNumberAlert()
                            } else {
                                callShop(it.number)
                            }
                        }
                        is ShopDirectoryViewEvent.GetDirections -> {
                            // Only the address is required. An empty name becomes an empty label
                            // in showDirections.
                            if (it.address.isEmpty()) {
                                showInvalidAddressAlert()
                            } else {
                                showDirections(it.address, it.name)
                            }
                        }
                        is ShopDirectoryViewEvent.ShowShop -> {
                            // A shop with a null id opens nothing; otherwise its id is converted
                            // to Int for the detail fragment's arguments.
                            it.shop.id?.let { shopId ->
                                val fragment = ShopDetailFragment().apply {
                                    arguments = ShopDetailFragmentArgs(shopId.toInt()).toBundle()
                                }
                                addFragment(fragment)
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the support number filled in; if no dialer resolves,
     * the tap does nothing.
     */
    override fun callSupport() {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:18005550100")
        if (packageManager != null && intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Starts whatever intent ZendeskService builds for shop directory support.
     */
    override fun messageSupport() {
        startActivity(ZendeskService(this).shopDirectorySupportIntent())
    }

    /**
     * The number is put into the tel: URI without encoding, and ACTION_DIAL prefills the dialer
     * without placing the call.
     */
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
        // Returns early without an alert when packageManager is null; the local copy is then
        // non-null below.
        val packageManager = packageManager ?: return
        val mapIntent = Intent(Intent.ACTION_VIEW)
        // Other reserved characters are percent-encoded, spaces become '+' in the geo query, and the
        // name goes in parentheses as the map label.
        // For example, "1 Main St" and "Main Garage" give geo:0,0?q=1+Main+St(Main+Garage).
        val cleanAddress = Uri.encode(address, " ").replace(" ", "+")
        // A null name is treated like an empty one, so "1 Main St" with no name gives
        // geo:0,0?q=1+Main+St().
        val cleanName = name?.let { Uri.encode(it, " ") }?.replace(" ", "+") ?: ""
        mapIntent.data = Uri.parse("geo:0,0?q=$cleanAddress($cleanName)")
        // When no map app resolves the geo URI, nothing is shown to the user.
        if (mapIntent.resolveActivity(packageManager) != null) {
            startActivity(mapIntent)
        }
    }

    /**
     * The OK button has no listener, so it only dismisses the dialog; the phone alert below is
     * built the same way.
     */
    private fun showInvalidAddressAlert() {
        val alertDialogBuilder = MaterialAlertDialogBuilder(this)
        alertDialogBuilder.setTitle(getString(R.string.activity_shop_directory_invalid_address))
        alertDialogBuilder.setMessage(getString(R.string.activity_shop_directory_invalid_address_message))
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
     * Required overrides that do nothing in this activity.
     */
    override fun updateViews(attachable: Attachable, resultCode: Int) {}

    override fun showForm(attachable: Attachable, vehicle: Vehicle?) {}

    companion object {

        /**
         * These keys are private, so intents that carry them have to come from the factories
         * below.
         */
        private const val STATE = "com.norletix.go_app.state"
        private const val VEHICLE = "com.norletix.go_app.vehicle"

        fun newIntentDirectory(packageContext: Context): Intent {
            val intent = Intent(packageContext, ShopDirectoryActivity::class.java)
            intent.putExtra(STATE, State.DIRECTORY)
            return intent
        }

        /**
         * Sets VIEW_SHOP_INSTRUCTIONS and stores the vehicle, possibly null, as the extra that
         * createFragment passes on.
         */
        fun newIntentViewShopInstructions(packageContext: Context, vehicle: Vehicle?): Intent {
            val intent = Intent(packageContext, ShopDirectoryActivity::class.java)
            intent.putExtra(STATE, State.VIEW_SHOP_INSTRUCTIONS)
            intent.putExtra(VEHICLE, vehicle)
            return intent
        }
    }
}
