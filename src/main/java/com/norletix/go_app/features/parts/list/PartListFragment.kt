/*
 * Shows the searchable, paged list of parts, with a part location filter, barcode and QR scanning,
 * and navigation to part or part-location details. When the navigation arguments carry a part,
 * onCreate jumps straight to its detail screen. onCreateView sets up the list and observers, then
 * onViewCreated fetches parts. PartListViewModel's LiveData streams drive adapter updates,
 * dialogs, toasts and navigation. Most of these streams wrap one-shot events, which are read
 * through getContentIfNotHandled or contentIfNotHandled so each one is acted on once even when
 * LiveData delivers it again.
 */
package com.norletix.go_app.features.parts.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.norletix.go_app.PartsGraphArgs
import com.norletix.go_app.R
import com.norletix.go_app.databinding.DialogBottomSheetPartBarcodeBinding
import com.norletix.go_app.extensions.addDivider
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.globals.NetworkState.Loading
import com.norletix.go_app.globals.NetworkState.Success
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.part.Part
import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.util.singularevent.SingularEventObserver
import com.norletix.go_app.view_models.parts.PartListViewModel
import com.norletix.go_app.view_models.parts.PartListViewModel.ScanPartResult
import com.norletix.go_app.view_models.parts.PartViewModel
import com.norletix.go_app.view_models.parts.PartViewModel.ListFilters
import com.norletix.go_app.views.dialog.select.Searchable.Query.ARCHIVED_AT_NULL
import com.norletix.go_app.views.dialog.select.Searchable.Query.INCLUDE_USAGE
import com.norletix.go_app.views.dialog.select.Searchable.Query.SEARCHABLE_BY_NAME
import com.norletix.go_app.views.dialog.select.Searchable.Query.SEARCHABLE_BY_NUMBER_DESCRIPTION
import com.norletix.go_app.views.dialog.select.Searchable.Query.SORT
import com.norletix.go_app.views.dialog.select.Searchable.QueryMap
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.part.SelectPartCategoryDialogFragment
import com.norletix.go_app.views.dialog.select.types.part.SelectPartDialogFragment
import com.norletix.go_app.views.dialog.select.types.part.SelectPartLocationDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint

/**
 * Key for the part picker's selection. addUpcToPart and pickPartListener use the same text.
 */
const val KEY_PICK_PART = "KEY_PICK_PART"


/**
 * Hilt injects this fragment through the generated Hilt_PartListFragment base. The base chain
 * supplies binding, scannableListBinding and the search, scan, refresh and message hooks
 * overridden below.
 */
