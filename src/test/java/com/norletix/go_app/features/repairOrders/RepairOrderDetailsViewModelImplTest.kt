/*
 * Builds a RepairOrderDetailsViewModelImpl over real repositories whose network and vehicle layers
 * are fakes that answer by method name, then reads its state once the main looper has drained. The
 * entry passed in through the saved state is stale: the status use case fetches the fresh copy
 * with ServiceEntryApi.get(50), the vehicle use case records every query it sends, and the
 * maintenance provider API either returns the shop or throws, depending on shopFails. The contact
 * comes from the account stored in the session's preferences. Each test opens a new view model and
 * checks the state left by one full load.
 */
package com.norletix.go_app.features.repairOrders

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.provider.AccountFeaturesRepository
import com.norletix.go.common.featureflag.provider.FlagProvider
import com.norletix.go.common.featureflag.provider.GoFeaturesRepository
import com.norletix.go.common.featureflag.provider.SharedPreferencesRepository
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.AutoIntegrateSettings
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.api.MaintenanceProviderApi
import com.norletix.go_app.api.ServiceEntryApi
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.core.data.repository.CacheRepository
import com.norletix.go_app.core.domain.use_case.GetGroups
import com.norletix.go_app.core.domain.use_case.GetLabels
import com.norletix.go_app.features.contacts.domain.use_case.GetContacts
import com.norletix.go_app.features.repairOrders.usecases.GetRepairOrderStatusUseCase
import com.norletix.go_app.features.vehicles.list.domain.model.Vehicle
import com.norletix.go_app.features.vehicles.list.domain.repository.VehicleRepository
import com.norletix.go_app.features.vehicles.list.domain.use_case.GetVehicle
import com.norletix.go_app.features.vehicles.list.domain.use_case.GetVehicleStatuses
import com.norletix.go_app.features.vehicles.list.domain.use_case.GetVehicleTypes
import com.norletix.go_app.features.vehicles.list.domain.use_case.GetVehicles
import com.norletix.go_app.features.vehicles.list.domain.use_case.UpdateVehicleVin
import com.norletix.go_app.features.vehicles.list.domain.use_case.VehicleUseCases
import com.norletix.go_app.models.service_entry.RepairOrder
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.norletix.go_app.testing.fake

/** Repair order details: the entry's fresh status, the fleet contact, the vehicle and the shop are loaded; a failed shop load shows its own error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepairOrderDetailsViewModelImplTest {
    /**
     * The entry handed in through the saved state; its vehicleId 3 and its repair order's
     * maintenanceProviderId 77 are the keys the fakes below match on.
     */
    private val entry = ServiceEntry(id = 50, vehicleId = 3, repairOrder = RepairOrder(8, maintenanceProviderId = 77))
    /**
     * The copy the server returns for id 50; it differs from entry only in payment status, so the
     * state shows which of the two was kept.
     */
    private val fresh = entry.copy(repairOrderPaymentStatus = "approved")
    private val truck = Vehicle(3, null, null, "Truck 3", 2020, "Ford", "F150", "", "", 1, "", "", "", emptyList())
    private val shop = Shop(featuresByCategory = emptyMap(), orderedFeatures = emptyList(), id = 77)
    /**
     * Every query map passed to VehicleRepository.getVehicle, in call order, so a test can check
     * both what was asked and how many times.
     */
    private val vehicleQueries = mutableListOf<Map<*, *>>()

    /**
     * The view model runs on Dispatchers.Main.immediate, and the looper is idled before returning,
     * so the loads started at construction have finished when a test reads state.
     */
    private fun open(shopFails: Boolean): RepairOrderDetailsViewModelImpl {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = app.getSharedPreferences("t4", Context.MODE_PRIVATE)
        // The session reads the account as Gson JSON under the "account" key, and the contact's
        // name and phone come from its autoIntegrateSettings; commit() writes synchronously, so
        // the session sees the account at once.
        prefs.edit().putString("account", Gson().toJson(Account(id = 7, autoIntegrateSettings = AutoIntegrateSettings("Dana", "555-0199")))).commit()
        val session = SessionService(app, prefs)
        val flags = SharedPreferencesRepository(app.getSharedPreferences("t4-flags", Context.MODE_PRIVATE))
        // Every flag source is the same empty preferences store; analytics here only has to be
        // constructible.
        val analytics = AnalyticsService(app, FeatureFlags(FlagProvider(flags, flags, flags, AccountFeaturesRepository(Account()), GoFeaturesRepository(Account()))), session)
        val cache = CacheRepository(app, analytics, session, false)
        // Only get(50) answers; any other method or id throws through error(name), so an
        // unexpected call fails the test.
        val entries = fake<ServiceEntryApi> { name, args -> if (name == "get" && args[0] == 50) fresh else error(name) }
        // For id 77 this throws a RuntimeException when shopFails is set, which makes only the
        // shop load fail.
        val providers = fake<MaintenanceProviderApi> { name, args ->
            if (name == "get" && args[0] == 77) { if (shopFails) throw RuntimeException("500") else shop } else error(name)
        }
        // Emits Loading and then Success, so the view model passes through a loading value before
        // the vehicle arrives.
        val vehicles = fake<VehicleRepository> { name, args ->
            if (name == "getVehicle") { vehicleQueries += args[0] as Map<*, *>; flowOf<Resource<Vehicle>>(Resource.Loading(), Resource.Success(truck)) } else error(name)
        }
        // Only the vehicle use cases share the recording fake; the other repositories are bare
        // fakes with no answers.
        val useCases = VehicleUseCases(
            GetVehicles(vehicles), GetVehicle(vehicles), UpdateVehicleVin(vehicles), GetVehicleTypes(fake()), GetGroups(fake()),
            GetVehicleStatuses(fake()), GetLabels(fake()), GetContacts(fake()),
        )
        // "serviceEntry" is the saved-state key the view model reads its entry from.
        return RepairOrderDetailsViewModelImpl(
            SavedStateHandle(mapOf("serviceEntry" to entry)), GetRepairOrderStatusUseCase(ServiceEntryRepository(entries, cache)), useCases,
            session, MaintenanceProviderRepository(fake(), providers, cache), analytics, Dispatchers.Main.immediate,
        ).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun detailsLoadTheFreshEntryContactVehicleAndShop() {
        val state = open(shopFails = false).state.value
        assertEquals(fresh, state.serviceEntry)
        // Built from the stored account's autoIntegrateSettings ("Dana", "555-0199").
        assertEquals(ROContactDetails("Dana", "555-0199"), state.contact)
        // The vehicle is asked for once, by id 3 passed as the string "3" under "q[id_in_s]".
        assertEquals(listOf(mapOf("q[id_in_s]" to "3")), vehicleQueries)
        assertEquals(truck, state.vehicle)
        assertEquals(shop, state.shop)
        assertFalse(state.isLoading)
        assertNull(state.error)
    }

    @Test
    fun aFailedShopLoadKeepsTheRestAndShowsTheShopError() {
        // A failed shop load still leaves the vehicle loaded, sets the shop to null and the error
        // to ShopError, and ends loading.
        val state = open(shopFails = true).state.value
        assertEquals(truck, state.vehicle)
        assertNull(state.shop)
        assertEquals(RepairOrderDetailsError.ShopError, state.error)
        assertFalse(state.isLoading)
    }
}
