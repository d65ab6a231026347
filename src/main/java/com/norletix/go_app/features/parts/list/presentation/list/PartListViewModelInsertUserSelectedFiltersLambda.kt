/*
 * Saves the temporary selections for the filter sheet's current filter under the current user,
 * account and screen.
 */
package com.norletix.go_app.features.parts.list.presentation.list

import com.norletix.go_app.features.parts.list.presentation.util.PartsFilters

internal suspend fun PartListViewModel.insertUserSelectedFiltersLambda() {
    // valueOf throws IllegalArgumentException when the key names no PartsFilters entry.
    val filter = listState.value.filterSheetState.key.let { PartsFilters.valueOf(it) }
    filterSelectionUseCases.insertFilterOptions.invoke(user?.id ?: throw IllegalArgumentException("User not logged in"), account.id ?: throw IllegalArgumentException("User not logged in"), screenName, filter.name, listState.value.tempUserSelections)
}
