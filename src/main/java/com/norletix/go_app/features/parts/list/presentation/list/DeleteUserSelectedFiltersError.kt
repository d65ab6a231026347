/*
 * Handles a failed filter deletion by logging the throwable through Timber and nothing else.
 */
package com.norletix.go_app.features.parts.list.presentation.list

import timber.log.Timber

private suspend fun PartListViewModel.deleteUserSelectedFiltersError(ex: Throwable) {
    Timber.e(ex)
}
