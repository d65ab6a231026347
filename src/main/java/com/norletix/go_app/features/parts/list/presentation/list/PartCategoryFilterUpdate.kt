/*
 * Installs a caller-built part list state and turns it into a loaded filter sheet that shows
 * part-category options.
 */
package com.norletix.go_app.features.parts.list.presentation.list

import com.norletix.go_app.views.compose.selection.OptionsState
import kotlinx.coroutines.flow.update

internal suspend fun PartListViewModel.updatePartCategoryFilter(
    newState: PartListState,
) {
    _listState.update {
        // Options are fetched with the filter params of the state being replaced, not newState's,
        // and update may rerun this call under contention.
        newState.copy(
            isFilterLoad = true,
            filterSheetState = newState.filterSheetState.copy(
                optionsState = OptionsState.Success,
                pageableOptions = getPartCategory(filterParams = it.filterParams()),
            ),
            tempUserSelections = newState.filterSelection.partCategory
        )
    }
}
