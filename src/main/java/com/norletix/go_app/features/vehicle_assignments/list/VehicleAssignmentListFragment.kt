/*
 * Shows a paged list of vehicle assignments for the vehicle held in an activity-scoped asset view
 * model, inside a refreshable list set up by the base class. onCreate starts a load when there is
 * a connection. onCreateView builds the adapter, sets up the list and the add button, and only
 * then attaches observers, because the observers write into the adapter. Page data flows from the
 * list view model into the adapter. Events from the shared assignment view model and the unassign
 * event from the list view model trigger navigation, refreshes, or re-selecting the vehicle with
 * its driver cleared.
 */
package com.norletix.go_app.features.vehicle_assignments.list

import app.instrumentation.ViewInstrumentation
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
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.R
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.vehicle_assignments.form.VehicleAssignmentFormFragment
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.module.VehicleAssignmentsModule
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_assignment.VehicleAssignment
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.vehicle_assignments.VehicleAssignmentViewModel
import com.norletix.go_app.view_models.vehicle_assignments.VehicleAssignmentsListViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

@AndroidEntryPoint
class VehicleAssignmentListFragment : Hilt_VehicleAssignmentListFragment<VehicleAssignment>() {
    /**
     * Supplies the account used for the scheduling feature check and for the preferences applied
     * to user-facing messages.
     */
    @Inject
    lateinit var sessionService: SessionService

    /**
     * Activity-scoped, so these two view models are shared with other fragments of the same
     * activity, unlike the fragment-scoped list view model below.
     */
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()
    private val sharedViewModel: VehicleAssignmentViewModel by activityViewModels()
    private val vehicleAssignmentListViewModel: VehicleAssignmentsListViewModel by viewModels()

    /**
     * Assigned in setupRecyclerView. The page-data observer uses it, so observers must not be
     * attached before that call.
     */
    private lateinit var vehicleAssignmentsAdapter: VehicleAssignmentsAdapter

    /**
     * With no connection nothing is requested here. The selected vehicle is passed as is, even
     * when it is null.
     */
    private fun loadVehicleAssignments() {
        if (NetworkService(context).hasConnection()) {
            vehicleAssignmentListViewModel.loadVehicleAssignments(sharedAssetViewModel.selectedVehicle())
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so each recreation of the view re-attaches
     * them. The safe calls mean that if the view model has not created these two LiveData objects,
     * nothing is observed.
     */
    private fun setObservers() {
        vehicleAssignmentListViewModel.vehicleAssignments?.observe(viewLifecycleOwner, onVehicleAssignmentsChange)
        vehicleAssignmentListViewModel.networkState?.observe(viewLifecycleOwner, onNetworkStateChange)
        vehicleAssignmentListViewModel.vehicleAssignmentUnassigned.observe(viewLifecycleOwner, onVehicleAssignmentUnassigned)
        sharedViewModel.vehicleAssignmentDeleted.observe(viewLifecycleOwner, onVehicleAssignmentDeleted)
        sharedViewModel.vehicleAssignmentSelected.observe(viewLifecycleOwner, onVehicleAssignmentSelected)
        sharedViewModel.vehicleAssignmentUpdated.observe(viewLifecycleOwner, onVehicleAssignmentUpdated)
    }

    private fun setupRecyclerView() {
        vehicleAssignmentsAdapter = VehicleAssignmentsAdapter(
            vehicle = sharedAssetViewModel.selectedVehicle(),
            showDateAndMeter = sessionService.account.hasModuleFeature(VehicleAssignmentsModule(), VehicleAssignmentsModule.Features.Scheduling),
            clickListener = { vehicleAssignment -> sharedViewModel.selectVehicleAssignment(vehicleAssignment) }
        )

        // Keeps the newest rows visible. For example, if a refresh inserts items starting at
        // position 0, the list jumps back to the top instead of staying at the old scroll offset.
        vehicleAssignmentsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (positionStart == 0) {
                    binding.refreshableList.recyclerView.layoutManager?.scrollToPosition(0)
                }
            }
        })

