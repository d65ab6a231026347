/*
 * Restarts issue event collection each time the owner reaches the given state and cancels it
 * whenever the owner falls below it.
 */
package com.norletix.go_app.features.issues.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.launchIssueEvents(
    state: Lifecycle.State,
    flow: Flow<IssuesNavEvent>,
    fragment: IssuesFragment
) {
    repeatOnLifecycle(state) {
        collectIssueEvents(flow, fragment)
    }
}
