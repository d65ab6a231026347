/*
 * Presents a Flow of paged Label data as a Flow of selector options, with LabelsCollector doing
 * the item conversion.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import androidx.paging.PagingData
import com.norletix.go_app.core.domain.model.Label
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LabelsFlow(
    private val upstream: Flow<PagingData<Label>>
) : Flow<PagingData<SelectorSheetOption>> {

    /**
     * A fresh LabelsCollector is built for each collect call, so several collectors never share
     * state.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<SelectorSheetOption>>) {
        upstream.collect(LabelsCollector(collector))
    }
}
