/*
 * Converts paged VehicleStatus data into paged selector options for the downstream collector,
 * using the mapper from the vehicles feature's data layer rather than the core one used for groups
 * and labels.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.vehiclesv2.data.mapper.toSelectorSheetOption
import com.norletix.go_app.features.vehiclesv2.domain.model.VehicleStatus
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.FlowCollector

internal class StatusesCollector(
    private val collector: FlowCollector<PagingData<SelectorSheetOption>>
) : FlowCollector<PagingData<VehicleStatus>> {

    /**
     * Suspends until the downstream emit returns, so back-pressure passes straight through.
     */
    override suspend fun emit(value: PagingData<VehicleStatus>) {
        collector.emit(
            value = value.map(VehicleStatus::toSelectorSheetOption)
        )
    }
}
