/*
 * Drives an inspection-found issue end to end through the app host against a local API server,
 * with native graphics so that a real image is decoded. The test first uploads a red PNG through
 * the server's upload policy and store endpoints, then posts a vehicle, an issue with an
 * inspection source, and a failed submission that links the issue and the photo. It then walks the
 * issue's detail into its activity list, back out, into its inspection submissions, a submission's
 * detail, and the image viewer, where a pinch followed by a one-finger drag is checked against the
 * image matrix. Back from the viewer must return to the submission detail.
 */
package com.norletix.go_app.features.issues.detail

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.issues.IssuesActivity
import com.norletix.go_app.launcher.*
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** An issue found by an inspection: its detail's View all activity lists what the server kept; its Inspection Submissions row lists the submission, whose detail opens its item's photo. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded as a device does
class IssueActivityAndSubmissionsJobTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * Only views that are currently shown, across every front window.
     */
    private fun views() = host.frontWindows().flatMap { it.allViews.toList() }.filter { it.isShown }
    /**
     * On each poll every shown list is scrolled to its end so that rows further down get laid out,
     * until the label is visible; then it is clicked.
     */
    private fun tapRow(row: String) { host.see { views().filterIsInstance<RecyclerView>().forEach { r -> r.adapter?.let { r.scrollToPosition(it.itemCount - 1) } }; row in host.texts() }; host.click(row) }
    /**
     * Returns the first "id" number in the JSON text; `!!` throws if there is none.
     */
    private fun id(json: String) = Regex("\"id\"\\s*:\\s*(\\d+)").find(json)!!.groupValues[1]

    @Test
    fun activitySubmissionsAndTheirPhotoOpen() {
        // Asks the server for an upload policy and pulls out the quoted "policy" and "signature"
        // values, in that order.
        val keys = server.post("api/v1/uploads/policies", "{}").let { p -> listOf("policy", "signature").map { Regex("\"$it\"\\s*:\\s*\"([^\"]+)\"").find(p)!!.groupValues[1] } }
        // Posts an 8 by 8 PNG filled with red, built in memory, to the store endpoint, with the
        // policy and signature as query parameters, and reads back the stored file's "url".
        val upload = (URL(server.url + "api/store/S3?policy=${keys[0]}&signature=${keys[1]}&filename=brakes.png").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "image/png")
            outputStream.use { ByteArrayOutputStream().apply { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, this) }.writeTo(it) }
            Regex("\"url\"\\s*:\\s*\"([^\"]+)\"").find(inputStream.bufferedReader().readText())!!.groupValues[1] }
        val vehicle = id(server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 14"}}"""))
        // The source ties the issue to inspection form 1 and the failed item "Brakes", which is
        // what makes the inspection submissions row available.
        val issue = id(server.post("api/v2/issues", """{"issue":{"summary":"Brakes grinding","state":"open","vehicle_id":$vehicle,"asset_id":$vehicle,"asset_type":"Vehicle",
            "source":{"inspection_form":{"id":1,"title":"Daily Pre-Trip"},"inspection_submissions_count":1,"failed_inspection_item_label":"Brakes"}}}"""))
        // The submission fails item 1, links the issue by its id, and attaches the uploaded photo
        // by its URL.
        server.post("api/v1/submitted_inspection_forms", """{"vehicle_id":$vehicle,"inspection_form_id":1,"submitted_at":"2026-12-01T08:00:00Z","issue_ids":[$issue],
            "submitted_inspection_items":[{"inspection_item_id":1,"result":{"label":"Fail"},"images":[{"id":1,"file_url":"$upload"}]}]}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(IssuesActivity.newIntentList(app))
        host.see { "Brakes grinding" in host.texts() }; host.click("Brakes grinding")
        tapRow(app.getString(R.string.fragment_issue_details_view_all_activity))
        // The word "created" is taken from the activity the server recorded for the issue.
        host.see { "IssueActivityListFragment" in host.describe() && "created" in host.texts() } // the activity the server kept for the issue
        (host.activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        tapRow(app.getString(R.string.fragment_issue_details_inspection_submissions))
        host.see { "IssueSourceSubmissionListFragment" in host.describe() && "Daily Pre-Trip" in host.texts() }
        host.click("Daily Pre-Trip")
        host.see { "IssueSourceSubmissionDetailFragment" in host.describe() && "Brakes" in host.texts() }
        // A photo thumbnail is any direct child of the photos list; the test waits for one to
        // show, then clicks the first.
        host.see { views().any { it.parent is RecyclerView && (it.parent as View).id == R.id.item_submitted_inspection_item_rv_photos } }
        views().first { it.parent is RecyclerView && (it.parent as View).id == R.id.item_submitted_inspection_item_rv_photos }.performClick()
        fun shown() = (views().firstOrNull { it.id == R.id.fragment_image_viewer_iv } as? ImageView)?.drawable as? BitmapDrawable
        // The viewer's bitmap must have a red centre pixel, showing that the uploaded PNG was
        // actually fetched and decoded.
        host.see { "ImageViewerFragment" in host.describe() && shown()?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) == Color.RED } == true }
        // Pinched open, one finger lifted, the other drags the photo by its own move (10 px), not from where the pinch began.
        val photo = views().first { it.id == R.id.fragment_image_viewer_iv } as ImageView
        // Builds one finger per x value, with ids 0, 1 and so on, all at y 600, and dispatches the
        // event straight to the photo view.
        fun touch(action: Int, vararg xs: Float) = photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xs.size,
            Array(xs.size) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } },
            Array(xs.size) { i -> MotionEvent.PointerCoords().apply { x = xs[i]; y = 600f } }, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0))
        touch(MotionEvent.ACTION_DOWN, 300f)
        // The pointer index is shifted into the action, so this sends a second finger going down
        // at x 500.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300f, 500f)
        // The fingers spread from 300 and 500 to 100 and 700, which is a pinch open.
        listOf(250f to 550f, 200f to 600f, 150f to 650f, 100f to 700f).forEach { (a, b) -> touch(MotionEvent.ACTION_MOVE, a, b) }
        // Lifts one finger; the only move after this carries a single pointer.
        touch(MotionEvent.ACTION_POINTER_UP, 100f, 700f)
        // Reads the horizontal translation out of the image matrix's nine values.
        fun shiftX() = FloatArray(9).also { photo.imageMatrix.getValues(it) }[Matrix.MTRANS_X]
        val before = shiftX()
        touch(MotionEvent.ACTION_MOVE, 710f)
        // A move from 700 to 710 must shift the photo by 10 px, within 0.5, rather than by a
        // distance counted from where the pinch began.
        assertEquals(10f, shiftX() - before, 0.5f)
        (host.activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Back from the viewer must land on the submission detail, still showing the item.
        host.see { "IssueSourceSubmissionDetailFragment" in host.describe() && "Brakes" in host.texts() }
    }

    companion object {
        /**
         * One server for the class, started after the device key store is installed and closed
         * after the test.
         */
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
