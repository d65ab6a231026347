/*
 * Builds a real ServiceEntryDetailViewModel with repositories over proxy APIs. It checks that
 * loading entry 6 also loads vehicle 3, which the entry names, because the saved state passes
 * vehicle id -1. It then changes the entry's work order and status to check canEdit. Loading is
 * asynchronous, so the test records every NetworkState posted to details and polls the main looper
 * until enough results arrive.
 */
package com.norletix.go_app.view_models.service_entry.detail

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.provider.AccountFeaturesRepository
import com.norletix.go.common.featureflag.provider.FlagProvider
import com.norletix.go.common.featureflag.provider.GoFeaturesRepository
import com.norletix.go.common.featureflag.provider.SharedPreferencesRepository
import com.norletix.go.common.model.Account
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.api.CustomFieldApi
import com.norletix.go_app.api.ServiceEntryApi
import com.norletix.go_app.core.data.repository.CacheRepository
import com.norletix.go_app.features.service_entries.detail.ServiceEntryDetailBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Service entry detail: loading an entry (its vehicle taken from the entry when none was passed) and when it may be edited. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceEntryDetailViewModelTest {
    @Test
    fun loadsTheEntryWithItsOwnVehicleAndAllowsEditOnlyForAPlainEntry() {
        val app = RuntimeEnvironment.getApplication()
        // Calls the protected attachBaseContext by reflection, so a fresh instance of the
        // application class wraps the Robolectric application as its base context.
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(AlviVioApplication(), app)
        val session = SessionService(app, app.getSharedPreferences("se", Context.MODE_PRIVATE))
        val prefs = SharedPreferencesRepository(app.getSharedPreferences("se-flags", Context.MODE_PRIVATE))
        // Flags come from a SharedPreferences repository in three slots and from default accounts
        // in the other two.
        val analytics = AnalyticsService(app, FeatureFlags(FlagProvider(prefs, prefs, prefs, AccountFeaturesRepository(Account()), GoFeaturesRepository(Account()))), session)
        // Only get(6) is answered, with a completed entry on vehicle 3 whose comments may be
        // created. Any other call fails.
        val api = fake<ServiceEntryApi> { name, args ->
            if (name == "get" && args[0] == 6) ServiceEntry(id = 6, vehicleId = 3, status = "completed",
                attachmentPermissions = hashMapOf("comments" to hashMapOf("create" to true))) else error(name)
        }
        // Vehicle 3 is given the update permission for service entries.
        val vehicles = fake<VehicleRepository> { name, args ->
            if (name == "getVehicle" && args[0] == 3) Vehicle(id = 3, permissions = hashMapOf("update" to hashMapOf("service_entries" to true))) else error(name)
        }
        // There are no custom fields: query returns an empty list.
        val fields = CustomFieldRepository(fake<CustomFieldApi> { name, _ -> if (name == "query") emptyList<Any>() else error(name) })
        val vm = ServiceEntryDetailViewModel(ServiceEntryDetailBuilder(app, session), fields,
            ServiceEntryRepository(api, CacheRepository(app, analytics, session, false)), vehicles,
            SavedStateHandle(mapOf("service_entry_id" to 6, "vehicle_id" to -1)), session)
        val states = mutableListOf<NetworkState<*>>()
        // Records every state, so the whole sequence can be searched rather than only the latest
        // value.
        vm.details.observeForever { states += it }
        vm.loadServiceEntry()
        // Polls up to 300 times, idling the looper and sleeping 10 ms, until two Success states or
        // an Error appear. Once that condition holds, the remaining iterations do nothing.
        repeat(300) { if (states.count { it is NetworkState.Success<*> } < 2 && states.none { it is NetworkState.Error<*> }) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        assertTrue(states.last() is NetworkState.Success<*>)
        // The details list built for the entry is not empty.
        assertTrue(((states.last() as NetworkState.Success<*>).data as List<*>).isNotEmpty())
        assertEquals(3, vm.vehicle().id)
        assertEquals(6, vm.serviceEntry().id)
        assertTrue(vm.canEdit)

        // An entry tied to a work order, or still pending, cannot be edited.
        vm.serviceEntry().workOrderNumber = "WO-1"
        assertFalse(vm.canEdit)
        vm.serviceEntry().workOrderNumber = null
        vm.serviceEntry().status = "pending"
        assertFalse(vm.canEdit)
    }
}
