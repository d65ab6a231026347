/*
 * Runs the photo flow on a tall screen against a local API server. It seeds a vehicle, signs in,
 * opens the vehicle's overview and its Photos list, and requires that list to start empty. It then
 * grants image reading, registers an activity for the pick intent, and taps add and then choose.
 * It hands back a freshly written 8x8 PNG as the picker's result. The list must end with one item,
 * and the server's images must include one attached to a Vehicle.
 */
package com.norletix.go_app.features.vehicles.overview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.*
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A vehicle's overview -> Photos -> add -> choose from the gallery: the picked image is uploaded, stored on the vehicle and listed. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h2000dp-port-xhdpi")
class VehiclePhotoJobTest {
    private val app: android.app.Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    /**
     * Asserts that host.waitUntil returns true for the condition. On failure, the message carries
     * the screen description followed by the visible texts.
     */
    private fun check(done: () -> Boolean) = assertTrue(host.describe() + host.texts(), host.waitUntil(done = done))
    /**
     * Walks all views of every front window, not only the top one, and returns the first shown
     * view with this id, or null.
     */
    private fun view(id: Int) = host.frontWindows().flatMap { it.allViews.toList() }.firstOrNull { it.id == id && it.isShown }
    /**
     * Waits for the view before clicking it, then pumps so the click's queued work runs before the
     * next check.
     */
    private fun tap(id: Int) { check { view(id) != null }; view(id)!!.performClick(); host.pump() }
    /**
     * Returns the item count of the first shown RecyclerView, or null when none is shown. A count
     * of 0 therefore means the list is up but empty, which is different from not loaded.
     */
    private fun photos() = host.frontWindows().flatMap { it.allViews.toList() }.filterIsInstance<RecyclerView>().firstOrNull { it.isShown }?.adapter?.itemCount

    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun aPhotoIsAddedFromTheGallery() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 21","meter_unit":"mi"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        check { "Truck 21" in host.texts() }; host.click("Truck 21")
        check { "VehicleOverviewFragment" in host.describe() && app.getString(R.string.photos_plain_text) in host.texts() }
        host.click(app.getString(R.string.photos_plain_text))
        // Requiring a count of 0 here means the later count of 1 can only come from this test's
        // upload.
        check { "RemotePhotoListFragment" in host.describe() && photos() == 0 }
        // the device: gallery access granted, a gallery app to pick from
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Registers an activity for exactly this action and images URI, so the package manager has
        // a match when the app starts a pick for them.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery.app"; name = "Gallery" } })
        tap(R.id.fab); check { view(R.id.dialog_bottom_sheet_add_photo_btn_choose) != null }
        view(R.id.dialog_bottom_sheet_add_photo_btn_choose)!!.performClick(); shadowOf(app).nextStartedActivity // the gallery, no activity of the app's
        // This is null if the app started nothing for a result; the assert below prints whatever
        // was found.
        val gallery = shadowOf(host.activity).nextStartedActivityForResult
        assertTrue("$gallery", gallery?.intent?.action == Intent.ACTION_PICK)
        // Writes real PNG bytes into the app's files directory, so the content URI handed back
        // points at a readable image.
        val file = java.io.File(app.filesDir, "truck.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Delivers RESULT_OK with the file's content URI as data, as if the user had picked the
        // image. getUriForFile needs the authority to match a FileProvider the app declares, here
        // the package name plus .provider.
        shadowOf(host.activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(app, "${app.packageName}.provider", file)))
        host.pump()
        check { photos() == 1 } // listed again from the stand-in, where it is stored on the vehicle
        // Checking imageable_type in the raw JSON of all images shows the upload was attached to a
        // vehicle, not just stored.
        val stored = server.get("api/v1/images")
        assertTrue(stored, "\"imageable_type\":\"Vehicle\"" in stored)
    }

    /**
     * Starts one server per test class, after installing the device key store, and closes it after
     * the last test. Data posted by one test stays on the server for the others.
     */
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
