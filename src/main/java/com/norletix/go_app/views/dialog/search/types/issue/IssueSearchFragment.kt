/*
 * Issue search dialog that fills in the parent class's hooks. It provides a view model for the
 * selected asset, an issues adapter, title, prompt and empty-state strings, and history kept
 * through SessionService. Tapping a result passes the issue to the activity-scoped IssueViewModel
 * and saves the current query to history. It then drops focus, hides the keyboard and dismisses
 * the dialog. History reads, writes and clears do nothing when the fragment has no context.
 */
package com.norletix.go_app.views.dialog.search.types.issue

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.features.issues_old.tab.list.IssueViewHolder
import com.norletix.go_app.features.issues_old.tab.list.IssuesAdapter
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.issue.IssueViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.views.dialog.search.SearchableAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class IssueSearchFragment : Hilt_IssueSearchFragment<Issue, IssueViewHolder>() {

    @Inject
    lateinit var issueRepository: IssueRepository

    private val sharedViewModel: IssueViewModel by activityViewModels()

    private val sharedAssetViewModel: AssetViewModel by activityViewModels()

    /**
     * The asset id is read only when the factory first builds the view model, and a missing asset
     * passes null. ViewModelProvider reuses the instance stored for this fragment, so later asset
     * changes do not reach it.
     */
    override fun initViewModels() {
        searchViewModel = ViewModelProvider(this, BaseViewModelFactory {
            IssueSearchViewModel(sharedAssetViewModel.selectedAsset()?.id, issueRepository)
        }).get(IssueSearchViewModel::class.java)
    }

    override fun createAdapter(): SearchableAdapter<Issue, IssueViewHolder> {
        return IssuesAdapter(null, null) { issue ->
            sharedViewModel.showIssue(issue)

            // Saves the text typed in the search view, not the issue, so history holds queries.
            searchViewModel.addToSearchHistory(binding.fragmentSearchSv.query.toString())
            binding.fragmentSearchSv.clearFocus()
            hideKeyboard()
            // Closing is done last, because the issue has already been handed to the
            // activity-scoped view model, which outlives this dialog.
            dismiss()
        }
    }

    override val actionBarTitle: Int = R.string.fragment_issue_search

    override val searchPrompt: Int = R.string.fragment_issue_search_search_issues

    override val emptyMessage: Int = R.string.fragment_issue_search_empty_message

    /**
     * Returns null without a context. A new SessionService is built on each call.
     */
    override fun getSearchHistory(): Set<String>? {
        return context?.let { SessionService(it).getIssueSearchHistory() }
    }

    override fun addToSearchHistory(searchText: String) {
        context?.let { SessionService(it).addToIssueSearchHistory(searchText) }
    }

    override fun clearSearchHistory() {
        context?.let { SessionService(it).clearIssueSearchHistory() }
    }

    companion object {
        const val TAG = "IssueSearch"

        fun newInstance(): IssueSearchFragment {
            return IssueSearchFragment()
        }
    }
}
