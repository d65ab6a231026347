/*
 * Forwards each comment navigation event to the issues fragment, together with the fragment's host
 * activity as a TabActivity.
 */
package com.norletix.go_app.features.issues.view

import com.norletix.go_app.features.comments.CommentsNavEvent
import com.norletix.go_app.features.tab.TabActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CommentsEventEmitter(
    private val scope: CoroutineScope,
    private val fragment: IssuesFragment
) : FlowCollector<CommentsNavEvent> {
    override suspend fun emit(value: CommentsNavEvent) {
        // This cast throws when the fragment is detached or is hosted by an activity other than
        // TabActivity.
        fragment.handleCommentEvent(value, fragment.activity as TabActivity)
    }
}
