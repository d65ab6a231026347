/*
 * Builds VehicleListViewModel over fake repositories and a session read from shared preferences,
 * then checks what it asks the vehicle repository for. open writes the signed-in account and wires
 * use cases whose only working vehicle call is getVehicles, recording each query map into queries.
 * idle advances the Robolectric main looper's clock by the given time and runs what falls due.
 * Every test reads queries in order: one entry from the first load, then one for each reload the
 * event under test causes.
 */
package com.norletix.go_app.features.vehicles.list.presentation

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.paging.PagingData
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norletix.go.common.model.Account
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.core.domain.use_case.GetGroups
import com.norletix.go_app.core.domain.use_case.GetLabels
import com.norletix.go_app.features.accounts.limits.AccountFeatureLimit
import com.norletix.go_app.features.accounts.limits.AccountLimits
import com.norletix.go_app.features.accounts.limits.AccountLimitsRepository
import com.norletix.go_app.features.contacts.domain.use_case.GetContacts
import com.norletix.go_app.features.vehicles.list.domain.repository.VehicleRepository
import com.norletix.go_app.features.vehicles.list.domain.repository.VehicleTypeRepository
import com.norletix.go_app.features.vehicles.list.domain.use_case.GetVehicle
import com.norletix.go_app.features.vehicles.list.domain.use_case.GetVehicleStatuses
import com.norletix.go_app.features.vehicles.list.domain.use_case.GetVehicleTypes
import com.norletix.go_app.features.vehicles.list.domain.use_case.GetVehicles
import com.norletix.go_app.features.vehicles.list.domain.use_case.UpdateVehicleVin
import com.norletix.go_app.features.vehicles.list.domain.use_case.VehicleUseCases
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.norletix.go_app.testing.fake

/** Vehicles list: the first load (limits, list query), applying, cancelling and clearing filters, the debounced search and ReloadEvent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleListViewModelTest {
    private val queries = mutableListOf<Map<*, *>>()
    private fun option(key: String, selected: Boolean = true) = SelectorSheetOption(key, UiText.DynamicString(key), selected = selected)
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun open(canCreate: Boolean): VehicleListViewModel {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = context.getSharedPreferences("t4", Context.MODE_PRIVATE)
        // The account has id 7 and a create-vehicles permission set by canCreate; the view model's
        // session reads it from these preferences.
        prefs.edit().putString("account", Gson().toJson(Account(id = 7, permissions = hashMapOf("create" to hashMapOf("vehicles" to canCreate))))).commit()
        val limits = object : AccountLimitsRepository {
            // Reports the account id as the current count and 10 as the maximum, so
            // AccountFeatureLimit(7, 10) proves the limits were fetched for account 7.
            override suspend fun getLimits(accountId: Int, cacheOption: CacheOption) =
                AccountLimits.build(mapOf("vehicles" to mapOf("current" to accountId.toLong(), "max" to 10L)))
        }
        // Any vehicle call other than getVehicles throws, so the test fails if the view model
        // reaches for another one.
        val vehicles = fake<VehicleRepository> { name, args ->
            if (name == "getVehicles") { queries += args[0] as Map<*, *>; flowOf(PagingData.empty<Any>()) } else error(name)
        }
        val types = fake<VehicleTypeRepository> { _, _ -> flowOf(PagingData.empty<Any>()) }
        val useCases = VehicleUseCases(
            GetVehicles(vehicles), GetVehicle(vehicles), UpdateVehicleVin(vehicles), GetVehicleTypes(types), GetGroups(fake()),
            GetVehicleStatuses(fake()), GetLabels(fake()), GetContacts(fake()),
        )
        // The dispatcher is Main.immediate and idle() runs right after construction, so the first
        // load is already recorded when open returns.
        return VehicleListViewModel(useCases, SessionService(context, prefs), limits, Dispatchers.Main.immediate).also { idle() }
    }

    private val defaultQuery = mapOf("expand" to "labels", "q[s]" to "name asc")

    @Test
    fun firstLoadAndReloadFetchTheListAndOnlyCreatorsGetLimits() {
        val vm = open(canCreate = true)
        assertEquals(AccountFeatureLimit(7L, 10L), vm.uiState.value.featureLimits)
        assertEquals(listOf(defaultQuery), queries)
        vm.onEvent(VehicleListEvent.ReloadEvent); idle()
        assertEquals(listOf(defaultQuery, defaultQuery), queries)
        // Without the create permission the limits stay at their default.
        assertEquals(AccountFeatureLimit(), open(canCreate = false).uiState.value.featureLimits)
    }

    @Test
    fun appliedFiltersReloadTheListCancelKeepsThemAndClearAllResets() {
        val vm = open(canCreate = false)
        vm.onEvent(VehicleListEvent.OnFilterClicked("VEHICLE_TYPE")); idle()
        assertTrue(vm.uiState.value.showBottomSheet)
        vm.onEvent(VehicleListEvent.OnOptionClicked(option("3")))
        vm.onEvent(VehicleListEvent.OnOptionClicked(option("5")))
        // Clicking 3 again as unselected removes it, leaving only 5 in the applied filter.
        vm.onEvent(VehicleListEvent.OnOptionClicked(option("3", selected = false)))
        vm.onEvent(VehicleListEvent.OnApplyClicked); idle()
        assertEquals(setOf("5"), vm.uiState.value.filterSelection.vehicleTypeFilter.keys)
        assertTrue(vm.uiState.value.showClearAllFilterButton && !vm.uiState.value.showBottomSheet)
        // Applying reloads the list once, with the type parameter added to the default query.
        assertEquals(defaultQuery + ("q[vehicle_type_id_in_s]" to "5"), queries.last())

        vm.onEvent(VehicleListEvent.OnFilterClicked("SORT_OPTIONS")); idle()
        vm.onEvent(VehicleListEvent.OnOptionClicked(option("DATE_NEW_TO_OLD")))
        vm.onEvent(VehicleListEvent.OnCancelClicked); idle()
        assertEquals("VEHICLE_NAME_ASC", vm.uiState.value.filterSelection.sortByOptions.key)
        // Cancel keeps the name-ascending sort and asks for nothing: the two queries are the first
        // load and the apply.
        assertEquals(2, queries.size)

        vm.onEvent(VehicleListEvent.OnFilterChipClearAllClicked); idle()
        assertFalse(vm.uiState.value.showClearAllFilterButton)
        // Clearing all filters reloads with the default query and hides the clear-all button.
        assertEquals(defaultQuery, queries.last())
    }

    @Test
    fun searchReloadsOnceTypingPauses() {
        val vm = open(canCreate = false)
        vm.onEvent(VehicleListEvent.SearchVehicle("va")); idle(100)
        vm.onEvent(VehicleListEvent.SearchVehicle("van")); idle(100)
        // After two searches 100 ms apart and 100 ms more, only the first load has been queried.
        assertEquals(1, queries.size)
        idle(600)
        // 600 ms later one search query arrives, for van only: the delay after the last keystroke
        // is over 100 ms and at most 700 ms, and va was dropped.
        assertEquals(listOf(defaultQuery, defaultQuery + ("q[name_cont]" to "van")), queries)
    }
}
