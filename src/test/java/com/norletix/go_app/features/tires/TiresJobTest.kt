/*
 * Three job tests against a local API server, each reaching a vehicle's Tires screen through
 * `openTires` after seeding records with POSTs. The first edits an installed tire's tread depth,
 * saves it, and reopens the tire to read the value back. The second, with `tire_management_v3` on,
 * installs a tire at the one empty position of a layout and finds it in the list. The third sets a
 * layout from a template, leaves and re-enters Tires, and finds the layout again. Compose nodes
 * are read through `host.nodes`, and `addButtons` finds the diagram's empty positions by content
 * description.
 */
package com.norletix.go_app.features.tires

import android.app.Application
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The side menu's vehicle -> overview -> Tires: a tire position's tire takes a new tread depth, which the stand-in keeps; a tire installed at an empty position of the axle layout; a layout set from a template. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class TiresJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    private fun waitFor(what: String, done: () -> Boolean) = assertTrue(what + host.describe() + host.texts(), host.waitUntil(done = done))
    private fun id(json: String) = org.json.JSONObject(json).getInt("id") // the record's own, not its axles' ids
    /**
     * `contains` on the description list needs an element exactly equal to the string, unlike a
     * substring match.
     */
    private fun addButtons() = app.getString(R.string.cd_add_to_list).let { add -> host.nodes(merged = true)
        .filter { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(add) == true } } // the diagram's empty positions
    /**
     * The server must be seeded before this runs, because the vehicle list loads on start.
     */
    private fun openTires(vehicle: String) {
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        waitFor("vehicles ") { vehicle in host.texts() }; host.click(vehicle)
        val tires = app.getString(R.string.fragment_vehicle_overview_tires)
        waitFor("overview ") { tires in host.texts() }; host.click(tires)
    }

    @Test
    fun aVehiclesTireTakesANewTreadDepth() {
        // The layout has positions 11 (LO) and 12 (RO).
        val axleConfigId = id(server.post("api/v1/axle_configs", """{"axle_config":{"name":"2 axle","axles":[{"id":1,"name":"Steer","is_powered":false,"sequence":1,
            "type_code":"steer","tire_positions":[{"id":11,"abbreviated_name":"LO","name":"Left Outer"},{"id":12,"abbreviated_name":"RO","name":"Right Outer"}]}]}}"""))
        // Only position 11 gets a tire, with tread depth 8.5.
        server.post("api/v1/tires", """{"tire":{"tire_position_id":11,"tread_depth":8.5,"pressure":100.0,"pressure_health":"normal","tread_depth_health":"normal"}}""")
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Rig 2","axle_config":{"id":$axleConfigId}}}""")
        openTires("Rig 2")
        waitFor("tires ") { "InstalledTiresListFragment" in host.describe() && "Left Outer (LO)" in host.texts() }
        host.click("Left Outer (LO)")
        val depth = app.getString(R.string.label_tread_depth)
        // The tread-depth row reads as the label followed by " 8.5".
        waitFor("tire form ") { "TireFormFragment" in host.describe() && host.texts().any { it.startsWith("$depth 8.5") } }
        host.click(host.texts().first { it.startsWith("$depth 8.5") })
        // The depth dialog is recognised by any node that accepts SetText.
        waitFor("tread depth dialog ") { host.nodes().any { SemanticsActions.SetText in it.config } }
        // Sets the text through the semantics action, then `pump` lets the field update before OK
        // is clicked.
        host.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("7"))
        host.pump(); host.click(app.getString(R.string.ok))
        waitFor("tread depth 7 ") { host.texts().any { it.startsWith("$depth 7") } }
        host.click(app.getString(R.string.save_plain_text)) // PATCH api/v1/tires/{id}
        waitFor("saved ") { "TireFormFragment" !in host.describe() && "Left Outer (LO)" in host.texts() } // the list reloads
        host.click("Left Outer (LO)") // the form reads the tire back from the stand-in
        // 7 here can only come from the saved tire.
        waitFor("stored 7 ") { "TireFormFragment" in host.describe() && host.texts().any { it.startsWith("$depth 7") } }
    }
    @Test
    fun aTireIsInstalledAtAnEmptyPositionOfTheAxleLayout() { // on the axle diagram, as the mobile feature flags screen turns it on
        app.getSharedPreferences("test_features", Context.MODE_PRIVATE).edit().putBoolean("tire_management_v3", true).commit()
        val axleConfigId = id(server.post("api/v1/axle_configs", """{"axle_config":{"name":"Trailer axle","axles":[{"id":2,"name":"Rear","is_powered":false,"sequence":1,
            "type_code":"rear","tire_positions":[{"id":21,"abbreviated_name":"LO","name":"Left Outer"},{"id":22,"abbreviated_name":"RO","name":"Right Outer"}]}]}}"""))
        // Position 21 holds a tire, so only 22 (RO) shows an add button.
        server.post("api/v1/tires", """{"tire":{"tire_position_id":21,"pressure_health":"normal","tread_depth_health":"normal"}}""")
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Trailer 3","axle_config":{"id":$axleConfigId}}}""")
        openTires("Trailer 3")
        // The diagram must show exactly one add button before it is clicked.
        waitFor("diagram ") { "Trailer axle" in host.texts() && addButtons().size == 1 }; addButtons()[0].config[SemanticsActions.OnClick].action!!.invoke() // RO, the one empty position
        host.pump(); val install = app.getString(R.string.install_tires_action, "1")
        waitFor("selected ") { install in host.texts() }; host.click(install)
        // Save counts only once it is enabled, which marks the form as loaded.
        val save = app.getString(R.string.save_plain_text); waitFor("install form ") { "TireFormFragment" in host.describe() && app.getString(R.string.install_tires_title) in host.texts()
            && host.nodes(merged = true).any { SemanticsProperties.Disabled !in it.config && it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == save } } // loaded
        host.click(save) // POST api/v1/tires at position 22
        // The List text appears again only after the form has closed.
        val list = app.getString(R.string.list); waitFor("installed ") { "TireFormFragment" !in host.describe() && list in host.texts() } // the selection cleared
        host.click(list); waitFor("listed ") { "Right Outer (RO)" in host.texts() } // the list reloaded: the stand-in's tire at RO
    }
    @Test
    fun aVehicleTakesAnAxleLayoutFromATemplate() { // the seed's template; the stand-in keeps the layout made from it as the vehicle's
        // The flag is written before the app starts, as in the other tests.
        app.getSharedPreferences("test_features", Context.MODE_PRIVATE).edit().putBoolean("tire_management_v3", true).commit()
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Rig 4"}}""")
        openTires("Rig 4")
        // This action is shown while the vehicle has no layout.
        val set = app.getString(R.string.set_axle_configuration); waitFor("no layout ") { set in host.texts() }; host.click(set)
        waitFor("templates ") { "AxleConfigurationSelectorDialog" in host.describe() && "2 axle truck" in host.texts() }
        host.click("2 axle truck") // POST api/v1/axle_configs
        // The template's layout must be drawn with six empty positions before leaving.
        waitFor("layout ") { "AxleConfigurationSelectorDialog" !in host.describe() && addButtons().size == 6 }
        (host.activity as androidx.fragment.app.FragmentActivity).onBackPressedDispatcher.onBackPressed()
        val tires = app.getString(R.string.fragment_vehicle_overview_tires); waitFor("overview ") { tires in host.texts() }; host.click(tires)
        // Both the template's name and the six empty positions must reappear.
        waitFor("stored layout ") { "2 axle truck" in host.texts() && addButtons().size == 6 } // read back through the vehicle
    }
    companion object {
        private lateinit var server: ApiServerProcess
        /**
         * Starts the server after installing the keystore, once per class.
         */
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
