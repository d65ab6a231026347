/*
 * Logs a part-category filter failure as an error through Timber.
 */
package com.norletix.go_app.features.parts.list.presentation.list

import timber.log.Timber

private fun logPartCategoryFilterError(
    throwable: Throwable,
) {
    Timber.e(throwable)
}
