/*
 * Exercises four inventory-set use cases on plain InventorySet values. One places an average-cost
 * set at a location, one adjusts an average-cost set's quantity against its saved original, one
 * shrinks a LIFO/FIFO set, and one creates a LIFO/FIFO set from part sets fetched through a
 * repository. Cases that could loop run through ending(), so they time out instead of hanging. The
 * Robolectric runner supplies the context that the quantity tracker's session service needs.
 */
package com.norletix.go_app.usecase

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.api.PartSetApi
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.features.work_orders.util.QuantityAdjustmentTracker
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.part_set.PartSet
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.repositories.part_set.PartSetRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Work order sub line items: the inventory sets the LIFO/FIFO and average-cost forms build for a part location. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InventorySetUseCasesTest {
    /**
     * Location 12 with average cost 4.5; items the use cases create are expected to take this id
     * and cost.
     */
    private val location = PartLocation(id = 12, averageUnitCost = 4.5)

    private fun set(vararg items: WorkOrderSubLineItem) = InventorySet(
        isNew = true, type = WorkOrderSubLineItem.ItemType.PART, groupKey = "g1", title = "Filter", subTitle = null,
        part = null, workOrderLineItemId = null, partLocationDetailId = null, description = "oil filter",
        defaultImageUrl = null, items = items.toList(),
    )

    /**
     * Cost 3.0 sets saved items apart from created ones, which get the location's 4.5.
     */
    private fun saved(id: Int, quantity: Double, position: Int) =
        WorkOrderSubLineItem(id = Id.RemoteId(id), quantity = quantity, unitCost = 3.0, position = position, groupKey = "g1")

    @Test
    fun newAverageCostSetAtALocationIsOneItemAtTheAverageCost() {
        val result = UpdateInventorySetForLocation(location, set(), 3.0).invoke()
        assertEquals(12, result.partLocationDetailId)
        val item = result.items.single()
        // The new item gets position 10001 and copies the set's group key and description.
        assertEquals(listOf(12, 4.5, 3.0, 10001, "g1", "oil filter"),
            listOf(item.partLocationDetailId, item.unitCost, item.quantity, item.position, item.groupKey, item.description))
        // A second call updates the same unsaved item instead of adding one.
        val again = UpdateInventorySetForLocation(location, result, 5.0).invoke()
        assertSame(item.id, again.items.single().id)
        assertEquals(5.0, again.items.single().quantity!!, 0.0)
    }

    @Test
    fun averageCostQuantityChangesAddOrRemoveUnitsFromTheOriginal() {
        // The original holds 3.0 at position 5 and 2.0 at position 6, five units in all.
        val original = set(saved(1, 3.0, 5), saved(2, 2.0, 6))
        // The change is always passed against the original; current defaults to the original.
        fun adjust(by: Double, current: InventorySet = original) =
            AdjustAverageCostInventorySetQuantityUseCase(by, original, current, location).invoke()

        // Removing takes units from the last item first; an item brought to zero is destroyed.
        val less = adjust(-3.0)
        // Taking 3.0 empties the last item's 2.0 first and flags it _destroy, then takes 1.0 from
        // the first item, leaving 2.0.
        assertEquals(listOf(2.0, 0.0), less.items.map { it.quantity })
        assertEquals(listOf(null, true), less.items.map { it._destroy })
        assertEquals(listOf(3.0, 2.0), original.items.map { it.quantity })
        // Zero gives back the original items.
        assertEquals(listOf(3.0, 2.0), adjust(0.0, less).items.map { it.quantity })
        // Adding is one new item on top of the original at the location's average cost, reused on the next change.
        val more = adjust(2.0)
        assertEquals(listOf(3.0, 2.0, 2.0), more.items.map { it.quantity })
        // Cost 4.5 comes from the location, and position 7 is one past the last original position,
        // 6.
        assertEquals(listOf(4.5, 7), more.items.last().let { listOf(it.unitCost, it.position) })
        val evenMore = adjust(4.0, more)
        // +4.0 after the earlier +2.0 gives 4.0, not 6.0, because the change is counted from the
        // original.
        assertEquals(listOf(3.0, 2.0, 4.0), evenMore.items.map { it.quantity })
        assertSame(more.items.last().id, evenMore.items.last().id)
    }

    /** Runs [block] on a daemon thread so that a use case that never ends fails the test instead of hanging the run. */
    private fun <T> ending(block: () -> T): T =
        Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }.submit(Callable(block)).get(10, TimeUnit.SECONDS)

    @Test
    fun averageCostDecreaseBeyondTheSetEmptiesAndDestroysEveryItem() {
        val original = set(saved(1, 2.5, 5), saved(2, 2.0, 6))
        // Cutting 10.0 is more than the 4.5 units held.
        val none = ending { AdjustAverageCostInventorySetQuantityUseCase(-10.0, original, original, location).invoke() }
        assertEquals(listOf(0.0, 0.0), none.items.map { it.quantity })
        assertEquals(listOf(true, true), none.items.map { it._destroy })
    }

    @Test
    fun lifoFifoDecreaseBeyondAFractionalItemEmptiesAndDestroysIt() {
        // Removes 3 units from a set whose only item holds 1.5, more than it has.
        val none = ending { DecreaseLifoFifoInventorySetQuantityUseCase(set(saved(1, 1.5, 5)), 3).invoke() }
        assertEquals(listOf(0.0), none.items.map { it.quantity })
        assertEquals(listOf(true), none.items.map { it._destroy })
    }

    @Test
    fun lifoFifoSetTakesWhatIsLeftInEachPartSet() = runBlocking {
        // Records what the repository passed to the API: the location id and the adjustment
        // quantity.
        var asked: Pair<Int, Double?>? = null
        val api = object : PartSetApi {
            override suspend fun getPartSets(partLocationId: Int, adjustmentQuantity: Double?): List<PartSet> {
                asked = partLocationId to adjustmentQuantity
                // The expected item below comes from set 31 alone: unit cost 12.5 against the 1250
                // given here, and quantity 4.0 against available 5.0 with leftover 1.0. Sets 32
                // and 33 yield nothing.
                return listOf(
                    PartSet(31, "2026-01-01", 9, 1250, availableQuantity = 5.0, leftoverQuantity = 1.0),
                    PartSet(32, "2026-01-02", 9, 900, availableQuantity = null, leftoverQuantity = 0.0),
                    PartSet(33, "2026-01-03", 9, 700, availableQuantity = 0.0, leftoverQuantity = 0.0),
                )
            }
        }
        val tracker = QuantityAdjustmentTracker(SessionService(ApplicationProvider.getApplicationContext()), PartsModule())
        // The current set holds one item at position 4; the created item is expected at position 5
        // with its item type copied.
        val current = set(WorkOrderSubLineItem(itemType = "Part", position = 4, groupKey = "g1"))
        val result = CreateLifoFifoInventorySetUseCase(12, current, PartSetRepository(api), tracker).invoke()
        // The use case asks for location 12 with an adjustment quantity of 1.0.
        assertEquals(12 to 1.0, asked)
        val item = result.items.single()
        assertEquals(listOf(31, 12, 12.5, 4.0, 5, "Part"),
            listOf(item.inventorySetId, item.partLocationDetailId, item.unitCost, item.quantity, item.position, item.itemType))
        assertEquals(12, result.partLocationDetailId)

        val none = object : PartSetApi {
            override suspend fun getPartSets(partLocationId: Int, adjustmentQuantity: Double?) = emptyList<PartSet>()
        }
        assertTrue(CreateLifoFifoInventorySetUseCase(12, current, PartSetRepository(none), tracker).invoke().items.isEmpty())
    }
}
