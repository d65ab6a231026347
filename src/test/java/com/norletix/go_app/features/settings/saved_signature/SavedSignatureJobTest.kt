/*
 * One Robolectric test of the saved-signature screen. Settings is opened from the contacts
 * listing's side menu, and the settings list is scrolled until the saved-signature row shows. The
 * test taps the add menu item, draws one stroke on the pad activity and saves it. Because the host
 * delivers no activity results, the pad's result is handed back to the settings activity by hand;
 * after that the signature image must be shown and the empty text gone.
 */
package com.norletix.go_app.features.settings.saved_signature

import android.app.Application
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.norletix.go_app.R
import com.norletix.go_app.features.contacts.ContactsActivity
import com.norletix.go_app.features.settings.SettingsActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Settings -> Saved signature: none at first; one drawn on the signature pad is uploaded, kept as the user's and shown. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class SavedSignatureJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * Asserts that the condition comes true while the host polls, and includes the screen's
     * description and texts on failure.
     */
    private fun expect(done: () -> Boolean) = assertTrue(host.describe() + host.texts(), host.waitUntil(done = done))
    @Test fun signatureIsDrawnSavedAndShown() {
        StartScreens.startSignedIn(host, server.url)
        host.start(ContactsActivity.newIntentListing(app))
        host.activity.requireViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_side_navigation_settings, 0)
        val row = app.getString(R.string.fragment_settings_saved_signature)
        // The is check comes first, so the list is only looked up once settings is up. Each poll
        // scrolls 80 px; scrollBy returns Unit, so let just moves on to the text check.
        expect { host.activity is SettingsActivity && host.activity.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.fragment_settings_rv).scrollBy(0, 80).let { row in host.texts() } }
        // The settings activity is kept here because host.activity moves on to the pad once it
        // opens.
        host.click(row); val settings = host.activity
        expect { "SavedSignatureFragment" in host.describe() && app.getString(R.string.fragment_saved_signature_no_saved_signature) in host.texts() }
        // The menu item is clicked through the shadow, and the host settles for 1000 before the
        // pad becomes host.activity.
        shadowOf(settings).clickMenuItem(R.id.menu_saved_signature_add); host.settle(1000); val pad = host.activity
        val view = pad.findViewById<View>(R.id.fragment_signature_pad_signature_pad)!! // one stroke across the pad
        // The stroke runs down at x 50, moves through 120 and 200, and goes up at 260. y is
        // x/2+40, giving 65, 100, 140 and 170, and the event time is 10·x ms, giving 500, 1200,
        // 2000 and 2600.
        listOf(MotionEvent.ACTION_DOWN to 50f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 260f)
            .forEach { (a, x) -> view.dispatchTouchEvent(MotionEvent.obtain(0, 10L * x.toLong(), a, x, x / 2 + 40f, 0)) }
        host.click(app.getString(R.string.fragment_signature_pad_save))
        // The pad must have set result code 4 and the host must be back on settings.
        expect { shadowOf(pad).resultCode == 4 && host.activity === settings }
        // The intent the settings activity started for the result is passed back with the pad's
        // result code and intent, so the result matches its request.
        shadowOf(settings).receiveResult(shadowOf(settings).nextStartedActivityForResult.intent, 4, shadowOf(pad).resultIntent) // the host delivers no results
        val image = settings.requireViewById<ImageView>(R.id.fragment_saved_signature_iv_signature_image)
        // The image must be visible with a drawable, and the no-signature text must be gone.
        expect { image.isShown && image.drawable != null && app.getString(R.string.fragment_saved_signature_no_saved_signature) !in host.texts() }
    }
    companion object { private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }; @AfterClass @JvmStatic fun stopServer() = server.close() }
}
