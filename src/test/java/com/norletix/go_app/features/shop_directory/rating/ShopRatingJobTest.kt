/*
 * Rates a shop end to end. The test signs in, opens the directory from the Browse tab, opens a
 * shop and its Leave a review action, fills the rating dialog's star editor and comment, and
 * submits. Because the form lives in a dialog window, its views are found through
 * host.frontWindows() rather than the activity's own view tree. After the dialog closes and the
 * detail screen is back, the test reads the shop's reviews straight from the server and checks the
 * comment and a rating of 4.
 */
package com.norletix.go_app.features.shop_directory.rating

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import com.norletix.go_app.views.StarEditor
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Browse tab's shop directory (the tab's navigation graph): a shop's Leave a review opens the rating form as a dialog, whose Submit posts the stars and the comment. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class ShopRatingJobTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()

    @Test
    fun rateAShopFromTheDirectory() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 40.0; longitude = -75.0; time = System.currentTimeMillis() })
        StartScreens.startSignedIn(host, server.url)
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        val directory = app.getString(R.string.fragment_browse_shop_directory)
        host.see { directory in host.texts() }; host.click(directory)
        host.see { host.texts().any { "Main Street Garage" in it } }; host.click(host.texts().first { "Main Street Garage" in it })
        val review = app.getString(R.string.fragment_shop_detail_leave_a_review)
        host.see { review in host.texts() }; host.click(review)
        // Waits until some front window holds the star editor, that is, until the dialog has
        // attached.
        host.see { host.frontWindows().any { it.findViewById<StarEditor>(R.id.star_editor) != null } }
        val form = host.frontWindows().first { it.findViewById<StarEditor>(R.id.star_editor) != null }
        // Children are zero-based, so index 3 is the fourth star; that ties this click to the
        // rating of 4 checked below.
        form.requireViewById<StarEditor>(R.id.star_editor).getChildAt(3).performClick()
        form.requireViewById<EditText>(R.id.comment_txt).setText("Quick and fair")
        host.click(app.getString(R.string.submit_plain_text))
        // The server is read only after the form's window is gone and the detail screen shows
        // again.
        host.see { host.frontWindows().none { it.findViewById<StarEditor>(R.id.star_editor) != null } && "ShopDetailFragment" in host.describe() }
        // Fetches the stored reviews at this path as raw response text.
        val stored = server.get("api/v1/maintenance_providers/1/reviews")
        // The pattern accepts 4 or 4.0 followed by a comma or closing brace, so a value such as 45
        // does not match. The failure message is the whole body.
        assertTrue(stored, "Quick and fair" in stored && Regex("\"rating\":4(\\.0)?[,}]").containsMatchIn(stored))
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
