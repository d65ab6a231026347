/*
 * Shows the watchers of the issue held by the activity-scoped IssueViewModel. onCreate builds both
 * view models before onCreateView reads them. The list view model is seeded once from whatever
 * issue viewWatchers holds at creation. Every later non-null issue from viewWatchers reloads the
 * watchers and refreshes the action bar. Watcher taps and watch changes go back to the shared view
 * model, which opens the contact or reloads the issue.
 */
package com.norletix.go_app.features.issues.detail.contact.watchers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import com.norletix.go_app.BaseActivity
import com.norletix.go_app.R
import com.norletix.go_app.features.WatchersFragment
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.issue.IssueViewModel
import com.norletix.go_app.view_models.issue.detail.contact.watchers.IssueWatchersViewModel
import com.norletix.go_app.repositories.issue.IssueRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class IssueWatchersFragment : Hilt_IssueWatchersFragment() {

    @Inject lateinit var issueRepository: IssueRepository

    override lateinit var listViewModel: IssueWatchersViewModel

    /**
     * The "#" is stripped from the issue number before formatting, so "#12" is shown as "12".
     */
    override val successfulWatchMessage: String
        get() = getString(
            R.string.fragment_issue_watchers_list_watch_successful,
            listViewModel.watchableNumber?.replace("#", "")
        )

    override val successfulUnwatchMessage: String
        get() = getString(
            R.string.fragment_issue_watchers_list_unwatch_successful,
            listViewModel.watchableNumber?.replace("#", "")
        )

    private lateinit var sharedViewModel: IssueViewModel

    companion object {
        fun newInstance(): IssueWatchersFragment {
            return IssueWatchersFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateView, because setupRefreshableListView and the viewWatchers
        // observer both read sharedViewModel.
        initializeViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        setupRefreshableListView(sharedViewModel.vehicle())
        binding.fab.visibility = View.GONE

        sharedViewModel.viewWatchers.observe(
            viewLifecycleOwner,
            Observer<Issue> { issue ->
                // Only react once an issue is set
                issue?.let {
                    loadWatchers()
                    (activity as? BaseActivity)?.updateActionBar(this)
                }
            }
        )

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Items already in the menu are removed first, and super is called afterwards, so any
        // items the superclass adds are kept.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onWatcherSelected(contact: Contact) {
        sharedViewModel.viewContact(contact)
    }

    private fun initializeViewModels() {
        val parentActivity = requireActivity()
        // The ViewModel is scoped to the activity, so sibling fragments get the same
        // IssueViewModel; the factory runs only when the activity has none yet.
        sharedViewModel = ViewModelProvider(parentActivity, BaseViewModelFactory { IssueViewModel() })
            .get(IssueViewModel::class.java)
        // The issue is read once here. is_watched becomes false when there is no issue, and the id
        // and number may then be null; later emissions do not change these seeded values.
        val issue = sharedViewModel.viewWatchers.value
        listViewModel = ViewModelProvider(this, BaseViewModelFactory {
            IssueWatchersViewModel(
                SavedStateHandle(mapOf("is_watched" to (issue?.isWatched == true), "watchable_id" to issue?.id, "watchable_number" to issue?.number)),
                issueRepository
            )
        })
            .get(IssueWatchersViewModel::class.java)
    }

    override fun isWatchedUpdated() {
        // Watching or unwatching changes the issue, so the activity-scoped issue is reloaded.
        sharedViewModel.reloadIssue()
    }

    /**
     * The subtitle uses the same "#"-stripped number as the watch messages.
     */
    override val supportActionBarSubtitle: String get() {
        return getString(
            R.string.fragment_assigned_to_issue_list_issue_number_format,
            listViewModel.watchableNumber?.replace("#", "")
        )
    }
}
