/*
 * Switches the home-shortcuts flag on in local preferences before sign-in. The tests then work the
 * shortcut tiles through their semantics nodes. The first adds a vehicle link through the add
 * tile's dialog, taps the new tile and expects the vehicle overview. The second adds a tile and
 * deletes it through the long-press dialog. It then checks that the add dialog opens with an empty
 * link and no Delete. Tiles are found by test tag and counted against the number present before
 * adding.
 */
package com.norletix.go_app.features.home

import android.app.Application
import android.content.Context
import androidx.compose.ui.semantics.*
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home shortcuts (their flag switched on locally, as the feature-flag menu does): a vehicle link added as a shortcut shows as a tile that opens it. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class HomeShortcutJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * The failure message also lists the current tiles, which helps when a count wait times out.
     */
    private fun waitFor(what: String, done: () -> Boolean) { val ok = host.waitUntil(done = done); assertTrue(what + host.describe() + host.texts() + tiles(), ok) }
    /**
     * Tiles are taken from the merged semantics tree by their shared test tag.
     */
    private fun tiles() = host.nodes(merged = true).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "home.shortcut_button" }
    /**
     * Matches a tile whose content description contains the name, so "Add Shortcut" can match a
     * longer description.
     */
    private fun tile(name: String) = tiles().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(name) == true }
    @Test
    fun aLinkAddedAsShortcutOpensItsVehicle() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 7"}}""")
        // commit writes synchronously, so the flag is in place before the app starts and reads it.
        app.getSharedPreferences("test_features", Context.MODE_PRIVATE).edit().putBoolean("dev_home_shortcuts", true).commit()
        StartScreens.startSignedIn(host, server.url)
        waitFor("home ") { tile("Add Shortcut") != null }
        // fixed counts the tiles on the home before anything is added, including the add tile.
        val fixed = tiles().size
        tile("Add Shortcut")!!.config[SemanticsActions.OnClick].action!!.invoke(); host.pump()
        // The dialog is taken as open once any node accepts SetText.
        waitFor("dialog ") { host.nodes().any { SemanticsActions.SetText in it.config } }
        host.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("alvivio://vehicles/1")); host.pump()
        host.click(app.getString(R.string.ok_plain_text))
        waitFor("new tile ") { tiles().size == fixed + 1 }
        // With fixed = 1, only the add tile, the new tile ends up at index 0 = fixed - 1 and the
        // add tile moves to index 1.
        tiles()[fixed - 1].config[SemanticsActions.OnClick].action!!.invoke(); host.pump() // stored shortcuts come before the add tile
        // Any text containing "Truck 7" passes, since the name may share a text with other words.
        waitFor("vehicle ") { "VehicleOverview" in host.describe() && host.texts().any { "Truck 7" in it } }
    }
    @Test
    fun theAddTileOpensAnEmptyDialogAfterAShortcutIsDeleted() {
        app.getSharedPreferences("test_features", Context.MODE_PRIVATE).edit().putBoolean("dev_home_shortcuts", true).commit()
        StartScreens.startSignedIn(host, server.url)
        waitFor("home ") { tile("Add Shortcut") != null }
        val fixed = tiles().size
        // Null whenever no dialog with a text field is open, which the waits use to tell the
        // dialog closed.
        fun linkField() = host.nodes().firstOrNull { SemanticsActions.SetText in it.config }
        tile("Add Shortcut")!!.config[SemanticsActions.OnClick].action!!.invoke(); host.pump()
        waitFor("dialog ") { linkField() != null }
        linkField()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("alvivio://vehicles/1")); host.pump()
        host.click(app.getString(R.string.ok_plain_text))
        // The count must grow by one and the dialog must close before the tile is pressed.
        waitFor("new tile ") { tiles().size == fixed + 1 && linkField() == null }
        tiles()[fixed - 1].config[SemanticsActions.OnLongClick].action!!.invoke(); host.pump() // long press: its edit dialog, with Delete
        waitFor("edit dialog ") { app.getString(R.string.delete_plain_text) in host.texts() }
        host.click(app.getString(R.string.delete_plain_text))
        // The count back at fixed with no dialog open means the tile is gone.
        waitFor("tile deleted ") { tiles().size == fixed && linkField() == null }
        tile("Add Shortcut")!!.config[SemanticsActions.OnClick].action!!.invoke(); host.pump()
        waitFor("add dialog ") { linkField() != null }
        // A missing EditableText reads as empty here.
        val link = linkField()!!.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()
        // The dialog must hold no leftover link and show no Delete, so it is the add dialog and
        // not the edit dialog of the deleted tile.
        assertTrue("the add dialog holds '$link' " + host.texts(), link.isEmpty() && app.getString(R.string.delete_plain_text) !in host.texts())
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
