/*
 * Sits between a flow of paged groups and a downstream collector, converting each emitted
 * PagingData into selector sheet options through GroupOptionMapper.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.core.domain.model.Group
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.FlowCollector

class GroupPagingMapCollector(
    private val collector: FlowCollector<PagingData<SelectorSheetOption>>,
) : FlowCollector<PagingData<Group>> {
    /**
     * A new mapper is created for every emitted PagingData, and PagingData.map applies it to the
     * items inside.
     */
    override suspend fun emit(value: PagingData<Group>) {
        collector.emit(value.map(GroupOptionMapper()))
    }
}
