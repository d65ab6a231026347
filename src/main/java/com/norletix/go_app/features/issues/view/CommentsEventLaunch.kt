/*
 * Runs comment event collection while the owner is at least in the given state and cancels it once
 * the owner drops below that state.
 */
package com.norletix.go_app.features.issues.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go_app.features.comments.CommentsNavEvent
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.launchCommentsEvents(
    state: Lifecycle.State,
    flow: Flow<CommentsNavEvent>,
    fragment: IssuesFragment
) {
    // repeatOnLifecycle suspends the caller until the owner is destroyed, so this call does not
    // return before then.
    repeatOnLifecycle(state) {
        collectCommentsEvents(flow, fragment)
    }
}
