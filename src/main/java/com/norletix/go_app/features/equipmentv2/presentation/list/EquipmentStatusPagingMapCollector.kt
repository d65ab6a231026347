/*
 * Sits between a flow of paged equipment statuses and a downstream collector, converting each
 * emitted PagingData into selector sheet options before forwarding it.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.equipmentv2.domain.model.EquipmentStatus
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.FlowCollector

class EquipmentStatusPagingMapCollector(
    private val collector: FlowCollector<PagingData<SelectorSheetOption>>,
) : FlowCollector<PagingData<EquipmentStatus>> {
    /**
     * A new mapper is created for every emitted PagingData, and PagingData.map applies it to the
     * items inside.
     */
    override suspend fun emit(value: PagingData<EquipmentStatus>) {
        collector.emit(value.map(EquipmentStatusOptionMapper()))
    }
}
