/*
 * Posts one equipment item, signs in, and opens the item from the Browse tab's equipment list.
 * From the detail header's more button it starts watching the item, then opens its watchers list
 * and expects Dana Driver there. The local API server is shared by the class and started after
 * DeviceKeyStore.install().
 */
package com.norletix.go_app.features.equipment.detail.watchers

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An equipment item's watchers: start watching it from its detail's more actions, then its watchers list shows the user. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h2000dp-port-xhdpi")
class EquipmentWatchersFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    /**
     * Each tap waits for its text first and reports the screen on timeout.
     */
    private fun tap(text: String) { assertTrue(host.describe() + host.texts(), host.waitUntil { text in host.texts() }); host.click(text) }

    @After fun endProcess() = AppHost.endProcess()

    @Test
    fun watchingEquipmentListsTheUserAmongItsWatchers() {
        // Status and type are posted by id and name, so the list row can show them.
        server.post("api/v1/equipments", """{"equipment":{"name":"Radio 2","status_id":1,"status_name":"Active","type_id":2,"type_name":"Radio"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        tap(app.getString(R.string.fragment_browse_equipment))
        // The row's text joins name, status name and type name, so the tap must match that
        // combined text.
        tap("Radio 2 Active Radio")
        // The ?. lets the wait keep polling while the button is not yet in the activity, rather
        // than throwing.
        assertTrue(host.describe(), host.waitUntil { host.activity.findViewById<android.view.View>(R.id.item_equipment_detail_header_btn_more)?.isShown == true })

        // The button is clicked as a view by id rather than by text, then pumped so the actions
        // appear.
        host.activity.requireViewById<android.view.View>(R.id.item_equipment_detail_header_btn_more).performClick(); host.pump()
        tap(app.getString(R.string.start_watching))
        tap(app.getString(R.string.watchers_plain_text))
        // Both the watchers fragment and the user's name are required in the same wait.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "EquipmentWatchersFragment" in host.describe() && "Dana Driver" in host.texts() })
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
