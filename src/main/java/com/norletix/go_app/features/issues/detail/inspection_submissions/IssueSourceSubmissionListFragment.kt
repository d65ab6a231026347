/*
 * Lists the inspection form submissions linked to the issue held in the activity-scoped
 * IssueViewModel, inside a refreshable list screen. onCreate builds the shared and page view
 * models, then starts a load if the device is online. onCreateView sets up the list and observers.
 * LiveData from the page view model feeds the adapter and the network-state display. Taps on a row
 * are handed back to the shared view model, so initializeViewModels must run before any view
 * setup.
 */
package com.norletix.go_app.features.issues.detail.inspection_submissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norletix.go_app.R
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.features.submitted_inspection_forms.list.SubmittedInspectionFormAdapter
import com.norletix.go_app.features.submitted_inspection_forms.list.SubmittedInspectionFormViewHolderListener
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.issue.IssueViewModel
import com.norletix.go_app.view_models.issue.detail.inspection_submissions.IssueSourceSubmissionListViewModel
import com.norletix.go_app.views.list.refreshable.RefreshableListFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class IssueSourceSubmissionListFragment : Hilt_IssueSourceSubmissionListFragment(), SubmittedInspectionFormViewHolderListener {
    /**
     * Hilt injects this before onCreate, which matters because the page view model's factory
     * lambda reads it.
     */
    @Inject lateinit var issueRepository: IssueRepository

    // Cross-page view models
    private lateinit var sharedViewModel: IssueViewModel

    // Page view model
    private lateinit var viewModel: IssueSourceSubmissionListViewModel

    // Adapter
    private lateinit var submittedInspectionFormAdapter: SubmittedInspectionFormAdapter


    override fun getEmptyListMessage() = getString(R.string.fragment_issue_inspection_submission_list_empty_message)

    override val permissionType get() = PermissionTypes.SUBMITTED_INSPECTION_FORMS

    override val offlineMessage get() = getString(R.string.fragment_issue_inspection_submission_list_offline_message)

    override val offlineTitle: String get() = getString(R.string.fragment_issue_inspection_submission_list_offline_title)

    override fun getNoPermissionMessage() = getString(R.string.fragment_issue_inspection_submission_list_no_permission)


    // Android lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // View models must exist before loading, because loadInspectionSubmissions calls
        // viewModel.
        initializeViewModels()
        // With no connection, nothing is requested here; only a later refresh can load the list.
        loadInspectionSubmissions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        setupRefreshableListView(sharedViewModel.vehicle())
        setupRecyclerView()
        setObservers()

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Drops any items already in the menu before the superclass adds its own, so menus from
        // other screens do not carry over.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }


    // Initialization
    private fun initializeViewModels() {
        // Shared view model
        sharedViewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory { IssueViewModel() }).get(IssueViewModel::class.java)

        // View model
        viewModel = ViewModelProvider(this, BaseViewModelFactory {
            // The issue is read only when the provider first creates the view model; a later reuse
            // of the same instance keeps the old id and number. A null issue puts null under both
            // keys.
            val issue = sharedViewModel.viewSourceSubmissions.value
            IssueSourceSubmissionListViewModel(
                issueRepository, SavedStateHandle(mapOf("issue_id" to issue?.id, "issue_number" to issue?.number))
            )
        })
            .get(IssueSourceSubmissionListViewModel::class.java)
    }

    private fun setupRecyclerView() {
        submittedInspectionFormAdapter = SubmittedInspectionFormAdapter(this)

        binding.apply {
            // Hidden because addItem does nothing on this screen.
            fab.visibility = View.GONE

            refreshableList.recyclerView.setHasFixedSize(true)
            refreshableList.recyclerView.layoutManager = LinearLayoutManager(activity)
            refreshableList.recyclerView.adapter = submittedInspectionFormAdapter
        }
    }

    private fun setObservers() {
        viewModel.inspectionSubmissions.observe(viewLifecycleOwner) { inspectionSubmissions ->
            submittedInspectionFormAdapter.submitList(inspectionSubmissions)
            // The blank message shows only for an empty list; any rows hide it again.
            binding.refreshableList.blankTextView.root.visibility = if (inspectionSubmissions.isEmpty()) View.VISIBLE else View.GONE
        }

        viewModel.networkState.observe(viewLifecycleOwner) { binding.refreshableList.handleNetworkStateChange(it) }
    }


    override val supportActionBarTitle get() = getString(R.string.fragment_issue_inspection_submission_list_inspection_submissions)

    /**
     * A "#" is stripped before formatting, so "#42" becomes "42", and a null number becomes an
     * empty string.
     */
    override val supportActionBarSubtitle get() = getString(R.string.fragment_issue_inspection_submission_list_issue_number_format, (viewModel.issueNumber ?: "").replace("#",""))


    /**
     * Intentionally empty; the add button is hidden in setupRecyclerView.
     */
    override fun addItem() {}

    override fun getShowOfflineTryAgain(): Boolean = true

    override fun onRefresh() {
        // The superclass refresh runs first, then the reload, which again happens only when
        // online.
        super.onRefresh()
        loadInspectionSubmissions()
    }

    private fun loadInspectionSubmissions() {
        // Does nothing while the fragment has no context, for example when detached.
        context?.let { if (NetworkService(it).hasConnection()) viewModel.loadInspectionSubmissions() }
    }


    // SubmittedInspectionFormViewHolderListener
    override fun onClick(submittedInspectionForm: SubmittedInspectionForm) {
        // Only forwards the selected form; what is shown next depends on whoever observes the
        // shared view model.
        sharedViewModel.showSubmittedInspectionForm(submittedInspectionForm)
    }

    companion object {
        /**
         * Takes no arguments, because the issue is taken from the shared view model instead.
         */
        fun newInstance() = IssueSourceSubmissionListFragment()
    }
}
