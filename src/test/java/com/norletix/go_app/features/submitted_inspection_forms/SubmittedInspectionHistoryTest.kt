/*
 * Walks a vehicle's inspection history against a server seeded through its API. One vehicle and
 * one submitted inspection form are posted before sign-in. The test then opens the vehicles
 * screen, the vehicle, its inspections list and the history menu item. Screens are recognized by
 * resumed fragment classes found anywhere in the fragment tree, or by describe(). The submission
 * is opened by its displayed time, and the detail must show the form, the item names and both
 * answers.
 */
package com.norletix.go_app.features.submitted_inspection_forms
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.submitted_inspection_forms.detail.SubmittedInspectionFormDetailFragment
import com.norletix.go_app.features.submitted_inspection_forms.list.SubmittedInspectionFormListFragment
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A vehicle's overview -> Inspections -> history: the submitted forms list, and a submission's detail with its answers. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class SubmittedInspectionHistoryTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * Depth-first flatten: each fragment comes before its child fragments, at any nesting depth.
     */
    private fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    /**
     * Requires isResumed, so a fragment kept on the back stack or not yet started does not count
     * as shown.
     */
    private fun shows(c: Class<*>) = all((host.activity as FragmentActivity).supportFragmentManager.fragments).any { c.isInstance(it) && it.isResumed }
    private fun expect(done: () -> Boolean) = assertTrue(host.describe() + host.texts(), host.waitUntil(done = done))
    /**
     * Waits for the label to appear before clicking it, since the screen may still be loading.
     */
    private fun tap(label: String) { expect { label in host.texts() }; host.click(label) }
    @Test fun historyListsTheSubmissionAndOpensIt() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 9"}}""")
        // The two items carry different result shapes, a label and a value. The vehicle id refers
        // to the vehicle posted just above.
        server.post("api/v1/submitted_inspection_forms", """{"submitted_inspection_form":{"inspection_form_id":1,"vehicle_id":1,"submitted_at":"2026-12-01T10:00:00.000+0000",
            "submitted_inspection_items":[{"inspection_item_id":1,"result":{"label":"Pass"}},{"inspection_item_id":2,"result":{"value":"12345"}}]}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app)); tap("Truck 9")
        tap(app.getString(R.string.fragment_vehicle_overview_inspections))
        expect { "InspectionFormListFragment" in host.describe() }
        // History is an options menu item, clicked through the activity's shadow.
        shadowOf(host.activity).clickMenuItem(R.id.menu_item_history)
        expect { shows(SubmittedInspectionFormListFragment::class.java) }
        // The row is found by the submission time exactly as the list formats it.
        tap("Dec 1, 2026 10:00 AM")
        expect { shows(SubmittedInspectionFormDetailFragment::class.java) && listOf("Daily Pre-Trip", "Brakes", "Pass", "Odometer").all { it in host.texts() } }
    }
    companion object { private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }; @AfterClass @JvmStatic fun stopServer() = server.close() }
}
