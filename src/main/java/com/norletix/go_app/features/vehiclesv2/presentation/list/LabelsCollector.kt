/*
 * Converts paged Label data for a consumer of paged selector options, mapping each item with
 * toSelectorSheetOption before forwarding the result.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.core.data.mapper.toSelectorSheetOption
import com.norletix.go_app.core.domain.model.Label
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.FlowCollector

internal class LabelsCollector(
    private val collector: FlowCollector<PagingData<SelectorSheetOption>>
) : FlowCollector<PagingData<Label>> {

    /**
     * One PagingData in yields exactly one PagingData out, so page boundaries and item order are
     * kept.
     */
    override suspend fun emit(value: PagingData<Label>) {
        collector.emit(
            value = value.map(Label::toSelectorSheetOption)
        )
    }
}
