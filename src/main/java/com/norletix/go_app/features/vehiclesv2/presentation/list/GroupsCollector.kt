/*
 * Lets a consumer of paged selector options receive paged Group data by converting every page
 * stream with toUiState before passing it downstream.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.core.data.mapper.toUiState
import com.norletix.go_app.core.domain.model.Group
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.FlowCollector

internal class GroupsCollector(
    private val collector: FlowCollector<PagingData<SelectorSheetOption>>
) : FlowCollector<PagingData<Group>> {

    /**
     * Emissions are forwarded one to one, in arrival order.
     */
    override suspend fun emit(value: PagingData<Group>) {
        collector.emit(
            value = value.map(Group::toUiState)
        )
    }
}
