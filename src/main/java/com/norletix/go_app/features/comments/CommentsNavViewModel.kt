package com.norletix.go_app.features.comments

import androidx.lifecycle.ViewModel
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel

/**
 * Event emission is delegated to an EventFlowViewModel created separately for each instance.
 */
class CommentsNavViewModel : ViewModel(), EventFlowEmitter<CommentsNavEvent> by EventFlowViewModel()
