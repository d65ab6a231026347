/*
 * Presents a flow of paged part locations as a flow of selector sheet options. Nothing runs until
 * collect is called. Each collect call then collects the upstream through a new
 * PartLocationMappedCollector that wraps the caller's collector.
 */
package com.norletix.go_app.features.parts.list.presentation.list

import androidx.paging.PagingData
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PartLocationMappedFlow(
    private val upstream: Flow<PagingData<com.norletix.go_app.features.parts.list.domain.model.PartLocation>>,
) : Flow<PagingData<SelectorSheetOption>> {
    override suspend fun collect(collector: FlowCollector<PagingData<SelectorSheetOption>>) {
        upstream.collect(PartLocationMappedCollector(collector))
    }
}
