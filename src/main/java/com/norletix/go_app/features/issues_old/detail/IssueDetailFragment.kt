/*
 * Shows one issue's details as a list of typed rows and turns taps on those rows into view-model
 * calls, navigation, bottom sheets and dialogs. onCreateView attaches the adapter and registers
 * every observer on the view lifecycle. loadDetails asks IssueDetailViewModel to load, and a
 * successful result fills the adapter, selects the issue's asset and refreshes the action bar. Row
 * callbacks go to the view model, which emits single-use events that this fragment observes to
 * navigate. Saves from the shared issue, service entry and work order view models trigger a
 * reload, plus a state-change notice when the saved record lists the shown issue.
 */
package com.norletix.go_app.features.issues_old.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.databinding.DialogBottomSheetIssueMoreBinding
import com.norletix.go_app.databinding.DialogBottomSheetResolveIssueBinding
import com.norletix.go_app.databinding.ItemBoldedSectionHeaderBinding
import com.norletix.go_app.databinding.ItemDetailBinding
import com.norletix.go_app.databinding.ItemDetailMultiIconBinding
import com.norletix.go_app.databinding.ItemIssueActivityBinding
import com.norletix.go_app.databinding.ItemIssueDetailHeaderBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemStatusIconDetailBinding
import com.norletix.go_app.databinding.ItemUserBinding
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.extensions.showErrorAlert
import com.norletix.go_app.features.contacts.ContactsActivity
import com.norletix.go_app.features.issues_old.form.IssueFormFragment
import com.norletix.go_app.features.service_entries.form.ServiceEntryFormFragment
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.features.work_orders.form.WorkOrderFormFragment
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.issue.IssueNote
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.issue.IssueViewModel
import com.norletix.go_app.view_models.issue.detail.IssueDetailViewModel
import com.norletix.go_app.view_models.service_entry.ServiceEntryViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.work_order.WorkOrderViewModel
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.types.contact.SelectContactsDialogFragment
import com.norletix.go_app.views.list.BoldedSectionHeaderViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.details.DetailViewHolder
import com.norletix.go_app.views.list.details.DetailViewHolderListener
import com.norletix.go_app.views.list.details.DetailsFragment
import com.norletix.go_app.views.list.details.StatusIconDetailViewHolder
import com.norletix.go_app.views.list.details.UserViewHolder
import com.norletix.go_app.views.list.details.UserViewHolderListener
import com.norletix.go_app.views.list.details.icon.DetailMultiIconViewHolder
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Implements the row listener interfaces so the adapter can hand this fragment to each view
 * holder, and the holders call straight back into it.
 */
