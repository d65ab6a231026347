/*
 * Posts a comment on a vehicle through the app's UI. The test seeds Truck 9 with one comment,
 * opens the vehicles screen and the truck's overview, and then opens Comments, where the seeded
 * comment must be listed. The rich text editor is a WebView, so the test calls its WebViewClient
 * with the callback URLs the page would load, then taps the Compose send button through its
 * semantics action. The new text must then appear in the list.
 */
package com.norletix.go_app.features.comments

import android.app.Application
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alvivio.richtexteditor.RichTextEditorView
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.launcher.ApiServerProcess
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.launcher.DeviceKeyStore
import com.norletix.go_app.launcher.StartScreens
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A vehicle's comments from its overview (nav_graph's CommentsFragment): the list opens, a posted comment is saved and listed. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class CommentsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)

    @After
    fun endProcess() = AppHost.endProcess()

    /**
     * Collects the views of every window host.frontWindows() returns, not only the activity's own
     * window.
     */
    private fun views() = host.frontWindows().flatMap { it.allViews.toList() }
    /**
     * Gives the NavHostFragment's current primary fragment. It is null when the activity holds no
     * NavHostFragment or more than one, since singleOrNull is used.
     */
    private fun shown() = (host.activity as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().singleOrNull()?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun postsACommentOnAVehicle() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 9"}}""")
        // The comment points at commentable_id 1 of type Vehicle, the truck posted above.
        server.post("api/v2/comments", """{"comment":{"comment":"Tyre worn","html_content":"<p>Tyre worn</p>","commentable_id":1,"commentable_type":"Vehicle"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Truck 9" in host.texts() })
        host.click("Truck 9")
        val comments = app.getString(R.string.comments_plain_text)
        // Every RecyclerView is scrolled to its end on each poll, so the Comments row low in the
        // overview gets laid out.
        assertTrue(host.describe(), host.waitUntil { views().filterIsInstance<RecyclerView>().forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }; comments in host.texts() })
        host.click(comments)
        // The comments screen counts as open only once it is the shown fragment and the seeded
        // comment is listed.
        assertTrue(host.describe(), host.waitUntil { shown() is CommentsFragment && "Tyre worn" in host.texts() })

        // The editor is a web page; it reports focus and what the user types through its callback URLs.
        assertTrue(host.describe(), host.waitUntil { views().any { it is RichTextEditorView } })
        // The first RichTextEditorView among the windows is the comment editor.
        val editor = views().filterIsInstance<RichTextEditorView>().first()
        editor.webViewClient.shouldOverrideUrlLoading(editor, "re-focus://true")
        host.pump()
        editor.webViewClient.shouldOverrideUrlLoading(editor, "re-callback://" + Uri.encode("<p>Brakes squeal</p>"))
        host.pump()
        val send = app.getString(R.string.cd_send_icon)
        // The send icon is found among the Compose semantics nodes by its content description. Its
        // parent node carries the OnClick action, which is invoked directly. The !! calls fail the
        // test if that action is missing.
        host.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(send) == true }
            .parent!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The posted text must come back into the list.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Brakes squeal" in host.texts() })
    }

    companion object {
        private lateinit var server: ApiServerProcess

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The key store is installed before the server starts, once for the whole class.
            DeviceKeyStore.install()
            server = ApiServerProcess.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }
}
