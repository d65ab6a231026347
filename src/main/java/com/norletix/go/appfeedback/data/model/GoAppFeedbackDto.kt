/*
 * Network-side feedback payload sent as the POST body by the feedback API.
 */
package com.norletix.go.appfeedback.data.model

data class GoAppFeedbackDto(
    val comment: String,
    val page: String,
)
