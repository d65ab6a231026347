/*
 * Logs a failed save validation through Timber.
 */
package com.norletix.go_app.view_models.work_order.form.line_item

import timber.log.Timber

internal fun logValidateFormForSaveError(throwable: Throwable) {
    Timber.e(throwable)
}
