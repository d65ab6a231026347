/*
 * Logs the given failure as an error through Timber.
 */
package com.norletix.go_app.features.equipment.list.presentation

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal suspend fun CoroutineScope.logEquipmentsError(cause: Throwable) {
    Timber.e(cause)
}
