/*
 * Shows the watchers of one issue and lets the user watch or unwatch it. The screen reuses
 * behaviour from its superclass and fills in issue-specific parts: the view model, the message
 * texts and the action-bar subtitle. Watchers load every time the view is created. After the watch
 * state changes, the issue is reloaded through a view model shared across the activity.
 */
package com.norletix.go_app.features.issues_old.detail.contact.watchers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.norletix.go_app.R
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.view_models.issue.IssueViewModel
import com.norletix.go_app.view_models.issue.detail.contact.watchers.IssueWatchersViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.norletix.go_app.features.WatchersFragment

@AndroidEntryPoint
class IssueWatchersFragment :
    Hilt_IssueWatchersFragment() {
    /**
     * Scoped to this fragment and supplies the issue number used in every message below.
     */
    override val listViewModel: IssueWatchersViewModel by viewModels()

    /**
     * Activity-scoped, so it is the same instance that other fragments in this activity get from
     * activityViewModels.
     */
    private val sharedViewModel: IssueViewModel by activityViewModels()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // remove existing items from the action bar menu
        menu.clear()
        // Clearing first means only items added by the superclass call remain.
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onWatcherSelected(contact: Contact) {
        // intentionally does nothing
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Runs after the superclass builds the view, and again whenever the view is recreated, for
        // example on return from the back stack.
        loadWatchers()
        (activity as? TabActivity)?.updateActionBar(this)
        return view
    }

    override val successfulWatchMessage: String get() {
        return getString(
            R.string.fragment_issue_watchers_list_watch_successful,
            listViewModel.watchableNumber?.replace("#", "")
        )
    }

    override val successfulUnwatchMessage: String get() {
        return getString(
            R.string.fragment_issue_watchers_list_unwatch_successful,
            listViewModel.watchableNumber?.replace("#", "")
        )
    }

    override fun isWatchedUpdated() {
        // Refreshes the shared issue so other screens see the new watch state.
        sharedViewModel.reloadIssue()
    }

    override val supportActionBarSubtitle: String? get() {
        return getString(
            R.string.issue_detail_title,
            listViewModel.watchableNumber?.replace("#", "")
        )
    }

    companion object {
        // The activity-hosted form of this screen: the issue's watch state, id and number.
        fun newInstance(issue: Issue) = IssueWatchersFragment().apply {
            // With a null id no arguments are set, so the fragment is returned without any.
            issue.id?.let {
                // A null isWatched is treated as false.
                arguments = IssueWatchersFragmentArgs(issue.isWatched == true, it, issue.number).toBundle()
            }
        }
    }
}
