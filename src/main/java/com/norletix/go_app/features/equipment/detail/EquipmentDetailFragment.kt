/*
 * Shows one equipment record as a scrolling list of detail rows and turns taps on those rows into
 * view-model calls, dialogs and navigation. User actions go from the row holders to this
 * fragment's listener methods, then on to EquipmentDetailViewModel. The view model answers through
 * LiveData streams that setObservers subscribes to. Those observers show toasts, alerts, bottom
 * sheets and NFC prompts, or move to other screens. The activity-scoped EquipmentViewModel,
 * AssetViewModel and NfcViewModel carry equipment updates, the selected asset and NFC encoding
 * results to and from other screens in the same activity.
 */
package com.norletix.go_app.features.equipment.detail

import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.EquipmentDetailDirections
import com.norletix.go_app.R
import com.norletix.go_app.databinding.DialogBottomSheetEquipmentMoreBinding
import com.norletix.go_app.databinding.ItemBoldedSectionHeaderBinding
import com.norletix.go_app.databinding.ItemDetailBinding
import com.norletix.go_app.databinding.ItemDetailCustomFieldBinding
import com.norletix.go_app.databinding.ItemDetailSingleIconBinding
import com.norletix.go_app.databinding.ItemEquipmentDetailHeaderBinding
import com.norletix.go_app.databinding.ItemEquipmentDetailsBinding
import com.norletix.go_app.databinding.ItemStatusIconDetailBinding
import com.norletix.go_app.delegate.consumable
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.extensions.showErrorAlert
import com.norletix.go_app.features.equipment.form.EquipmentFormFragment
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.ResourceType
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.util.singularevent.SingularEventObserver
import com.norletix.go_app.view_models.equipment.EquipmentViewModel
import com.norletix.go_app.view_models.equipment.detail.EquipmentDetailViewModel
import com.norletix.go_app.view_models.nfc.NfcViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.contact.SelectContactDialogFragment
import com.norletix.go_app.views.dialog.select.types.equipment_status.SelectEquipmentStatusDialogFragment
import com.norletix.go_app.views.dialog.select.types.group.SelectGroupDialogFragment
import com.norletix.go_app.views.list.BoldedSectionHeaderViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.details.DetailCustomFieldViewHolder
import com.norletix.go_app.views.list.details.DetailViewHolder
import com.norletix.go_app.views.list.details.DetailViewHolderListener
import com.norletix.go_app.views.list.details.StatusIconDetailViewHolder
import com.norletix.go_app.views.list.details.icon.DetailSingleIconViewHolder
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import timber.log.Timber

/**
 * Serves as the row listener, the header listener and the single-select dialog callback, and takes
 * its app-bar behaviour by delegation from ComposeFragmentAppBar. Every callback forwards to
 * detailViewModel, or opens a dialog whose selection comes back through onItemSelected.
 */
