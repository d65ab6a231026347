/*
 * Exercises WarrantyViewModel's filter handling under Robolectric. Each test builds the view model
 * with a Wi-Fi active network, a vehicle repository that only answers getVehicle(3), and a
 * coverage summary that returns null, then loads asset 3. Events go in through onEvent, and the
 * tests check the Success state: the sheet's key and options, the filtered flag, the chips and
 * showClearFilter. The main looper is idled after chip events so posted state changes land before
 * the asserts.
 */
package com.norletix.go_app.features.warranties.view.list

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norletix.go.common.global.utils.connectivity.GoConnectivity
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.api.EquipmentApi
import com.norletix.go_app.features.warranties.data.RetrofitWarrantyApi
import com.norletix.go_app.features.warranties.data.WarrantiesApi
import com.norletix.go_app.features.warranties.domain.useCase.GetCoverageSummary
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.warranty.WarrantyStatusType
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.norletix.go_app.testing.fake

/** Warranties list: opening a filter sheet, then applying, cancelling or clearing it, and what that does to the stored filters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WarrantyViewModelTest {
    /**
     * Gives the active network Wi-Fi capabilities before the view model is built. It then sets
     * assetId, calls loadInitialState and idles the main looper so the initial load has finished
     * when the view model is returned.
     */
    private fun open(): WarrantyViewModel {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        // Any repository call other than getVehicle with id 3 throws an error naming the call, so
        // unexpected use fails the test.
        val vehicles = fake<VehicleRepository> { name, args -> if (name == "getVehicle" && args[0] == 3) Vehicle(id = 3, name = "Truck 3") else error(name) }
        val summary = object : GetCoverageSummary { override suspend fun invoke(assetId: Int) = null }
        val vm = WarrantyViewModel(GoConnectivity(app), SessionService(app, app.getSharedPreferences("t4", Context.MODE_PRIVATE)), vehicles,
            EquipmentRepository(fake<EquipmentApi>()), WarrantiesApi(fake<RetrofitWarrantyApi>()), summary)
        // Set before loadInitialState; asset 3 is the vehicle that later gives assetName "Truck
        // 3".
        vm.assetId = 3
        vm.loadInitialState()
        shadowOf(Looper.getMainLooper()).idle()
        return vm
    }

    /**
     * Casts the current state, so a view model that is not in Success fails with
     * ClassCastException.
     */
    private val WarrantyViewModel.success get() = uiState.value as WarrantyViewModel.UiState.Success
    /**
     * Opens the filter's sheet, idles, marks only the option with this key as selected and applies
     * the selected ones, passing clearAll through. No idle follows the apply, because the tests
     * read its effect straight away.
     */
    private fun WarrantyViewModel.pick(filter: WarrantyFilters, key: String, clearAll: Boolean = false) {
        onEvent(WarrantyListEvent.FilterChipClicked(filter.name)); shadowOf(Looper.getMainLooper()).idle()
        // Builds from the options of the sheet the view model just opened, so the keys are the
        // ones it offers.
        val options = success.selectorSheetState!!.options.mapValues { (k, o) -> o.copy(selected = k == key) }
        onEvent(WarrantyListEvent.FilterSheetApply(options.filterValues { it.selected }, clearAll))
    }

    @Test
    fun sheetOpensWithStoredOptionsApplyStoresThemCancelKeepsThem() {
        val vm = open()
        assertEquals("Truck 3", vm.success.assetName)
        vm.onEvent(WarrantyListEvent.FilterChipClicked("Status")); shadowOf(Looper.getMainLooper()).idle()
        // The Status sheet offers one option per WarrantyStatusType value.
        assertEquals(WarrantyStatusType.values().map { it.name }.toSet(), vm.success.selectorSheetState!!.options.keys)
        assertEquals("Status", vm.success.selectorSheetState!!.key)

        vm.pick(WarrantyFilters.Status, "EXPIRING_SOON")
        assertTrue(vm.success.filtered)
        // Applying closes the sheet by emptying its key, while selectorSheetState itself stays
        // non-null.
        assertEquals("", vm.success.selectorSheetState!!.key)
        vm.onEvent(WarrantyListEvent.FilterChipClicked("Status")); shadowOf(Looper.getMainLooper()).idle()
        // Reopening the chip shows the stored choice preselected.
        assertEquals(listOf("EXPIRING_SOON"), vm.success.selectorSheetState!!.options.filterValues { it.selected }.keys.toList())

        // Clearing only sets a flag on the open sheet.
        vm.onEvent(WarrantyListEvent.FilterSheetCleared)
        assertTrue(vm.success.selectorSheetState!!.filterSheetClearAllSelected)
        // Cancelling closes the sheet without applying the clear, so the stored filter is still in
        // force.
        vm.onEvent(WarrantyListEvent.FilterSheetCancelled)
        assertEquals("", vm.success.selectorSheetState!!.key)
        assertTrue(vm.success.filtered)
    }

    @Test
    fun applyingAClearedSheetOrClearingTheChipsDropsTheFilters() {
        val vm = open()
        vm.pick(WarrantyFilters.Status, "STATUS_EXPIRED")
        vm.onEvent(WarrantyListEvent.FilterChipClicked("Status")); shadowOf(Looper.getMainLooper()).idle()
        // Applying an empty selection with clear-all set drops the stored filter.
        vm.onEvent(WarrantyListEvent.FilterSheetApply(emptyMap(), filterSheetClearAllSelected = true))
        assertFalse(vm.success.filtered)

        vm.pick(WarrantyFilters.Status, "STATUS_ACTIVE")
        assertTrue(vm.success.filtered)
        // The bar's clear action works without a sheet being open.
        vm.onEvent(WarrantyListEvent.FilterChipClearClicked); shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vm.success.filtered)
    }

    @Test
    fun theFilterBarShowsItsChipsAndAnAppliedFilterMarksItsChip() {
        val vm = open()
        // The bar has exactly two chips, keyed Sort and Status.
        assertEquals(setOf("Sort", "Status"), vm.success.filterChips.keys)
        vm.onEvent(WarrantyListEvent.FilterChipClicked("Status")); shadowOf(Looper.getMainLooper()).idle()
        // Opening a chip's sheet marks that chip focused.
        assertTrue(vm.success.filterChips.getValue("Status").focused)

        vm.pick(WarrantyFilters.Status, "STATUS_ACTIVE")
        assertTrue(vm.success.filterChips.getValue("Status").active)
        assertTrue(vm.success.showClearFilter)
        // Clearing keeps both chips in the bar but makes Status inactive again.
        vm.onEvent(WarrantyListEvent.FilterChipClearClicked); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("Sort", "Status"), vm.success.filterChips.keys)
        assertFalse(vm.success.filterChips.getValue("Status").active)
    }
}
