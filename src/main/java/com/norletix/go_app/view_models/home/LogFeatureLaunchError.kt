/*
 * Reports a throwable to Timber at error level, without a message.
 */
package com.norletix.go_app.view_models.home

import timber.log.Timber

internal fun logFeatureLaunchError(e: Throwable) {
    Timber.e(e)
}
