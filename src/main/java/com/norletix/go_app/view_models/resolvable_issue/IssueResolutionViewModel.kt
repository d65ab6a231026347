/*
 * Publishes each reported issue resolution as a SingularEvent through a read-only LiveData that
 * observers share.
 */
package com.norletix.go_app.view_models.resolvable_issue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.issue_resolution.IssueResolution
import javax.inject.Inject

class IssueResolutionViewModel @Inject constructor() : ViewModel() {

    private val _issueResolved = MutableLiveData<SingularEvent<IssueResolution>>()

    val issueResolved: LiveData<SingularEvent<IssueResolution>> = _issueResolved

    /**
     * Setting value must happen on the main thread, and each call replaces the previous event.
     */
    fun issueResolved(issueResolution: IssueResolution) {
        _issueResolved.value = SingularEvent(issueResolution)
    }
}
