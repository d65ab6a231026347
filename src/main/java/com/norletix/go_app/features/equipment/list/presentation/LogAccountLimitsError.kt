/*
 * Logs account limits failures with their stack trace through Timber.
 */
package com.norletix.go_app.features.equipment.list.presentation

import timber.log.Timber

internal fun logAccountLimitsError(e: Throwable) {
    Timber.e(e)
}
