/*
 * Callbacks a host activity implements to receive resolved issues and tapped photos from the
 * review screen.
 */
package com.norletix.go_app.features.issues.review

import com.norletix.go_app.models.image.Image
import com.norletix.go_app.models.issue_resolution.IssueResolution

interface IssueReviewFragmentListener {
    fun issueResolved(issueResolution: IssueResolution)
    fun thumbnailSelected(photo: Image)
}
