/*
 * Logs the given throwable at error level through Timber, nothing more.
 */
package com.norletix.go_app.features.parts.list.presentation.list

import timber.log.Timber

internal suspend fun handleInsertUserSelectedFiltersError(e: Throwable) {
    Timber.e(e)
}
