/*
 * Holds everything a selector sheet shows: its key, title, preferences and display flags for
 * dividers, multiselect, search and clear-all. Options come either as a map keyed by string or as
 * a paged flow, together with their loading state.
 */
package com.norletix.go_app.views.compose.selection

import androidx.paging.PagingData

import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.views.UiText

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The defaults start the sheet in OptionsState.Loading with no options: an empty map and a flow
 * that emits a single empty PagingData.
 */
data class SelectorSheetState(
    val key: String,
    val title: UiText,
    val preferences: List<Preference<String>> = listOf(),
    val dividers: Boolean = false,
    val multiselect: Boolean = false,
    val showSearch: Boolean = false,
    val showClearAll: Boolean = false,
    val optionsState: OptionsState = OptionsState.Loading,
    val options: Map<String, SelectorSheetOption> = hashMapOf(),
    val pageableOptions: Flow<PagingData<SelectorSheetOption>> = flowOf(PagingData.from(listOf())),
    val filterSheetClearAllSelected: Boolean = false,
    val collapsed: Boolean = false
)
