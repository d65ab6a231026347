/*
 * Logs a session-setting failure as a Timber error with no message.
 */
package com.norletix.go_app.features.home

import timber.log.Timber

fun setSessionError(e: Throwable) {
    Timber.e(e)
}
