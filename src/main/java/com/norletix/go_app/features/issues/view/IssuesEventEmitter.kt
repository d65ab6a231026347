/*
 * Relays every issue navigation event straight to the issues fragment, which decides the
 * navigation.
 */
package com.norletix.go_app.features.issues.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class IssuesEventEmitter(
    private val scope: CoroutineScope,
    private val fragment: IssuesFragment
) : FlowCollector<IssuesNavEvent> {
    override suspend fun emit(value: IssuesNavEvent) {
        fragment.handleIssueEvent(value)
    }
}
