/*
 * Holds the WorkManager tag and backoff timings for inspection uploads, and builds per-form unique
 * work names; for example, form 42 gives inspection_upload_42.
 */
package com.norletix.go.common.global.constants

object WorkManagerUploaderConstants {
    const val TAG_INSPECTION_UPLOAD: String = "TAG_INSPECTION_UPLOAD"
    const val DEFAULT_BACKOFF_DELAY_MILLIS: Long = 30000
    const val MIN_BACKOFF_MILLIS: Long = 10000
    private const val UNIQUE_NAME_PREFIX = "inspection_upload_"

    fun getUniqueId(formId: Int): String {
        return WorkManagerUploaderConstants.UNIQUE_NAME_PREFIX + formId
    }
}
