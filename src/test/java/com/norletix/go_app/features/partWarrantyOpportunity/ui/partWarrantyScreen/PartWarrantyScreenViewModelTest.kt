/*
 * Tests the part warranty view model against a fake API placed behind the real
 * GetPartWarrantyOpportunitiesImpl use case. open builds the view model from a SavedStateHandle
 * holding the mode, the two part lookups, vehicle 5 and an optional work order. It then idles the
 * main looper so that the loads started at construction finish before any assertion. The SELECT
 * test traces which calls reach the API, how the order's existing attributes preselect
 * opportunities, and how an event toggles one. The SHOW test checks the registered marks and that
 * a select event leaves the state unchanged.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.norletix.go_app.core.domain.model.toId
import com.norletix.go_app.features.partWarrantyOpportunity.data.PartWarrantyOpportunityApi
import com.norletix.go_app.features.partWarrantyOpportunity.data.PartWarrantyOpportunityDto
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunitiesImpl
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.DistanceUnit
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.WarrantyCoverage
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.WarrantyDistance
import com.norletix.go_app.features.partWarrantyOpportunity.ui.model.OpportunityLookup
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_sub_line_item.WarrantyOpportunityAttr
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.OffsetDateTime

/** Part warranties: the earlier installs still under warranty for each part put on a work order, and picking which to claim. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PartWarrantyScreenViewModelTest {
    /** Outer boundary: the Retrofit service; part 2 fails. */
    private class FakeApi : PartWarrantyOpportunityApi {
        /**
         * Every call is recorded as (part id, vehicle id, work order id), so the test can check
         * which parts were queried and with which ids.
         */
        val asked = mutableListOf<Triple<Int, Int, Int?>>()
        override suspend fun list(partId: Int, vehicleId: Int, workOrderId: Int?): List<PartWarrantyOpportunityDto> {
            asked += Triple(partId, vehicleId, workOrderId)
            // Part 2 always fails. The test expects its group to still be present, with no
            // opportunities, while part 1's group loads normally.
            if (partId == 2) throw IllegalStateException("500")
            return listOf(dto(100), dto(101, id = 9))
        }
    }

    private companion object {
        fun dto(subLine: Long, id: Long? = null) = PartWarrantyOpportunityDto(
            partNumber = "BRK-1", warrantyTerm = "limited", warrantyReturn = true,
            installDateTime = OffsetDateTime.parse("2026-01-05T10:00:00Z"), originalWorkOrderNumber = "#41",
            originalWorkOrderSubLineItemId = subLine, warrantyCoverageDistance = 20000, warrantyCoverageDistanceUnit = "miles", id = id,
        )
    }

    private val parts = arrayOf(OpportunityLookup(1.toId(), 1, "BRK-1"), OpportunityLookup(2.toId(), 2, "FLT-2"))

    private fun open(mode: PartWarrantyScreenMode, workOrder: WorkOrder?, api: FakeApi = FakeApi()): PartWarrantyScreenViewModelImpl {
        val vm = PartWarrantyScreenViewModelImpl(
            SavedStateHandle(mapOf("mode" to mode, "parts" to parts, "vehicleId" to 5, "workOrder" to workOrder)),
            GetPartWarrantyOpportunitiesImpl(api),
        )
        // Runs the work queued on the main looper, so the state read next holds the loaded groups.
        shadowOf(Looper.getMainLooper()).idle()
        return vm
    }

    @Test
    fun selectingLoadsEachPartPreselectsWhatTheOrderClaimsAndToggles() {
        val api = FakeApi()
        val order = WorkOrder(id = 3, workOrderSubLineItems = listOf(WorkOrderSubLineItem(
            warrantyOpportunitiesAttributes = mutableListOf(WarrantyOpportunityAttr(100), WarrantyOpportunityAttr(101, 9, destroy = true)),
        )))
        val vm = open(PartWarrantyScreenMode.SELECT, order, api)
        // The list is sorted because the two parts' loads may reach the API in either order. Both
        // calls carry vehicle 5 and the order's id 3.
        assertEquals(listOf(Triple(1, 5, 3), Triple(2, 5, 3)), api.asked.sortedBy { it.first })
        val groups = (vm.state.value as PartWarrantyScreenState.Select).groups
        assertEquals(listOf("BRK-1", "FLT-2"), groups.map { it.partNumber })
        assertEquals(listOf(true, false), groups[0].opportunities.map { it.isSelected })
        // Term limited with a distance of 20000 miles maps to Limited with no duration and a
        // distance in miles.
        assertEquals(WarrantyCoverage.Limited(null, WarrantyDistance(20000, DistanceUnit.MILES)), groups[0].opportunities[0].item.warrantyCoverage)
        assertEquals(0, groups[1].opportunities.size)

        // Selecting part 1's unselected opportunity flips it, so both become selected.
        vm.onEvent(PartWarrantyScreenEvent.Select.Opportunity(groups[0].opportunities[1], partId = 1))
        assertEquals(listOf(true, true), (vm.state.value as PartWarrantyScreenState.Select).groups[0].opportunities.map { it.isSelected })
    }

    @Test
    fun showingWithoutAnOrderMarksRegisteredOnesAndIgnoresSelection() {
        val vm = open(PartWarrantyScreenMode.SHOW, null)
        val shown = vm.state.value as PartWarrantyScreenState.Show
        assertEquals(listOf(false, true), shown.groups[0].opportunities.map { it.isSelected })
        vm.onEvent(PartWarrantyScreenEvent.Select.Opportunity(shown.groups[0].opportunities[0], partId = 1))
        // The state is compared whole, so any change caused by a select event in SHOW mode fails
        // here.
        assertEquals(shown, vm.state.value)
    }
}
