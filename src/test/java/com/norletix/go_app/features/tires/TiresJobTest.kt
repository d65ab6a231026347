package com.norletix.go_app.features.tires

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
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

/** The side menu's vehicle -> overview -> Tires: a tire position's tire takes a new tread depth, which the stand-in keeps. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class TiresJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    private fun waitFor(what: String, done: () -> Boolean) = assertTrue(what + host.describe() + host.texts(), host.waitUntil(done = done))

    @Test
    fun aVehiclesTireTakesANewTreadDepth() {
        fun id(json: String) = Regex("\"id\"\\s*:\\s*(\\d+)").find(json)!!.groupValues[1]
        val axleConfigId = id(server.post("api/v1/axle_configs", """{"axle_config":{"name":"2 axle","axles":[{"id":1,"name":"Steer","is_powered":false,"sequence":1,
            "type_code":"steer","tire_positions":[{"id":11,"abbreviated_name":"LO","name":"Left Outer"},{"id":12,"abbreviated_name":"RO","name":"Right Outer"}]}]}}"""))
        server.post("api/v1/tires", """{"tire":{"tire_position_id":11,"tread_depth":8.5,"pressure":100.0,"pressure_health":"normal","tread_depth_health":"normal"}}""")
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Rig 2","axle_config":{"id":$axleConfigId}}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        waitFor("vehicles ") { "Rig 2" in host.texts() }; host.click("Rig 2")
        val tires = app.getString(R.string.fragment_vehicle_overview_tires)
        waitFor("overview ") { tires in host.texts() }; host.click(tires)
        waitFor("tires ") { "InstalledTiresListFragment" in host.describe() && "Left Outer (LO)" in host.texts() }
        host.click("Left Outer (LO)")
        val depth = app.getString(R.string.label_tread_depth)
        waitFor("tire form ") { "TireFormFragment" in host.describe() && host.texts().any { it.startsWith("$depth 8.5") } }
        host.click(host.texts().first { it.startsWith("$depth 8.5") })
        waitFor("tread depth dialog ") { host.nodes().any { SemanticsActions.SetText in it.config } }
        host.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("7"))
        host.pump(); host.click(app.getString(R.string.ok))
        waitFor("tread depth 7 ") { host.texts().any { it.startsWith("$depth 7") } }
        host.click(app.getString(R.string.save_plain_text)) // PATCH api/v1/tires/{id}
        waitFor("saved ") { "TireFormFragment" !in host.describe() && "Left Outer (LO)" in host.texts() } // the list reloads
        host.click("Left Outer (LO)") // the form reads the tire back from the stand-in
        waitFor("stored 7 ") { "TireFormFragment" in host.describe() && host.texts().any { it.startsWith("$depth 7") } }
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