@AndroidEntryPoint
class EquipmentDetailFragment :
    Hilt_EquipmentDetailFragment(),
    DetailViewHolderListener,
    EquipmentHeaderListener,
    SingleSelectableItemListener,
    ComposeAppBar by ComposeFragmentAppBar() {

    /**
     * Marks this screen's attachments as belonging to equipment.
     */
    override val attachableType = Attachable.AttachableType.Equipment
    /**
     * Read fresh from the view model on each access, so the title only shows the loaded name once
     * updateActionBar runs after a successful details load.
     */
    override val supportActionBarTitle: String?
        get() = detailViewModel.equipment().name
    override val supportActionBarSubtitle: String?
        get() = null

    /**
     * Scoped to this fragment, so its state lasts only as long as this detail screen.
     */
    private val detailViewModel: EquipmentDetailViewModel by viewModels()
    /**
     * Scoped to the activity and shared with other equipment screens; used here to push updates
     * out and to hear reload requests.
     */
    private val sharedViewModel: EquipmentViewModel by activityViewModels()
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()
    private val sharedNfcViewModel: NfcViewModel by activityViewModels()

    private val args: EquipmentDetailFragmentArgs by navArgs()
    /**
     * Set from the navigation argument and checked in onResume to decide whether comments open
     * straight away.
     */
    private val viewComments by consumable { args.viewComments }

    /**
     * Stays null on devices without NFC hardware; showMoreActions uses that null to hide the
     * encode option.
     */
    private var nfcAdapter: NfcAdapter? = null
    /**
     * Kept so the NFC success observer can dismiss the prompt that getOnEnableNfcEncoding opened.
     */
    private var nfcPrompt: AlertDialog? = null

    /**
     * Renders every row type for the details list. A model class not named in getLayoutId falls
     * back to the plain item_detail row.
     */
    private val listAdapter = object : ListItemRecyclerViewAdapter<ListData>() {
        // Picks the row layout by the model's runtime type. For example, a
        // StatusIconDetailViewHolder.Model gets item_status_icon_detail.
        override fun getLayoutId(position: Int, obj: ListData): Int =
            when (obj) {
                is BoldedSectionHeaderViewHolder.Model -> R.layout.item_bolded_section_header
                is DetailCustomFieldViewHolder.Model -> R.layout.item_detail_custom_field
                is DetailSingleIconViewHolder.Model -> R.layout.item_detail_single_icon
                is EquipmentDetailsViewHolder.Model -> R.layout.item_equipment_details
                is EquipmentHeaderViewHolder.Model -> R.layout.item_equipment_detail_header
                is StatusIconDetailViewHolder.Model -> R.layout.item_status_icon_detail
                else -> R.layout.item_detail
            }

        // Expects viewType to be one of the layout ids from getLayoutId; any other value builds a
        // DetailViewHolder. The single-icon, header, status-icon and fallback holders get this
        // fragment as their listener. The custom-field, section-header and equipment-details
        // holders get no listener and so raise no callbacks.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                R.layout.item_bolded_section_header -> BoldedSectionHeaderViewHolder(
                    ItemBoldedSectionHeaderBinding.inflate(layoutInflater, parent, false)
                )
                R.layout.item_detail_custom_field -> DetailCustomFieldViewHolder(
                    ItemDetailCustomFieldBinding.inflate(layoutInflater, parent, false)
                )
                R.layout.item_detail_single_icon -> DetailSingleIconViewHolder(
                    ItemDetailSingleIconBinding.inflate(layoutInflater, parent, false),
                    this@EquipmentDetailFragment
                )
                R.layout.item_equipment_detail_header -> EquipmentHeaderViewHolder(
                    ItemEquipmentDetailHeaderBinding.inflate(layoutInflater, parent, false),
                    this@EquipmentDetailFragment
                )
                R.layout.item_status_icon_detail -> StatusIconDetailViewHolder(
                    ItemStatusIconDetailBinding.inflate(layoutInflater, parent, false),
                    this@EquipmentDetailFragment
                )
                R.layout.item_equipment_details -> EquipmentDetailsViewHolder(
                    ItemEquipmentDetailsBinding.inflate(layoutInflater, parent, false)
                )
                else -> DetailViewHolder(
                    ItemDetailBinding.inflate(layoutInflater, parent, false),
                    this@EquipmentDetailFragment
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Looked up once per fragment instance; a null result later hides the NFC encode action.
        nfcAdapter = NfcAdapter.getDefaultAdapter(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass builds the view and binding. The helpers below use binding, so they must
        // run after this call.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        setupRecyclerView()
        // Subscriptions are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are made again on the next onCreateView.
        setObservers()

        return view
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume so the app-bar setup is applied again after returning from another
        // screen.
        useComposeAppbarConfig(false)

        // Opens the comments screen on resume only when the viewComments argument is true; false
        // or null leaves the screen as it is.
        if (viewComments == true) viewComments(detailViewModel.equipment())
    }

    /**
     * The header's profile photo opens the equipment's photos, with true as the second flag.
     */
    override fun profilePhotoSelected() = viewPhotos(detailViewModel.equipment(), true)

    override fun onDetailItemClicked(key: String) = detailViewModel.onDetailItemClicked(key)

    override fun onActionButtonClicked(canAssignEquipment: Boolean) =
        detailViewModel.onActionButtonClicked(canAssignEquipment)

    override fun onMoreButtonClicked(
        isWatched: Boolean,
        canAssignEquipment: Boolean,
        canDeleteEquipment: Boolean
    ) = detailViewModel.onMoreButtonClicked(isWatched, canAssignEquipment, canDeleteEquipment)

    /**
     * Selections from the group, status and contact dialogs all arrive here and are told apart by
     * key: GROUP, STATUS or HEADER.
     */
    override fun onItemSelected(key: String, selectedItem: Selectable?) =
        detailViewModel.onItemSelected(key, selectedItem)

    /**
     * Shows the edit button only when the loaded equipment grants update permission for equipment.
     */
    override fun showEditButton(): Boolean =
        detailViewModel.equipment().canUpdate(PermissionTypes.EQUIPMENT)

    override fun edit() = detailViewModel.edit()

    /**
     * A refresh from the header reloads the whole equipment record and its rows.
     */
    override fun loadDetails() = detailViewModel.reloadEquipment()

    /**
     * Opens a single-select group picker, sorted by name and limited to groups that can update
     * Equipment, with the current group preselected if there is one. A "none" choice is offered
     * unless the account's requireGroup is exactly true, so a null requireGroup still allows none.
     * Does nothing when the fragment has no activity.
     */
    override fun groupSelected(groupName: String?) {
        activity?.supportFragmentManager?.let { manager ->
            SelectGroupDialogFragment.newInstance(
                titleResourceId = R.string.fragment_equipment_detail_update_group,
                key = EquipmentDetailsBuilder.Keys.GROUP.key,
                selectedItems = detailViewModel.equipment().group()?.let { arrayListOf<Selectable>(it) },
                searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                noneable = detailViewModel.account.requireGroup != true,
                queryMap = arrayListOf(
                    Searchable.QueryMap(Searchable.Query.SORT, "name"),
                    Searchable.QueryMap(
                        Searchable.Query.UPDATABLE_TYPE,
                        "Equipment"
                    )
                ),
                listener = this
            ).show(manager, "SelectedGroupDialog")
        }
    }

    /**
     * Opens the status picker with the current status preselected and entries sorted by position.
     * The choice comes back through onItemSelected under the STATUS key.
     */
    override fun statusSelected(statusName: String?) {
        activity?.supportFragmentManager?.let { manager ->
            SelectEquipmentStatusDialogFragment.newInstance(
                titleResourceId = R.string.fragment_equipment_detail_update_status,
                key = EquipmentDetailsBuilder.Keys.STATUS.key,
                selectedItems = detailViewModel.equipment().status()?.let { arrayListOf<Selectable>(it) },
                searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                queryMap = arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "position")),
                listener = this
            ).show(manager, "SelectedEquipmentStatusDialog")
        }
    }

    /**
     * disableForegroundDispatch can throw IllegalStateException when the activity is not in a
     * state to accept it. The exception is logged rather than rethrown, so a finished NFC write
     * cannot crash the screen.
     */
    private fun disableForegroundDispatch() = try {
        nfcAdapter?.disableForegroundDispatch(requireActivity())
    } catch (e: IllegalStateException) {
        Timber.e(e, "Error disabling NFC foreground dispatch")
    }

    /**
     * The check on getContentIfNotHandled limits the toast and reload to the first delivery of
     * each assignment event.
     */
    private fun getOnContactAssigned(): Observer<SingularEvent<Unit?>> {
        return Observer { singularEvent ->
            singularEvent.getContentIfNotHandled()?.let {
                Toast.makeText(
                    context,
                    R.string.fragment_equipment_detail_assignment_successful,
                    Toast.LENGTH_SHORT
                ).show()
                // Reloads through the activity-scoped view model rather than detailViewModel.
                sharedViewModel.reloadEquipment()
            }
        }
    }

    /**
     * Any assignment failure shows a modal alert whose OK button reloads the equipment.
     */
    private fun getOnContactAssignmentFailed(): Observer<SingularEvent<Unit?>> {
        return Observer { singularEvent ->
            singularEvent.getContentIfNotHandled()?.let {
                showUpdateFailed(
                    R.string.fragment_equipment_detail_assignment_failed,
                    R.string.fragment_equipment_detail_assignment_failed_message
                )
            }
        }
    }

    private fun getOnContactUnassigned(): Observer<SingularEvent<Unit?>> {
        return Observer { singularEvent ->
            singularEvent.getContentIfNotHandled()?.let {
                Toast.makeText(
                    context,
                    R.string.fragment_equipment_detail_unassignment_successful,
                    Toast.LENGTH_SHORT
                ).show()
                sharedViewModel.reloadEquipment()
            }
        }
    }

    private fun getOnContactUnassignmentFailed(): Observer<SingularEvent<Unit?>> {
        return Observer { singularEvent ->
            singularEvent.getContentIfNotHandled()?.let {
                showUpdateFailed(
                    R.string.fragment_equipment_detail_unassignment_failed,
                    R.string.fragment_equipment_detail_unassignment_failed_message
                )
            }
        }
    }

    /**
     * Drives the progress bar and the list from the details load state. INVISIBLE keeps the bar's
     * layout space while idle, unlike the GONE used by the other state observers.
     */
    private fun getOnDetailsChange(): Observer<NetworkState<List<ListData>>> {
        return Observer { networkState ->
            binding.fragmentDetailPb.visibility = if (networkState is NetworkState.Loading) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            // Only a successful load changes the list, the selected asset and the action bar. An
            // Error state leaves the last rows in place.
            if (networkState is NetworkState.Success) {
                // Publishes this equipment as the activity's selected asset; getOnViewIssues later
                // reads its name and id from there.
                sharedAssetViewModel.assetSelected(detailViewModel.equipment())
                // A Success whose data is null keeps the current rows.
                networkState.data?.let { listAdapter.setItems(it) }

                (activity as? TabActivity)?.updateActionBar(this)
                // Rebuilds the options menu so items that depend on the loaded equipment, such as
                // the edit button, reflect the new record.
                activity?.invalidateOptionsMenu()
            }

            if (networkState is NetworkState.Error) showErrorAlert(networkState.responseBody)
        }
    }

    /**
     * Swaps in a new row list with no progress bar or action-bar work, unlike getOnDetailsChange.
     */
    private fun getOnDetailsRefreshed(): Observer<List<ListData>> {
        return Observer { listAdapter.setItems(it) }
    }

    /**
     * Opens the edit form as a dialog over this screen, passing the equipment's id and name.
     */
    private fun getOnEditEquipment(): SingularEventObserver<Equipment> {
        return SingularEventObserver { equipment ->
            activity?.supportFragmentManager?.let {
                EquipmentFormFragment.newInstance(equipment.id, equipment.name)
                    .show(it, "EquipmentForm")
            }
        }
    }

    /**
     * Arms NFC encoding for this equipment and shows a "ready to scan" prompt. Nothing happens if
     * the fragment has no context or the equipment has no id.
     */
    private fun getOnEnableNfcEncoding(): SingularEventObserver<Unit> {
        return SingularEventObserver {
            // encodeNfc is only visible when nfcAdapter exists, so this path is reached on
            // NFC-capable devices.
            context?.let { nonNullContext ->
                detailViewModel.equipment().id?.let {
                    sharedNfcViewModel.enableNfcEncode(
                        NfcViewModel.NfcResourceType.EQUIPMENT,
                        it
                    )

                    // The help text is run through applyPreferences with the view model's
                    // preferences before it is shown.
                    nfcPrompt = MaterialAlertDialogBuilder(nonNullContext, R.style.NorletixAlertDialog)
                        .setTitle(R.string.fragment_equipment_detail_nfc_ready_to_scan)
                        .setMessage(
                            requireContext().getString(
                                R.string.fragment_vehicle_overview_nfc_scan_help_text
                            ).applyPreferences(detailViewModel.preferences)
                        )
                        .setNegativeButton(R.string.cancel_plain_text) { _, _ ->
                            sharedNfcViewModel.resetNfcEncode()
                        }
                        .create()

                    // Stays open until the user cancels, which resets encoding, or until the
                    // success observer dismisses it. A failure only toasts and leaves the prompt
                    // up.
                    nfcPrompt?.show()
                }
            }
        }
    }

    private fun getOnEquipmentArchiveFailed(): Observer<SingularEvent<Unit?>> {
        return Observer { singularEvent ->
            singularEvent.getContentIfNotHandled()?.let {
                showUpdateFailed(
                    R.string.fragment_equipment_detail_archive_failed,
                    R.string.fragment_equipment_detail_archive_failed_message
                )
            }
        }
    }

    /**
     * After a successful archive the record no longer belongs on screen, so the toast is followed
     * by leaving this fragment.
     */
    private fun getOnEquipmentArchived(): Observer<SingularEvent<Equipment?>> {
        return Observer { singularEvent ->
            singularEvent.getContentIfNotHandled()?.let {
                Toast.makeText(
                    context,
                    R.string.fragment_equipment_detail_archive_successful,
                    Toast.LENGTH_LONG
                ).show()

                // Does nothing if no nav controller can be found.
                findNavControllerSafely()?.popBackStack()
            }
        }
    }

    /**
     * Shared by the group and status update streams; it touches only the progress bar, with errors
     * handled by the separate failure observers.
     */
    private fun getOnEquipmentNetworkStateChange(): Observer<NetworkState<Equipment>> {
        return Observer {
            binding.fragmentDetailPb.visibility =
                if (it is NetworkState.Loading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Used for both group and status updates. It hands the updated equipment to the
     * activity-scoped view model so other screens in the activity can see the change.
     */
    private fun getOnEquipmentUpdated(): Observer<SingularEvent<Equipment?>> {
        return Observer { singularEvent ->
            singularEvent.getContentIfNotHandled()?.let { equipment ->
                sharedViewModel.updateEquipment(equipment)
            }
        }
    }

    private fun getOnGroupUpdateFailed(): Observer<SingularEvent<Unit?>> {
        return Observer { singularEvent ->
            singularEvent.getContentIfNotHandled()?.let {
                showUpdateFailed(
                    R.string.fragment_equipment_detail_group_update_failed,
                    R.string.fragment_equipment_detail_group_update_failed_message
                )
            }
        }
    }

    /**
     * Typed with a star projection so one factory can serve the assignment, unassignment and
     * archive state streams. Each update sets the shared progress bar, so the latest emission from
     * any stream decides its visibility.
     */
    private fun getOnNetworkStateChange(): Observer<NetworkState<*>> {
        return Observer {
            binding.fragmentDetailPb.visibility =
                if (it is NetworkState.Loading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Returns early unless getContentIfNotHandled for this class yields content, so each failure
     * is toasted once.
     */
    private fun getOnNfcTagEncodeFailure(): Observer<Event<Unit?>> {
        return Observer { event ->
            if (event.getContentIfNotHandled(this.javaClass) == null) return@Observer

            Toast.makeText(
                context,
                R.string.fragment_equipment_detail_nfc_encode_failure,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * A successful write closes the scan prompt, turns off NFC foreground dispatch and confirms
     * with a toast, in that order.
     */
    private fun getOnNfcTagEncodeSuccess(): Observer<Event<Unit?>> {
        return Observer { event ->
            if (event.getContentIfNotHandled(this.javaClass) == null) return@Observer

            // Safe when no prompt was ever created, because nfcPrompt is nullable.
            nfcPrompt?.dismiss()

            disableForegroundDispatch()

            Toast.makeText(
                context,
                R.string.fragment_equipment_detail_nfc_encode_success,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Lets code elsewhere in the activity force this screen to reload through the shared view
     * model.
     */
    private fun getOnReloadEquipment(): Observer<Event<Unit?>> {
        return Observer { event ->
            if (event.getContentIfNotHandled(this.javaClass) != null) {
                detailViewModel.reloadEquipment()
            }
        }
    }

    /**
     * Any shared equipment update, including the ones this screen posts from
     * getOnEquipmentUpdated, triggers a full reload.
     */
    private fun getOnSharedEquipmentUpdated(): Observer<Event<Equipment?>> {
        return Observer { event ->
            if (event.getContentIfNotHandled(this.javaClass) != null) {
                detailViewModel.reloadEquipment()
            }
        }
    }

    private fun getOnShowArchiveConfirmation(): SingularEventObserver<Unit> {
        return SingularEventObserver {
            showArchiveConfirmation()
        }
    }

    /**
     * Opens assignment history only when the equipment has an id; otherwise the event is dropped
     * with nothing logged.
     */
    private fun getOnShowAssignmentHistory(): SingularEventObserver<Equipment> {
        return SingularEventObserver { equipment ->
            equipment.id?.let {
                findNavControllerSafely()?.safeNavigate(
                    EquipmentDetailFragmentDirections.actionViewEquipmentAssignmentHistory(
                        it,
                        equipment.name
                    )
                )
            }
        }
    }

    private fun getOnShowContacts(): SingularEventObserver<Unit> {
        return SingularEventObserver { showAssignees() }
    }

    /**
     * Opens the overview of the vehicle the equipment is linked to, with the global
     * EquipmentDetailDirections action; a vehicle with no id is ignored.
     */
    private fun getOnShowLinkedVehicle(): SingularEventObserver<Vehicle> {
        return SingularEventObserver { vehicle ->
            vehicle.id?.let {
                findNavControllerSafely()?.safeNavigate(
                    EquipmentDetailDirections.actionGlobalViewVehicleOverview(
                        it,
                        vehicle.name
                    )
                )
            }
        }
    }

    private fun getOnShowMoreActions(): SingularEventObserver<EquipmentDetailViewModel.MoreOptions> {
        return SingularEventObserver { showMoreActions(it) }
    }

    private fun getOnStatusUpdateFailed(): Observer<SingularEvent<Unit?>> {
        return Observer { singularEvent ->
            singularEvent.getContentIfNotHandled()?.let {
                showUpdateFailed(
                    R.string.fragment_equipment_detail_status_update_failed,
                    R.string.fragment_equipment_detail_status_update_failed_message
                )
            }
        }
    }

    private fun getOnUnwatch(): Observer<NetworkState<Unit>> =
        Observer { handleWatchUnwatchNetworkState(it, R.string.fragment_equipment_detail_unwatch_successful) }

    private fun getOnViewComments(): SingularEventObserver<Equipment> =
        SingularEventObserver { viewComments(it) }

    private fun getOnViewDocuments(): SingularEventObserver<Equipment> {
        return SingularEventObserver { viewDocuments(it) }
    }

    /**
     * Reads the asset published by getOnDetailsChange. If none has been selected yet, the name is
     * null and the id falls back to 0.
     */
    private fun getOnViewIssues(): Observer<SingularEvent<Unit?>> {
        return Observer { singularEvent ->
            singularEvent.getContentIfNotHandled()?.let {
                findNavControllerSafely()?.safeNavigate(
                    EquipmentDetailDirections.actionGlobalViewIssues(
                        assetName = sharedAssetViewModel.selectedAsset()?.name,
                        assetType = Asset.AssetType.EQUIPMENT.type,
                        assetId = sharedAssetViewModel.selectedAsset()?.id ?: 0
                    )
                )
            }
        }
    }

    /**
     * Converts the id to Int for the location screen and passes the equipment's current location
     * entry along with it.
     */
    private fun getOnViewLastKnownLocation(): SingularEventObserver<Equipment> {
        return SingularEventObserver { equipment ->
            val equipmentId: Int? = equipment.id?.toInt()

            // A null id only logs an error and does not navigate.
            if (equipmentId != null) {
                findNavControllerSafely()?.safeNavigate(
                    EquipmentDetailFragmentDirections.viewLastKnownLocation(
                        equipmentId,
                        ResourceType.EQUIPMENT,
                        equipment.currentLocationEntry
                    )
                ) ?: Timber.e("Equipment ID is null")
            } else {
                Timber.e("Equipment ID is null")
            }
        }
    }

    private fun getOnViewPhotos(): SingularEventObserver<Equipment> {
        return SingularEventObserver { viewPhotos(it, true) }
    }

    /**
     * Passes whether the current user watches this equipment, with a null isWatched counted as
     * false.
     */
    private fun getOnViewWatchers(): SingularEventObserver<Equipment> {
        return SingularEventObserver { equipment ->
            equipment.id?.let {
                findNavControllerSafely()?.safeNavigate(
                    EquipmentDetailFragmentDirections.actionViewEquipmentWatchers(
                        equipment.isWatched == true,
                        it,
                        equipment.name
                    )
                )
            }
        }
    }

    private fun getOnWatch(): Observer<NetworkState<Unit>> =
        Observer { handleWatchUnwatchNetworkState(it, R.string.fragment_equipment_detail_watch_successful) }

    /**
     * Shared by watch and unwatch. Loading shows the bar, Error hides it and shows the server's
     * error, and Success hides it and toasts. The toastMessage string resource takes the equipment
     * name as its format argument.
     */
    private fun handleWatchUnwatchNetworkState(networkState: NetworkState<Unit>, toastMessage: Int) {
        when (networkState) {
            is NetworkState.Loading -> binding.fragmentDetailPb.visibility = View.VISIBLE
            is NetworkState.Error -> {
                binding.fragmentDetailPb.visibility = View.GONE
                showErrorAlert(networkState.responseBody)
            }
            is NetworkState.Success -> {
                binding.fragmentDetailPb.visibility = View.GONE

                Toast.makeText(
                    context,
                    getString(toastMessage, detailViewModel.equipment().name),
                    Toast.LENGTH_LONG
                ).show()

                // Reloads after a watch change so the record's watched state is fetched again.
                detailViewModel.reloadEquipment()
            }
        }
    }

    /**
     * Wires every stream to its handler. Several state streams share one progress bar, and group
     * and status updates share getOnEquipmentUpdated and getOnEquipmentNetworkStateChange.
     */
    private fun setObservers() {
        detailViewModel.apply {
            contactAssigned.observe(viewLifecycleOwner, getOnContactAssigned())
            contactAssignmentFailed.observe(viewLifecycleOwner, getOnContactAssignmentFailed())
            // Assignment, unassignment and archive states all use the generic progress-bar
            // observer.
            contactAssignmentNetworkState.observe(viewLifecycleOwner, getOnNetworkStateChange())
            contactUnassigned.observe(viewLifecycleOwner, getOnContactUnassigned())
            contactUnassignmentFailed.observe(viewLifecycleOwner, getOnContactUnassignmentFailed())
            contactUnassignmentNetworkState.observe(
                viewLifecycleOwner,
                getOnNetworkStateChange()
            )
            // details carries load state for the full list, while detailsRefreshed carries bare
            // row lists that replace the items directly.
            details.observe(viewLifecycleOwner, getOnDetailsChange())
            detailsRefreshed.observe(viewLifecycleOwner, getOnDetailsRefreshed())
            equipmentArchived.observe(viewLifecycleOwner, getOnEquipmentArchived())
            equipmentArchiveFailed.observe(viewLifecycleOwner, getOnEquipmentArchiveFailed())
            equipmentArchiveNetworkState.observe(viewLifecycleOwner, getOnNetworkStateChange())
            // Group and status successes both publish the updated equipment to the shared view
            // model.
            groupUpdated.observe(viewLifecycleOwner, getOnEquipmentUpdated())
            groupUpdateFailed.observe(viewLifecycleOwner, getOnGroupUpdateFailed())
            groupUpdateNetworkStateChange.observe(viewLifecycleOwner, getOnEquipmentNetworkStateChange())
            statusUpdated.observe(viewLifecycleOwner, getOnEquipmentUpdated())
            statusUpdateFailed.observe(viewLifecycleOwner, getOnStatusUpdateFailed())
            statusUpdateNetworkState.observe(viewLifecycleOwner, getOnEquipmentNetworkStateChange())
            viewIssues.observe(viewLifecycleOwner, getOnViewIssues())
            viewLastKnownLocation.observe(viewLifecycleOwner, getOnViewLastKnownLocation())
            editEquipment.observe(viewLifecycleOwner, getOnEditEquipment())
            showArchiveConfirmation.observe(viewLifecycleOwner, getOnShowArchiveConfirmation())
            showAssignmentHistory.observe(viewLifecycleOwner, getOnShowAssignmentHistory())
            showContacts.observe(viewLifecycleOwner, getOnShowContacts())
            showLinkedVehicle.observe(viewLifecycleOwner, getOnShowLinkedVehicle())
            showMoreActions.observe(viewLifecycleOwner, getOnShowMoreActions())
            watch.observe(viewLifecycleOwner, getOnWatch())
            unwatch.observe(viewLifecycleOwner, getOnUnwatch())
            viewComments.observe(viewLifecycleOwner, getOnViewComments())
            viewDocuments.observe(viewLifecycleOwner, getOnViewDocuments())
            viewPhotos.observe(viewLifecycleOwner, getOnViewPhotos())
            viewWatchers.observe(viewLifecycleOwner, getOnViewWatchers())
            enableNfcEncoding.observe(viewLifecycleOwner, getOnEnableNfcEncoding())
        }

        // Activity-wide events that make this screen reload its record.
        sharedViewModel.apply {
            equipmentUpdated.observe(viewLifecycleOwner, getOnSharedEquipmentUpdated())
            reloadEquipment.observe(viewLifecycleOwner, getOnReloadEquipment())
        }

        // NFC outcomes come from the activity-scoped view model, which is also the one told to
        // start encoding in getOnEnableNfcEncoding.
        sharedNfcViewModel.apply {
            nfcTagEncodeSuccess.observe(viewLifecycleOwner, getOnNfcTagEncodeSuccess())
            nfcTagEncodeFailure.observe(viewLifecycleOwner, getOnNfcTagEncodeFailure())
        }
    }

    private fun setupRecyclerView() {
        binding.fragmentDetailRv.apply {
            // Tells the RecyclerView that item changes do not resize it.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = listAdapter
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it; only OK archives, and Cancel closes
     * without action.
     */
    private fun showArchiveConfirmation() {
        context?.let { nonNullContext ->
            MaterialAlertDialogBuilder(nonNullContext, R.style.NorletixAlertDialog)
                .setTitle(R.string.fragment_equipment_detail_archive_confirmation)
                .setMessage(R.string.fragment_equipment_detail_archive_confirmation_message)
                .setPositiveButton(R.string.ok_plain_text) { _, _ -> detailViewModel.archive() }
                .setNegativeButton(R.string.cancel_plain_text, null)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Opens a single-select contact picker under the HEADER key, sorted by name and filtered with
     * VEHICLE_OPERATOR_EQUALS set to true. The preselected list is empty when no contact is
     * assigned, or holds just the assigned contact.
     */
    private fun showAssignees() {
        activity?.supportFragmentManager?.let { manager ->
            SelectContactDialogFragment.newInstance(
                R.string.fragment_issue_details_select_assigned_to,
                EquipmentDetailsBuilder.Keys.HEADER.key,
                arrayListOf<Selectable>().apply {
                    detailViewModel.equipment().assignedContact?.let {
                        add(it)
                    }
                },
                Searchable.Query.SEARCHABLE_BY_NAME,
                false,
                arrayListOf(
                    Searchable.QueryMap(Searchable.Query.SORT, "name"),
                    Searchable.QueryMap(Searchable.Query.VEHICLE_OPERATOR_EQUALS, "true")
                ),
                singleSelectListener = this
            )
                .show(manager, "SelectedContactsDialog")
        }
    }

    /**
     * Builds the "more" bottom sheet from the flags the view model sent. Each visible action calls
     * the view model and then dismisses the sheet, so every tap performs one action.
     */
    private fun showMoreActions(moreOptions: EquipmentDetailViewModel.MoreOptions) {
        context?.let { nonNullContext ->
            val dialog = BottomSheetDialog(nonNullContext)
            val dialogBinding =
                DialogBottomSheetEquipmentMoreBinding.inflate(layoutInflater)
            dialog.setContentView(dialogBinding.root)

            dialogBinding.assignToContact.apply {
                visibility =
                    if (moreOptions.canAssignEquipment) View.VISIBLE else View.GONE
                setOnClickListener {
                    detailViewModel.assignToContact()
                    dialog.dismiss()
                }
            }
            dialogBinding.archive.apply {
                visibility =
                    if (moreOptions.canDeleteEquipment) View.VISIBLE else View.GONE
                setOnClickListener {
                    detailViewModel.archiveSelected()
                    dialog.dismiss()
                }
            }
            dialogBinding.watch.apply {
                visibility = if (moreOptions.canAssignEquipment) View.VISIBLE else View.GONE
                text = if (moreOptions.isWatched) {
                    nonNullContext.getString(R.string.stop_watching)
                } else {
                    nonNullContext.getString(R.string.start_watching)
                }
                // The icon matches the label: the notification-off icon goes with "stop watching",
                // the plain notification icon with "start watching".
                icon = if (moreOptions.isWatched) {
                    ContextCompat.getDrawable(nonNullContext, R.drawable.ic_notification_off)
                } else {
                    ContextCompat.getDrawable(nonNullContext, R.drawable.ic_notification)
                }
                setOnClickListener {
                    detailViewModel.watchUnwatchButtonSelected()
                    dialog.dismiss()
                }
            }
            dialogBinding.encodeNfc.apply {
                // Hidden when the device has no NFC adapter, so encoding cannot be started there.
                visibility = if (nfcAdapter != null) View.VISIBLE else View.GONE
                setOnClickListener {
                    detailViewModel.enableNfcEncoding()
                    dialog.dismiss()
                }
            }

            dialog.show()
        }
    }

    /**
     * Shows a modal failure alert that the user must acknowledge with OK. OK then reloads the
     * equipment so the screen is fetched again after the failed update.
     */
    private fun showUpdateFailed(@StringRes title: Int, @StringRes message: Int) {
        context?.let { nonNullContext ->
            MaterialAlertDialogBuilder(nonNullContext, R.style.NorletixAlertDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok_plain_text) { _, _ ->
                    detailViewModel.reloadEquipment()
                }
                .setCancelable(false)
                .show()
        }
    }
}
