/*
 * Shows a refreshable list of submitted inspection forms tied to an issue, fetched through a view
 * model and drawn by a list adapter. The view model is asked to load on creation and on each
 * refresh, but only when a network connection is reported. onCreateView builds the inherited list
 * view first, then the adapter, then the observers, because the observers write into the adapter
 * and into the list's blank and network-state views. Title, empty, permission and offline texts
 * come from resources through overrides the base class reads.
 */
package com.norletix.go_app.features.issues_old.detail.inspection_submissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.norletix.go_app.R
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.features.submitted_inspection_forms.list.SubmittedInspectionFormAdapter
import com.norletix.go_app.features.submitted_inspection_forms.list.SubmittedInspectionFormViewHolderListener
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.issue.detail.inspection_submissions.IssueSourceSubmissionListViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IssueSourceSubmissionListFragment : Hilt_IssueSourceSubmissionListFragment<SubmittedInspectionForm>(), SubmittedInspectionFormViewHolderListener {

    /**
     * Assigned in setupRecyclerView; the submissions observer calls it, so it must be set before
     * setObservers runs.
     */
    private lateinit var submittedInspectionFormAdapter: SubmittedInspectionFormAdapter
    private val viewModel: IssueSourceSubmissionListViewModel by viewModels()

    private fun loadInspectionSubmissions() {
        // Without a connection no load is requested, so the list keeps whatever the view model
        // last delivered.
        if (NetworkService(context).hasConnection()) {
            viewModel.loadInspectionSubmissions()
        }
    }

    private fun setObservers() {
        // Tied to the view lifecycle, so these observers detach when the view is destroyed and are
        // added again on the next onCreateView.
        viewModel.inspectionSubmissions.observe(viewLifecycleOwner, {
            submittedInspectionFormAdapter.submitList(it)
            // The blank-text view is shown only when the delivered list has zero items.
            binding.refreshableList.blankTextView.root.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        })
        viewModel.networkState.observe(viewLifecycleOwner, {
            binding.refreshableList.handleNetworkStateChange(it)
        })
    }

    private fun setupRecyclerView() {
        submittedInspectionFormAdapter = SubmittedInspectionFormAdapter(this)
        binding.refreshableList.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = submittedInspectionFormAdapter
        }
    }

    override fun addItem() {

    }

    override fun getEmptyListMessage(): String {
        return getString(R.string.fragment_issue_inspection_submission_list_empty_message)
    }

    override fun getNoPermissionMessage(): String {
        return getString(R.string.fragment_issue_inspection_submission_list_no_permission)
    }

    override val supportActionBarTitle: String get() {
        return getString(R.string.fragment_issue_inspection_submission_list_inspection_submissions)
    }

    override val supportActionBarSubtitle: String get() {
        // Removes every '#' before formatting, so '#42' becomes '42'; a null number gives an empty
        // string.
        val issueNumber = viewModel.issueNumber?.replace("#", "") ?: ""
        return getString(R.string.issue_detail_title, issueNumber)
    }

    override fun getShowOfflineTryAgain(): Boolean {
        return true
    }

    override val offlineTitle: String get() {
        return getString(2132020194)
    }

    override val offlineMessage: String get() {
        return getString(R.string.offline_message)
    }

    override fun onClick(submittedInspectionForm: SubmittedInspectionForm) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadInspectionSubmissions()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Drops any items already in the menu before the superclass call.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setupRefreshableListView(false)
        setupRecyclerView()
        setObservers()
        return view
    }

    override fun onRefresh() {
        super.onRefresh()
        loadInspectionSubmissions()
    }

    companion object {
        // The activity-hosted form of this screen: the issue whose source submissions are listed.
        fun newInstance(issue: com.norletix.go_app.models.issue.Issue) = IssueSourceSubmissionListFragment().apply {
            // Arguments are set only when the issue has an id; with a null id the fragment is
            // returned without arguments.
            issue.id?.let { arguments = IssueSourceSubmissionListFragmentArgs(it, issue.number).toBundle() }
        }
    }
}
