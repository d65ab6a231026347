/*
 * Wraps an upstream flow of paged equipment statuses so that collectors receive selector sheet
 * options. Each upstream PagingData passes through EquipmentStatusPagingMapCollector on its way
 * down.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list

import androidx.paging.PagingData
import com.norletix.go_app.features.equipmentv2.domain.model.EquipmentStatus
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EquipmentStatusPagingMapFlow(
    private val upstream: Flow<PagingData<EquipmentStatus>>,
) : Flow<PagingData<SelectorSheetOption>> {
    /**
     * Nothing runs until collect is called, and each call starts its own collection of the
     * upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<SelectorSheetOption>>) {
        upstream.collect(EquipmentStatusPagingMapCollector(collector))
    }
}
