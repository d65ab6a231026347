package com.norletix.go_app.features.vehicles.overview

import notification.capture.NotificationCapture
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.norletix.go_app.R
import com.norletix.go_app.WritableTag
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.vehicle.overview.VehicleOverviewViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VehicleOverviewActivity : Hilt_VehicleOverviewActivity() {

    private var nfcAdapter: NfcAdapter? = null
    private lateinit var vehicleOverviewViewModel: VehicleOverviewViewModel

    // region Private Helpers

    private fun setupOverviewObservers() {
        // Each enableNfcEncoding event turns on foreground dispatch, so scanned tags reach this
        // activity through onNewIntent. SINGLE_TOP reuses this instance instead of stacking a new
        // one.
        vehicleOverviewViewModel.enableNfcEncoding.observe(this) {
            try {
                val intent = Intent(this, javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                val pendingIntent = NotificationCapture.captureActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                // The adapter is null on devices without NFC, and dispatch is then skipped.
                nfcAdapter = NfcAdapter.getDefaultAdapter(this)
                nfcAdapter?.enableForegroundDispatch(this, pendingIntent, null, null)
            } catch (ex: IllegalStateException) {
                return@observe
            }
        }
    }

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        NotificationCapture.handleActivityCreate(this)
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // The app's graph fills the screen, starting at the overview with the vehicle's id and name as its
        // arguments, so the overview's actions navigate as they do in the tab screen; this activity
        // observes the overview fragment's own view model, the one its NFC menu item arms.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f !is VehicleOverviewFragment) return
                vehicleOverviewViewModel = ViewModelProvider(f)[VehicleOverviewViewModel::class.java]
                setupOverviewObservers()
            }
        }, true)
        // The graph's screens look their NavHost up under R.id.nav_host_fragment, as in the tab screen.
        setContentView(FragmentContainerView(this).apply { id = R.id.nav_host_fragment })
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
            ?: NavHostFragment().also {
                supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, it).setPrimaryNavigationFragment(it).commitNow()
            }
        val vehicle = intent.getParcelableExtra<Vehicle>("vehicle")
        val graph = navHost.navController.navInflater.inflate(R.navigation.nav_graph).apply { setStartDestination(R.id.vehicleOverview) }
        navHost.navController.setGraph(graph, VehicleOverviewFragmentArgs(vehicle?.id ?: 0, vehicle?.name).toBundle())
    }

    // The up button the action bar shows goes back a screen in the graph, or leaves the overview.
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onNewIntent(intent: Intent) {
        NotificationCapture.handleActivityNewIntent(this, intent)
        super.onNewIntent(intent)

        // Only intents that carry a tag trigger a write.
        val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
        tag?.let {
            try {
                val writableTag = WritableTag(it)
                // Writes a deep-link URI that holds the current vehicle's id.
                val uri = NdefRecord.createUri("alvivio://vehicles?vehicleId=${vehicleOverviewViewModel.vehicle().id}")
                val msg = NdefMessage(arrayOf(uri))
                // A null tagId throws here. The catch below reports it with the failure toast.
                if (writableTag.writeData(writableTag.tagId!!, msg)) {
                    // success
                    Toast.makeText(this, R.string.fragment_vehicle_overview_nfc_encode_success, Toast.LENGTH_LONG).show()
                } else {
                    // failed
                    Toast.makeText(this, R.string.fragment_vehicle_overview_nfc_encode_failure, Toast.LENGTH_LONG).show()
                }
            } catch (ex: Exception) {
                // Errors while writing the tag are reported as a failed write.
                Toast.makeText(this, R.string.fragment_vehicle_overview_nfc_encode_failure, Toast.LENGTH_LONG).show()
            }
        }
    }

    // endregion

    // region Companion Object

    companion object {
        fun newIntent(packageContext: Context, vehicle: Vehicle) =
            Intent(packageContext, VehicleOverviewActivity::class.java).apply {
                // Readers of this intent must use the same "vehicle" key.
                putExtra("vehicle", vehicle)
            }
    }

    // endregion
}
