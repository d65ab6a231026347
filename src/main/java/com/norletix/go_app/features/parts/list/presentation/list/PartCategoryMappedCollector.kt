/*
 * Lets a collector of selector sheet options receive paged part categories. Each PagingData that
 * reaches emit has its items mapped with toSelectorSheetOption and is handed on to the wrapped
 * collector.
 */
package com.norletix.go_app.features.parts.list.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.parts.list.data.mapper.toSelectorSheetOption
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.FlowCollector

class PartCategoryMappedCollector(
    private val collector: FlowCollector<PagingData<SelectorSheetOption>>,
) : FlowCollector<PagingData<com.norletix.go_app.features.parts.list.domain.model.PartCategory>> {
    override suspend fun emit(value: PagingData<com.norletix.go_app.features.parts.list.domain.model.PartCategory>) {
        // This call suspends until the wrapped collector accepts the mapped page data, so a slow
        // downstream also holds back the upstream emitter.
        collector.emit(value.map { model -> model.toSelectorSheetOption() })
    }
}
