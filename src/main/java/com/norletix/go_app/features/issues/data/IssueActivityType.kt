package com.norletix.go_app.features.issues.data

import O8.c

/**
 * IssueActivityDto stores these by constant name, so renaming one breaks reading.
 */
enum class IssueActivityType {
    @c("previously_rejected_by") PREVIOUSLY_REJECTED_BY,
    @c("resolution") RESOLUTION,
    @c("work_order_link") WORK_ORDER_LINK;
}
