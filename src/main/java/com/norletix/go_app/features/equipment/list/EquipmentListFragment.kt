/*
 * Shows the searchable, refreshable equipment list and turns barcode scans into actions on that
 * list. Loads start in onCreate and run only when a connection is present. The fragment-scoped
 * EquipmentListViewModel sends its results back as LiveData, which setObservers turns into adapter
 * updates, progress and blank-state visibility, dialogs, toasts and navigation. The
 * activity-scoped EquipmentViewModel carries archive, update and reload events from other screens,
 * and each one reloads the list. selectedEquipment links the selection dialog to the later update
 * result, so a failed update can reopen the form for that item.
 */
package com.norletix.go_app.features.equipment.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.databinding.DialogBottomSheetEquipmentBarcodeBinding
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.features.equipment.form.EquipmentFormFragment
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.ResourceType
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.services.AnalyticsService
import com.norletix.go_app.services.LocationService
import com.norletix.go_app.services.NetworkService
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.util.singularevent.SingularEventObserver
import com.norletix.go_app.view_models.equipment.EquipmentViewModel
import com.norletix.go_app.view_models.equipment.list.EquipmentListViewModel
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.equipment.SelectEquipmentDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import com.norletix.go_app.features.vehicles.list.BarcodeListFragment

/**
 * Hilt injects this fragment, and it serves as the listener that SelectEquipmentDialogFragment
 * reports picks to through onItemSelected.
 */
