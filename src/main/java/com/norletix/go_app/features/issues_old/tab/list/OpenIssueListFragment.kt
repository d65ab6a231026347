/*
 * Shows the open issues tab. newInstance stores a filter and the OPEN state in the arguments.
 * After the parent builds the view, onCreateView subscribes to the delete, save, state-change and
 * filter events on sharedViewModel. Every event first passes through getContentIfNotHandled keyed
 * on this class. Issue and state events then refresh issueListViewModel, and filter events apply
 * the filter that sessionService stores.
 */
package com.norletix.go_app.features.issues_old.tab.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.norletix.go_app.extensions.getIssueFilter
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.Filter
import com.norletix.go_app.models.issue.Issue
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OpenIssueListFragment : Hilt_OpenIssueListFragment() {

    /**
     * Each access of this getter builds a new Observer, so every observe call registers a distinct
     * instance.
     */
    private val onIssueStateChange
        get() = Observer<Event<Unit>> {
            it.getContentIfNotHandled(this::class.java)?.run { issueListViewModel.refreshIssues() }
        }

    private val onIssueUpdated
        get() = Observer<Event<Issue>> {
            it.getContentIfNotHandled(this::class.java)?.run { issueListViewModel.refreshIssues() }
        }

    private val onIssueFilterUpdated
        get() = Observer<Event<Filter>> {
            // The filter is reapplied only when the event yields content for this class. The
            // Filter carried by the event is ignored, and the one in sessionService is read
            // instead.
            it.getContentIfNotHandled(this::class.java)?.run {
                val issueFilter = sessionService.getIssueFilter()
                issueListViewModel.issueFilterSelected(issueFilter)
            }
        }

    private fun setObservers() {
        sharedViewModel.apply {
            issueDeleted.observe(viewLifecycleOwner, onIssueUpdated)
            issueFilterUpdated.observe(viewLifecycleOwner, onIssueFilterUpdated)
            issueSaved.observe(viewLifecycleOwner, onIssueUpdated)
            issueStateChanged.observe(viewLifecycleOwner, onIssueStateChange)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The observers are bound to viewLifecycleOwner, so they are removed with the view and
        // added again each time the view is recreated.
        setObservers()
        return view
    }

    companion object {
        /**
         * The "filter" and "state" keys are the only arguments set on the fragment.
         */
        fun newInstance(filter: Filter): OpenIssueListFragment {
            val fragment = OpenIssueListFragment()
            val args = Bundle().apply {
                putParcelable("filter", filter)
                putParcelable(
                    "state",
                    Issue.State.OPEN
                )
            }
            fragment.arguments = args
            return fragment
        }
    }
}
