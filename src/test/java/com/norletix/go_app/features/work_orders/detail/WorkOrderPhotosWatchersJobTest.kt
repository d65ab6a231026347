package com.norletix.go_app.features.work_orders.detail

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.MediaStore
import android.view.View
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.WorkOrdersActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A work order's detail (side-menu work orders): a photo added from the device's gallery is uploaded on the order; the order is watched and unwatched from its watchers. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture is decoded and scaled as a device does
class WorkOrderPhotosWatchersJobTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    private fun openOrder(number: String): String {
        val vehicleId = Regex("\"id\"\\s*:\\s*(\\d+)").find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck $number"}}"""))!!.groupValues[1]
        val id = Regex("\"id\"\\s*:\\s*(\\d+)").find(server.post("api/v2/work_orders", """{"work_order":{"number":"$number","vehicle_id":$vehicleId,"work_order_status_id":1}}"""))!!.groupValues[1]
        StartScreens.startSignedIn(host, server.url); host.start(WorkOrdersActivity.newIntentList(app, null, true))
        host.see { host.texts().any { number in it } }; host.click(host.texts().first { number in it })
        host.see { "Open" in host.texts() }
        return id
    }

    @Test
    fun photoFromTheGallery() {
        val id = openOrder("WO-41")
        val photos = app.getString(R.string.photos_plain_text)
        host.see { host.activity.window.decorView.allViews.filterIsInstance<RecyclerView>().forEach { r -> r.adapter?.let { r.scrollToPosition(it.itemCount - 1) } }; photos in host.texts() }
        host.click(photos)
        host.see { host.activity.findViewById<View>(R.id.fragment_attachments_fab)?.isShown == true }
        // The device has a gallery app, and the user has let the app read the device's photos.
        val pick = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        shadowOf(app.packageManager).addResolveInfoForIntent(pick, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" } })
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        host.activity.requireViewById<View>(R.id.fragment_attachments_fab).performClick(); host.pump()
        host.see { host.frontWindows().any { it.findViewById<View>(R.id.dialog_bottom_sheet_add_photo_btn_choose) != null } }
        host.frontWindows().firstNotNullOf { it.findViewById<View>(R.id.dialog_bottom_sheet_add_photo_btn_choose) }.performClick()
        shadowOf(app).nextStartedActivity // the gallery is no activity of the app's
        val chooser = shadowOf(host.activity).nextStartedActivityForResult
        assertTrue("$chooser", chooser?.intent?.action == Intent.ACTION_PICK)
        // The gallery answers with a picture's Uri (a file Uri: closing a provider's file descriptor needs JDK access the test JVM does not open).
        val picture = java.io.File(app.cacheDir, "dent.png").apply { outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) } }
        // The app writes its scaled copy to its photo file (through a file descriptor on a device): the test hands it the file's stream.
        val photo = java.io.File(app.filesDir, "photos").listFiles()!!.maxByOrNull { it.lastModified() }!!
        shadowOf(app.contentResolver).registerOutputStreamSupplier(android.net.Uri.fromFile(photo)) { java.io.FileOutputStream(photo) }
        shadowOf(host.activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picture))); host.pump()
        host.see { Regex("\"file_url\":\"[^\"]+\"[^}]*\"imageable_id\":$id[,}]").containsMatchIn(server.get("api/v1/images")) }
        val stored = server.get("api/v1/images")
        val url = Regex("\"file_url\":\"([^\"]+)\"").find(stored)?.groupValues?.get(1)
        assertTrue(stored, "\"imageable_type\":\"WorkOrder\"" in stored && url != null && java.net.URL(url).readBytes().isNotEmpty())
    }

    @Test
    fun watchAndUnwatch() {
        val id = openOrder("WO-42")
        host.click(app.getString(R.string.watchers_plain_text))
        host.see { "WorkOrderWatchersFragment" in host.describe() }
        shadowOf(host.activity).clickMenuItem(R.id.menu_item_watch); host.pump()
        host.see { server.get("api/v1/watchers/work_order/$id").contains("\"id\"") && host.texts().any { "Dana Driver" in it } }
        shadowOf(host.activity).clickMenuItem(R.id.menu_item_watch); host.pump()
        host.see { !server.get("api/v1/watchers/work_order/$id").contains("\"id\"") }
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
