package com.norletix.go_app.features.comments

import androidx.lifecycle.ViewModel
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import javax.inject.Inject

/**
 * Emitter behaviour comes from a new EventFlowViewModel per instance through Kotlin interface
 * delegation, typed to CommentsNavEvent.
 */
class CommentsNavViewModel @Inject constructor() : ViewModel(), EventFlowEmitter<CommentsNavEvent> by EventFlowViewModel()
