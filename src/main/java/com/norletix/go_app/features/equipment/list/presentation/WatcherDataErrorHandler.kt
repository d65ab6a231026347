/*
 * Logs any throwable passed in at error level through Timber and does not rethrow it.
 */
package com.norletix.go_app.features.equipment.list.presentation

import timber.log.Timber

internal fun watcherDataError(e: Throwable) {
    Timber.e(e)
}
