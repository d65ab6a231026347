/*
 * Runs AssetSearchUseCase with fake repositories and APIs that record each query map in order in
 * sent. Each search stores an account with the given read permissions in a preferences file, and
 * SessionService reads it from there. The parts fake answers with one part and the others answer
 * empty. The test pins which query keys a scanned code produces and the order of the lookups. It
 * also checks that kinds the account may not read are never asked.
 */
package com.norletix.go_app.features.home.usecases

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norletix.go.common.model.Account
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.part.Part
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.api.EquipmentApi
import com.norletix.go_app.api.PartApi
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.testing.fake
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Barcode search: the lookup a scanned code goes through (vehicles, then equipment and parts where the user may read them). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssetSearchUseCaseTest {
    /**
     * Shared by the fakes and cleared at the start of each search, so it holds only the latest
     * search's calls.
     */
    private val sent = mutableListOf<Pair<String, Map<*, *>>>()

    private fun search(code: String, readable: Map<String, Boolean>): ScanResults {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = app.getSharedPreferences("scan", Context.MODE_PRIVATE)
        // The account is written with commit before SessionService is built on the same
        // preferences.
        prefs.edit().putString("account", Gson().toJson(Account(id = 3, permissions = hashMapOf("read" to HashMap(readable))))).commit()
        sent.clear()
        // Each fake fails on any other method name. It records the first argument as the query map
        // and answers with an empty list.
        val vehicles = fake<VehicleRepository> { name, args ->
            check(name == "getVehicles"); sent += "vehicles" to args[0] as Map<*, *>; emptyList<Any>()
        }
        // Answering with part 11 is what makes the result count as only a part.
        val parts = fake<PartApi> { name, args -> check(name == "get"); sent += "parts" to args[0] as Map<*, *>; listOf(Part(id = 11)) }
        val equipment = fake<EquipmentApi> { name, args -> check(name == "query"); sent += "equipment" to args[0] as Map<*, *>; emptyList<Equipment>() }
        val useCase = AssetSearchUseCase(SessionService(app, prefs), vehicles, PartRepository(parts), EquipmentRepository(equipment))
        return runBlocking { useCase(code) }
    }

    @Test
    fun digitsMatchIdsOtherCodesMatchVinSerialOrUpcAndUnreadableKindsAreNotAsked() {
        val byId = search("1234", mapOf("equipments" to true, "parts" to true))
        // The lookups run in the order vehicles, equipment, parts. An all-digit code "1234" uses
        // id-or keys in all three.
        assertEquals(
            listOf("vehicles" to mapOf("q[id_or_vin_eq]" to "1234"), "equipment" to mapOf("q[id_or_serial_number_eq]" to "1234"), "parts" to mapOf("q[id_or_upc_eq]" to "1234")),
            sent,
        )
        assertTrue(byId.foundOnlyPart())
        assertEquals(11, byId.foundPart?.part?.id)

        // A code that is not all digits, "ABC-9", uses the exact vin, serial and upc keys without
        // id.
        search("ABC-9", mapOf("equipments" to true, "parts" to true))
        assertEquals(
            listOf("vehicles" to mapOf("q[vin_eq]" to "ABC-9"), "equipment" to mapOf("q[serial_number_eq]" to "ABC-9"), "parts" to mapOf("q[upc_eq]" to "ABC-9")),
            sent,
        )

        // With no read rights, only vehicles are queried, and nothing is found.
        val noRights = search("ABC-9", emptyMap())
        assertEquals(listOf("vehicles"), sent.map { it.first })
        assertTrue(noRights.nothingFound())
        assertNull(noRights.foundEquipment)
    }
}
