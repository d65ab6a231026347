/*
 * Turns on a local feature flag in the test_features preferences before sign-in. The test then
 * opens Settings from the contacts screen's side navigation and follows the feedback entry. The
 * feedback form is Compose: its text field is the first node offering SetText, is filled through
 * that action, and is sent with its Submit label. The test ends once the feedback screen is gone
 * and Settings shows both the success note and its feedback entry.
 */
package com.norletix.go_app.features.settings

import android.app.Application
import android.content.Context
import androidx.compose.ui.semantics.*
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.norletix.go_app.R
import com.norletix.go_app.features.contacts.ContactsActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Settings -> Provide app feedback (its flag switched on locally, as the feature-flag menu does): the feedback form opens, takes a comment and sends it, back to Settings. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class AppFeedbackJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * Runs the wait first and then asserts its result, with the step name, screen description and
     * texts as the message.
     */
    private fun waitFor(what: String, done: () -> Boolean) { val ok = host.waitUntil(done = done); assertTrue(what + host.describe() + host.texts(), ok) }
    @Test
    fun feedbackFormOpensFromSettings() {
        // commit writes synchronously, so the flag is stored before sign-in starts the app.
        app.getSharedPreferences("test_features", Context.MODE_PRIVATE).edit().putBoolean("provide_app_feedback", true).commit()
        StartScreens.startSignedIn(host, server.url)
        host.start(ContactsActivity.newIntentListing(app))
        // performIdentifierAction runs the Settings item directly on the drawer's menu, without
        // opening the drawer.
        host.activity.requireViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_side_navigation_settings, 0)
        val feedback = app.getString(R.string.fragment_settings_provide_app_feedback)
        waitFor("settings ") { host.activity is SettingsActivity && feedback in host.texts() }; host.click(feedback)
        // The form counts as ready only once a node accepting SetText exists.
        waitFor("form ") { "ProvideAppFeedbackFragment" in host.describe() && host.nodes().any { SemanticsActions.SetText in it.config } }
        // The SetText action is nullable, so the !! fails if the node has none.
        host.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("The fuel form is quick")); host.pump()
        waitFor("typed ") { "The fuel form is quick" in host.texts() && app.getString(com.norletix.go.common.ui.R.string.menu_submit) in host.texts() }
        host.click(app.getString(com.norletix.go.common.ui.R.string.menu_submit)) // posted, then back to Settings with its note
        // ProvideAppFeedback is matched without a suffix, so any name in the description
        // containing it keeps the wait going.
        waitFor("back in settings ") { "ProvideAppFeedback" !in host.describe() && app.getString(com.norletix.go.common.ui.R.string.provide_app_feedback_success) in host.texts() && feedback in host.texts() }
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
