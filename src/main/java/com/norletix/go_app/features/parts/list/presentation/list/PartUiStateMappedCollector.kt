/*
 * Lets a collector of PartUiState pages receive paged domain parts. Each PagingData that reaches
 * emit has its items mapped with toUiState and is handed on to the wrapped collector.
 */
package com.norletix.go_app.features.parts.list.presentation.list

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.parts.list.presentation.PartUiState
import com.norletix.go_app.features.parts.list.presentation.toUiState
import kotlinx.coroutines.flow.FlowCollector

class PartUiStateMappedCollector(
    private val collector: FlowCollector<PagingData<PartUiState>>,
) : FlowCollector<PagingData<com.norletix.go_app.features.parts.list.domain.model.Part>> {
    override suspend fun emit(value: PagingData<com.norletix.go_app.features.parts.list.domain.model.Part>) {
        // This call suspends until the wrapped collector accepts the mapped page data, so a slow
        // downstream also holds back the upstream emitter.
        collector.emit(value.map { model -> model.toUiState() })
    }
}
