/*
 * Runs the signed-in app under Robolectric against a local API server process that is started once
 * for the whole class. The test opens Browse, picks Equipment and taps the add control. It types a
 * name, saves, and opens the new row. It then checks the item out and edits its name. Every step
 * waits through check, so a timeout fails with the host's screen description and visible texts.
 * typeName is shared by the create and edit steps, so both forms must put a shown EditText inside
 * an EquipmentFormFragment.
 */
package com.norletix.go_app.features.equipment.form

import android.app.Application
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Equipment from the Browse tab: create one through the list's add button, open it, check it out to oneself, edit its name. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h2000dp-port-xhdpi")
class EquipmentFormFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    /**
     * waitUntil polls done until it holds or gives up. On false, the assertion message is
     * describe() followed by texts(), which shows where the screens stood.
     */
    private fun check(done: () -> Boolean) = assertTrue(host.describe() + host.texts(), host.waitUntil(done = done))
    private fun typeName(name: String) {
        // Waits until the form fragment is described and the last front window holds a shown
        // EditText, so the next line's first { } cannot throw on an empty match.
        check { "EquipmentFormFragment" in host.describe() && host.frontWindows().last().allViews.any { it is EditText && it.isShown } }
        // Only the first shown EditText gets the name. pump runs pending UI work before the save
        // text is clicked.
        host.frontWindows().last().allViews.filterIsInstance<EditText>().first { it.isShown }.apply { requestFocus(); setText(name) }
        host.pump(); host.click(app.getString(R.string.save_plain_text))
    }

    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun createOpenCheckOutAndEditEquipment() {
        StartScreens.startSignedIn(host, server.url)
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        check { app.getString(R.string.fragment_browse_equipment) in host.texts() }
        host.click(app.getString(R.string.fragment_browse_equipment))
        // The add control is found by a content description that contains the menu_add string, not
        // by its text, so the next statement invokes its OnClick semantics action directly.
        check { host.nodes(true).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(app.getString(R.string.menu_add)) == true } }
        host.nodes(true).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(app.getString(R.string.menu_add)) == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        typeName("Saw 3")
        // The whole string "Saw 3 Active Tool" is matched, so the new row must render the name and
        // the words after it as one text.
        check { "Saw 3 Active Tool" in host.texts() }
        host.click("Saw 3 Active Tool")
        // Check out is only looked for once the described screens include EquipmentDetailFragment.
        check { "EquipmentDetailFragment" in host.describe() && app.getString(R.string.fragment_equipment_detail_check_out) in host.texts() }
        host.click(app.getString(R.string.fragment_equipment_detail_check_out))
        // The check-in label appearing is what shows the check-out took effect.
        check { app.getString(R.string.fragment_equipment_detail_check_in) in host.texts() }
        check { "Detail menu btn edit" in host.texts() }; host.click("Detail menu btn edit")
        typeName("Saw 4")
        // The form must be gone and the new name "Saw 4" shown, so the edit was saved and the
        // screen returned.
        check { "EquipmentFormFragment" !in host.describe() && "Saw 4" in host.texts() }
    }

    companion object {
        private lateinit var server: ApiServerProcess
        /**
         * DeviceKeyStore.install runs before the server starts. The server is then shared by every
         * test in the class until stopServer closes it.
         */
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
