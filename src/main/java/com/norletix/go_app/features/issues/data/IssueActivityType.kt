/*
 * Kinds of issue activity, each bound by Gson to the snake_case string used in JSON.
 */
package com.norletix.go_app.features.issues.data

import com.google.gson.annotations.SerializedName

enum class IssueActivityType {
    @SerializedName("previously_rejected_by") PREVIOUSLY_REJECTED_BY,
    @SerializedName("resolution") RESOLUTION,
    @SerializedName("work_order_link") WORK_ORDER_LINK;
}