@AndroidEntryPoint
class EquipmentListFragment
    : BarcodeListFragment<Equipment>(), SingleSelectableItemListener {

    // This view model is scoped to the fragment, while sharedViewModel is scoped to the activity,
    // so events raised by other equipment screens reach this list.
    private val listViewModel: EquipmentListViewModel by viewModels()
    private val sharedViewModel: EquipmentViewModel by activityViewModels()
    private lateinit var equipmentAdapter: EquipmentAdapter
    // Written only in onItemSelected and read only when equipmentUpdated reports an error, where
    // it pre-fills the reopened form.
    private var selectedEquipment: Equipment? = null

    // region - Arguments

    override fun getEmptyListMessage(): String =
        getString(R.string.fragment_equipment_list_empty_message)

    override fun getSearchViewHint(): String =
        getString(R.string.fragment_equipment_list_search_placeholder)

    override val offlineTitle: String get() =
        getString(R.string.fragment_equipment_list_offline_title)

    override val offlineMessage: String get() =
        getString(R.string.fragment_equipment_list_offline_message)

    override fun getNoPermissionMessage(): String =
        getString(R.string.fragment_equipment_list_no_permission)

    override fun getShowOfflineTryAgain(): Boolean = true

    // endregion

    // region - Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onCreateView sends the request once per fragment instance,
        // not each time the view is rebuilt; observers attached later still receive the latest
        // LiveData value.
        loadEquipment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // The account's create permission for equipment is passed to setupRefreshableListView.
        val account = SessionService(requireContext()).account

        setupRecyclerView()
        setupRefreshableListView(
            account.canCreate(PermissionTypes.EQUIPMENTS)
        )

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // are registered again for each new view.
        setObservers()

        return rootView
    }

    // endregion

    // region - Init

    private fun setupRecyclerView() {
        equipmentAdapter = EquipmentAdapter(object : EquipmentViewHolderListener {
            override fun onEquipmentSelected(equipment: Equipment) {
                showEquipment(equipment)
                dismissSearchViewFocus()
            }
        }).apply {
            // When rows are inserted starting at position 0, such as a full list submitted to an
            // empty adapter, the list scrolls back to the top so the first row stays visible.
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    if (positionStart == 0)
                        binding.refreshableList.recyclerView.layoutManager?.scrollToPosition(0)
                }
            })
        }

        with(binding.refreshableList.recyclerView) {
            // Item updates don't change the RecyclerView's own size, so it can skip re-measuring
            // itself.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = equipmentAdapter
        }
    }

    private fun setObservers() {
        listViewModel.barcodeScanned.observe(viewLifecycleOwner, Observer {
            binding.refreshableList.progressBar.visibility = if (it is NetworkState.Loading) View.VISIBLE else View.GONE
        })

        listViewModel.equipment.observe(viewLifecycleOwner, Observer {
            equipmentAdapter.submitList(it)
            // Submitting a list of 12 items also marks rows 0 to 11 as changed, so every visible
            // row is redrawn even if the list update kept it in place.
            equipmentAdapter.notifyItemRangeChanged(0, it.size)
            binding.refreshableList.blankTextView.root.visibility = if (it.isNotEmpty()) View.GONE else View.VISIBLE
        })

        listViewModel.equipmentUpdated.observe(viewLifecycleOwner, Observer {
            binding.refreshableList.progressBar.visibility = if (it is NetworkState.Loading) View.VISIBLE else View.GONE
            // A successful update reloads the list so the change appears, and the progress bar is
            // hidden for any state other than Loading.
            if (it is NetworkState.Success)
                listViewModel.loadEquipment()
            if (it is NetworkState.Error) {
                // An error reopens the form for the last equipment picked in the selection dialog,
                // with the final flag set to true; nothing opens if no pick was made or the pick
                // has no id.
                selectedEquipment?.id?.let { id ->
                    activity?.supportFragmentManager?.let { fm ->
                        EquipmentFormFragment.newInstance(
                            id,
                            selectedEquipment?.name,
                            selectedEquipment?.serialNumber,
                            true
                        ).show(fm, "EquipmentForm")
                    }
                }
            }
        })

        listViewModel.networkState.observe(viewLifecycleOwner, Observer {
            binding.refreshableList.handleNetworkStateChange(it)
        })

        // Each wrapped event below is unwrapped with getContentIfNotHandled, and its action runs
        // only when that returns non-null content.
        listViewModel.showBarcodeNotFound.observe(viewLifecycleOwner, Observer { barcode ->
            barcode.getContentIfNotHandled()?.let { serialNumber ->
                showBarcodeActions(serialNumber)
            }
        })

        listViewModel.showBarcodeScanFailed.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                barcodeScanFailed()
            }
        })

        listViewModel.showEquipmentSelection.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { barcode ->
                selectEquipment(barcode)
            }
        })

        // Unlike the wrapped events above, this value goes straight to the location lookup on
        // every delivery.
        listViewModel.grabLocationForEquipmentLocationEntry.observe(viewLifecycleOwner, Observer {
            grabLocationForEquipmentLocationEntry(it)
        })

        listViewModel.locationEntryLogged.observe(viewLifecycleOwner, Observer {
            if (it is NetworkState.Success) {
                Toast.makeText(
                    context,
                    R.string.fragment_equipment_list_toast_location_logged,
                    Toast.LENGTH_SHORT
                ).show()
            }
        })

        listViewModel.showEquipmentDetail.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { equipment ->
                showEquipment(equipment)
            }
        })

        // A scanned URL is tracked in analytics, then opened in the global web view with the URL
        // passed as both arguments.
        listViewModel.scannableFound.observe(viewLifecycleOwner, SingularEventObserver { url ->
            context?.let {
                AnalyticsService(it).track(
                    "Scanned URL QR Code",
                    mapOf(
                        "resource_type" to ResourceType.SCANNABLE.type,
                        "navigation_source" to ResourceType.EQUIPMENT_LIST.type,
                        "url" to url
                    )
                )

                findNavController().safeNavigate(NavGraphDirections.actionGlobalWebViewFragment(url, url))
            }
        })

        // These three shared events pass this fragment's class to getContentIfNotHandled, and any
        // of them triggers a full reload.
        sharedViewModel.equipmentArchived.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled(javaClass)?.let {
                listViewModel.loadEquipment()
            }
        })

        sharedViewModel.equipmentUpdated.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled(javaClass)?.let {
                listViewModel.loadEquipment()
            }
        })

        sharedViewModel.reloadEquipment.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled(javaClass)?.let {
                listViewModel.loadEquipment()
            }
        })
    }

    override val supportActionBarTitle: String get() =
        getString(R.string.fragment_equipment_list_action_bar_title)

    override val supportActionBarSubtitle: String? get() = null

    // endregion

    // region - User Actions

    override fun getBarcodeErrorTitle(): Int =
        R.string.fragment_equipment_list_barcode_not_found_title

    override fun getBarcodeErrorMessage(): Int =
        R.string.fragment_equipment_list_barcode_not_found_message

    // Opens an empty form, unlike the serial-number and error-retry forms opened elsewhere in this
    // class.
    override fun addItem() {
        activity?.supportFragmentManager?.let { fm ->
            EquipmentFormFragment.newInstance()
                .show(fm, "EquipmentForm")
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        // Reloads only when a connection is present, after the base class handles the refresh.
        loadEquipment()
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Searching runs only while online, and returning true reports the query text as handled.
        if (NetworkService(context).hasConnection()) listViewModel.search(newText)
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        if (NetworkService(context).hasConnection()) listViewModel.search(query)
        // Returning true after submit also tells the SearchView that the submit was handled.
        dismissSearchViewFocus()
        return true
    }

    override fun handleBarcode(scannedBarcode: BarcodeScannerActivity.ScannedBarcode) {
        context?.let { AnalyticsService(it).track("scanned_barcode", mapOf("resource_type" to ResourceType.EQUIPMENT.type)) }
        // The result of the lookup comes back through the barcode observers registered in
        // setObservers.
        listViewModel.scannedBarcode(scannedBarcode)
    }

    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        // The safe cast stores null for any non-Equipment selection, which turns off the retry
        // path in the equipmentUpdated observer.
        selectedEquipment = selectedItem as? Equipment
        listViewModel.updateSelectedEquipment(key, selectedItem)
    }

    private fun loadEquipment() {
        // Offline calls do nothing here, so no network state change is emitted for them.
        if (NetworkService(context).hasConnection())
            listViewModel.loadEquipment()
    }

    // Offered when a scanned serial number matches no equipment: attach it to existing equipment,
    // create new equipment with it, or cancel.
    private fun showBarcodeActions(serialNumber: String) {
        context?.let { context ->
            val account = SessionService(requireContext()).account
            val dialog = BottomSheetDialog(context)
            val binding = DialogBottomSheetEquipmentBarcodeBinding.inflate(layoutInflater)

            dialog.setContentView(binding.root)
            binding.header.text = context.getString(R.string.fragment_equipment_list_serial_number_not_found, serialNumber)
            binding.addToEquipment.apply {
                // Each action button is hidden when the account lacks the matching update or
                // create permission, while cancel is always shown.
                visibility = if (account.canUpdate(PermissionTypes.EQUIPMENTS)) View.VISIBLE else View.GONE
                setOnClickListener {
                    listViewModel.addSerialNumberToEquipment(serialNumber)
                    dialog.dismiss()
                }
            }
            binding.createNewEquipment.apply {
                visibility = if (account.canCreate(PermissionTypes.EQUIPMENTS)) View.VISIBLE else View.GONE
                setOnClickListener {
                    activity?.supportFragmentManager?.let { fm ->
                        EquipmentFormFragment.newInstance(serialNumber)
                            .show(fm, "EquipmentForm")
                    }
                    dialog.dismiss()
                }
            }
            binding.cancel.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }
    }

    private fun selectEquipment(serialNumber: String) {
        // The selection dialog searches by name or serial number and sorts by name, and it reports
        // back to this fragment through onItemSelected.
        activity?.supportFragmentManager?.let { fm ->
            SelectEquipmentDialogFragment.newInstance(
                R.string.fragment_equipment_list_select_equipment,
                serialNumber,
                arrayListOf(),
                Searchable.Query.SEARCHABLE_BY_NAME_SERIAL_NUMBER,
                arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "name")),
                this
            ).show(fm, "SelectedContactsDialog")
        }
    }

    private fun grabLocationForEquipmentLocationEntry(equipment: Equipment) {
        // Logging happens only when a last known location exists; with a null location nothing is
        // sent and no toast appears.
        activity?.let { fragmentActivity ->
            LocationService(fragmentActivity).getLastLocation { location ->
                location?.let {
                    // contactId may be null if the session has no user, and it is passed to
                    // logLocationEntry as is.
                    val contactId = SessionService(fragmentActivity).user?.contactId
                    listViewModel.logLocationEntry(equipment, contactId, location)
                }
            }
        }
    }

    private fun showEquipment(equipment: Equipment) {
        // Equipment without an id can't be routed to its detail screen, so the tap or event is
        // dropped.
        equipment.id?.let {
            val directions = EquipmentListFragmentDirections.actionViewEquipmentDetail(it, equipment.name)
            findNavController().safeNavigate(directions)
        }
    }

    // endregion
}
