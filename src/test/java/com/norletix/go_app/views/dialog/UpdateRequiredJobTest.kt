/*
 * Checks the update-required sheet in two ways. One test starts a signed-in app against a local
 * API server whose seed sets the minimum supported version to 99.0.0. It waits until both the
 * title and the message strings show, then finds the window holding button_action and checks that
 * this button shows while button_back is GONE. The other test builds the prompt directly with
 * getUpdatePrompt for OS_RECOMMENDED_APP_REQUIRED and reads its title and message. The server
 * starts once for the class and is closed after all tests.
 */
package com.norletix.go_app.views.dialog

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import com.norletix.go_app.models.supported_go_versions.UpdatePromptType
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** When the server's minimum supported version is above the app's own, the signed-in app shows the update-required sheet, with no way back. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class UpdateRequiredJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun oldVersionShowsUpdateRequired() {
        StartScreens.startSignedIn(host, server.url)
        val shown = listOf(R.string.app_update_required_title, R.string.app_update_required_message).map(app::getString)
        // The failure message joins host.describe() with the texts on screen, so a false from
        // waitUntil reports what was showing instead of the expected strings.
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.texts().containsAll(shown) })
        // first throws NoSuchElementException if no front window holds a button_action view.
        val sheet = host.frontWindows().first { it.findViewById<View>(R.id.button_action) != null }
        assertTrue(sheet.requireViewById<View>(R.id.button_action).isShown)
        assertTrue(sheet.requireViewById<View>(R.id.button_back).visibility == View.GONE)
    }
    /** OS update only recommended, app update required (the stand-in server sends no OS needs): the sheet says the app update is required. */
    @Test
    fun osRecommendedAppRequiredSaysTheAppUpdateIsRequired() {
        // The prompt is inflated in a context themed with Theme.AlviVio, whose id is looked up by
        // name at run time.
        val themed = ContextThemeWrapper(app, app.resources.getIdentifier("Theme.AlviVio", "style", app.packageName))
        val sheet = getUpdatePrompt(themed, UpdatePromptType.OS_RECOMMENDED_APP_REQUIRED)!!
        assertEquals(app.getString(R.string.app_update_required_title), sheet.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals(app.getString(R.string.app_update_required_message), sheet.findViewById<TextView>(R.id.message)!!.text.toString())
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() {
            DeviceKeyStore.install()
            val seed = File.createTempFile("seed", ".json").apply { deleteOnExit() }
            // check throws IllegalStateException when the edited text has no 99.0.0, which is the
            // case if the exact 0.0.0 line was not found.
            seed.writeText(File("stubs/server/seed.json").readText()
                .replace("\"minimum_supported_go_version\": \"0.0.0\"", "\"minimum_supported_go_version\": \"99.0.0\"").also { check("99.0.0" in it) })
            server = ApiServerProcess.start(seed = seed)
        }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
