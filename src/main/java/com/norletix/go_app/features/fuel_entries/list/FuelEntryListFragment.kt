/*
 * Shows the fuel entries of one vehicle in a refreshable list and lets the user open, add and
 * reload them. onCreate starts the first load and hands the selected vehicle to the
 * activity-scoped shared view model. onCreateView builds the adapter, the list chrome and the
 * observers in that order. Entries flow from the list view model's LiveData into the adapter. Save
 * and select events from the shared view model trigger a reload or navigation to the detail
 * screen. New entries are created through a form dialog shown over this fragment.
 */
package com.norletix.go_app.features.fuel_entries.list

import com.norletix.go_app.views.list.refreshable.RefreshableListFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.fuel_entries.FuelEntriesActivity
import com.norletix.go_app.features.fuel_entries.form.FuelEntryFormFragment
import com.norletix.go_app.models.fuel_entry.FuelEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.fuel_entry.FuelEntryViewModel
import com.norletix.go_app.view_models.fuel_entry.list.FuelEntryListViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FuelEntryListFragment :
    Hilt_FuelEntryListFragment() {
    /**
     * Assigned only in setupRecyclerView, so that must run before setObservers, or the first
     * fuelEntries emission would hit an uninitialized property.
     */
    private lateinit var fuelEntryAdapter: FuelEntryAdapter

    private val listViewModel: FuelEntryListViewModel by viewModels()
    /**
     * Activity-scoped, so tap and save events are shared with the activity and the form dialog
     * rather than kept to this fragment.
     */
    private val sharedViewModel: FuelEntryViewModel by activityViewModels()
    private val assetViewModel: AssetViewModel by activityViewModels()

    private val args: FuelEntryListFragmentArgs by navArgs()
    /**
     * Resolved once on first access; a later change of the selected vehicle in assetViewModel is
     * not picked up by this fragment instance.
     */
    private val vehicle: Vehicle? by lazy { assetViewModel.selectedVehicle() }

    /*
        Load Data
    */

    private fun loadFuelEntries() {
        // When offline, or when the fragment has no context, no request is made and the list keeps
        // whatever it last showed.
        if (context?.let { NetworkService(it).hasConnection() } == true) {
            listViewModel.loadFuelEntries(args.vehicleId)
        }
    }

    /*
        Set Observers
    */

    private fun setObservers() {
        listViewModel.fuelEntries.observe(
            viewLifecycleOwner,
            { fuelEntries ->
                fuelEntryAdapter.submitList(fuelEntries)
                // The blank message appears only for an empty result, e.g. a vehicle with zero
                // entries; any non-empty list hides it.
                binding.refreshableList.blankTextView.root.visibility =
                    if (fuelEntries.isEmpty()) View.VISIBLE else View.GONE
            }
        )

        listViewModel.networkState.observe(
            viewLifecycleOwner,
            { networkState ->
                binding.refreshableList.handleNetworkStateChange(networkState)
            }
        )

        // The event is consumed once per receiving class, so a save in the form triggers a single
        // reload even if the view is recreated.
        sharedViewModel.fuelEntrySaved.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled(FuelEntryListFragment::class.java)?.let {
                loadFuelEntries()
            }
        })

        sharedViewModel.fuelEntrySelected.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled(FuelEntryListFragment::class.java)?.takeIf { activity !is FuelEntriesActivity }?.let { 
                // FuelEntriesActivity (no nav graph) opens the detail itself from the same event.
                // Entries without an id cannot open the detail screen, so the tap is ignored.
                it.id?.let{ id ->
                    val action = FuelEntryListFragmentDirections.actionFuelEntryListFragmentToFuelEntryDetailFragment(
                        fuelEntryId = id.toInt(),
                        fuelEntryDate = it.date
                    )
                    findNavController().safeNavigate(action)
                }
            }
        })
    }

    /*
        Setup RecyclerView
    */

    private fun setupRecyclerView() {
        // Taps in the adapter go to the shared view model, which re-emits them as the
        // fuelEntrySelected event observed above.
        val account = SessionService(requireContext()).getAccount()
        fuelEntryAdapter = FuelEntryAdapter(vehicle, account.currencySymbol)
        { fuelEntry -> sharedViewModel.fuelEntrySelected(fuelEntry) }

        // Automatically scroll to top when items inserted
        fuelEntryAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)

                // Only insertions at the top scroll the list; e.g. an insert at position 0 jumps
                // to the top, while an insert at position 5 keeps the current scroll.
                if (positionStart == 0) {
                    binding
                        .refreshableList
                        .recyclerView
                        .layoutManager
                        ?.scrollToPosition(0)
                }
            }
        })

        binding.refreshableList.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = fuelEntryAdapter
        }
    }

    /*
        Settings
    */

    override val supportActionBarTitle: String?
        get() = context?.getString(R.string.fragment_fuel_entry_list_action_bar_title)

    /**
     * Null when no vehicle is selected, leaving the action bar without a subtitle.
     */
    override val supportActionBarSubtitle: String?
        get() = vehicle?.name

    override fun getEmptyListMessage(): String =
        getString(R.string.fragment_fuel_entry_list_empty_message)

    override fun getNoPermissionMessage(): String =
        getString(R.string.fragment_fuel_entry_list_no_permission)

    override val offlineTitle: String
        get() = getString(R.string.offline_title)

    override val offlineMessage: String
        get() = getString(R.string.offline_message)

    override fun getShowOfflineTryAgain(): Boolean = true

    /*
        Life Cycle
    */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onCreateView avoids a new request each time the view is
        // recreated; observers attached later still receive the LiveData's latest value.
        loadFuelEntries()

        vehicle?.let { sharedViewModel.setVehicle(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        setupRecyclerView()
        // The add button is shown only when a vehicle exists and grants create permission for fuel
        // entries; a null vehicle hides it.
        setupRefreshableListView(showFab = vehicle?.canCreate(PermissionTypes.FUEL_ENTRIES) == true)
        setObservers()

        return rootView
    }

    /*
        Add Item
    */

    override fun addItem() {
        // Without a vehicle or vehicle id, tapping add does nothing.
        vehicle?.id?.let {
            FuelEntryFormFragment.newInstance(
                vehicleId = it.toInt()
            ).show(childFragmentManager, "FuelEntryForm")
        }
    }

    /*
        Refresh List
    */

    override fun onRefresh() {
        super.onRefresh()
        // A pull-to-refresh while offline makes no request, because loadFuelEntries checks the
        // connection first.
        loadFuelEntries()
    }
}
