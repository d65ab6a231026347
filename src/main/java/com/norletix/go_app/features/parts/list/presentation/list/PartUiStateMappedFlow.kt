/*
 * Presents a flow of paged domain parts as a flow of PartUiState pages. Nothing runs until collect
 * is called. Each collect call then collects the upstream through a new PartUiStateMappedCollector
 * that wraps the caller's collector.
 */
package com.norletix.go_app.features.parts.list.presentation.list

import androidx.paging.PagingData
import com.norletix.go_app.features.parts.list.presentation.PartUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PartUiStateMappedFlow(
    private val upstream: Flow<PagingData<com.norletix.go_app.features.parts.list.domain.model.Part>>,
) : Flow<PagingData<PartUiState>> {
    override suspend fun collect(collector: FlowCollector<PagingData<PartUiState>>) {
        upstream.collect(PartUiStateMappedCollector(collector))
    }
}
