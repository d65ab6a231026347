/*
 * Three activity outcomes, each bound to its lowercase JSON value for Gson.
 */
package com.norletix.go_app.features.issues.data

import com.google.gson.annotations.SerializedName

enum class IssueActivityStatus {
    @SerializedName("failed") FAILED,
    @SerializedName("neutral") NEUTRAL,
    @SerializedName("passed") PASSED;
}
