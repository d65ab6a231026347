/*
 * Runs the universal search screen: a search box, a list of results grouped under section headers,
 * and a recent-searches list with a clear button. Query events from the SearchView go to
 * UniversalSearchViewModel, and LiveData observers turn its output back into visibility changes
 * and adapter items. Search history lives in SessionService; the fragment writes it and feeds a
 * fresh copy back to the view model so the recent list updates. Tapping a result records an
 * analytics event and navigates to that record's detail screen. setupObservers must run after
 * searchBinding is inflated, since every observer touches the binding.
 */
package com.norletix.go_app.features.universal_search

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norletix.go.common.model.Account
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentSearchBinding
import com.norletix.go_app.databinding.ItemButtonSectionHeaderBinding
import com.norletix.go_app.databinding.ItemRecentSearchBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemUniversalSearchRecordBinding
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.ResourceType
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.fuel_entry.FuelEntry
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.universal_search.UniversalSearchViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.views.dialog.search.SearchViewHolder
import com.norletix.go_app.views.dialog.search.SearchViewHolderListener
import com.norletix.go_app.views.list.ButtonSectionHeaderViewHolder
import com.norletix.go_app.views.list.ButtonSectionHeaderViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Acts as the listener for the query box, the result rows, the recent-search rows and the
 * clear-history header button, so every list interaction is handled here.
 */
