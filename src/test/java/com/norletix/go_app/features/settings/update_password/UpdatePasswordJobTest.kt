/*
 * One Robolectric test of the update-password form against a local API server process. It opens
 * the form from settings and fills the three visible fields. It first checks that a mismatched
 * confirmation produces a bulleted error naming the confirmation title, then corrects the
 * confirmation and saves. Last, it asks the server's token endpoint directly whether the new
 * password signs in and the old one no longer does.
 */
package com.norletix.go_app.features.settings.update_password

import android.app.Application
import android.widget.EditText
import androidx.core.view.allViews
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.norletix.go_app.R
import com.norletix.go_app.features.contacts.ContactsActivity
import com.norletix.go_app.features.settings.SettingsActivity
import com.norletix.go_app.launcher.*
import java.net.HttpURLConnection
import java.net.URL
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Settings -> Update password: the current password and the new one twice, saved; the server then signs the user in with the new one. A confirmation
 * that differs is refused first, and the form's error names the confirmation field by its title. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class UpdatePasswordJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    private fun expect(done: () -> Boolean) = assertTrue(host.describe() + host.texts(), host.waitUntil(done = done))
    /**
     * Only EditTexts that are shown in the last front window count, so fields from windows behind
     * the form are ignored.
     */
    private fun fields() = host.frontWindows().last().allViews.filterIsInstance<EditText>().filter { it.isShown }.toList()
    /**
     * Posts a password-grant request for "demo" straight to oauth/token and returns only the HTTP
     * status code.
     */
    private fun signInAnswers(password: String) = (URL(server.url + "oauth/token").openConnection() as HttpURLConnection).run {
        requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write("""{"grant_type":"password","login":"demo","password":"$password"}""".toByteArray()) }; responseCode
    }
    @Test fun newPasswordIsSaved() {
        StartScreens.startSignedIn(host, server.url)
        host.start(ContactsActivity.newIntentListing(app))
        host.activity.requireViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_side_navigation_settings, 0)
        val row = app.getString(R.string.fragment_settings_update_password)
        expect { host.activity is SettingsActivity && row in host.texts() }; host.click(row)
        // The three fields are the current password, the new one and its confirmation, in that
        // order.
        expect { "UpdatePasswordFormFragment" in host.describe() && fields().size == 3 }
        // A confirmation that differs: the server refuses it, and the form names the field by its title.
        fields().zip(listOf("demo-password", "Fresh-pass-9", "Fresh-pass-8")).forEach { (field, text) -> field.requestFocus(); field.setText(text); host.pump() }
        host.click(app.getString(R.string.save_plain_text))
        val title = app.getString(R.string.fragment_update_password_form_verify_password)
        expect { host.texts().any { it.startsWith("\u2022 $title doesn't match Password") } }
        // Only the confirmation is retyped; the other two fields keep their text.
        fields()[2].let { it.requestFocus(); it.setText("Fresh-pass-9"); host.pump() }
        host.click(app.getString(R.string.save_plain_text))
        // The form closes once the save succeeds.
        expect { "UpdatePasswordFormFragment" !in host.describe() }
        // 200 for the new password and 400 for the old one show that the change reached the
        // server.
        assertTrue(signInAnswers("Fresh-pass-9") == 200 && signInAnswers("demo-password") == 400)
    }
    companion object { private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }; @AfterClass @JvmStatic fun stopServer() = server.close() }
}
