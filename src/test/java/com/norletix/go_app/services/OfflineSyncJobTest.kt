/*
 * Drives the signed-in app through the UI, with views and Compose nodes used by turns. It opens
 * offline inspections in settings, draws and saves the signature that turning them on needs, and
 * hands the result back by hand. It then chooses all vehicles, leaves so that a resync runs, and
 * reopens the screen to check that a last-sync date replaced the none text. Each step waits on
 * what the screen shows, so the steps must run in this order.
 */
package com.norletix.go_app.services
import android.app.Application
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions.OnClick
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties.Selected
import androidx.compose.ui.semantics.SemanticsProperties.Text
import androidx.compose.ui.semantics.SemanticsProperties.ToggleableState
import androidx.core.view.allViews
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.norletix.go_app.R
import com.norletix.go_app.features.contacts.ContactsActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Offline inspections turned on (with the signature it asks for) and all vehicles chosen: OfflineSyncService resyncs and the settings show its date. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class OfflineSyncJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * Fails with the host's activity and visible texts added to the message, so a stalled step
     * shows where the app stopped.
     */
    private fun waitFor(what: String, done: () -> Boolean) = assertTrue(what + host.describe() + host.texts(), host.waitUntil(done = done))
    /**
     * Waits for the label to appear before clicking it, since clicking a label that is not shown
     * yet would miss.
     */
    private fun tap(label: String) = waitFor(label) { label in host.texts() }.also { host.click(label) }

    @Test fun turningOfflineInspectionsOnResyncs() {
        // Morgan is expected to have more than one account, so a picker appears before the tabs.
        AppHost.pointAppAt(app, server.url); host.start(); StartScreens.signIn(host, "morgan", "morgan-password")
        tap("Second Fleet Owner"); waitFor("tabs ") { host.activity.javaClass.name == StartScreens.TAB_ACTIVITY }
        // The contacts listing gives a screen with the side navigation from which settings can be
        // opened.
        host.start(ContactsActivity.newIntentListing(app))
        host.activity.requireViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_side_navigation_settings, 0)
        val row = app.getString(R.string.fragment_settings_offline_inspections)
        // Each polling turn scrolls every RecyclerView down 60 pixels, so rows further down get
        // shown until the offline-inspections row appears.
        waitFor("settings ") { host.activity.window.decorView.allViews.filterIsInstance<androidx.recyclerview.widget.RecyclerView>().forEach { it.scrollBy(0, 60) }; row in host.texts() }
        // The first clickable node with a toggle state is pressed to turn offline inspections on.
        host.click(row); waitFor("screen ") { press { ToggleableState in it.config } }
        // The signature pad activity is kept so its result and shadow can be read after it closes.
        tap(app.getString(R.string.offline_inspections_add_signature)); host.settle(1000); val pad = host.activity
        val view = pad.findViewById<View>(R.id.fragment_signature_pad_signature_pad)!! // one stroke across the pad
        listOf(MotionEvent.ACTION_DOWN to 50f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 260f)
            .forEach { (a, x) -> view.dispatchTouchEvent(MotionEvent.obtain(0, 10L * x.toLong(), a, x, x / 2 + 40f, 0)) }
        tap(app.getString(R.string.save_plain_text))
        // Result code 4 is what the settings screen is then handed below.
        waitFor("saved ") { shadowOf(pad).resultCode == 4 && host.activity !== pad }
        val settings = host.activity // the host delivers no results
        // Replays the pad's result to the settings activity under the intent it last started for a
        // result.
        shadowOf(settings).receiveResult(shadowOf(settings).nextStartedActivityForResult.intent, 4, shadowOf(pad).resultIntent)
        val none = app.getString(R.string.fragment_offline_inspections_settings_last_successful_sync_none)
        val choice = app.getString(R.string.offline_inspections_vehicles_to_sync) // assigned vehicles need a contact, which Morgan lacks
        // Presses the element whose text holds the vehicles-to-sync label to open the choice.
        waitFor("on ") { press { it.config.getOrNull(Text)?.any { t -> choice in t.text } == true } }
        // Picks the first clickable node that is not selected.
        waitFor("choice ") { press { it.config.getOrNull(Selected) == false } } // All vehicles, below Assigned
        host.activity.onBackPressed() // the screen sees the new choice and resyncs
        val syncing = app.getString(R.string.offline_inspections_syncing_offline_inspections) // shown (and back held) while it runs
        // The syncing text must be gone before backing out, because back is held while it shows.
        host.settle(1000); waitFor("sync ") { host.texts().none { syncing in it } }; host.activity.onBackPressed(); tap(row) // the date is read as the screen opens
        // Formatting with an empty argument gives the fixed part of the date text. It must show,
        // and the none text must be gone.
        waitFor("synced ") { host.texts().any { app.getString(R.string.fragment_offline_inspections_settings_last_successful_sync_format, "") in it && none !in it } }
    }
    /** Presses the first clickable Compose element that [match] picks; false while none shows. */
    private fun press(match: (SemanticsNode) -> Boolean) = host.nodes(merged = true).firstOrNull { OnClick in it.config && match(it) }
        ?.let { it.config[OnClick].action!!.invoke(); host.settle(500); true } ?: false

    /**
     * One API server serves every test in the class, and the device key store is installed before
     * it starts.
     */
    companion object { private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }; @AfterClass @JvmStatic fun stopServer() = server.close() }
}
