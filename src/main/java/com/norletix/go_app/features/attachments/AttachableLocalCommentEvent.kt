/*
 * Carries the comments added, edited and left after deletes locally.
 */
package com.norletix.go_app.features.attachments

import com.norletix.go.common.model.Comment

data class AttachableLocalCommentEvent(
    val localAdded: List<Comment>,
    val localEdited: List<Comment>,
    val localAfterDeletes: List<Comment>,
)
