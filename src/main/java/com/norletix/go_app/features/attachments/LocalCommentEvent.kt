/*
 * Wraps a list of locally held comments as one event value.
 */
package com.norletix.go_app.features.attachments

import com.norletix.go.common.model.Comment

data class LocalCommentEvent(
    val localComments: List<Comment>,
)
