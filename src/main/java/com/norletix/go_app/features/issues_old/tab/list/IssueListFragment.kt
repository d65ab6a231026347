/*
 * Shows a paged list of issues for the selected asset inside a filterable, refreshable list,
 * feeding view-model LiveData into the adapter and list views. Issues load in onCreate and on each
 * refresh, but only when the network service reports a connection. Observers attach to the view
 * lifecycle only after onCreateView has built the adapter. Filter taps clear the list, save the
 * filter in the session and notify the activity-scoped issue view model. The add-issue and
 * asset-picker events come from the list view model and open dialogs on the activity's fragment
 * manager.
 */
package com.norletix.go_app.features.issues_old.tab.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.extensions.setIssueFilter
import com.norletix.go_app.features.issues_old.form.IssueFormFragment
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Counts
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.Filter
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.issue.IssueViewModel
import com.norletix.go_app.view_models.issue.tab.list.IssueListViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.views.dialog.search.FilterViewHolder
import com.norletix.go_app.views.dialog.search.types.issue.IssueSearchFragment
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.asset.SelectAssetFragment
import com.norletix.go_app.views.list.filterable.FilterableListFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class IssueListFragment : Hilt_IssueListFragment(), SingleSelectableItemListener {

    @Inject lateinit var sessionService: SessionService

    /**
     * Set in setupRecyclerView during onCreateView. onFilterClicked and the list observer both use
     * it, so they must only run after the view exists.
     */
    private lateinit var issuesAdapter: IssuesAdapter
    protected val issueListViewModel by viewModels<IssueListViewModel>()
    /**
     * Activity-scoped, so other fragments in the same activity see the same filter, counts and
     * shown issue.
     */
    protected val sharedViewModel by activityViewModels<IssueViewModel>()
    /**
     * Activity-scoped, so the selected asset outlives this fragment and drives loading, the
     * subtitle and the adapter's meter units.
     */
    private val sharedAssetViewModel by activityViewModels<AssetViewModel>()

    override fun addItem() {
        issueListViewModel.addIssue()
    }

    override fun filter() = issueListViewModel.selectedFilter

    /**
     * If state() is null, the message is formatted with a null key.
     */
    override fun getEmptyListMessage() =
        getString(R.string.fragment_issues_list_empty_message, issueListViewModel.state()?.key)

    override fun getNoPermissionMessage() = getString(R.string.fragment_issues_list_no_permission)

    override val offlineMessage get() = getString(R.string.offline_message)

    override val offlineTitle get() = getString(R.string.offline_title)

    override fun getShowOfflineTryAgain() = true

    /**
     * Null when no asset is selected, which leaves the subtitle blank.
     */
    override val supportActionBarSubtitle get() = sharedAssetViewModel.selectedAsset()?.name

    override val supportActionBarTitle: String? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance, not on each view recreation. It loads for whichever
        // asset is selected at that moment.
        loadIssues()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // With any filter other than NONE, the selected asset is dropped. This must happen before
        // setupRecyclerView reads it, so a filtered list gets no meter units.
        if (issueListViewModel.selectedFilter != Filter.NONE) {
            sharedAssetViewModel.clearSelectedAsset()
        }

        // The adapter must exist before setObservers, because an observer can fire at once if its
        // LiveData already holds a value.
        setupRecyclerView()
        setupRefreshableListView(issueListViewModel.canCreateIssue())
        setObservers()

        return view
    }

    override fun onFilterClicked(model: FilterViewHolder.Model) {
        // Set empty list until next data is loaded
        issuesAdapter.submitList(null)
        filterableListBinding.fragmentFilterableListRv.visibility = View.GONE

        // The session is updated before the shared model is notified, so anything reacting to the
        // notification reads the new filter.
        sessionService.setIssueFilter(model.filter)
        sharedViewModel.issueFilterUpdated(model.filter)
    }

    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        // A null selection is ignored.
        selectedItem?.let { issueListViewModel.onItemSelected(it) }
    }

    override fun onRefresh() {
        super.onRefresh()
        // Reloads only after the base refresh handling has run, and only when online.
        loadIssues()
    }

    override fun search() {
        // When the fragment has no activity, no dialog is shown.
        activity?.run {
            IssueSearchFragment.newInstance().show(supportFragmentManager, "IssueSearch")
        }
    }

    ////////////////////////////////////////////////////////////
    /// Observers
    ////////////////////////////////////////////////////////////

    private fun getOnAddIssue() = Observer<Event<Asset>> { event ->
        event.getContentIfNotHandled(javaClass)?.let { asset ->
            activity?.run {
                // The asset from the event becomes the shared selection before the form opens.
                // Only events not yet handled reach this point.
                sharedAssetViewModel.assetSelected(asset)
                val hasFilter = issueListViewModel.selectedFilter != Filter.NONE
                // The same hasFilter flag fills two form arguments.
                IssueFormFragment.newInstance(null, asset.id, asset.name, hasFilter, hasFilter).show(
                    supportFragmentManager, IssueFormFragment.TAG
                )
            }
        }
    }

    private fun getOnCountsChange() = Observer<Counts> { counts ->
        issueListViewModel.countsLoaded()
        sharedViewModel.issueCountsUpdated(counts)
    }

    private fun getOnFilterListChange() = Observer<List<FilterViewHolder.Model>> { filters ->
        filterAdapter.setItems(filters)
    }

    private fun getOnIssuesListChange() = Observer<PagedList<Issue>> { pagedList ->
        issuesAdapter.submitList(pagedList)
        // The blank message shows only when the delivered list is empty, for example after a
        // filter returns nothing.
        binding.refreshableList.blankTextView.root.visibility =
            if (pagedList.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun getOnNetworkStateChange() = Observer<NetworkState<Issue>> { networkState ->
        binding.refreshableList.handleNetworkStateChange(networkState)
    }

    private fun getOnShowAssetSelector() = Observer<Event<Unit>> { event ->
        event.getContentIfNotHandled(javaClass)?.run {
            // The picker is shown on the activity's fragment manager. Its selection returns to
            // this fragment's onItemSelected.
            SelectAssetFragment.newInstance(R.string.fragment_issues_list_select_asset, "", null, Searchable.Query.SEARCHABLE_BY_NAME,
                    false, arrayListOf(), this@IssueListFragment).show(requireActivity().supportFragmentManager, "SelectVehicleDialog")
        }
    }

    ////////////////////////////////////////////////////////////
    /// Private Methods
    ////////////////////////////////////////////////////////////

    private fun loadIssues() {
        val networkService = NetworkService(context)
        // Offline, nothing is requested and the current list stays as it is.
        if (networkService.hasConnection()) {
            issueListViewModel.loadIssues(sharedAssetViewModel.selectedAsset())
        }
    }

    private fun setObservers() {
        issueListViewModel.addIssue.observe(viewLifecycleOwner, getOnAddIssue())
        issueListViewModel.counts.observe(viewLifecycleOwner, getOnCountsChange())
        issueListViewModel.filterList.observe(viewLifecycleOwner, getOnFilterListChange())
        issueListViewModel.issues.observe(viewLifecycleOwner, getOnIssuesListChange())
        issueListViewModel.listNetworkState.observe(viewLifecycleOwner, getOnNetworkStateChange())
        issueListViewModel.showAssetSelector.observe(viewLifecycleOwner, getOnShowAssetSelector())
    }

    private fun setupRecyclerView() {
        val asset = sharedAssetViewModel.selectedAsset()
        val assetIsVehicle = asset is Vehicle

        // Meter units apply only to vehicles. For a null or non-vehicle asset, `is Vehicle` is
        // false and both units are null.
        val meterUnit = if (assetIsVehicle) (asset as Vehicle).meterUnit else null
        val secondaryMeterUnit = if (assetIsVehicle) (asset as Vehicle).secondaryMeterUnit else null

        issuesAdapter = IssuesAdapter(meterUnit, secondaryMeterUnit) { issue ->
            sharedViewModel.showIssue(issue)
        }.apply {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    // Inserts at position 0, such as the first page arriving after a filter
                    // change, scroll back to the top so the newest items are visible.
                    if (positionStart == 0) {
                        binding.refreshableList.recyclerView.layoutManager?.scrollToPosition(0)
                    }
                }
            })
        }
        binding.refreshableList.recyclerView.apply {
            // Declares that item changes do not resize the RecyclerView, which lets it skip a
            // relayout on each update.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = issuesAdapter
        }
    }
}