@AndroidEntryPoint
class PartListFragment :
    Hilt_PartListFragment(),
    PartListAdapter.Listener,
    SingleSelectableItemListener {

    // region Constructor
    private lateinit var partsAdapter: PartListAdapter

    override val supportActionBarSubtitle: String? = null

    /**
     * A lazy holder: args.value is read only inside the lazy part and partLocationId below, so the
     * arguments are parsed on first use.
     */
    val args = navArgs<PartsGraphArgs>()

    /**
     * Passed to the location picker and checked in onItemSelected to tell its result apart from
     * other selections.
     */
    private val selectPartLocationSelectorKey = "selectPartLocation"

    val viewModel: PartListViewModel by viewModels()

    /**
     * Shared with the other destinations of parts_graph and kept while that graph is on the back
     * stack. List filters reach this screen through its onUpdateListFilters stream.
     */
    val sharedViewModel: PartViewModel by navGraphViewModels(R.id.parts_graph)

    // endregion

    // region Variables

    override fun getBarcodeErrorTitle(): Int = R.string.fragment_part_list_barcode_not_found_title
    override fun getBarcodeErrorMessage(): Int = R.string.fragment_part_list_barcode_not_found_message
    override fun getSearchViewHint(): String = getString(R.string.fragment_part_list_search_placeholder)
    override fun getEmptyListMessage(): String = getString(R.string.fragment_part_list_empty_message)
    /**
     * Lazy, so getString runs only when the base first asks for the text, which is after the
     * fragment has a context.
     */
    override val offlineMessage by lazy { getString(R.string.fragment_part_list_offline_message) }
    override val offlineTitle by lazy { getString(R.string.fragment_part_list_offline_title) }
    override fun getShowOfflineTryAgain(): Boolean = true
    override fun getNoPermissionMessage(): String = getString(R.string.fragment_part_list_no_permission)

    override val supportActionBarTitle: String? by lazy { getString(R.string.fragment_part_list_action_bar_title) }

    /**
     * Opens the location picker with the current active location preselected, or a None entry when
     * no filter is set. The picker is searchable and sorted by name. The choice comes back through
     * onItemSelected under selectPartLocationSelectorKey. Nothing opens while the fragment has no
     * activity.
     */
    private val partLocationFilterClickListener = View.OnClickListener {
        activity?.supportFragmentManager?.let { fragmentManager ->
            SelectPartLocationDialogFragment.newInstance(
                key = selectPartLocationSelectorKey,
                titleResourceId = R.string.fragment_part_list_filter_by_part_location,
                selectedItems = arrayListOf(viewModel.activePartLocation ?: SelectableViewModel.None()),
                searchKey = SEARCHABLE_BY_NAME,
                queryMap = arrayListOf(QueryMap(SORT, "name")),
                listener = this
            ).show(fragmentManager, SelectPartCategoryDialogFragment.TAG)
        }
    }

    /**
     * The graph hands over the parts list's own part model; what navigateToDetail reads (id,
     * number and locations) is carried into the app's Part.
     */
    private val part: Part? by lazy {
        // Null when the graph passes no part, and then onCreate does not navigate.
        args.value.part?.let { graphPart ->
            Part(id = graphPart.id, number = graphPart.number).apply {
                partLocations = graphPart.partLocations.map {
                    PartLocation(id = it.id, partLocationId = it.partLocationId, active = it.active, partLocationName = it.partLocationName)
                }
            }
        }
    }

    /**
     * The arguments use -1 for no location. It becomes null, so navigateToDetail falls back to
     * plain part details.
     */
    private val partLocationId: Int? by lazy { args.value.partLocationId.takeIf { it != -1 } }

    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes popUpToHome. For example, a part with a location argument of 5 and an active
        // entry whose partLocationId is 5 opens location details. Without that argument, or with
        // an inactive entry, it opens part details.
        part?.let { navigateToDetail(it, partLocationId?.toString(), popUpToHome = true) }
    }

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = super.onCreateView(inflater, container, savedInstanceState).also {
        // The flag is whether the view model's account may create parts, and it is false when
        // there is no account.
        setupRefreshableListView(viewModel.account?.canCreate(PermissionTypes.PARTS) ?: false)
        // Must run before setupObservers, because onPartsChange writes to the lateinit
        // partsAdapter.
        setupRecyclerView()
        setupObservers()
        setupLocationFilter()
        // Sets the label from the current location right away instead of waiting for an
        // activePartLocationChanged event.
        refreshPartLocationFilterTitle()
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return from the back stack, so the list is
        // refetched each time.
        viewModel.fetchParts()
    }

    // endregion

    // region Menu
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items already in the menu so the parts menu is not added twice.
        menu.clear()
        inflater.inflate(R.menu.menu_parts_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = false
        // Only the filter item is handled here: it asks the view model to emit filterPartsListing,
        // and the navigation happens in onFilterPartsListing. Any other item returns false.
        when (item.itemId) {
            R.id.menu_item_parts_list_filter -> {
                viewModel.filterPartsListSelected()
                result = true
            }
        }
        return result
    }

    // endregion

    // region Private

    private fun setupRecyclerView() {
        partsAdapter = PartListAdapter(this)
        with(binding.refreshableList.recyclerView) {
            // Item changes never resize the RecyclerView itself, so it can skip measuring its own
            // bounds.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = partsAdapter
            addDivider()
        }
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed and
     * registered again in the next onCreateView. The observer properties are getters, so each
     * access builds a new Observer instance.
     */
    private fun setupObservers() {
        viewModel.activePartLocationChanged.observe(viewLifecycleOwner, onActivePartLocationChanged)
        viewModel.networkState.observe(viewLifecycleOwner, onNetworkStateChange)
        viewModel.parts.observe(viewLifecycleOwner, onPartsChange)
        viewModel.barcodeScanned.observe(viewLifecycleOwner, onBarcodeScanned)
        viewModel.filterPartsListing.observe(viewLifecycleOwner, onFilterPartsListing)
        viewModel.qrScanned.observe(viewLifecycleOwner, onQrScanned)
        viewModel.showBarcodeNotFound.observe(viewLifecycleOwner, onShowBarcodeNotFound)
        viewModel.showBarcodeScanFailed.observe(viewLifecycleOwner, onShowBarcodeScanFailed)
        viewModel.showPartHasUpcAlert.observe(viewLifecycleOwner, onShowPartHasUpcAlert)
        viewModel.updatePart.observe(viewLifecycleOwner, onUpdatePart)
        sharedViewModel.onUpdateListFilters.observe(viewLifecycleOwner, updateListFilters)
    }

    private fun setupLocationFilter() {
        // Shows the location filter row of the shared scannable list layout and connects it to the
        // picker.
        with(scannableListBinding.fragmentScannableListViewList.fragmentSearchableRefreshableListClLocationFilter) {
            visibility = View.VISIBLE
            setOnClickListener(partLocationFilterClickListener)
        }
    }

    private fun showNoResults(isVisible: Boolean) {
        binding.refreshableList.blankTextView.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // endregion

    // region Observers

    private val onPartsChange: Observer<PagedList<Part>>
        get() = Observer {
            // Copies the active location into the adapter before submitting, so rows bound from
            // this list show it.
            partsAdapter.activePartLocation = viewModel.activePartLocation
            partsAdapter.submitList(it)
            // An empty list shows the blank message; otherwise the message is hidden.
            showNoResults(it.isEmpty())
        }

    private val onNetworkStateChange: Observer<NetworkState<Part>>
        get() = Observer {
            binding.refreshableList.handleNetworkStateChange(it)
            // The progress bar is visible only while the state is Loading.
            binding.refreshableList.progressBar.visibility = if (it is Loading) View.VISIBLE else View.GONE
        }

    private val onBarcodeScanned: Observer<NetworkState<Event<Part>>>
        get() = Observer {
            binding.refreshableList.progressBar.visibility = if (it is Loading) View.VISIBLE else View.GONE

            // The event is consumed before the Success check. Navigation happens only for a
            // Success that carries an unhandled part with a non-null id.
            val part = it.data?.getContentIfNotHandled(javaClass)
            if (it is Success && part != null) {
                part.id?.let { id ->
                    findNavController().safeNavigate(
                        PartListFragmentDirections.actionViewPartDetails(
                            id,
                            part.number
                        )
                    )
                }
            }
        }

    private val onFilterPartsListing: Observer<SingularEvent<Unit>>
        get() = Observer {
            // contentIfNotHandled is non-null only the first time, so coming back to this screen
            // does not reopen the filter.
            if (it.contentIfNotHandled != null) {
                findNavController().safeNavigate(PartListFragmentDirections.actionViewPartListFilter())
            }
        }

    private val onQrScanned: Observer<NetworkState<Event<ScanPartResult>>>
        get() = Observer {
            binding.refreshableList.progressBar.visibility = if (it is Loading) View.VISIBLE else View.GONE

            if (it is Success) {
                // A Found result opens details with the scanned location id. Any other result
                // shows the QR not-found dialog.
                it.data?.getContentIfNotHandled(javaClass)?.let { scanPartResult ->
                    when (scanPartResult) {
                        is ScanPartResult.Found -> navigateToDetail(scanPartResult.part, scanPartResult.partLocationId)
                        else -> showQrNotFound()
                    }
                }
            }
        }

    private val onShowBarcodeNotFound: Observer<Event<String>>
        get() = Observer {
            // The unmatched UPC is offered in a bottom sheet, to be added to a part or used to
            // create one.
            it.getContentIfNotHandled(javaClass)?.let { upc -> showBarcodeActions(upc) }
        }

    private val onShowBarcodeScanFailed: Observer<Event<Unit>>
        get() = Observer {
            it.getContentIfNotHandled(javaClass)?.let { barcodeScanFailed() }
        }

    private val onShowPartHasUpcAlert: Observer<UpdatePartEvent>
        get() = Observer { event ->
            event.getContentIfNotHandled(javaClass)?.let {
                // A part without a UPC shows an empty current value in the message. The fields are
                // read from the event itself, and the content call only guards against handling it
                // twice.
                showPartHasUpcConfirmation(event.currentUpc ?: "", event.newUpc) {
                    // Repeats the update with overwrite = true. This only happens after the user
                    // confirms replacing the existing UPC.
                    viewModel.updatePartUpc(event.part, event.newUpc, overwrite = true)
                }
            }
        }

    private val onUpdatePart: Observer<NetworkState<Event<Part?>>>
        get() = Observer {
            binding.refreshableList.progressBar.visibility = when (it) {
                is Loading -> View.VISIBLE
                else -> View.GONE
            }

            // The toast appears only for a Success whose unhandled content is a non-null part.
            if (it is Success && it.data?.getContentIfNotHandled(javaClass) != null) {
                Toast.makeText(context, R.string.fragment_part_list_toast_upc_updated, Toast.LENGTH_SHORT).show()
            }
        }

    private val onActivePartLocationChanged: Observer<SingularEvent<Unit>>
        get() = Observer { event -> event.contentIfNotHandled?.let { refreshPartLocationFilterTitle() } }

    private val updateListFilters: SingularEventObserver<ListFilters>
        get() = SingularEventObserver {
            // Forwards filters set elsewhere in the graph to this screen's view model.
            viewModel.updateListFilters(it)
        }

    // endregion

    // region Listeners

    override fun onPartSelected(part: Part) {
        // With an active location filter, the part's location entry is matched on partLocationId
        // against the filter's id. For example, with filter id 7 and an entry {id 42,
        // partLocationId 7}, location details open for 42. The elvis applies to the whole chain,
        // so part details open whenever the chain yields null, as with no active location or no
        // matching entry. A part with a null id navigates nowhere.
        part.id?.let { partId ->
            viewModel.activePartLocation
                ?.id
                ?.let { activeLocationId ->
                    part
                        .partLocations
                        ?.firstOrNull { it.partLocationId == activeLocationId }
                        ?.id
                        ?.let {
                            findNavController().safeNavigate(
                                PartListFragmentDirections.actionViewPartLocationDetails(
                                    partId,
                                    it,
                                    viewModel.activePartLocation?.name,
                                ),
                            )
                        }
                }
                ?: findNavController().safeNavigate(PartListFragmentDirections.actionViewPartDetails(partId, part.number))
        }

        // Runs whether or not any navigation happened.
        dismissSearchViewFocus()
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Searches only while a connection is available. Offline keystrokes are ignored but still
        // reported as handled.
        if (NetworkService(context).hasConnection()) {
            viewModel.search(newText)
        }
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Submitting reuses the text-change path and also clears focus.
        onQueryTextChange(query)
        dismissSearchViewFocus()
        return true
    }

    override fun handleBarcode(scannedBarcode: BarcodeScannerActivity.ScannedBarcode) {
        // Results come back through the view model's scan streams observed in setupObservers.
        viewModel.search(scannedBarcode)
    }

    override fun addItem() {
        findNavController().safeNavigate(PartListFragmentDirections.actionViewPartForm(isNewPart = true))
    }

    /**
     * Listener for swipe refresh layout
     */
    override fun onRefresh() {
        super.onRefresh()
        // Fetched after the base refresh handling, so the list reloads on every swipe.
        viewModel.fetchParts()
    }

    // endregion

    // region Barcode Action Dialog

    private fun pickPartListener(upc: String) = object : SingleSelectableItemListener {
        // Ignores other keys and any selection that isn't a Part. The first attempt uses the
        // default overwrite. onShowPartHasUpcAlert repeats it with overwrite = true after
        // confirmation.
        override fun onItemSelected(key: String, selectedItem: Selectable?) {
            if (key == "KEY_PICK_PART" && selectedItem is Part) {
                viewModel.updatePartUpc(selectedItem, upc)
            }
        }
    }

    private fun addUpcToPart(upc: String) {
        activity?.let {
            // Lists only parts with archived_at null, sorted by number, with usage requested for
            // the usage query. The scan button is hidden. Nothing is shown while there is no
            // activity.
            SelectPartDialogFragment.newInstance(
                titleResourceId = R.string.fragment_part_list_select_part_dialog_title,
                key = "KEY_PICK_PART",
                selectedItems = null,
                searchKey = SEARCHABLE_BY_NUMBER_DESCRIPTION,
                queryMap = arrayListOf(QueryMap(ARCHIVED_AT_NULL, "1"), QueryMap(SORT, "number")),
                usageQueryMap = arrayListOf(QueryMap(ARCHIVED_AT_NULL, "1"), QueryMap(INCLUDE_USAGE, "1")),
                listener = pickPartListener(upc),
                hideScanButton = true,
            ).show(it.supportFragmentManager, "SelectPartDialog")
        }
    }

    private fun createPartFromUpc(upc: String) {
        // Opens a new part form with the UPC already filled in.
        findNavController().safeNavigate(
            PartListFragmentDirections.actionViewPartForm(isNewPart = true, partUpc = upc)
        )
    }

    private fun showBarcodeActions(upc: String) {
        val account = viewModel.account
        val dialog = BottomSheetDialog(requireContext())
        val listener = View.OnClickListener {
            when (it.id) {
                R.id.add_to_part -> addUpcToPart(upc)
                R.id.create_new_part -> createPartFromUpc(upc)
            }
            // Either button dismisses the sheet after starting its action.
            dialog.dismiss()
        }

        DialogBottomSheetPartBarcodeBinding.inflate(layoutInflater).apply {
            dialog.setContentView(root)
            barcode = upc
            // Adding to a part needs update permission and creating needs create permission. With
            // no account both flags are false.
            showAddTo = account?.canUpdate(PermissionTypes.PARTS) ?: false
            showCreateNew = account?.canCreate(PermissionTypes.PARTS) ?: false
            this.listener = listener
        }

        dialog.show()
    }

    // endregion

    // region Dialog

    private fun showQrNotFound(): AlertDialog =
        MaterialAlertDialogBuilder(requireContext()).run {
            setTitle(R.string.fragment_part_list_qr_not_found_title)
            setMessage(R.string.fragment_part_list_qr_not_found_message)
            // OK only closes the dialog.
            setPositiveButton(android.R.string.ok) { _, _ -> }
        }.show()

    private fun showPartHasUpcConfirmation(
        currentUpc: String,
        newUpc: String?,
        onConfirm: () -> Unit,
    ): AlertDialog =
        MaterialAlertDialogBuilder(requireContext()).run {
            setTitle(R.string.fragment_part_list_confirm_upc_change_title)
            // The message is formatted with the current and the new UPC, in that order.
            setMessage(getString(R.string.fragment_part_list_confirm_upc_change_message, currentUpc, newUpc))
            setPositiveButton(R.string.fragment_part_list_confirm_upc_change_continue) { _, _ -> onConfirm() }
            // Cancel leaves the part unchanged.
            setNeutralButton(R.string.fragment_part_list_confirm_upc_change_cancel) { _, _ -> }
        }.show()

    // endregion

    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        // Only the location picker's key is handled. as? turns any selection that isn't a
        // PartLocation, or a null one, into null, which the label then shows as all locations.
        if (key == selectPartLocationSelectorKey) {
            viewModel.updateActivePartLocation(selectedItem as? PartLocation)
        }
    }

    private fun refreshPartLocationFilterTitle() {
        val activePartLocation = viewModel.activePartLocation
        scannableListBinding.fragmentScannableListViewList.fragmentSearchableRefreshableListTvPartLocationName.text =
            if (activePartLocation == null) {
                // A null active location means no filter, labelled as all.
                getString(R.string.fragment_part_list_all)
            } else {
                activePartLocation.name
            }
    }

    /**
     * Picks one of four destinations. For example, locationId "5" and an entry {id 42,
     * partLocationId 5, active true} open location details for 42. If the entry is inactive, or
     * locationId does not parse (e.g. "abc"), part details open instead. popUpToHome selects the
     * WithPopHome variants. A part without an id goes nowhere.
     */
    private fun navigateToDetail(part: Part, locationId: String?, popUpToHome: Boolean = false) {
        val partId = part.id
        val partNumber = part.number

        val partIntLocationId = locationId?.toIntOrNull()
        val detailLocation = part.partLocations?.firstOrNull { it.partLocationId == partIntLocationId }
        val detailLocationId = detailLocation?.id
        // Despite its name, isPartLocationExist is true only when part.id is non-null.
        val isPartLocationExist = partId != null
        val isPartLocationIdExist = detailLocationId != null
        // active is compared with true, so both null and false count as inactive.
        val isPartLocationActive = partIntLocationId != null && detailLocation != null && detailLocation.active == true

        val direction: NavDirections? = when {
            // The !! operands are non-null here because the flags checked above cover them. The
            // order of the branches makes the location cases win over plain part details.
            isPartLocationExist && isPartLocationActive && isPartLocationIdExist && !popUpToHome -> PartListFragmentDirections.actionViewPartLocationDetails(partId!!, detailLocationId!!, detailLocation?.partLocationName)
            isPartLocationExist && isPartLocationActive && isPartLocationIdExist && popUpToHome -> PartListFragmentDirections.actionViewPartLocationDetailsWithPopHome(partId!!, detailLocationId!!, detailLocation?.partLocationName)
            isPartLocationExist && !popUpToHome -> PartListFragmentDirections.actionViewPartDetails(partId!!, partNumber)
            isPartLocationExist && popUpToHome -> PartListFragmentDirections.actionViewPartDetailsWithPopHome(partId!!, partNumber)
            else -> null
        }
        // A null direction leaves the user on this screen.
        direction?.let {
            findNavController().safeNavigate(it)
        }
    }
}
