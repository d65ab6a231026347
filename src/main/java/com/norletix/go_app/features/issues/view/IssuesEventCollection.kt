/*
 * Collects issue navigation events in the calling scope and passes each one to the fragment.
 */
package com.norletix.go_app.features.issues.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.collectIssueEvents(
    flow: Flow<IssuesNavEvent>,
    fragment: IssuesFragment
) {
    val emitter = IssuesEventEmitter(this, fragment)
    flow.collect(emitter)
}
