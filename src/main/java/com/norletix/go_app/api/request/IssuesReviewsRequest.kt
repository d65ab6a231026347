/*
 * Request body wrapping a single IssuesReviews object for sending to the server.
 */
package com.norletix.go_app.api.request

import com.norletix.go_app.models.issue_resolution.IssuesReviews

data class IssuesReviewsRequest(
    val issuesReviews: IssuesReviews,
)
