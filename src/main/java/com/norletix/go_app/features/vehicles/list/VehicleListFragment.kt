/*
 * A fragment that shows vehicles in a paged, refreshable list, lets the user search them, add a
 * vehicle or open one, and turns barcode scans into vehicle lookups. VehicleListViewModel
 * publishes LiveData that the observers registered in onCreateView feed into the adapter and the
 * list's network-state display. Scan outcomes arrive as single events: a match opens the vehicle,
 * while a miss opens a bottom sheet for creating a vehicle with the code or attaching it to an
 * existing one. When the host is a VehiclesActivity, navigation starts activities; otherwise it
 * uses nav-graph actions. Loading and searching run only while NetworkService reports a
 * connection.
 */
package com.norletix.go_app.features.vehicles.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.norletix.go_app.R
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.features.vehicles.bottom_sheet.VehicleVinSerialNumberBottomSheetDialog
import com.norletix.go_app.features.vehicles.info.details.form.VehicleInfoDetailsFormActivity
import com.norletix.go_app.features.vehicles.overview.VehicleOverviewActivity
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.ResourceType
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.services.AnalyticsService
import com.norletix.go_app.services.AppStoreReviewService
import com.norletix.go_app.services.NetworkService
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.util.singularevent.SingularEventObserver
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.vehicle.VehicleViewModel
import com.norletix.go_app.view_models.vehicle.list.VehicleListViewModel
import com.norletix.go_app.views.compose.ComposeAppBar
import com.norletix.go_app.views.compose.ComposeFragmentAppBar
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.vehicle.SelectVehicleDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VehicleListFragment : Hilt_VehicleListFragment(), VehicleViewHolderListener, ComposeAppBar by ComposeFragmentAppBar() {

    /**
     * Scoped to this fragment, so list, search and scan state live only as long as this fragment
     * instance.
     */
    private val vehicleListViewModel: VehicleListViewModel by viewModels()
    /**
     * Scoped to the host activity, so it outlives this fragment; its selected asset is cleared
     * each time the view is created.
     */
    private val sharedViewModel: AssetViewModel by activityViewModels()

    @Inject
    lateinit var appStoreReviewService: AppStoreReviewService

    private lateinit var vehicleAdapter: VehicleAdapter
    /**
     * Set only when the user attaches a scanned code to a vehicle picked from the dialog; the
     * update-result handler reads it on error to open that vehicle's edit screen.
     */
    var selectedVehicle: Vehicle? = null

    /**
     * Lazy, so it needs an attached context on first use and then keeps that value for the rest of
     * this instance's life, even if permissions change.
     */
    private val canCreateVehicle by lazy {
        SessionService(requireContext()).getAccount().canCreate(PermissionTypes.VEHICLES)
    }
    private val canUpdateVehicle by lazy {
        SessionService(requireContext()).getAccount().canUpdate(PermissionTypes.VEHICLES)
    }

    override val supportActionBarTitle: String get() = getString(R.string.fragment_vehicle_list_action_bar_title)
    override val supportActionBarSubtitle: String? get() = null
    override fun getEmptyListMessage(): String = getString(R.string.fragment_vehicle_list_empty_message)
    override fun getSearchViewHint(): String = getString(R.string.fragment_vehicle_list_search_placeholder)
    override val offlineTitle: String get() = getString(R.string.fragment_vehicle_list_offline_title)
    override val offlineMessage: String get() = getString(R.string.fragment_vehicle_list_offline_message)
    /**
     * An empty string is returned, so no text is supplied for the no-permission case.
     */
    override fun getNoPermissionMessage(): String = ""
    override fun getShowOfflineTryAgain(): Boolean = true

    //region Lifecycle Overrides

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onCreateView runs it once per fragment instance, not on
        // every view recreation; offline, nothing loads until a refresh.
        loadVehicles()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        setupRefreshableListView(canCreateVehicle)
        sharedViewModel.clearSelectedAsset()

        // The adapter gets this fragment as its listener, so row taps come back through
        // onVehicleSelected.
        vehicleAdapter = VehicleAdapter(this)
        binding.refreshableList.recyclerView.apply {
            // Declares that the RecyclerView's own size does not depend on its content, so adapter
            // updates skip a relayout of the view.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = vehicleAdapter
        }

        // The observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered again for a new view, without stacking duplicates.
        setObservers()

        // Runs on every view creation; the service decides whether a review prompt actually
        // appears.
        appStoreReviewService.requestReviewIfAppropriate(requireActivity())

        return view
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume so the Compose app bar setting holds after returning from other
        // screens.
        useComposeAppbarConfig(false)
    }

    //endregion

    private fun setObservers() {
        vehicleListViewModel.vehicles.observe(viewLifecycleOwner, getOnVehiclesChange())
        vehicleListViewModel.pagedListNetworkState.observe(viewLifecycleOwner, getOnNetworkStateChange())
        // Refresh state and paging state share one handler, so both drive the same loading, error
        // and offline display.
        vehicleListViewModel.refreshState.observe(viewLifecycleOwner, getOnNetworkStateChange())

        vehicleListViewModel.showBarcodeScanFailed.observe(viewLifecycleOwner, getOnShowBarcodeScanFailed())
        vehicleListViewModel.showBarcodeNotFound.observe(viewLifecycleOwner, getOnShowBarcodeNotFound())
        vehicleListViewModel.scanFoundVehicle.observe(viewLifecycleOwner, getOnScanFoundVehicle())
        vehicleListViewModel.barcodeScanned.observe(viewLifecycleOwner, getOnBarcodeScanned())
        vehicleListViewModel.vehicleUpdated.observe(viewLifecycleOwner, getOnVehicleUpdated())
    }

    //region Handlers

    private fun getOnVehiclesChange() = Observer<PagedList<Vehicle>> {
        vehicleAdapter.submitList(it)
        // The blank message appears only for an empty page list, for example a search with zero
        // results, and hides again once any item arrives.
        binding.refreshableList.blankTextView.root.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun getOnNetworkStateChange() = Observer<NetworkState<List<Vehicle>>> { networkState ->
        binding.refreshableList.handleNetworkStateChange(networkState)
    }

    private fun getOnShowBarcodeScanFailed() = SingularEventObserver<Unit> {
        barcodeScanFailed()
    }

    private fun getOnShowBarcodeNotFound() = SingularEventObserver<String> { barcode ->
        VehicleVinSerialNumberBottomSheetDialog.newInstance(
            barcode,
            canCreateVehicle,
            canUpdateVehicle,
            {
                // VehiclesActivity (no nav graph) opens the details form Activity with the scanned VIN.
                (activity as? VehiclesActivity)?.let { startActivity(VehicleInfoDetailsFormActivity.newIntent(it, Vehicle(vin = barcode))) }
                    ?: findNavController().safeNavigate(
                    VehicleListFragmentDirections.actionAddVehicle(-1, null, barcode)
                )
            },
            {
                // The second option lets the user pick an existing vehicle, with the scanned code
                // passed in next to the title.
                SelectVehicleDialogFragment.newInstance(
                    R.string.fragment_vehicles_select_vehicle,
                    barcode,
                    ArrayList(),
                    Searchable.Query.SEARCHABLE_BY_NAME_VIN_LICENSE_PLATE,
                    false,
                    ArrayList(),
                    object : SingleSelectableItemListener {
                        override fun onItemSelected(key: String, selectedItem: Selectable?) {
                            // Only a Vehicle gets its vin overwritten and is remembered; any other
                            // non-null selection is still sent to the view model with the barcode,
                            // and a null selection does nothing.
                            if (selectedItem is Vehicle) {
                                selectedItem.vin = barcode
                                selectedVehicle = selectedItem
                            }
                            selectedItem?.let { vehicleListViewModel.updateSelectedVehicle(barcode, it) }
                        }
                    }
                ).show(parentFragmentManager, "SelectVehicleDialog")
            }
        ).show(parentFragmentManager, "VehicleVinSerialNumberBottomSheetDialog")
    }

    /**
     * A scan that matched a vehicle takes the same path as tapping that row.
     */
    private fun getOnScanFoundVehicle() = SingularEventObserver<Vehicle> {
        this.onVehicleSelected(it)
    }

    /**
     * Scan lookups report through the list's network-state display, so progress and errors show in
     * the list area.
     */
    private fun getOnBarcodeScanned() = Observer<NetworkState<Unit>> { networkState ->
        binding.refreshableList.handleNetworkStateChange(
            networkState = networkState
        )
    }

    private fun getOnVehicleUpdated() = SingularEventObserver<NetworkState<Vehicle>> { networkState ->

        if (networkState is NetworkState.Success) {
            // The toast shows only while the fragment is attached; a result that arrives after
            // detaching is dropped.
            context?.let {
                Toast.makeText(it, R.string.fragment_vehicles_vehicle_updated, Toast.LENGTH_LONG).show()
            }
        } else if (networkState is NetworkState.Error) {
            // An error opens the edit screen only when the picked vehicle has an id; because its
            // vin was set to the barcode, the form or action receives the scanned code. Other
            // states are ignored.
            selectedVehicle?.id?.let {
                (activity as? VehiclesActivity)?.let { host -> startActivity(VehicleInfoDetailsFormActivity.newIntent(host, selectedVehicle)) }
                    ?: findNavController().safeNavigate(
                    VehicleListFragmentDirections.actionGlobalUpdateVehicleVin(
                        it, selectedVehicle?.name, selectedVehicle?.vin, true
                    )
                )
            }
        }
    }

    //endregion

    //region Interface Overrides

    override fun onVehicleSelected(vehicle: Vehicle) {
        hideKeyboard()
        // A vehicle without an id is ignored, since neither destination can be reached without
        // one.
        vehicle.id?.let {
            (activity as? VehiclesActivity)?.let { host -> startActivity(VehicleOverviewActivity.newIntent(host, vehicle)) }
                ?: findNavController().safeNavigate(
                VehicleListFragmentDirections.actionGlobalViewVehicleOverview(it, vehicle.name)
            )
        }
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Each text change starts a search when online; offline, the list keeps its current
        // content and the method still reports the event as handled.
        if (NetworkService(context).hasConnection()) vehicleListViewModel.searchVehicles(newText)
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        if (NetworkService(context).hasConnection()) vehicleListViewModel.searchVehicles(query)
        // Focus is cleared even when offline, so submitting always closes the keyboard.
        dismissSearchViewFocus()
        return true
    }

    override fun addItem() {
        // VehiclesActivity (no nav graph) opens the new-vehicle form from its shared VehicleViewModel.
        (activity as? VehiclesActivity)?.let { ViewModelProvider(it)[VehicleViewModel::class.java].addVehicle() }
            ?: findNavController().safeNavigate(
            VehicleListFragmentDirections.actionAddVehicle(-1, null)
        )
    }

    override fun onRefresh() {
        // The base refresh runs first, then the reload; offline, only the base refresh runs.
        super.onRefresh()
        loadVehicles()
    }

    //region Helper Methods

    private fun loadVehicles() {
        // A new NetworkService is created on each call, so the connection is checked at call time
        // rather than cached.
        if (NetworkService(context).hasConnection()) {
            vehicleListViewModel.loadVehicles()
        }
    }

    //endregion

    //endregion

    //region BarcodeListFragment

    override fun handleBarcode(scannedBarcode: BarcodeScannerActivity.ScannedBarcode) {
        // Analytics is tracked only while a context exists, but the scan is always handed to the
        // view model.
        context?.let {
            AnalyticsService(it).track(
                "scanned_barcode",
                mapOf("resource_type" to ResourceType.VEHICLE.type)
            )
        }
        vehicleListViewModel.scannedBarcode(scannedBarcode)
    }

    /**
     * The error title and message are string resource ids, resolved by the code that shows them.
     */
    override fun getBarcodeErrorMessage(): Int = R.string.fragment_vehicle_list_barcode_not_found_message

    override fun getBarcodeErrorTitle(): Int = R.string.fragment_vehicle_list_barcode_not_found_title

    //endregion
}
