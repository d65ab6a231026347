package com.norletix.go_app.features.issues.data

import O8.c

/**
 * IssueActivityDto stores these by constant name, so renaming one breaks reading.
 */
enum class IssueActivityStatus {
    @c("failed") FAILED,
    @c("neutral") NEUTRAL,
    @c("passed") PASSED;
}