        context?.let { binding.refreshableList.recyclerView.setBackgroundColor(it.getColor(R.color.fl_gray_50)) }
        binding.refreshableList.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = vehicleAssignmentsAdapter
        }
    }

    /**
     * Guards the create flow: an assigned vehicle on an account with scheduling must be unassigned
     * before a new assignment can be made.
     */
    override fun addItem() {
        // With no selected vehicle, tapping add does nothing.
        val vehicle: Vehicle = sharedAssetViewModel.selectedVehicle() ?: return
        val account = sessionService.account

        if (vehicle.isAssigned() && account.hasModuleFeature(VehicleAssignmentsModule(), VehicleAssignmentsModule.Features.Scheduling)) {
            var message: String = getString(R.string.fragment_currently_assigned_unassign_first)
            // Rewrites the message text using the account's preferences, as the other messages in
            // this class also do.
            message = message.applyPreferences(account.getPreferences())

            MaterialAlertDialogBuilder(requireContext(), R.style.NorletixAlertDialog)
                .setMessage(message)
                .setPositiveButton(R.string.menu_assign_unassign) { dialog, which ->
                    ViewInstrumentation.onDialogClick(dialog, which)
                    // The result comes back through vehicleAssignmentUnassigned. That observer
                    // clears the driver and calls addItem again.
                    vehicleAssignmentListViewModel.unassignCurrent()
                }
                .setNegativeButton(R.string.ok_plain_text) { dialog, which -> ViewInstrumentation.onDialogClick(dialog, which) }
                .show()
        } else {
            // Passing a null assignment opens the form to create an assignment for this vehicle,
            // not to edit one.
            VehicleAssignmentFormFragment
                .newInstance(vehicleAssignment = null, vehicle = vehicle)
                .show(requireActivity().supportFragmentManager, VehicleAssignmentFormFragment.TAG)
        }
    }

    /**
     * Loading here rather than in onCreateView runs it once per fragment instance, not on every
     * view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadVehicleAssignments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class creates the binding here, and setupRecyclerView depends on it, so this
        // call must come first.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        setupRecyclerView()
        // The add button appears only when canCreate returns true. A missing asset hides it.
        setupRefreshableListView(showFab = sharedAssetViewModel.selectedAsset()?.canCreate(PermissionTypes.VEHICLE_ASSIGNMENTS) == true)
        setObservers()
        return rootView
    }

    override fun getEmptyListMessage(): String {
        val message = getString(R.string.fragment_vehicle_assignments_list_empty_message)
        return message.applyPreferences(sessionService.account.getPreferences())
    }

    override fun getNoPermissionMessage(): String {
        val message = getString(R.string.fragment_vehicle_assignments_list_no_permission)
        return message.applyPreferences(sessionService.account.getPreferences())
    }

    override val offlineMessage: String get() = getString(R.string.offline_message)

    override val offlineTitle: String get() = getString(R.string.offline_title)

    override fun getShowOfflineTryAgain(): Boolean = true

    override val supportActionBarSubtitle: String? get() = sharedAssetViewModel.selectedAsset()?.name

    override val supportActionBarTitle: String get() = getString(R.string.fragment_vehicle_assignments_list_title)

    /**
     * Reloads the list from the list view model after the base class has done its own refresh
     * handling.
     */
    override fun onRefresh() {
        super.onRefresh()
        vehicleAssignmentListViewModel.refreshVehicleAssignments()
    }

    /**
     * Passes each network state to the list view so it can show loading, error or offline states.
     */
    private val onNetworkStateChange: Observer<NetworkState<VehicleAssignment>>
        get() = Observer { networkState -> binding.refreshableList.handleNetworkStateChange(networkState) }

    /**
     * Acts only when getContentIfNotHandled returns content. The cast assumes the selected asset
     * is a Vehicle.
     */
    private val onVehicleAssignmentDeleted: Observer<Event<Unit>>
        get() = Observer { event ->
            event.getContentIfNotHandled(javaClass)?.let {
                // Re-select the vehicle without its current driver
                sharedAssetViewModel.assetSelected((sharedAssetViewModel.selectedAsset() as Vehicle).copy(driver = null))
                // Reloads so the deleted assignment disappears from the list.
                vehicleAssignmentListViewModel.refreshVehicleAssignments()
            }
        }

    /**
     * Does nothing unless the assignment has both an id and a vehicleId. A missing contact name is
     * passed as an empty string.
     */
    private val onVehicleAssignmentSelected: Observer<Event<VehicleAssignment>>
        get() = Observer { event ->
            event.getContentIfNotHandled(javaClass)?.let { vehicleAssignment ->
                vehicleAssignment.id?.let { vehicleAssignmentId ->
                    vehicleAssignment.vehicleId?.let { vehicleId ->
                        val action = VehicleAssignmentListFragmentDirections.actionViewVehicleAssignmentDetails(
                            vehicleAssignmentId = vehicleAssignmentId,
                            contactFullName = vehicleAssignment.contactFullName ?: "",
                            vehicleId = vehicleId,
                            vehicleName = sharedAssetViewModel.selectedAsset()?.name
                        )
                        // VehicleAssignmentsActivity hosts no nav graph: it opens the detail itself.
                        sharedAssetViewModel.selectedVehicle()?.let { (activity as? VehicleAssignmentListFragmentListener)?.showVehicleAssignment(vehicleAssignment, it) }
                            ?: findNavControllerSafely()?.safeNavigate(action)
                    }
                }
            }
        }

    /**
     * Clears the vehicle's driver after an unassign, then reruns addItem so the create form can
     * follow the confirmation dialog.
     */
    private val onVehicleAssignmentUnassigned: Observer<Event<Unit>>
        get() = Observer { event ->
            event.getContentIfNotHandled(javaClass)?.let {
                // Re-select the vehicle without its current driver
                sharedAssetViewModel.assetSelected((sharedAssetViewModel.selectedAsset() as Vehicle).copy(driver = null))
                addItem()
            }
        }

    /**
     * Any edit reloads the whole list; the updated assignment itself is not used.
     */
    private val onVehicleAssignmentUpdated: Observer<Event<VehicleAssignment>>
        get() = Observer { event -> event.getContentIfNotHandled(javaClass)?.let { vehicleAssignmentListViewModel.refreshVehicleAssignments() } }

    /**
     * Sends each new page list to the adapter. The blank message shows only when the list is
     * empty; for example, 0 items makes it VISIBLE and 3 items make it GONE.
     */
    private val onVehicleAssignmentsChange: Observer<PagedList<VehicleAssignment>>
        get() = Observer { vehicleAssignments ->
            vehicleAssignmentsAdapter.submitList(vehicleAssignments)
            // Checked on the list just received, not on the adapter's contents.
            binding.refreshableList.blankTextView.root.visibility = (if (vehicleAssignments.isEmpty()) View.VISIBLE else View.GONE)
        }
}
