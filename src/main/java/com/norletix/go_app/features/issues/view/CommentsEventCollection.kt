/*
 * Collects comment navigation events in the calling scope and hands each one to the issues
 * fragment, suspending until the flow ends or the scope is cancelled.
 */
package com.norletix.go_app.features.issues.view

import com.norletix.go_app.features.comments.CommentsNavEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.collectCommentsEvents(
    flow: Flow<CommentsNavEvent>,
    fragment: IssuesFragment
) {
    val emitter = CommentsEventEmitter(this, fragment)
    // Events are handled one at a time, since emit runs inside the collector's own coroutine.
    flow.collect(emitter)
}
