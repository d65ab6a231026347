/*
 * Job test for the tire install form, with `tire_management_v3` turned on through test
 * preferences. It seeds an axle layout with two empty positions, a part in a tire category and a
 * vehicle using that layout, then opens the vehicle's Tires diagram and selects LO. Next it opens
 * the install form, uses Change to open the position selector and adds RO, and picks the TM-9
 * model from the model selector. After saving, it reads the layout back from the server and checks
 * that both positions hold a tire with that part id. Compose semantics nodes are found through
 * `clickables` and clicked directly through `press`.
 */
package com.norletix.go_app.features.tires

import android.app.Application
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tire install form (a vehicle's Tires, axle diagram): its Change opens the position selector, which adds a position; its tire model opens the model selector (the server's tire parts); both tires are installed with that model. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class TireSelectorsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    private fun waitFor(what: String, done: () -> Boolean) = assertTrue(what + host.describe() + host.texts(), host.waitUntil(done = done))
    /**
     * Reads the top-level `"id"` of a created record; `getInt` throws if it is missing.
     */
    private fun id(json: String) = org.json.JSONObject(json).getInt("id")
    /**
     * Keeps enabled merged nodes with a click action; a null `cd` or `text` means no filter. A
     * content description matches if it contains the resource string, while the text must equal
     * the node's first text exactly.
     */
    private fun clickables(cd: Int? = null, text: String? = null) = host.nodes(merged = true).filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config &&
        (cd == null || it.config.getOrNull(SemanticsProperties.ContentDescription)?.any { d -> app.getString(cd) in d } == true) && (text == null || it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == text) }
    /**
     * Calls the node's click action directly, then pumps the host so the resulting UI work runs.
     */
    private fun press(node: androidx.compose.ui.semantics.SemanticsNode) { node.config[SemanticsActions.OnClick].action!!.invoke(); host.pump() }
    @Test
    fun installFormPicksAnotherPositionAndATireModel() {
        // `commit` writes synchronously, so the flag is set before the app starts.
        app.getSharedPreferences("test_features", Context.MODE_PRIVATE).edit().putBoolean("tire_management_v3", true).commit()
        val axleConfigId = id(server.post("api/v1/axle_configs", """{"axle_config":{"name":"Dolly axle","axles":[{"id":3,"name":"Rear","is_powered":false,"sequence":1,
            "type_code":"rear","tire_positions":[{"id":31,"abbreviated_name":"LO","name":"Left Outer"},{"id":32,"abbreviated_name":"RO","name":"Right Outer"}]}]}}"""))
        val partId = id(server.post("api/v1/parts", """{"part":{"number":"TM-9","description":"All-season","part_category":{"name":"Tires","tire_category":true}}}"""))
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Dolly 6","axle_config":{"id":$axleConfigId}}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        waitFor("vehicles ") { "Dolly 6" in host.texts() }; host.click("Dolly 6")
        val tires = app.getString(R.string.fragment_vehicle_overview_tires); waitFor("overview ") { tires in host.texts() }; host.click(tires)
        // Both positions start empty, giving two add buttons; the first is LO.
        waitFor("diagram ") { "Dolly axle" in host.texts() && clickables(R.string.cd_add_to_list).size == 2 }; press(clickables(R.string.cd_add_to_list)[0]) // LO
        // The install action's label is formatted with the selected count, 1.
        val install = app.getString(R.string.install_tires_action, "1"); waitFor("selected ") { install in host.texts() }; host.click(install)
        val change = app.getString(R.string.change); val save = app.getString(R.string.save_plain_text)
        waitFor("install form ") { "TireFormFragment" in host.describe() && clickables(text = save).isNotEmpty() } // loaded: the vehicle and its layout
        // `empty` is the number of add buttons showing behind the form, so the selector's own
        // buttons can be counted on top of it; `at` is when Change was last pressed.
        val empty = clickables(R.string.cd_add_to_list).size; var at = 0L // the diagram's, behind the form
        // The wait ends once the selector is shown with exactly one extra add button, its empty
        // RO. Until then, `false.also` runs on every poll: if no selector is open and more than
        // 2000 ms have passed since `at`, it presses Change again. Because `at` starts at 0, the
        // first poll presses it at once.
        waitFor("position selector ") { "TirePositionSelectorDialog" in host.describe() && clickables(R.string.cd_add_to_list).size == empty + 1 || false.also { // the server's layout, LO selected
            if ("TirePositionSelectorDialog" !in host.describe() && System.currentTimeMillis() - at > 2_000) { at = System.currentTimeMillis(); press(clickables(text = change)[0]) } } } // tapped again if the form's load took it
        press(clickables(R.string.cd_add_to_list).last()) // RO, in the selector over the form
        // Two Save buttons means the selector is open over the form, and the last one belongs to
        // the selector.
        waitFor("RO selected ") { clickables(text = save).size == 2 }; press(clickables(text = save).last()) // the selector's, over the form
        waitFor("two positions ") { "TirePositionSelectorDialog" !in host.describe() && "Left Outer (LO)" in host.texts() && "Right Outer (RO)" in host.texts() }
        // The model field is the text that starts with the tap-to-select prompt.
        val select = app.getString(R.string.tap_to_select); host.click(host.texts().first { it.startsWith(select) })
        waitFor("model selector ") { "TireModelSelectorDialog" in host.describe() && host.texts().any { it.startsWith("TM-9") } }
        host.click(host.texts().first { it.startsWith("TM-9") })
        // The model selector must close and TM-9 must show on the form before saving.
        waitFor("model set ") { "TireModelSelectorDialog" !in host.describe() && host.texts().any { it.startsWith("TM-9") } && clickables(text = save).isNotEmpty() }
        press(clickables(text = save)[0]) // POST api/v1/tires at each position
        waitFor("installed ") { "TireFormFragment" !in host.describe() }
        // Reads the layout back from the server and takes the tire positions of its first axle.
        val stored = org.json.JSONObject(server.get("api/v1/axle_configs/$axleConfigId")).getJSONArray("axles").getJSONObject(0).getJSONArray("tire_positions")
        // Both positions 0 and 1 must hold a tire whose `part_id` equals the created part; a
        // position without a tire makes the comparison false.
        assertTrue("$stored", (0..1).all { stored.getJSONObject(it).optJSONObject("tire")?.optInt("part_id") == partId })
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
