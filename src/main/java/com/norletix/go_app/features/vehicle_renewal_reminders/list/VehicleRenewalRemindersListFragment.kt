/*
 * Shows the renewal reminders of the vehicle selected in the activity-shared asset view model, on
 * top of a refreshable list base. A load runs at creation and on swipe refresh, and it runs only
 * when there is a connection and a selected vehicle. After the base view exists, the adapter is
 * built and then the observers are attached. The list view model's network state drives the
 * adapter, blank text, progress bar and swipe spinner. Selection events from the shared reminder
 * view model open either a creation dialog or the details screen, and update events trigger a
 * reload.
 */
package com.norletix.go_app.features.vehicle_renewal_reminders.list

import com.norletix.go_app.views.list.refreshable.RefreshableListFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.R
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.vehicle_renewal_reminders.VehicleRenewalRemindersActivity
import com.norletix.go_app.features.vehicle_renewal_reminders.form.VehicleRenewalReminderFormFragment
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.vehicle_renewal_reminder.VehicleRenewalReminderViewModel
import com.norletix.go_app.view_models.vehicle_renewal_reminder.VehicleRenewalRemindersListViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VehicleRenewalRemindersListFragment :
    Hilt_VehicleRenewalRemindersListFragment() {

    @Inject
    lateinit var sessionService: SessionService

    /**
     * Activity-scoped, so the selected asset and vehicle are the same ones other screens in this
     * activity see.
     */
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()
    /**
     * Activity-scoped, so selection and update events raised by the form or details screens reach
     * this fragment.
     */
    private val sharedViewModel: VehicleRenewalReminderViewModel by activityViewModels()
    /**
     * Fragment-scoped: it keeps the loaded list across view recreation but not past this fragment.
     */
    private val vehicleRenewalRemindersListViewModel: VehicleRenewalRemindersListViewModel by viewModels()

    private lateinit var vehicleRenewalRemindersAdapter: VehicleRenewalRemindersAdapter

    override fun getEmptyListMessage(): String =
        getString(R.string.fragment_vehicle_renewal_reminder_list_empty_message)

    override fun getNoPermissionMessage(): String {
            val message = getString(R.string.fragment_vehicle_renewal_reminder_list_no_permission)
            // The injected sessionService is read here, so this must not be called before Hilt
            // injects the fragment during attach.
            return message.applyPreferences(sessionService.account.getPreferences())
        }
    override fun getShowOfflineTryAgain(): Boolean =
        true

    override val offlineMessage: String
        get() = getString(R.string.offline_message)

    override val offlineTitle: String
        get() = getString(R.string.dialog_offline_title_no_connectivity)

    override val supportActionBarSubtitle: String?
        get() = sharedAssetViewModel.selectedAsset()?.name

    override val supportActionBarTitle: String
        get() = getString(R.string.fragment_vehicle_renewal_reminder_list_title)

    override fun addItem() {
        sharedViewModel.addVehicleRenewalReminder()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on every view recreation; observers attached later
        // receive whatever state the list view model already holds.
        loadVehicleRenewalReminders()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view must be created first because the setup steps below use its binding.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        setupRecyclerView()
        setupRefreshableListView(false)
        // Bound to viewLifecycleOwner so observers detach with the view and are not duplicated
        // when onCreateView runs again.
        setObservers()
        return rootView
    }

    override fun onRefresh() {
        super.onRefresh()
        loadVehicleRenewalReminders()
    }

    private val onVehicleRenewalReminderSelected: Observer<Event<VehicleRenewalReminder?>>
        get() = Observer { event: Event<VehicleRenewalReminder?> ->
            val vehicleRenewalReminder = event.getContentIfNotHandled(javaClass)
            // VehicleRenewalRemindersActivity hosts no nav graph and opens the selection itself.
            if (vehicleRenewalReminder != null && activity !is VehicleRenewalRemindersActivity) {
                // False when there is no selected asset or it lacks the reminder permission.
                val canCreate =
                    sharedAssetViewModel.selectedAsset()?.canCreate(PermissionTypes.VEHICLE_RENEWAL_REMINDERS) == true
                // A reminder with null id and create permission opens the form for the selected
                // vehicle, or nothing if no vehicle is selected. With null id but no permission,
                // the else branch runs and its id check stops navigation, so nothing opens.
                if (vehicleRenewalReminder.id == null && canCreate) {
                    sharedAssetViewModel.selectedVehicle()?.let { vehicle ->
                        VehicleRenewalReminderFormFragment.newInstance(vehicleRenewalReminder, vehicle)
                            .show(requireActivity().supportFragmentManager, VehicleRenewalReminderFormFragment.TAG)
                    }
                } else {
                    val id = vehicleRenewalReminder.id
                    val vehicleId = vehicleRenewalReminder.vehicleId
                    if (id != null && vehicleId != null) {
                        // The asset name may be null and is passed through as is.
                        findNavController().safeNavigate(
                            VehicleRenewalRemindersListFragmentDirections.actionViewVehicleRenewalReminderDetails(id,
                                vehicleId,
                                sharedAssetViewModel.selectedAsset()?.name))
                    }
                }
            }
        }

    private val onVehicleRenewalRemindersChange: Observer<NetworkState<List<VehicleRenewalReminder>>>
        get() = Observer { vehicleRemindersList: NetworkState<List<VehicleRenewalReminder>> ->
            vehicleRemindersList.data?.let {
                vehicleRenewalRemindersAdapter.submitList(it)
            }
            // Blank text shows only for an empty list, not for null data. For example, Loading
            // with null data shows the progress bar, hides the blank text and keeps the old items.
            binding.refreshableList.blankTextView.root.isVisible = vehicleRemindersList.data?.isEmpty() == true
            binding.refreshableList.progressBar.isVisible = vehicleRemindersList is NetworkState.Loading
            // Only a Success state stops the swipe spinner.
            if (binding.refreshableList.swipeRefreshLayout.isRefreshing && vehicleRemindersList is NetworkState.Success) {
                binding.refreshableList.swipeRefreshLayout.isRefreshing = false
            }
        }

    private val onVehicleRenewalRemindersUpdated: Observer<VehicleRenewalReminder?>
        get() = Observer { _: VehicleRenewalReminder? -> loadVehicleRenewalReminders() }

    private fun loadVehicleRenewalReminders() {
        // A null context (fragment detached), no connection or no selected vehicle means no
        // request is made and the list keeps its previous state.
        context?.let { context ->
            if (NetworkService(context).hasConnection()) {
                sharedAssetViewModel.selectedVehicle()?.let { vehicle ->
                    vehicleRenewalRemindersListViewModel.loadVehicleRenewalReminders(vehicle)
                }
            }
        }
    }

    private fun setObservers() {
        vehicleRenewalRemindersListViewModel.vehicleRenewalReminders.observe(viewLifecycleOwner,
            onVehicleRenewalRemindersChange)
        sharedViewModel.vehicleRenewalReminderSelected.observe(viewLifecycleOwner, onVehicleRenewalReminderSelected)
        sharedViewModel.vehicleRenewalReminderUpdated.observe(viewLifecycleOwner,
            onVehicleRenewalRemindersUpdated)
    }

    private fun setupRecyclerView() {
        // The vehicle is read once here, at setup. Taps only forward to the shared view model, and
        // the selection observer decides what opens.
        vehicleRenewalRemindersAdapter = VehicleRenewalRemindersAdapter(sharedAssetViewModel.selectedVehicle()) { vehicleRenewalReminder: VehicleRenewalReminder ->
            sharedViewModel.selectVehicleRenewalReminder(
                vehicleRenewalReminder)
        }
        // Scroll back to the top when items are inserted at the start of the list
        vehicleRenewalRemindersAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Start position 0 means rows were added at the top. For example, a reminder
                // diffed in as the first item is scrolled into view.
                if (positionStart == 0) {
                    binding.refreshableList.recyclerView.layoutManager?.scrollToPosition(0)
                }
            }
        })
        binding.refreshableList.recyclerView.apply {
            // Tells RecyclerView that item changes do not change its own size, so it can skip
            // relayout of the list bounds.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = vehicleRenewalRemindersAdapter
        }
    }
}
