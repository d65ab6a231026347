/*
 * Drives the part location edit flow end to end. A part with one location at aisle A-1 is posted
 * to the class's API server process, and the app signs in. The test then walks Browse, Parts, the
 * part, its location and the edit form, types B-2, saves, and checks both the detail screen and
 * the part as the server stores it. Each step goes through waitFor, which polls host.waitUntil and
 * fails with the step name, the host's description and its visible texts.
 */
package com.norletix.go_app.features.parts

import android.app.Application
import android.view.*
import android.widget.*
import androidx.compose.ui.semantics.*
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Browse -> Parts -> a part -> its location -> Edit: the location's aisle, saved, reaches the server and the detail shows it. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class PartLocationFormJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    private fun waitFor(what: String, done: () -> Boolean) = assertTrue(what + host.describe() + host.texts(), host.waitUntil(done = done))
    @Test
    fun aPartLocationsAisleIsEditedAndSaved() {
        val partId = org.json.JSONObject(server.post("api/v1/parts", """{"part":{"number":"PN-400","description":"Oil filter","part_locations":[{"id":61,
            "part_location_id":7,"part_location_name":"Main Shop","name":"Main Shop","active":true,"aisle":"A-1"}]}}""")).let { it.optJSONObject("part") ?: it }.getLong("id")
        StartScreens.startSignedIn(host, server.url)
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        waitFor("browse ") { app.getString(R.string.fragment_browse_parts) in host.texts() }; host.click(app.getString(R.string.fragment_browse_parts))
        waitFor("list ") { host.texts().any { it.startsWith("PN-400") } }; host.click(host.texts().first { it.startsWith("PN-400") })
        waitFor("details ") { "PartDetailsFragment" in host.describe() && "Main Shop" in host.texts() }; host.click("Main Shop")
        waitFor("location ") { "PartLocationDetailFragment" in host.describe() && "A-1" in host.texts() }
        // at holds the time of the last tap. The edit control is retapped at most once every two
        // seconds, and only while the detail screen is still in front. The loop ends once the form
        // shows A-1.
        val edit = app.getString(R.string.cd_edit); var at = 0L // a tap during the screen's reload (on resume) is dropped: tapped again, as a user would
        waitFor("form ") { "PartLocationFormFragment" in host.describe() && "A-1" in host.texts() || false.also {
            if ("PartLocationDetailFragment" in host.describe() && System.currentTimeMillis() - at > 2_000) { at = System.currentTimeMillis()
                // The edit control is found among merged semantics nodes by its click action and a
                // content description containing the edit label. Its action is then invoked
                // directly.
                host.nodes(merged = true).firstOrNull { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription)
                    ?.contains(edit) == true }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() } } }
        val field = host.frontWindows().flatMap(host::descendants).filterIsInstance<EditText>().first { it.text.toString() == "A-1" }
        // Reflection calls windowFocusChanged(true) on the root view's parent, so the field's
        // focus request below lands in a focused window.
        field.rootView.parent.let { it.javaClass.getMethod("windowFocusChanged", Boolean::class.javaPrimitiveType).invoke(it, true) }
        field.requestFocus(); field.setText("B-2"); host.pump(); host.click(app.getString(R.string.save_plain_text))
        waitFor("saved ") { "PartLocationFormFragment" !in host.describe() && "PartLocationDetailFragment" in host.describe() && "B-2" in host.texts() }
        val stored = server.get("api/v1/parts/$partId")
        // The regex allows any whitespace around the colon, so it matches however the server lays
        // out its JSON. The part number must still be present too.
        assertTrue(stored, Regex("\"aisle\"\\s*:\\s*\"B-2\"").containsMatchIn(stored) && "PN-400" in stored) // the location kept, its aisle changed
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
