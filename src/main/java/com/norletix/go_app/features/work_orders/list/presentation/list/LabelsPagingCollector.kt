/*
 * Turns each paging snapshot of labels into one of selector sheet options by mapping every label
 * through toSelectorSheetOption, then forwards the result downstream in emission order.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.core.data.mapper.toSelectorSheetOption
import com.norletix.go_app.core.domain.model.Label
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.FlowCollector

internal class LabelsPagingCollector<T>(
    private val downstream: FlowCollector<PagingData<SelectorSheetOption>>
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // PagingData.map does not convert items at once; each label is converted only as its page
        // loads.
        val data = (value as PagingData<Label>).map { label ->
            label.toSelectorSheetOption()
        }
        downstream.emit(data)
    }
}
