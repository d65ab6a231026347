/*
 * The result of parsing a Pusher event: a parsed comment, or Unknown.
 */
package com.norletix.go_app.util.pusher

import com.norletix.go.common.model.Comment

sealed class GoPusherEvents {
    data class CommentEvent(val data: Comment): GoPusherEvents()
    data object Unknown: GoPusherEvents()
}
