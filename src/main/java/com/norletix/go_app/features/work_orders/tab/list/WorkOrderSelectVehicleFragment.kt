/*
 * Shows a searchable, pull-to-refresh list of vehicles and passes the one the user taps to a view
 * model shared with the host activity. onCreate gets a fragment-scoped VehicleViewModel and the
 * activity-scoped WorkOrderViewModel, then asks for vehicles if the device has a connection.
 * onCreateView attaches the adapter and observes the paged vehicles and two network-state streams,
 * so results from the load started in onCreate appear once the view exists. Search text, refreshes
 * and taps all go through these two view models.
 */
package com.norletix.go_app.features.work_orders.tab.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.norletix.go_app.R
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.features.vehicles.list.VehicleAdapter
import com.norletix.go_app.features.vehicles.list.VehicleViewHolderListener
import com.norletix.go_app.globals.NetworkState
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.vehicle.VehicleViewModel
import com.norletix.go_app.view_models.work_order.WorkOrderViewModel
import com.norletix.go_app.views.list.refreshable.SearchableRefreshableListFragment

/**
 * The fragment is its own VehicleViewHolderListener: the adapter gets this fragment and reports
 * taps to onVehicleSelected.
 */
class WorkOrderSelectVehicleFragment : SearchableRefreshableListFragment<Vehicle>(), VehicleViewHolderListener {

    private lateinit var vehicleAdapter: VehicleAdapter

    private lateinit var vehicleViewModel: VehicleViewModel

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance.
     */
    private lateinit var sharedViewModel: WorkOrderViewModel

    companion object {

        fun newInstance(): WorkOrderSelectVehicleFragment {
            return WorkOrderSelectVehicleFragment()
        }
    }

    override fun getEmptyListMessage(): String {
        return getString(R.string.fragment_work_order_select_vehicle_fragment_empty_message)
    }

    override val offlineTitle: String
        get() = getString(R.string.fragment_work_order_select_vehicle_fragment_offline_title)

    override val offlineMessage: String
        get() = getString(R.string.fragment_work_order_select_vehicle_fragment_offline_message)

    override fun getShowOfflineTryAgain(): Boolean {
        return true
    }

    override val permissionType: PermissionTypes?
        get() = null

    override fun getNoPermissionMessage(): String {
        return ("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory lambda runs only when no VehicleViewModel is stored for this fragment yet,
        // so an existing one is reused across configuration changes.
        vehicleViewModel = ViewModelProvider(this, BaseViewModelFactory { VehicleViewModel() }).get(VehicleViewModel::class.java)
        // Without an attached activity the shared model cannot be obtained, so creation fails with
        // an exception rather than leaving sharedViewModel uninitialized.
        activity?.let { activity ->
            sharedViewModel = ViewModelProvider(activity).get(WorkOrderViewModel::class.java)
            loadVehicles()
        } ?: throw Exception("Invalid activity")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Create the view
        val view: View = super.onCreateView(inflater, container, savedInstanceState)

        // Setup refreshable list
        setupRefreshableListView(null)

        // Setup recycler view
        val linearLayoutManager = LinearLayoutManager(activity)
        // A new adapter is made each time the view is created, because the previous RecyclerView
        // goes away with the old view.
        vehicleAdapter = VehicleAdapter(this)
        binding.refreshableList.recyclerView.setHasFixedSize(true)
        binding.refreshableList.recyclerView.layoutManager = linearLayoutManager
        binding.refreshableList.recyclerView.adapter = vehicleAdapter

        // Handle changes to the vehicle collection
        vehicleViewModel.vehicles.observe(viewLifecycleOwner, Observer<PagedList<Vehicle>> {
            // The blank view is shown only when the submitted list has no items and is hidden
            // otherwise, so it follows every new result, including search results.
            vehicleAdapter.submitList(it)
            binding.refreshableList.blankTextView.root.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        })

        // Handle network state for paged list
        vehicleViewModel.pagedListNetworkState.observe(viewLifecycleOwner, Observer<NetworkState<Vehicle>> { networkState ->
            binding.refreshableList.handleNetworkStateChange(networkState)
        })

        // Handle network state for refresh
        vehicleViewModel.refreshState.observe(viewLifecycleOwner, Observer<NetworkState<Vehicle>> { networkState ->
            binding.refreshableList.handleNetworkStateChange(networkState)
        })

        return view
    }

    override fun getSearchViewHint(): String {
        return getString(R.string.fragment_work_order_select_vehicle_fragment_search_hint)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clear menu before the parent builds its own
        menu.clear()

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Left empty, so the add action does nothing on this screen.
     */
    override fun addItem() {

    }

    override val supportActionBarTitle: String?
        get() = getString(R.string.fragment_work_order_select_vehicle_fragment_select_vehicle)

    override val supportActionBarSubtitle: String?
        get() = null

    override fun onRefresh() {
        // The parent's refresh handling runs first, then the reload; while offline, loadVehicles
        // makes no request.
        super.onRefresh()
        loadVehicles()
    }

    private fun loadVehicles() {
        // Nothing happens when the fragment has no context, and with no connection the view model
        // is not asked to load at all.
        context?.let { context ->
            val networkService = NetworkService(context)
            if (networkService.hasConnection()) {
                vehicleViewModel.loadVehicles()
            }
        }
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Every text change starts a search; returning true marks the event as handled.
        vehicleViewModel.searchVehicles(newText)
        return (true)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submitting runs the search with the final query and then removes focus from the search
        // view.
        vehicleViewModel.searchVehicles(query)
        dismissSearchViewFocus()
        return (true)
    }

    override fun onVehicleSelected(vehicle: Vehicle) {
        // The fragment does not navigate by itself; it only forwards the chosen vehicle to the
        // shared view model.
        sharedViewModel.vehicleSelected(vehicle)
    }

}
