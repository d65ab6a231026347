/*
 * Serves in-memory work orders as a paged WorkOrderDataSource: a pool of 26 slots, one per letter
 * a to z, is sliced by 1-based page and loadSize, and each slot becomes a DTO built from its
 * absolute index; params are ignored.
 */
package com.norletix.fleetiomultiplatform.feature.work_orders.data.datasource.fake

import com.norletix.fleetiomultiplatform.core.domain.util.KException
import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.work_orders.data.model.KWorkOrderDto
import com.norletix.fleetiomultiplatform.feature.work_orders.domain.datasource.WorkOrderDataSource

class FakeWorkOrderDataSource : WorkOrderDataSource {

    override suspend fun getWorkOrders(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): KResource<List<KWorkOrderDto>> {
        // A page or loadSize below 1 is rejected with code 500 before any offset is computed.
        if (page < 1 || loadSize < 1) {
            return KResource.Error(
                exception = KException(
                    code = 500,
                    message = "Invalid page number or load size"
                )
            )
        }
        val result = mutableListOf<KWorkOrderDto>()
        val items = ('a'..'z').toList()
        // With page 2 and loadSize 10, indices 10 up to but not including 20 are covered.
        val offset: Int = (page - 1) * loadSize
        var to: Int = page * loadSize

        // Pages past the end of the fake data yield an empty list
        if (offset < items.size) {
            // toIndex is clamped to 26, so page 3 with loadSize 10 yields indices 20 to 25, six
            // items.
            items.subList(
                fromIndex = offset,
                toIndex = if (to < items.size) to else items.size
            ).forEachIndexed { localIndex, _ ->
                val index = offset + localIndex
                // Only the index is used, never the letter; index 5 gives number WO-00005.
                result.add(
                    KWorkOrderDto(
                        id = index,
                        number = "WO-0000$index",
                        description = "Work order description $index",
                        vehicleId = index,
                        vehicleName = "Vehicle $index"
                    )
                )
            }
        }

        return KResource.Success(data = result)
    }
}
