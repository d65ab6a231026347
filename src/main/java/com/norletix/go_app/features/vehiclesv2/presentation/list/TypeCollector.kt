/*
 * Converts paged VehicleType data into paged selector options for the downstream collector, using
 * the vehicles feature mapper toSelectorSheetOption.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.vehiclesv2.data.mapper.toSelectorSheetOption
import com.norletix.go_app.features.vehiclesv2.domain.model.VehicleType
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.FlowCollector

internal class TypeCollector(
    private val collector: FlowCollector<PagingData<SelectorSheetOption>>
) : FlowCollector<PagingData<VehicleType>> {

    /**
     * Each incoming PagingData is mapped and emitted before the next is taken, matching upstream
     * order.
     */
    override suspend fun emit(value: PagingData<VehicleType>) {
        collector.emit(
            value = value.map(VehicleType::toSelectorSheetOption)
        )
    }
}
