/*
 * Deletes the saved filter options for this user, account and screen, and passes -1 when the user
 * or account id is missing.
 */
package com.norletix.go_app.features.parts.list.presentation.list

private suspend fun PartListViewModel.deleteUserSelectedFilters() {
    filterSelectionUseCases.deleteAllFilterOptions(
        this.user?.id ?: -1,
        account.id ?: -1,
        screenName,
    )
}
