/*
 * Shows a vehicle's issues for one issue state as a refreshable list with filters, a search dialog
 * and an add action. onCreate sets up an activity-scoped shared view model and a fragment-scoped
 * list view model, then starts a load before any view exists. onCreateView builds the adapter and
 * attaches observers tied to the view lifecycle, so results from that early load reach the adapter
 * once the view is up. The list view model publishes issues, filters, network state and counts,
 * which are pushed into the adapter and the binding. Events on the shared view model (state
 * toggled, issue saved or deleted) trigger reloads, and filter updates are routed back into the
 * list view model.
 */
package com.norletix.go_app.features.issues.tab.list

import com.norletix.go_app.features.issues_old.tab.list.IssuesAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.R
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.extensions.setIssueFilter
import com.norletix.go_app.models.issue.Issue
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.services.NetworkService
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.issue.IssueViewModel
import com.norletix.go_app.view_models.issue.tab.list.IssueListViewModel
import com.norletix.go_app.views.dialog.search.FilterViewHolder
import com.norletix.go_app.views.dialog.search.types.issue.IssueSearchFragment
import com.norletix.go_app.views.list.filterable.FilterableListFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IssueListFragment : Hilt_IssueListFragment() {

    /**
     * Supplies the current vehicle and carries issue events; it is assigned in
     * initializeViewModels, so any use before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharedViewModel: IssueViewModel
    private lateinit var issueListViewModel: IssueListViewModel
    /**
     * Rebuilt in every onCreateView call, so a recreated view gets a fresh adapter rather than the
     * previous one.
     */
    private lateinit var issuesAdapter: IssuesAdapter

    companion object {

        /**
         * Every value is stored as a Serializable under these keys, and setupRecyclerView reads
         * the two meter units back with the same keys.
         */
        fun newInstance(
            state: Issue.State?,
            vehicleId: Int?,
            meterUnit: String?,
            secondaryMeterUnit: String?,
        ): IssueListFragment {
            val fragment = IssueListFragment()
            val args = Bundle()
            args.putSerializable("state", state)
            args.putSerializable("com.norletix.go_app.vehicle_id", vehicleId)
            args.putSerializable("com.norletix.go_app.meter_unit", meterUnit)
            args.putSerializable("com.norletix.go_app.secondary_meter_unit", secondaryMeterUnit)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // View models must exist first, since loadIssues and the later view setup read both
        // lateinit fields.
        initializeViewModels()
        // Loading starts here, before observers exist; LiveData hands its latest value to the
        // observers attached in setObservers.
        loadIssues()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base view is created first because the setup calls below write into binding.
        val v = super.onCreateView(inflater, container, savedInstanceState)

        setupRecyclerView()
        setupRefreshableListView(sharedViewModel.vehicle())

        setObservers()

        return v
    }

    override val supportActionBarTitle: String?
        get() = getString(R.string.fragment_issues_tab_action_bar_title)

    override val supportActionBarSubtitle: String?
        get() = sharedViewModel.vehicle()?.name

    /**
     * Inserts the selected state's key into the empty-list text, for example the key of the state
     * this tab shows.
     */
    override fun getEmptyListMessage(): String =
        getString(R.string.fragment_issues_list_empty_message, issueListViewModel.state()?.key)

    override val permissionType: PermissionTypes
        get() = PermissionTypes.ISSUES

    override val offlineTitle: String
        get() = getString(R.string.fragment_issues_list_offline_title)

    override val offlineMessage: String
        get() = getString(R.string.fragment_issues_list_offline_message)

    override fun getNoPermissionMessage(): String =
        getString(R.string.fragment_issues_list_no_permission)

    override fun getShowOfflineTryAgain(): Boolean =
        true

    /**
     * Lets the base class read the currently selected filter from the list view model.
     */
    override fun filter() = issueListViewModel.selectedFilter

    ///////////////////////////////////////////////////////////////////////////
    // Initializers
    ///////////////////////////////////////////////////////////////////////////

    private fun initializeViewModels() {
        // Initialize shared view model
        sharedViewModel =
            ViewModelProvider(
                requireActivity(),
                BaseViewModelFactory { IssueViewModel() },
            )[IssueViewModel::class.java]

        // Initialize view model (Hilt's factory; it reads the state argument and the session's filter)
        // Scoped to this fragment, while sharedViewModel is scoped to the activity so other
        // screens see the same issue events.
        issueListViewModel =
            ViewModelProvider(this)[IssueListViewModel::class.java]
    }

    private fun setupRecyclerView() {
        // The safe cast turns a missing or non-String argument into a null unit instead of
        // throwing.
        val meterUnit = arguments?.getSerializable("com.norletix.go_app.meter_unit") as? String
        val secondaryMeterUnit = arguments?.getSerializable("com.norletix.go_app.secondary_meter_unit") as? String

        issuesAdapter = IssuesAdapter(meterUnit, secondaryMeterUnit, { issue ->
            sharedViewModel.showIssue(issue)
        })
        issuesAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Only an insert at the head (e.g. positionStart 0 with 20 items after the list
                // was cleared) scrolls back to the top; inserts further down keep the user's
                // scroll position.
                if (positionStart == 0) {
                    binding.refreshableList.recyclerView.layoutManager?.scrollToPosition(0)
                }
            }
        })

        // The list's size does not depend on its adapter contents, so item changes skip a full
        // re-layout of the RecyclerView.
        binding.refreshableList.recyclerView.setHasFixedSize(true)
        binding.refreshableList.recyclerView.layoutManager = LinearLayoutManager(this.activity)
        binding.refreshableList.recyclerView.adapter = issuesAdapter
    }

    ///////////////////////////////////////////////////////////////////////////
    // Observers
    ///////////////////////////////////////////////////////////////////////////

    private fun setObservers() {
        // Response from view model with filter data
        issueListViewModel.filterList.observe(viewLifecycleOwner) { filterAdapter.setItems(it) }

        // Response from view model with paged list data
        issueListViewModel.issues.observe(viewLifecycleOwner) {
            issuesAdapter.submitList(it)
            // The blank message shows only for a loaded but empty list; a null value hides it, the
            // same as a non-empty list.
            binding.refreshableList.blankTextView.root.visibility = if (it != null && it.isEmpty()) View.VISIBLE else View.GONE
        }

        // Response from view model with network state data
        issueListViewModel.listNetworkState.observe(viewLifecycleOwner) {
            // Loading, error and offline display of the list is driven by this extension.
            binding.refreshableList.handleNetworkStateChange(it)
        }

        // Response from view model with counts data
        issueListViewModel.counts.observe(viewLifecycleOwner) {
            // The list view model is told counts were received before the counts are forwarded to
            // the shared view model.
            issueListViewModel.countsLoaded()
            sharedViewModel.issueCountsUpdated(it)
        }

        // Response from shared view model for issue state toggled
        sharedViewModel.issueStateChanged.observe(viewLifecycleOwner) { loadIssues() }

        // Response from shared view model for issue filter updated
        sharedViewModel.issueFilterUpdated.observe(viewLifecycleOwner) { issueListViewModel.issueFilterSelected(it.peekContent()) }

        // Response from shared view model for issue saved
        sharedViewModel.issueSaved.observe(viewLifecycleOwner) { loadIssues() }

        // Response from shared view model for issue deleted
        sharedViewModel.issueDeleted.observe(viewLifecycleOwner) { loadIssues() }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Refresh Functionality
    ///////////////////////////////////////////////////////////////////////////

    override fun onRefresh() {
        // The base class refresh handling runs before the reload.
        super.onRefresh()
        // Runs after the base class refresh handling; when offline, nothing is reloaded.
        loadIssues()
    }

    private fun loadIssues() {
        // Without a context or connection no request is made and the current items stay; a null
        // vehicle is passed through unchanged.
        context?.let { if (NetworkService(it).hasConnection()) issueListViewModel.loadIssues(sharedViewModel.vehicle()) }
    }

    ///////////////////////////////////////////////////////////////////////////
    // FilterableListFragment
    ///////////////////////////////////////////////////////////////////////////

    //region FilterableListFragment

    override fun addItem() {
        // Adding is handed to the shared view model, which owns navigation for issue events.
        sharedViewModel.addIssue()
    }

    override fun onFilterClicked(model: FilterViewHolder.Model) {
        // Clearing first keeps the previous filter's rows from showing while the new results load.
        issuesAdapter.submitList(null)
        // This returns through the issueFilterUpdated observer, which passes the filter to
        // issueListViewModel.
        sharedViewModel.issueFilterUpdated(model.filter)
        filterableListBinding.fragmentFilterableListRv.visibility = View.GONE
        // Persisting comes after the in-memory update, so a detached fragment returns early and
        // only the saved session filter is skipped.
        SessionService(context ?: return).setIssueFilter(model.filter)
    }

    override fun search() {
        // The search dialog is shown only while attached to an activity; otherwise the call does
        // nothing.
        activity?.let { IssueSearchFragment.newInstance().show(it.supportFragmentManager, "IssueSearch") }
    }

    //endregion
}