@AndroidEntryPoint
class UniversalSearchFragment :
    Hilt_UniversalSearchFragment(),
    SearchView.OnQueryTextListener,
    UniversalSearchRecordViewHolderListener,
    SearchViewHolderListener,
    ButtonSectionHeaderViewHolderListener {

    @Inject lateinit var account: Account

    @Inject lateinit var analyticsService: AnalyticsService

    /**
     * Assigned in onCreateView; any use before that, such as from the focus listener or refresh,
     * would throw.
     */
    private lateinit var searchBinding: FragmentSearchBinding

    /**
     * Writes a new query to SessionService only while attached, so the view model is then reloaded
     * from whatever the session now holds.
     */
    private fun addToSearchHistory(text: String) {
        context?.let { SessionService(it).addToUniversalSearchHistory(text) }
    }

    override fun contactClicked(contact: Contact) {
        // A detached fragment neither tracks nor navigates. A contact with a null id is still
        // tracked but opens nothing. The same pattern repeats in every other click handler below.
        context?.let { context ->
            analyticsService.track("Selected search result", mapOf("resource_type" to ResourceType.CONTACT.type))
            contact.id?.let { id ->
                val action = UniversalSearchFragmentDirections.actionGlobalViewContactOverview(id.toInt(), contact.name)
                findNavController().safeNavigate(action)
            }
        }
    }

    private fun clearSearchHistory() {
        context?.let { SessionService(it).clearUniversalSearchHistory() }
    }

    /**
     * Supplies the results adapter: search-record models get the record layout, and anything else,
     * such as a type heading, is drawn as a plain section header. onCreateViewHolder matches
     * viewType against the same layout ids that getLayoutId returns.
     */
    override fun createListAdapter(): ListItemRecyclerViewAdapter<ListData> = object : ListItemRecyclerViewAdapter<ListData>() {

        override fun getLayoutId(
            position: Int,
            obj: ListData
        ): Int = when (obj) {
            is UniversalSearchRecordViewHolder.Model -> R.layout.item_universal_search_record
            else -> R.layout.item_section_header
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                // Record rows call back into this fragment, which then dispatches to the matching
                // typed click handler.
                R.layout.item_universal_search_record -> UniversalSearchRecordViewHolder(ItemUniversalSearchRecordBinding.inflate(inflater, parent, false), this@UniversalSearchFragment)
                else -> SectionHeaderViewHolder(ItemSectionHeaderBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun equipmentClicked(equipment: Equipment) {
        context?.let { context ->
            analyticsService.track("Selected search result", mapOf("resource_type" to ResourceType.EQUIPMENT.type))
            equipment.id?.let { id ->
                val action = UniversalSearchFragmentDirections.actionGlobalViewEquipmentDetail(id.toInt(), equipment.name)
                findNavController().safeNavigate(action)
            }
        }
    }

    override fun fuelEntryClicked(fuelEntry: FuelEntry) {
        context?.let { context ->
            analyticsService.track("Selected search result", mapOf("resource_type" to ResourceType.FUEL_ENTRY.type))
            fuelEntry.id?.let { id ->
                val action = UniversalSearchFragmentDirections.actionGlobalViewFuelEntryDetail(id.toInt(), fuelEntry.date)
                findNavController().safeNavigate(action)
            }
        }
    }

    /**
     * Uses requireContext, so reading it while detached throws.
     */
    override val screenName: String
        get() = requireContext().getString(R.string.search_text)

    private val universalSearchViewModel: UniversalSearchViewModel by viewModels()

    private val assetViewModel: AssetViewModel by activityViewModels()

    /**
     * Clears focus first, and the focus listener in onViewCreated then shows the bottom nav again.
     */
    private fun dismissSearchViewFocus() {
        searchBinding.fragmentSearchSv.clearFocus()
        hideKeyboard()
    }

    private fun getSearchHistory(): Set<String>? {
        // Returns null when detached; callers then load an empty set.
        context?.let { return SessionService(it).getUniversalSearchHistory() }
        return null
    }

    /**
     * Hides both the empty-state text and the recent list but leaves the results list untouched. A
     * later searchResults emission decides whether results or the no-results card appear.
     */
    private fun hideRecentSearches() {
        searchBinding.fragmentSearchEmpty.visibility = View.GONE
        searchBinding.fragmentSearchRvRecentSearches.visibility = View.GONE
    }

    // Layout and ViewHolder for recent searches list
    private val recentSearchesAdapter: ListItemRecyclerViewAdapter<ListData> =
        object : ListItemRecyclerViewAdapter<ListData>() {

            // Recent-search entries use their own row layout; the remaining item is the header
            // that carries the clear button.
            override fun getLayoutId(position: Int, obj: ListData): Int =
                when (obj) {
                    is SearchViewHolder.Model -> R.layout.item_recent_search
                    else -> R.layout.item_button_section_header // section header
                }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                return when (viewType) {
                    // Tapping a row reaches onSearchItemSelected, and tapping the header's button
                    // reaches onButtonPressed.
                    R.layout.item_recent_search -> SearchViewHolder(ItemRecentSearchBinding.inflate(inflater, parent, false), this@UniversalSearchFragment)
                    else -> ButtonSectionHeaderViewHolder(ItemButtonSectionHeaderBinding.inflate(inflater, parent, false), this@UniversalSearchFragment)
                }
            }
        }

    /**
     * Create observers for LiveData objects
     */
    private fun setupObservers() {
        // Populate the recycler view with universal search results
        universalSearchViewModel
            .searchResults
            .observe(
                viewLifecycleOwner
            ) { result ->
                searchBinding.fragmentSearchPb.visibility = if (result is NetworkState.Success) View.GONE else View.VISIBLE
                // Display results if query has text.
                val query = searchBinding.fragmentSearchSv.query
                // With an empty query, these visibility flags are left alone so the resetSearch
                // state stays on screen. The adapter below is still refilled either way.
                if (!query.isNullOrEmpty()) {
                    // Hides both the empty message and the recent list once a real query has a
                    // result.
                    searchBinding.fragmentSearchEmpty.visibility = View.GONE
                    searchBinding.fragmentSearchRvRecentSearches.visibility = View.GONE
                    // Show RecyclerView if we have results
                    searchBinding.fragmentSearchRv.visibility = if (!result.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                    // Show no results card view if there are no results
                    searchBinding.fragmentSearchLlNoResults.visibility = if (result.data?.isEmpty() == true) View.VISIBLE else View.GONE
                }
                // The builder turns the raw results into headers and rows, using the account's
                // preferences for display text.
                listAdapter.setItems(UniversalSearchResultsBuilder().buildListData(requireContext(), result.data, account.getPreferences()))
            }

        // Fragment is responsible for saving search history
        universalSearchViewModel.addToSearchHistory.observe(
            viewLifecycleOwner
        ) { query ->
            addToSearchHistory(query)
            // Update the Recent Searches view
            universalSearchViewModel.loadSearchHistory(getSearchHistory().orEmpty().toMutableSet())
        }

        // Wrapped in an event so that a re-observed view, for example after the view is recreated,
        // does not clear the history again.
        universalSearchViewModel.clearSearchHistory.observe(
            viewLifecycleOwner
        ) { event ->
            event.contentIfNotHandled?.let {
                clearSearchHistory()
                // Update the recent searches view
                universalSearchViewModel.loadSearchHistory(mutableSetOf())
            }
        }

        // Restores the initial layout: results and no-results hidden, recent searches and the
        // empty message shown.
        universalSearchViewModel.resetSearch.observe(
            viewLifecycleOwner
        ) { event ->
            event.contentIfNotHandled?.let {
                searchBinding.fragmentSearchRv.visibility = View.GONE
                searchBinding.fragmentSearchLlNoResults.visibility = View.GONE
                searchBinding.fragmentSearchRvRecentSearches.visibility = View.VISIBLE
                searchBinding.fragmentSearchEmpty.visibility = View.VISIBLE
            }
        }

        universalSearchViewModel.searchHistory.observe(
            viewLifecycleOwner
        ) { result ->
            recentSearchesAdapter.setItems(result)
        }
    }

    override fun issueClicked(issue: Issue) {
        context?.let { context ->
            analyticsService.track("Selected search result", mapOf("resource_type" to ResourceType.ISSUE.type))
            issue.id?.let { id ->
                val action = UniversalSearchFragmentDirections.actionGlobalViewIssues(id.toInt())
                findNavController().safeNavigate(action)
            }
        }
    }

    /**
     * The button section header is only used for the recent-searches heading, so any press means
     * clear all history.
     */
    override fun onButtonPressed(model: ButtonSectionHeaderViewHolder.Model) {
        universalSearchViewModel.clearSearchHistory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The parent's return value is discarded; this fragment supplies its own binding root.
        super.onCreateView(inflater, container, savedInstanceState)

        searchBinding = FragmentSearchBinding.inflate(inflater, container, false)

        // Place focus on container when touching empty space to dismiss searchView focus
        searchBinding.root.setOnClickListener {
            searchBinding.fragmentSearchSv.clearFocus()
            hideKeyboard()
            searchBinding.fragmentSearchSv.setQuery("", true) // Clear search view text when touching empty space
        }

        // Hide the app bar
        searchBinding.fragmentSearchAppBar.visibility = View.GONE

        // Search view setup/styling
        searchBinding.fragmentSearchSv.apply {
            setOnQueryTextListener(this@UniversalSearchFragment)
            queryHint = context.getString(R.string.fragment_universal_search_search_hint)
        }

        // Empty text view setup
        searchBinding.fragmentSearchEmpty.run {
            // The empty-state message is rewritten with the account's preferences before display.
            text = getString(R.string.fragment_universal_search_empty_message).applyPreferences(account.getPreferences())
        }

        // Main search results list setup
        searchBinding.fragmentSearchRv.run {
            // Fixed size suits the results list. The recent list below uses false because clearing
            // or adding history changes its height.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@UniversalSearchFragment.activity)
            adapter = listAdapter
        }

        // Recent searches list setup
        searchBinding.fragmentSearchRvRecentSearches.run {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(this@UniversalSearchFragment.activity)
            adapter = recentSearchesAdapter
        }

        // Observers are registered before the history load below, so the first searchHistory value
        // fills the recent list.
        setupObservers()

        // Get the search history and set it within the view model so it can be updated with changes to the search history (query/remove/clear)
        universalSearchViewModel.loadSearchHistory(getSearchHistory().orEmpty().toMutableSet())

        fsUnmask(searchBinding.root)
        return searchBinding.root
    }

    /**
     * Called when a search query is changed in the SearchView.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        // Only an empty, non-null text change while online triggers a search, run with the empty
        // string. Typing non-empty text does nothing here; results come from submission. A null
        // value passes the check but is skipped by the let.
        if (newText.isNullOrEmpty() && NetworkService(this.context).hasConnection()) {
            newText?.let { universalSearchViewModel.search(it) }
            dismissSearchViewFocus()
        }
        // Returning true tells the SearchView that the change was handled here.
        return true
    }

    /**
     * Offline submissions are dropped silently, but focus and the keyboard are always dismissed.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        if (NetworkService(this.context).hasConnection()) {
            // submitSearch is what eventually emits addToSearchHistory, which the observer above
            // persists.
            query?.let { universalSearchViewModel.submitSearch(it) }
        }
        dismissSearchViewFocus()
        return true
    }

    /**
     * Called from the Recycler view adapter to override the query and perform the search
     */
    override fun onSearchItemSelected(text: String) {
        // Offline, a tapped recent search does nothing, not even fill the box.
        if (NetworkService(this.context).hasConnection()) {
            // Passing true submits, so the text goes through onQueryTextSubmit and then
            // submitSearch like a typed query.
            searchBinding.fragmentSearchSv.setQuery(text, true) // Imitate query submission
            // The recent list is hidden right away instead of waiting for results to arrive.
            hideRecentSearches()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hide or show the bottom nav depending on focus of search bar
        searchBinding.fragmentSearchSv.setOnQueryTextFocusChangeListener { _, hasFocus ->
            // Editing search bar
            if (hasFocus) {
                (requireActivity() as TabActivity).hideBottomNav()
            } else {
                (requireActivity() as TabActivity).showBottomNav()
            }
        }
    }

    /**
     * Re-runs the current query as shown in the box, which can be an empty string. Unlike submit,
     * it does not check connectivity and does not add the query to history.
     */
    override fun refresh() {
        universalSearchViewModel.search(searchBinding.fragmentSearchSv.query.toString())
    }

    override fun serviceEntryClicked(serviceEntry: ServiceEntry) {
        context?.let { context ->
            analyticsService.track("Selected search result", mapOf("resource_type" to ResourceType.SERVICE_ENTRY.type))
            serviceEntry.id?.let { id ->
                val action = UniversalSearchFragmentDirections.actionGlobalViewServiceEntryDetail(id.toInt())
                findNavController().safeNavigate(action)
            }
        }
    }

    override fun serviceReminderClicked(serviceReminder: ServiceReminder) {
        context?.let { context ->
            analyticsService.track("Selected search result", mapOf("resource_type" to ResourceType.SERVICE_REMINDER.type))
            serviceReminder.id?.let { id ->
                val action = UniversalSearchFragmentDirections.actionGlobalViewServiceReminderDetail(id.toInt())
                findNavController().safeNavigate(action)
            }
        }
    }

    override fun submittedInspectionFormClicked(submittedInspectionForm: SubmittedInspectionForm) {
        context?.let { context ->
            analyticsService.track("Selected search result", mapOf("resource_type" to ResourceType.SUBMITTED_INSPECTION_FORM.type))
            submittedInspectionForm.id?.let { id ->
                val action = UniversalSearchFragmentDirections.actionGlobalViewSubmittedInspectionDetail(id.toInt())
                findNavController().safeNavigate(action)
            }
        }
    }

    override fun vehicleClicked(vehicle: Vehicle) {
        context?.let { context ->
            analyticsService.track("Selected search result", mapOf("resource_type" to ResourceType.VEHICLE.type))
            vehicle.id?.let { id ->
                val action = UniversalSearchFragmentDirections.actionGlobalViewVehicleOverview(id.toInt(), vehicle.name)
                findNavController().safeNavigate(action)
            }
        }
    }

    override fun vehicleRenewalReminderClicked(vehicleRenewalReminder: VehicleRenewalReminder) {
        context?.let { context ->
            analyticsService.track("Selected search result", mapOf("resource_type" to ResourceType.VEHICLE_RENEWAL_REMINDER.type))
            vehicleRenewalReminder.id?.let { id ->
                val action = UniversalSearchFragmentDirections.actionGlobalViewVehicleRenewalReminderDetail(id.toInt())
                findNavController().safeNavigate(action)
            }
        }
    }

    override fun workOrderClicked(workOrder: WorkOrder) {
        context?.let { context ->
            analyticsService.track("Selected search result", mapOf("resource_type" to ResourceType.WORK_ORDER.type))
            workOrder.id?.let { id ->
                val action = UniversalSearchFragmentDirections.actionGlobalViewWorkOrderDetail(id.toInt(), workOrder.number)
                findNavController().safeNavigate(action)
            }
        }
    }
}
