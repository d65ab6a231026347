/*
 * Logs the given Throwable as an error through Timber, inside a coroutine scope.
 */
package com.norletix.go_app.features.equipment.list.presentation

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal suspend fun CoroutineScope.equipmentTypeDataErrorHandler(it: Throwable) {
    Timber.e(it)
}