@AndroidEntryPoint
class IssueDetailFragment() :
    Hilt_IssueDetailFragment(),
    DetailViewHolderListener,
    IssueActivityViewHolderListener,
    MultiSelectableItemListener,
    UserViewHolderListener,
    IssueDetailHeaderViewHolderListener {

    override val attachableType: Attachable.AttachableType = Attachable.AttachableType.Issue

    override val supportActionBarTitle: String
        get() {
            // An issue without a number, such as one not yet saved, gets the generic title.
            if (issueDetailViewModel.issue().number == null) {
                return getString(R.string.issue_title)
            }

            // Strips every "#" from the number, so "#42" is formatted into the title as "42".
            return getString(R.string.issue_detail_title, issueDetailViewModel.issue().number?.replace("#", ""))
        }

    override val supportActionBarSubtitle: String?
        get() = sharedAssetViewModel.selectedAsset()?.name

    /**
     * Scoped to this fragment, so the issue state lives and dies with this screen.
     */
    private val issueDetailViewModel: IssueDetailViewModel by viewModels()
    /**
     * The activity-scoped view models are shared with other fragments of the same activity, which
     * is how forms opened from here report saves back.
     */
    private val sharedViewModel: IssueViewModel by activityViewModels()
    private val sharedServiceEntryViewModel: ServiceEntryViewModel by activityViewModels()
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()
    private val sharedWorkOrderViewModel: WorkOrderViewModel by activityViewModels()

    private val issueDetailAdapter =
        object : ListItemRecyclerViewAdapter<ListData>() {
            // The layout id chosen here is what onCreateViewHolder matches on, so both whens must
            // list the same layouts; any unlisted model falls through to item_detail and a plain
            // DetailViewHolder.
            override fun getLayoutId(position: Int, obj: ListData): Int = when (obj) {
                is BoldedSectionHeaderViewHolder.Model -> R.layout.item_bolded_section_header
                is DetailMultiIconViewHolder.Model -> R.layout.item_detail_multi_icon
                is IssueActivityViewHolder.Model -> R.layout.item_issue_activity
                is IssueDetailHeaderViewHolder.Model -> R.layout.item_issue_detail_header
                is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                is StatusIconDetailViewHolder.Model -> R.layout.item_status_icon_detail
                is UserViewHolder.Model -> R.layout.item_user
                else -> R.layout.item_detail
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                return when (viewType) {
                    // Section headers get no listener; every other holder receives this fragment
                    // to report taps.
                    R.layout.item_bolded_section_header -> BoldedSectionHeaderViewHolder(ItemBoldedSectionHeaderBinding.inflate(inflater, parent, false))
                    R.layout.item_detail_multi_icon -> DetailMultiIconViewHolder(ItemDetailMultiIconBinding.inflate(inflater, parent, false), this@IssueDetailFragment)
                    R.layout.item_issue_activity -> IssueActivityViewHolder(ItemIssueActivityBinding.inflate(inflater, parent, false), this@IssueDetailFragment)
                    R.layout.item_issue_detail_header -> IssueDetailHeaderViewHolder(ItemIssueDetailHeaderBinding.inflate(inflater, parent, false), this@IssueDetailFragment)
                    R.layout.item_section_header -> SectionHeaderViewHolder(ItemSectionHeaderBinding.inflate(inflater, parent, false))
                    R.layout.item_status_icon_detail -> StatusIconDetailViewHolder(ItemStatusIconDetailBinding.inflate(inflater, parent, false), this@IssueDetailFragment)
                    R.layout.item_user -> UserViewHolder(ItemUserBinding.inflate(inflater, parent, false), this@IssueDetailFragment)
                    else -> DetailViewHolder(ItemDetailBinding.inflate(inflater, parent, false), this@IssueDetailFragment)
                }
            }
        }

    // Reloads the details when the work order contains the displayed issue.
    internal val onWorkOrderUpdated: (WorkOrder) -> Unit = { workOrder: WorkOrder ->
        if (workOrder.issues?.find { it.id == issueDetailViewModel.issue().id } != null) {
            loadDetails()
            // Reloads first, then lets other screens sharing the issue view model know the issue's
            // state may have moved.
            sharedViewModel.stateChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base call must run first because it sets up the binding used on the next line.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        with(binding.fragmentDetailRv) {
            // Rows come and go through setItems without changing the RecyclerView's own size.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = issueDetailAdapter
        }

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again each time onCreateView rebuilds it.
        setObservers()
        return view
    }

    /**
     * All observers here share one progress bar, so whichever stream reports last decides whether
     * it shows.
     */
    private fun setObservers() {
        with(issueDetailViewModel) {
            issueStateUpdated.observe(viewLifecycleOwner, getOnIssueStateUpdated())
            viewAllActivity.observe(viewLifecycleOwner, getOnViewAllActivity())
            viewAssignedContacts.observe(viewLifecycleOwner, getOnViewAssignedContacts())
            viewComments.observe(viewLifecycleOwner, getOnViewComments())
            viewDocuments.observe(viewLifecycleOwner, getOnViewDocuments())
            viewEquipment.observe(viewLifecycleOwner, getOnViewEquipment())
            viewLinkedWorkOrder.observe(viewLifecycleOwner, getOnViewLinkedWorkOrder())
            viewPhotos.observe(viewLifecycleOwner, getOnViewPhotos())
            viewServiceEntry.observe(viewLifecycleOwner, getOnViewServiceEntry())
            viewSourceSubmissions.observe(viewLifecycleOwner, getOnViewSourceSubmissions())
            viewWatchers.observe(viewLifecycleOwner, getOnViewWatchers())
            viewWorkOrder.observe(viewLifecycleOwner, getOnViewWorkOrder())
            viewVehicle.observe(viewLifecycleOwner, getOnViewVehicle())
            // Assignment changes come back from the contact picker through onItemsSelected;
            // success refreshes the menu and hands any returned issue to the shared view model.
            assignmentUpdated.observe(viewLifecycleOwner) { networkState ->
                when (networkState) {
                    is NetworkState.Loading -> {
                        binding.fragmentDetailPb.visibility = View.VISIBLE
                    }

                    is NetworkState.Error -> {
                        binding.fragmentDetailPb.visibility = View.GONE
                        showErrorAlert(networkState.responseBody)
                    }

                    is NetworkState.Success -> {
                        binding.fragmentDetailPb.visibility = View.GONE
                        activity?.invalidateOptionsMenu()
                        networkState.data?.let {
                            sharedViewModel.issueSaved(it)
                        }
                    }
                }
            }
            // The main load result; Loading shows the bar, Error hides it and alerts with the
            // response body, and Success fills the list.
            details.observe(viewLifecycleOwner) { networkState ->
                when (networkState) {
                    is NetworkState.Loading -> {
                        binding.fragmentDetailPb.visibility = View.VISIBLE
                    }

                    is NetworkState.Error -> {
                        binding.fragmentDetailPb.visibility = View.GONE
                        showErrorAlert(networkState.responseBody)
                    }

                    is NetworkState.Success -> {
                        binding.fragmentDetailPb.visibility = View.GONE
                        // The subtitle getter reads selectedAsset, so the asset is selected before
                        // the action bar is asked to update from this fragment.
                        sharedAssetViewModel.assetSelected(issueDetailViewModel.asset())
                        (activity as? TabActivity)?.updateActionBar(this@IssueDetailFragment)
                        activity?.invalidateOptionsMenu()
                        // A success with null data leaves the current rows in place.
                        networkState.data?.let {
                            issueDetailAdapter.setItems(it)
                        }
                    }
                }
            }
            // The form opens on the activity's fragment manager, with the issue's id and asset
            // passed in and both flags false.
            editIssue.observe(viewLifecycleOwner) {
                (it.getContentIfNotHandled(this@IssueDetailFragment.javaClass))?.let { issue ->
                    activity?.let { activity ->
                        IssueFormFragment.newInstance(issue.id, issue.assetId(), issue.assetName(), false, false)
                            .show(activity.supportFragmentManager, IssueFormFragment.TAG)
                    }
                }
            }
            // Replaces the rows straight away, with no network state and no progress bar.
            refreshDetails.observe(viewLifecycleOwner) {
                issueDetailAdapter.setItems(it)
            }
            // Watch and unwatch share one handler and differ only in the toast text.
            unwatch.observe(viewLifecycleOwner) { networkState ->
                handleWatchUnwatchNetworkState(networkState, R.string.fragment_issue_details_unwatch_successful)
            }
            // Only success is acted on: a toast, a delete notice to the shared view model, then
            // popping this screen off the back stack.
            deleteIssueNetworkState.observe(viewLifecycleOwner) { networkState ->
                if (networkState is NetworkState.Success) {
                    networkState.data?.let {
                        Toast.makeText(context, getString(R.string.fragment_issue_details_successfully_deleted_issue), Toast.LENGTH_LONG)
                            .show()
                        sharedViewModel.issueDeleted(it)
                        findNavControllerSafely()?.popBackStack()
                    }
                }
            }
            // The More sheet's delete button goes through the view model to this event, and the
            // dialog it opens calls deleteIssue, whose result arrives in deleteIssueNetworkState.
            showDeleteConfirmation.observe(viewLifecycleOwner) {
                it.getContentIfNotHandled()?.let {
                    this@IssueDetailFragment.showDeleteConfirmation()
                }
            }
            watch.observe(viewLifecycleOwner) { networkState ->
                handleWatchUnwatchNetworkState(networkState, R.string.fragment_issue_details_watch_successful)
            }
        }

        with(sharedViewModel) {
            // A confirmed note from the add-note screen is forwarded to the detail view model; a
            // saved issue or a refresh request reloads.
            issueNoteConfirmed.observe(viewLifecycleOwner, getOnIssueNoteConfirmed())
            issueSaved.observe(viewLifecycleOwner, getOnIssueSaved())
            refreshIssue.observe(viewLifecycleOwner, getOnRefreshIssue())
        }

        // Service entries saved anywhere in the activity are checked against the shown issue in
        // getOnServiceEntrySaved.
        sharedServiceEntryViewModel.serviceEntrySaved.observe(viewLifecycleOwner, getOnServiceEntrySaved())
        with(sharedWorkOrderViewModel) {
            // The owner is read once so the scope and repeatOnLifecycle use the same view
            // lifecycle; collection stops below STARTED and starts again on return.
            val savedOwner = viewLifecycleOwner
            savedOwner.lifecycleScope.launch {
                savedOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Saved and updated work orders share one handler, which reloads only when the
                    // work order lists this issue.
                    workOrderSaved.collect { onWorkOrderUpdated(it) }
                }
            }
            val updatedOwner = viewLifecycleOwner
            updatedOwner.lifecycleScope.launch {
                updatedOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    workOrderUpdated.collect { onWorkOrderUpdated(it) }
                }
            }
        }
    }

    /**
     * Picks one action from state, asset type and permissions. An open vehicle issue the user can
     * edit opens the vehicle resolve sheet, and an equipment one the equipment sheet. A resolved
     * issue with a note, or a closed issue, is reopened when editable. Every other case, such as
     * an open issue without edit rights or with a null asset type, toggles watching.
     */
    override fun onActionButtonClicked(
        state: Issue.State,
        assetType: Asset.AssetType?,
        resolvedNote: String?,
        canEditIssue: Boolean,
        canCreateServiceEntry: Boolean,
        canCreateWorkOrder: Boolean,
    ) {
        val issueIsOpenOrOverdue = (state == Issue.State.OPEN || state == Issue.State.OVERDUE)
        // A RESOLVED issue with a null or empty note does not count here, so it falls through to
        // the watch toggle.
        val issueIsResolved = state == Issue.State.RESOLVED && !resolvedNote.isNullOrEmpty()

        when {
            assetType == Asset.AssetType.EQUIPMENT && canEditIssue && issueIsOpenOrOverdue -> showEquipmentIssueResolveOptions(canEditIssue)
            assetType == Asset.AssetType.VEHICLE && canEditIssue && issueIsOpenOrOverdue -> showVehicleIssueResolveOptions(
                canEditIssue,
                canCreateServiceEntry,
                canCreateWorkOrder,
            )
            canEditIssue && (issueIsResolved || state == Issue.State.CLOSED) -> {
                issueDetailViewModel.reopenIssue()
            }
            else -> issueDetailViewModel.watchUnwatchButtonSelected()
        }
    }

    /**
     * State and asset type are ignored; the sheet reads the issue state from the view model
     * itself.
     */
    override fun onMoreButtonClicked(
        state: Issue.State,
        assetType: Asset.AssetType?,
        isWatched: Boolean,
        canEditIssue: Boolean,
        canDeleteIssue: Boolean,
    ) {
        showMoreOptions(canEditIssue, canDeleteIssue, isWatched)
    }

    override fun loadDetails() {
        // Without a connection nothing is requested and no error is shown, so the list keeps
        // whatever rows it had.
        if (NetworkService(context).hasConnection()) {
            issueDetailViewModel.loadIssue()
        }
    }

    override fun onItemsSelected(key: String, selectedItems: List<Selectable>) {
        // The key tells the view model which selection came back, such as the ASSIGNED_TO key set
        // in selectAssignedTo.
        issueDetailViewModel.onItemsSelected(key, selectedItems)
    }

    override fun onDetailItemClicked(key: String) {
        // Keys of the form used in showLinkedWorkOrder come back through the view model as
        // viewLinkedWorkOrder events.
        issueDetailViewModel.onDetailItemClicked(key)
    }

    override fun edit() {
        issueDetailViewModel.edit()
    }

    /**
     * The tapped row's model is not used; the contact opened is always the issue's reporter, and
     * nothing happens without a context or a reporter.
     */
    override fun onUserListItemClick(model: UserViewHolder.Model) {
        if (context != null) {
            issueDetailViewModel.issue().reportedBy?.let {
                startActivity(ContactsActivity.newIntentOverview(requireContext(), it))
            }
        }
    }

    override fun thumbnailClicked(photo: Image) {
        // Opens the image viewer through the global nav action with the tapped photo.
        val directions = NavGraphDirections.actionGlobalViewImage(photo)
        findNavControllerSafely()?.safeNavigate(directions)
    }

    /**
     * False when no asset is selected, since a null permission result is not equal to true;
     * otherwise the issue must also be OPEN or OVERDUE.
     */
    override fun showEditButton(): Boolean =
        sharedAssetViewModel.selectedAsset()?.canUpdate(PermissionTypes.ISSUES) == true &&
                (issueDetailViewModel.issue().state() == Issue.State.OPEN || issueDetailViewModel.issue().state() == Issue.State.OVERDUE)

    private fun resolveViaServiceEntry() {
        // The vehicle is set only when the asset is a Vehicle, otherwise null; tax settings come
        // from the account.
        val serviceEntry = ServiceEntry(taxSettings = sessionService.account.taxSettings, vehicle = issueDetailViewModel.asset() as? Vehicle)
        serviceEntry.issues = listOf(issueDetailViewModel.issue())
        // Shown as a child of this fragment; when the entry is saved with this issue in its list,
        // getOnServiceEntrySaved reloads the details.
        ServiceEntryFormFragment.newInstance(serviceEntry).show(childFragmentManager, ServiceEntryFormFragment.TAG)
    }

    /**
     * Each getOn... factory below adapts one view-model or shared event into a call on this
     * fragment, and acts only when the event returns non-null content.
     */
    private fun getOnIssueNoteConfirmed(): Observer<Event<IssueNote>> = Observer { event ->
        (event.getContentIfNotHandled(javaClass))?.let { issueNote ->
            issueDetailViewModel.issueNoteConfirmed(issueNote)
        }
    }

    private fun getOnViewAllActivity(): Observer<SingularEvent<Issue>> = Observer { event ->
        event.getContentIfNotHandled()?.let { issue ->
            viewAllActivity(issue)
        }
    }

    private fun getOnViewAssignedContacts() = Observer<SingularEvent<Issue>> { event ->
        event.getContentIfNotHandled()?.let { issue ->
            viewAssignedContacts(issue)
        }
    }

    private fun getOnViewComments(): Observer<SingularEvent<Issue>> = Observer { event ->
        event.getContentIfNotHandled()?.let { issue ->
            viewComments(issue)
        }
    }

    private fun getOnViewDocuments(): Observer<SingularEvent<Issue>> = Observer { event ->
        event.getContentIfNotHandled()?.let { issue ->
            viewDocuments(issue)
        }
    }

    /**
     * Equipment and vehicles each open their own detail screen, and only when they carry an id.
     */
    private fun getOnViewEquipment(): Observer<SingularEvent<Equipment>> = Observer { event ->
        event.getContentIfNotHandled()?.let { equipment ->
            showEquipment(equipment)
        }
    }

    /**
     * The pair holds the tapped row's key first and the issue second.
     */
    private fun getOnViewLinkedWorkOrder(): Observer<SingularEvent<Pair<String, Issue>>> = Observer { event ->
        event.getContentIfNotHandled()?.let { pair ->
            showLinkedWorkOrder(pair.first, pair.second)
        }
    }

    private fun getOnViewPhotos(): Observer<SingularEvent<Issue>> = Observer { event ->
        event.getContentIfNotHandled()?.let { issue ->
            viewPhotos(issue)
        }
    }

    private fun getOnViewServiceEntry(): Observer<SingularEvent<Issue>> = Observer { event ->
        event.getContentIfNotHandled()?.let { issue ->
            viewServiceEntry(issue)
        }
    }

    private fun getOnViewSourceSubmissions(): Observer<SingularEvent<Issue>> = Observer { event ->
        event.getContentIfNotHandled()?.let { issue ->
            viewSourceSubmissions(issue)
        }
    }

    private fun getOnViewWatchers(): Observer<SingularEvent<Issue>> = Observer { event ->
        event.getContentIfNotHandled()?.let { issue ->
            viewWatchers(issue)
        }
    }

    private fun getOnViewWorkOrder(): Observer<SingularEvent<Issue>> = Observer { event ->
        event.getContentIfNotHandled()?.let { issue ->
            viewWorkOrder(issue)
        }
    }

    private fun getOnViewVehicle(): Observer<SingularEvent<Vehicle>> = Observer { event ->
        event.getContentIfNotHandled()?.let { vehicle ->
            showVehicle(vehicle)
        }
    }

    /**
     * Refresh requests and saved issues both just reload from the network, subject to the
     * connection check.
     */
    private fun getOnRefreshIssue(): Observer<Event<Unit>> = Observer { event ->
        (event.getContentIfNotHandled(javaClass))?.let {
            loadDetails()
        }
    }

    private fun getOnIssueSaved(): Observer<Event<Issue>> = Observer { event ->
        (event.getContentIfNotHandled(javaClass))?.let {
            loadDetails()
        }
    }

    private fun getOnServiceEntrySaved(): Observer<Event<ServiceEntry>> = Observer { event ->
        (event.getContentIfNotHandled(javaClass))?.let { serviceEntry ->
            if (serviceEntry.issues?.find { it.id == issueDetailViewModel.issue().id } != null) {
                loadDetails()
                sharedViewModel.stateChanged()
            }
        }
    }

    private fun getOnIssueStateUpdated(): Observer<NetworkState<Unit>> = Observer { networkState ->
        binding.fragmentDetailPb.visibility = if (networkState is NetworkState.Loading) View.VISIBLE else View.GONE
        if (networkState is NetworkState.Success) {
            // Success reloads and announces the change to the shared view model.
            networkState.data?.let {
                loadDetails()
                sharedViewModel.stateChanged()
            }
        }
    }

    /**
     * toastMessage is a string resource formatted with the issue number stripped of "#".
     */
    private fun handleWatchUnwatchNetworkState(networkState: NetworkState<Unit>, toastMessage: Int) {
        when (networkState) {
            is NetworkState.Loading -> {
                binding.fragmentDetailPb.visibility = View.VISIBLE
            }

            is NetworkState.Error -> {
                binding.fragmentDetailPb.visibility = View.GONE
                showErrorAlert(networkState.responseBody)
            }

            is NetworkState.Success -> {
                binding.fragmentDetailPb.visibility = View.GONE
                Toast.makeText(
                    context,
                    getString(
                        toastMessage,
                        issueDetailViewModel.issue().number?.replace("#", ""),
                    ),
                    Toast.LENGTH_LONG,
                ).show()
                // Reloads so the watch state and watcher rows match the server.
                loadDetails()
            }
        }
    }

    /**
     * Nothing opens when the fragment has no activity.
     */
    private fun selectAssignedTo() {
        activity?.supportFragmentManager?.let { fragmentManager ->
            val selectedItems = ArrayList<Selectable>()
            // Current assignees are preselected; a null list starts the picker empty.
            issueDetailViewModel.issue().assignedContacts?.let {
                selectedItems.addAll(it)
            }

            // The ASSIGNED_TO key routes the chosen contacts back through onItemsSelected; search
            // is by name and results are sorted by name.
            SelectContactsDialogFragment.newInstance(
                R.string.fragment_issue_details_select_assigned_to,
                IssueDetailsBuilder.Keys.ASSIGNED_TO.key,
                selectedItems,
                Searchable.Query.SEARCHABLE_BY_NAME,
                arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "name")),
                this,
            ).show(fragmentManager, "SelectedContactsDialog")
        }
    }

    /**
     * Closing and resolving both go to the add-note screen and differ only in the action passed.
     */
    private fun closeViaNote() = addIssueNote(IssueNote.Action.CLOSE)

    private fun resolveViaNote() = addIssueNote(IssueNote.Action.RESOLVE)

    private fun addIssueNote(action: IssueNote.Action) {
        // Without an issue id there is nothing to attach a note to, so nothing happens.
        val issueId = issueDetailViewModel.issue().id ?: return
        findNavControllerSafely()?.safeNavigate(IssueDetailFragmentDirections.actionAddIssueNote(issueId, action))
    }

    private fun resolveViaWorkOrder() {
        // The new work order carries the account's tax settings and the session user, and lists
        // only this issue.
        val workOrder = WorkOrder(taxSettings = sessionService.account.taxSettings, user = sessionService.user)
        workOrder.issues = listOf(issueDetailViewModel.issue())
        // When saved, the work order flows collected in setObservers bring it back to
        // onWorkOrderUpdated.
        WorkOrderFormFragment.newInstance(workOrder, false, false).show(childFragmentManager, WorkOrderFormFragment.TAG)
    }

    private fun showEquipment(equipment: Equipment) {
        equipment.id?.let { findNavControllerSafely()?.safeNavigate(IssueDetailFragmentDirections.actionGlobalViewEquipmentDetail(it, equipment.name)) }
    }

    private fun showEquipmentIssueResolveOptions(canEditIssue: Boolean) {
        // Both resolve sheets are built only while a context is attached.
        context?.let {
            val dialog = BottomSheetDialog(it)
            val resolveDialogBinding = DialogBottomSheetResolveIssueBinding.inflate(layoutInflater)
            dialog.setContentView(resolveDialogBinding.root)
            // The sheet is shown before its buttons are set up; the visibility and listener
            // changes still take effect on the open sheet.
            dialog.show()

            with(resolveDialogBinding) {
                // Equipment issues cannot be resolved through a service entry or a work order, so
                // only the note-based buttons remain.
                addToServiceEntryBtn.visibility = View.GONE
                addToWorkOrderBtn.visibility = View.GONE

                resolveWithNoteBtn.run {
                    // The only caller reaches here with canEditIssue true, so both note buttons
                    // show.
                    visibility = if (canEditIssue) View.VISIBLE else View.GONE
                    setOnClickListener {
                        resolveViaNote()
                        dialog.dismiss()
                    }
                }
                closeIssueBtn.run {
                    visibility = if (canEditIssue) View.VISIBLE else View.GONE
                    setOnClickListener {
                        closeViaNote()
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    // The key is the row's: the linked work order key followed by "_" and the work order's number.
    private fun showLinkedWorkOrder(key: String, issue: Issue) {
        // A number of 15, for example, matches only a key made of the linked work order key, "_"
        // and 15; with no match nothing happens.
        val workOrder = issue.linkedWorkOrders?.firstOrNull { key == "${IssueDetailsBuilder.Keys.LINKED_WORK_ORDER.key}_${it.number}" } ?: return
        // The work order detail opens only when the matched work order has an id.
        workOrder.id?.let { findNavControllerSafely()?.safeNavigate(IssueDetailFragmentDirections.actionGlobalViewWorkOrderDetail(it, workOrder.number)) }
    }

    private fun showMoreOptions(canEditIssue: Boolean, canDeleteIssue: Boolean, isWatched: Boolean) {
        context?.let {
            val dialog = BottomSheetDialog(it)
            val moreDialogBinding = DialogBottomSheetIssueMoreBinding.inflate(layoutInflater)
            dialog.setContentView(moreDialogBinding.root)

            with(moreDialogBinding) {
                // The watch toggle is always visible; its label follows isWatched.
                dialogBottomSheetResolveIssueBtnWatchUnwatch.run {
                    setOnClickListener {
                        issueDetailViewModel.watchUnwatchButtonSelected()
                        dialog.dismiss()
                    }
                    // Inside run, this is the button, so it still refers to the context from the
                    // outer let.
                    text = if (isWatched) it.getString(R.string.stop_watching) else it.getString(R.string.start_watching)
                }

                val issueState = issueDetailViewModel.issue().state()
                dialogBottomSheetResolveIssueBtnAssignToContact.run {
                    // Assignment is offered only to editors and never on a CLOSED issue.
                    visibility = if (canEditIssue && issueState != Issue.State.CLOSED) View.VISIBLE else View.GONE
                    setOnClickListener {
                        selectAssignedTo()
                        dialog.dismiss()
                    }
                }

                dialogBottomSheetIssueMoreBtnDeleteIssue.run {
                    // Tapping delete asks the view model first, which leads to the confirmation
                    // dialog rather than an immediate delete.
                    visibility = if (canDeleteIssue) View.VISIBLE else View.GONE
                    setOnClickListener {
                        issueDetailViewModel.showDeleteConfirmation()
                        dialog.dismiss()
                    }
                }
            }
            // Unlike the resolve sheets, this one is fully set up before it is shown.
            dialog.show()
        }
    }

    private fun showVehicle(vehicle: Vehicle) {
        vehicle.id?.let { findNavControllerSafely()?.safeNavigate(IssueDetailFragmentDirections.actionGlobalViewVehicleOverview(it, vehicle.name)) }
    }

    /**
     * Each button shows only when the user may edit the issue and, for the record-based options,
     * may create that record.
     */
    private fun showVehicleIssueResolveOptions(canEditIssue: Boolean, canCreateServiceEntry: Boolean, canCreateWorkOrder: Boolean) {
        context?.let {
            val dialog = BottomSheetDialog(it)
            val resolveDialogBinding = DialogBottomSheetResolveIssueBinding.inflate(layoutInflater)
            dialog.setContentView(resolveDialogBinding.root)
            dialog.show()
            // Read once when the sheet opens; an issue that already has a linked work order cannot
            // be added to another one from here.
            val noLinkedWorkOrders = issueDetailViewModel.issue().linkedWorkOrders.isNullOrEmpty()

            with(resolveDialogBinding) {
                addToServiceEntryBtn.run {
                    visibility = if (canEditIssue && canCreateServiceEntry) View.VISIBLE else View.GONE
                    setOnClickListener {
                        resolveViaServiceEntry()
                        dialog.dismiss()
                    }
                }
                addToWorkOrderBtn.run {
                    visibility = if (canEditIssue && canCreateWorkOrder && noLinkedWorkOrders) View.VISIBLE else View.GONE
                    setOnClickListener {
                        resolveViaWorkOrder()
                        dialog.dismiss()
                    }
                }
                resolveWithNoteBtn.run {
                    visibility = if (canEditIssue) View.VISIBLE else View.GONE
                    setOnClickListener {
                        resolveViaNote()
                        dialog.dismiss()
                    }
                }
                closeIssueBtn.run {
                    visibility = if (canEditIssue) View.VISIBLE else View.GONE
                    setOnClickListener {
                        closeViaNote()
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    private fun viewAllActivity(issue: Issue) {
        // Activity, source submissions and watchers need the issue id and pass its number for the
        // next screen.
        issue.id?.let { findNavControllerSafely()?.safeNavigate(IssueDetailFragmentDirections.actionViewIssueActivity(it, issue.number)) }
    }

    private fun viewAssignedContacts(issue: Issue) {
        // Passes the whole issue, so no id check is made.
        findNavControllerSafely()?.safeNavigate(IssueDetailFragmentDirections.actionViewAssignedToIssueList(issue))
    }

    private fun viewServiceEntry(issue: Issue) {
        // Uses the id of the record that resolved the issue; nothing opens when there is none.
        issue.resolvable?.id?.let { findNavControllerSafely()?.safeNavigate(IssueDetailFragmentDirections.actionGlobalViewServiceEntryDetail(it)) }
    }

    private fun viewSourceSubmissions(issue: Issue) {
        issue.id?.let { findNavControllerSafely()?.safeNavigate(IssueDetailFragmentDirections.actionViewIssueSourceSubmissions(it, issue.number)) }
    }

    private fun viewWatchers(issue: Issue) {
        // A null isWatched is passed as false.
        issue.id?.let { findNavControllerSafely()?.safeNavigate(IssueDetailFragmentDirections.actionViewIssueWatchers(issue.isWatched == true, it, issue.number)) }
    }

    private fun viewWorkOrder(issue: Issue) {
        // Same resolvable id as for service entries, with no work order number given.
        issue.resolvable?.id?.let { findNavControllerSafely()?.safeNavigate(IssueDetailFragmentDirections.actionGlobalViewWorkOrderDetail(it, null)) }
    }

    /**
     * Confirming calls deleteIssue, whose result is handled by the deleteIssueNetworkState
     * observer; cancel passes no listener, so it only dismisses the dialog.
     */
    private fun showDeleteConfirmation() {
        context?.let {
            MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog)
                .setTitle(R.string.confirm_delete_plain_text)
                .setMessage(R.string.fragment_issue_details_delete_dialog_body)
                .setPositiveButton(R.string.delete_plain_text) { _, _ -> issueDetailViewModel.deleteIssue() }
                .setNegativeButton(R.string.cancel_plain_text, null)
                .show()
        }
    }
}
