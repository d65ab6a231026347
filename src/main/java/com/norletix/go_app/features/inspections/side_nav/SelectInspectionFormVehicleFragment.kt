/*
 * Lists the vehicles loaded for one inspection form, with search and pull-to-refresh, and opens
 * that form's inspection overview for the vehicle the user taps. Loading starts in onCreate from
 * the form id in the navigation arguments. onCreateView builds the adapter and observes the
 * fragment-scoped VehicleListViewModel's LiveData for load state, vehicle list and network state.
 * A tap records the vehicle in the activity-scoped InspectionViewModel before navigating.
 * updateView swaps the online and offline layouts based on connectivity, the offline-inspection
 * preference and the last resync date.
 */
package com.norletix.go_app.features.inspections.side_nav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.R
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.inspections.InspectionsActivity
import com.norletix.go_app.globals.LoadDataState
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.services.UserPreferencesService
import com.norletix.go_app.view_models.inspection.InspectionViewModel
import com.norletix.go_app.view_models.vehicle.list.VehicleListViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The overrides below supply texts, search, refresh and online/offline behaviour for a list screen
 * whose items are Vehicle.
 */
@AndroidEntryPoint
class SelectInspectionFormVehicleFragment :
    Hilt_SelectInspectionFormVehicleFragment<Vehicle>() {

    @Inject lateinit var userPreferencesService: UserPreferencesService
    @Inject lateinit var sessionService: SessionService
    @Inject lateinit var networkService: NetworkService
    private lateinit var selectInspectionFormVehicleAdapter: SelectInspectionFormVehicleAdapter
    /**
     * Scoped to the activity, so the selected form and vehicle it holds are shared with other
     * fragments in the same activity.
     */
    private val inspectionViewModel by activityViewModels<InspectionViewModel>()
    /**
     * Scoped to this fragment, so its loaded list and search state last only as long as this
     * fragment.
     */
    private val vehicleListViewModel by viewModels<VehicleListViewModel>()
    /**
     * Resolved lazily, and reading value needs an arguments bundle carrying inspectionFormId, as
     * built by newInstance or the navigation action.
     */
    val args = navArgs<SelectInspectionFormVehicleFragmentArgs>()

    // region: Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onCreateView, so recreating the view after a back
        // navigation does not start a second load.
        vehicleListViewModel.loadVehiclesForInspectionForm(args.value.inspectionFormId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // call super first in order to get the inflated binding
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // LinearLayoutManager with only a context defaults to vertical orientation.
        val horizontalLayoutManager = LinearLayoutManager(activity)

        setupRefreshableListView(false)

        selectInspectionFormVehicleAdapter = SelectInspectionFormVehicleAdapter(
            vehicleSelect = { vehicle ->
                inspectionViewModel.selectVehicle(vehicle)

                val inspectionFormId = inspectionViewModel.selectedInspectionForm?.id
                val vehicleId = vehicle.id
                // InspectionsActivity (no nav graph) opens the overview of the chosen form for this vehicle.
                val host = activity as? InspectionsActivity
                if (host != null) {
                    // The InspectionsActivity path wins whenever that activity is the host, and
                    // the null checks below apply only to the navigation-graph path.
                    host.showInspectionOverview(vehicle)
                } else if (inspectionFormId != null && vehicleId != null) {
                    // If either the selected form id or the vehicle id is null, the tap selects
                    // the vehicle but does not navigate.
                    val action =
                        SelectInspectionFormVehicleFragmentDirections
                            .actionSelectInspectionFormVehicleFragmentToInspectionOverview(
                                inspectionFormId,
                                vehicleId,
                                true
                            )
                    findNavController().safeNavigate(action)
                }
            }
        )

        with(binding.refreshableList.recyclerView) {
            setHasFixedSize(true)
            layoutManager = horizontalLayoutManager
            adapter = selectInspectionFormVehicleAdapter
        }

        // The blank message is hidden first on every state, so it shows only for NoData, while
        // Loading and Loaded just toggle the loading text.
        vehicleListViewModel.noDataState.observe(viewLifecycleOwner) { loadDataState ->
            loadDataState?.let {
                binding.refreshableList.blankTextView.root.visibility = View.GONE
                when (it) {
                    LoadDataState.Loading -> binding.refreshableList.loadingTextView.root.visibility = View.VISIBLE
                    LoadDataState.Loaded -> binding.refreshableList.loadingTextView.root.visibility = View.GONE
                    LoadDataState.NoData -> {
                        binding.refreshableList.blankTextView.root.visibility = View.VISIBLE
                        binding.refreshableList.loadingTextView.root.visibility = View.GONE
                    }
                }
            }
        }

        vehicleListViewModel.vehicles.observe(viewLifecycleOwner) { vehicles ->
            selectInspectionFormVehicleAdapter.submitList(vehicles)
        }

        // Paging and refresh network states both go through the same handler, so either one can
        // update the list's error or progress views.
        vehicleListViewModel.pagedListNetworkState.observe(viewLifecycleOwner) { networkState ->
            binding.refreshableList.handleNetworkStateChange(networkState, false)
        }

        vehicleListViewModel.refreshState.observe(viewLifecycleOwner) { networkState ->
            binding.refreshableList.handleNetworkStateChange(networkState, false)
        }

        return view
    }
    // endregion

    // region: Action bar title/subtitle
    override val supportActionBarTitle: String get() =
        getString(R.string.fragment_select_inspection_form_vehicle_title)
            .applyPreferences(sessionService.account.getPreferences())

    /**
     * Null when no form is selected in the shared InspectionViewModel, leaving the bar without a
     * subtitle.
     */
    override val supportActionBarSubtitle: String? get() =
        inspectionViewModel.selectedInspectionForm?.title
    // endregion

    // region: Search view
    override fun getSearchViewHint(): String =
        getString(R.string.fragment_select_inspection_form_vehicle_search_placeholder)

    /**
     * Every keystroke re-runs the search, and returning true marks the query as handled.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        vehicleListViewModel.searchVehicles(newText)
        return true
    }

    /**
     * Submitting repeats the search with the final text and then drops focus from the search
     * field.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        vehicleListViewModel.searchVehicles(query)
        dismissSearchViewFocus()
        return true
    }
    // endregion

    // region: Empty list message
    override fun getEmptyListMessage(): String =
        getString(R.string.fragment_select_inspection_form_vehicle_empty_message)
            .applyPreferences(sessionService.account.getPreferences())

    override val loadingMessage: String get() =
        getString(R.string.fragment_select_inspection_form_vehicle_loading_message)
            .applyPreferences(sessionService.account.getPreferences())
    // endregion

    override fun addItem() {
        //do nothing
    }

    /**
     * Pull-to-refresh reloads through the view model, whose refreshState observer reports the
     * outcome.
     */
    override fun onRefresh() {
        vehicleListViewModel.refreshVehicles()
    }

    override fun getShowOfflineTryAgain(): Boolean = false

    override fun getNoPermissionMessage(): String = ""

    override val offlineTitle: String get() = getString(R.string.fragment_select_vehicle_offline_title)

    override val offlineMessage: String get() = getString(R.string.offline_message)

    /**
     * Returns early if the fragment is not attached to a context, before any service or binding is
     * touched.
     */
    override fun updateView() {
        if (context == null) return
        val isOnline = networkService.hasConnection()
        val isOfflineInspectionToggled = userPreferencesService.isOfflineInspectionsToggledOn()
        val isLastResyncDateNullOrEmpty = sessionService.lastResyncDate.isNullOrEmpty()

        // The offline layout appears only when there is no connection and offline inspections
        // cannot be used. For example, offline with the toggle on and a resync date set shows the
        // online layout, but offline with the toggle off shows the offline layout. Whenever the
        // device is online, the online layout is shown.
        if (!isOnline && (!isOfflineInspectionToggled || isLastResyncDateNullOrEmpty)) {
            // INVISIBLE rather than GONE keeps each layout's space while it is hidden.
            binding.onlineConstraintLayout.visibility = View.INVISIBLE
            binding.offlineConstraintLayout.root.visibility = View.VISIBLE
        } else {
            binding.onlineConstraintLayout.visibility = View.VISIBLE
            binding.offlineConstraintLayout.root.visibility = View.INVISIBLE
        }
    }

    companion object {
        // The activity-hosted form: the chosen form's id is the required argument.
        fun newInstance(inspectionForm: com.norletix.go_app.models.inspection_form.InspectionForm) =
            SelectInspectionFormVehicleFragment().apply {
                // When the form has no id, no arguments are set, so reading args later in onCreate
                // would have nothing to read.
                inspectionForm.id?.let { arguments = SelectInspectionFormVehicleFragmentArgs(it).toBundle() }
            }
    }
}
