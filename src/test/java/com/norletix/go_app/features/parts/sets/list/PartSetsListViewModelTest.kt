/*
 * Tests PartSetsListViewModel over the real PartSetRepository and a fake API. Each test loads
 * location 7 and reads the state the view model settles on. Sets with stock left are listed; with
 * none left the state is Empty, and a failing call gives Error.
 */
package com.norletix.go_app.features.parts.sets.list

import android.app.Application
import android.os.Looper
import com.norletix.go_app.api.PartSetApi
import com.norletix.go_app.models.part_set.PartSet
import com.norletix.go_app.repositories.part_set.PartSetRepository
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/** Parts: the inventory sets of a part location, read through the real repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PartSetsListViewModelTest {
    /**
     * A null list makes the call throw, standing for a failed request.
     */
    private class FakeApi(val sets: List<PartSet>?) : PartSetApi {
        var askedFor: Int? = null
        override suspend fun getPartSets(partLocationId: Int, adjustmentQuantity: Double?): List<PartSet> {
            askedFor = partLocationId
            return sets ?: throw IllegalStateException("server error")
        }
    }

    private fun load(sets: List<PartSet>?): Pair<FakeApi, PartSetsListViewModel.State?> {
        // Fixes the locale so costs format with a "$" sign and a dot.
        Locale.setDefault(Locale.US)
        val api = FakeApi(sets)
        val vm = PartSetsListViewModel(PartSetRepository(api), Dispatchers.Unconfined)
        vm.loadPartSets(7)
        // Runs main-looper work so the load finishes before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        return api to vm.state.value
    }

    @Test
    fun showsSetsWithStockLeftAndHidesEmptyOnes() {
        val (api, state) = load(
            listOf(
                PartSet(1, "2026-03-01T10:00:00Z", 5, 1234, availableQuantity = 2.0, purchaseOrderNumber = "PO-1"),
                PartSet(2, "2026-03-02T10:00:00Z", 5, 99, availableQuantity = 0.0),
                PartSet(3, "2026-03-03T10:00:00Z", 5, 500, availableQuantity = null),
            ),
        )
        assertEquals(7, api.askedFor)
        val sets = (state as PartSetsListViewModel.State.Success).sets
        // Set 2 with 0.0 available is left out; set 3 with no quantity shows as "-".
        assertEquals(listOf("2.0", "-"), sets.map { it.quantity })
        // Costs are held in cents: 1234 shows as $12.34 and 500 as $5.00.
        assertEquals(listOf("$12.34", "$5.00"), sets.map { it.unitCost })
        assertEquals("PO-1", sets[0].poNumber)
    }

    @Test
    fun noStockLeftIsEmptyAndAFailureIsAnError() {
        // A list whose only set has nothing left is the same Empty object, not an empty Success.
        assertSame(PartSetsListViewModel.State.Empty, load(listOf(PartSet(2, "2026-03-02T10:00:00Z", 5, 99, availableQuantity = 0.0))).second)
        assertSame(PartSetsListViewModel.State.Error, load(null).second)
    }
}
