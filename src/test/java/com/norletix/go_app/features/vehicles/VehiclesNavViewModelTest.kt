/*
 * Tests the vehicles nav view model's create, update and scan rights and its barcode lookup.
 * viewModel() stores an Account with id 7 and the given vehicle permissions as JSON in the "t4"
 * preferences for SessionService. It supplies vehicle limits only for account 7 and uses a fake
 * VehicleRepository whose getVehicle records its query parameters and emits Loading and then the
 * current vehicleReply. Rights are read from uiState straight after construction. Barcode searches
 * need the main looper idled, with their outcomes collected from vm.event.
 */
package com.norletix.go_app.features.vehicles

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norletix.go.common.model.Account
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.features.accounts.limits.AccountLimits
import com.norletix.go_app.features.accounts.limits.AccountLimitsRepository
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity.ScannedBarcode
import com.norletix.go_app.features.vehicles.list.domain.repository.VehicleRepository
import com.norletix.go_app.features.vehicles.list.domain.use_case.GetVehicle
import com.norletix.go_app.features.vehicles.list.domain.use_case.GetVehicleStatuses
import com.norletix.go_app.features.vehicles.list.domain.use_case.GetVehicleTypes
import com.norletix.go_app.features.vehicles.list.domain.use_case.GetVehicles
import com.norletix.go_app.features.vehicles.list.domain.use_case.UpdateVehicleVin
import com.norletix.go_app.features.vehicles.list.domain.use_case.VehicleUseCases
import com.norletix.go_app.core.domain.use_case.GetGroups
import com.norletix.go_app.core.domain.use_case.GetLabels
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.features.contacts.domain.use_case.GetContacts
import com.norletix.go_app.features.vehicles.list.domain.model.Vehicle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.norletix.go_app.testing.fake

/** Vehicles nav bar: create/update/scan rights from the account's permissions and vehicle limit; a scanned barcode's lookup. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehiclesNavViewModelTest {
    /**
     * The query parameters of each getVehicle call, in call order.
     */
    private val sentParams = mutableListOf<Map<*, *>>()
    /**
     * Empty until a test changes it, which the lookup is expected to treat as no vehicle found.
     */
    private var vehicleReply: Resource<Vehicle> = Resource.Empty

    private fun viewModel(permissions: Map<String, Boolean>, vehicles: Map<String, Long>): VehiclesNavViewModel {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = context.getSharedPreferences("t4", Context.MODE_PRIVATE)
        // Each permission name maps to {"vehicles": value}, e.g. "create" to {"vehicles": true}.
        val perms = HashMap(permissions.mapValues { hashMapOf("vehicles" to it.value) })
        // commit() writes synchronously, so the account is stored before SessionService is built
        // below.
        prefs.edit().putString("account", Gson().toJson(Account(id = 7, permissions = perms))).commit()
        val limits = object : AccountLimitsRepository {
            // Any account other than 7 gets empty limits.
            override suspend fun getLimits(accountId: Int, cacheOption: CacheOption) =
                AccountLimits.build(if (accountId == 7) mapOf("vehicles" to vehicles) else emptyMap())
        }
        // Only getVehicle is answered; any other repository call fails the test through
        // error(name).
        val repo = fake<VehicleRepository> { name, args ->
            if (name == "getVehicle") { sentParams += args[0] as Map<*, *>; flowOf(Resource.Loading<Vehicle>(), vehicleReply) } else error(name)
        }
        // The lookup uses GetVehicle over the recording repository. The remaining use cases get
        // bare fakes that these tests do not exercise.
        val useCases = VehicleUseCases(
            GetVehicles(repo), GetVehicle(repo), UpdateVehicleVin(repo), GetVehicleTypes(fake()), GetGroups(fake()),
            GetVehicleStatuses(fake()), GetLabels(fake()), GetContacts(fake()),
        )
        return VehiclesNavViewModel(SessionService(context, prefs), limits, useCases)
    }

    @Test
    fun rightsComeFromPermissionsAndCreateStopsAtTheVehicleLimit() {
        val all = mapOf("create" to true, "update" to true, "read" to true)
        // With 3 of 5 vehicles used, creating is still allowed alongside update and scan.
        viewModel(all, mapOf("current" to 3L, "max" to 5L)).uiState.value.let {
            assertTrue(it.canCreateVehicle && it.canUpdateVehicle && it.canScanVehicle)
        }
        // With 5 of 5 vehicles used, creating is refused even though the permission is granted.
        assertFalse(viewModel(all, mapOf("current" to 5L, "max" to 5L)).uiState.value.canCreateVehicle)
        // With read permission only and no limits, only scanning is allowed.
        viewModel(mapOf("read" to true), emptyMap()).uiState.value.let {
            assertEquals(listOf(false, false, true), listOf(it.canCreateVehicle, it.canUpdateVehicle, it.canScanVehicle))
        }
    }

    @Test
    fun scannedBarcodeIsLookedUpAndAMissOrFailureIsReported() {
        val vm = viewModel(mapOf("read" to true), mapOf("current" to 1L, "max" to 2L))
        val events = mutableListOf<VehicleNavEvents>()
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.event.collect { events += it } }

        // With the reply still Empty, the lookup must report VehicleNotFound.
        vm.searchForBarcode(ScannedBarcode(0, "1234"))
        shadowOf(Looper.getMainLooper()).idle()
        // single() also proves this lookup sent exactly one event. The event carries the scanned
        // barcode and the account's limits, whose max is 2.
        val notFound = events.single() as VehicleNavEvents.VehicleNotFound
        assertEquals("1234", notFound.barcode)
        assertEquals(2L, notFound.limits!!.max)
        assertFalse(vm.uiState.value.isLoading)

        vehicleReply = Resource.Error(RuntimeException("boom"))
        // A 17-character barcode, looked up while the reply is an error.
        vm.searchForBarcode(ScannedBarcode(0, "1FTOW1E5QXKA12345"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(VehicleNavEvents.VehicleNotFoundErrorMessage, events.last())
        // The short barcode "1234" is queried unchanged as q[id_or_vin_eq]. This one is queried as
        // q[vin_eq] with its O and Q removed.
        assertEquals(listOf(mapOf("q[id_or_vin_eq]" to "1234"), mapOf("q[vin_eq]" to "1FTW1E5XKA12345")), sentParams)

        // A successful reply for vehicle 9 must lead straight to its detail.
        vehicleReply = Resource.Success(Vehicle(9, null, null, "Truck 9", 2020, "Ford", "F150", "", "", 1, "", "", "", emptyList()))
        vm.searchForBarcode(ScannedBarcode(0, "9"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(9, (events.last() as VehicleNavEvents.NavigateToDetail).vehicle.id)
    }
}
