package com.norletix.fleetiomultiplatform.feature.work_orders.data.datasource.fake

import com.norletix.fleetiomultiplatform.core.domain.util.KException
import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.work_orders.data.model.KWorkOrderStatusDto
import com.norletix.fleetiomultiplatform.feature.work_orders.domain.datasource.WorkOrderStatusDataSource
import kotlin.random.Random

class FakeWorkOrderStatusDataSource : WorkOrderStatusDataSource {

    override suspend fun getWorkOrdersStatus(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): KResource<List<KWorkOrderStatusDto>> {
        // Rejects a page or loadSize below 1 with a 500-coded Error, so the offset is never
        // negative.
        if (page < 1 || loadSize < 1) {
            return KResource.Error(
                exception = KException(
                    code = 500,
                    message = "Invalid page number or load size"
                )
            )
        }
        val result = mutableListOf<KWorkOrderStatusDto>()
        val items = ('a'..'z').toList()
        // 1-based page offset into the letters a..z. For example, page 3 with loadSize 10 gives
        // 20.
        val offset: Int = (page - 1) * loadSize
        var to: Int = page * loadSize

        // Pages past the end of the fake data yield an empty list
        if (offset < items.size) {
            // The clamped toIndex makes that page return 6 items, with ids continuing from offset.
            // statusColor is a random decimal string below 0xFFFFFF, so it differs on every call.
            items.subList(
                fromIndex = offset,
                toIndex = if (to < items.size) to else items.size
            ).forEachIndexed { localIndex, _ ->
                val index = offset + localIndex
                result.add(
                    KWorkOrderStatusDto(
                        id = index,
                        number = "WO-0000$index",
                        description = "Work order status description $index",
                        statusColor = Random.nextInt(0, 0xFFFFFF).toString()
                    )
                )
            }
        }
        return KResource.Success(data = result)
    }
}
