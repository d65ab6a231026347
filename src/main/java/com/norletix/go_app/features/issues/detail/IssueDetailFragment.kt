/*
 * Shows one issue's details as a RecyclerView list whose rows come from IssueDetailViewModel and
 * are drawn by one view holder per row model. onCreate sets up the view models, and onCreateView
 * then binds the list, registers observers and starts a load, so the view models must exist before
 * the view does. NetworkState updates from the detail view model toggle the progress bar, show
 * error alerts and feed the adapter. Events on the activity-scoped IssueViewModel and
 * CommentViewModel trigger reloads. Row clicks and the bottom-sheet buttons either call the detail
 * view model or hand navigation to the shared view model.
 */
package com.norletix.go_app.features.issues.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.BaseActivity
import com.norletix.go_app.R
import com.norletix.go_app.databinding.DialogBottomSheetIssueMoreBinding
import com.norletix.go_app.databinding.DialogBottomSheetResolveIssueBinding
import com.norletix.go_app.databinding.FragmentDetailBinding
import com.norletix.go_app.databinding.ItemBoldedSectionHeaderBinding
import com.norletix.go_app.databinding.ItemDetailBinding
import com.norletix.go_app.databinding.ItemDetailMultiIconBinding
import com.norletix.go_app.databinding.ItemIssueActivityBinding
import com.norletix.go_app.databinding.ItemIssueDetailHeaderBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemStatusIconDetailBinding
import com.norletix.go_app.databinding.ItemUserBinding
import com.norletix.go_app.extensions.showErrorAlert
import com.norletix.go_app.features.issues_old.detail.IssueActivityViewHolder
import com.norletix.go_app.features.issues_old.detail.IssueActivityViewHolderListener
import com.norletix.go_app.features.issues_old.detail.IssueDetailHeaderViewHolder
import com.norletix.go_app.features.issues_old.detail.IssueDetailHeaderViewHolderListener
import com.norletix.go_app.features.issues_old.detail.IssueDetailsBuilder
import com.norletix.go_app.features.contacts.ContactsActivity
import com.norletix.go_app.features.issues.IssuesActivity
import com.norletix.go_app.features.issues.detail.comment.CloseIssueDialogFormFragment
import com.norletix.go_app.globals.NetworkState
import androidx.fragment.app.activityViewModels
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Image
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.attachments.comments.CommentViewModel
import com.norletix.go_app.models.issue.Issue
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.services.NetworkService
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.issue.IssueViewModel
import com.norletix.go_app.view_models.issue.detail.IssueDetailViewModel
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.views.dialog.select.types.contact.SelectContactsDialogFragment
import com.norletix.go_app.views.list.BoldedSectionHeaderViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.details.icon.DetailMultiIconViewHolder
import com.norletix.go_app.views.list.details.DetailViewHolder
import com.norletix.go_app.views.list.details.DetailViewHolderListener
import com.norletix.go_app.views.list.details.DetailsFragment
import com.norletix.go_app.views.list.details.StatusIconDetailViewHolder
import com.norletix.go_app.views.list.details.UserViewHolder
import com.norletix.go_app.views.list.details.UserViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class IssueDetailFragment : DetailsFragment(), DetailViewHolderListener, IssueActivityViewHolderListener, MultiSelectableItemListener,
    UserViewHolderListener, IssueDetailHeaderViewHolderListener {

    /**
     * Checked in onPrepareOptionsMenu against both the vehicle and the account to decide whether
     * the edit item is shown.
     */
    val permissionType: PermissionTypes
        get() = PermissionTypes.ISSUES

    override val attachableType: Attachable.AttachableType = Attachable.AttachableType.Issue

    /**
     * Scoped to the activity, so comment save and delete events posted by other screens in the
     * same activity reach this fragment and trigger a reload.
     */
    private val sharedCommentViewModel: CommentViewModel by activityViewModels()

    /**
     * Removes every "#" from the issue number before formatting, so "#42" becomes "42". A null
     * number passes an empty string into the format.
     */
    override val supportActionBarTitle: String
        get() = getString(R.string.fragment_issue_details_issue_number_format, this.issueDetailViewModel.issue().number?.replace("#", "") ?: "")

    override val supportActionBarSubtitle: String?
        get() = this.issueDetailViewModel.issue().assetName()

    /**
     * Maps each row model class to a layout id in getLayoutId, and that id back to a view holder
     * in getViewHolder. A new row type needs a branch in both; otherwise it silently falls through
     * to item_detail and DetailViewHolder.
     */
    private val issueDetailAdapter: ListItemRecyclerViewAdapter<ListData> = object : ListItemRecyclerViewAdapter<ListData>() {
        override fun getLayoutId(position: Int, obj: ListData): Int {
            return when (obj) {
                is BoldedSectionHeaderViewHolder.Model -> R.layout.item_bolded_section_header
                is DetailMultiIconViewHolder.Model -> R.layout.item_detail_multi_icon
                is IssueActivityViewHolder.Model -> R.layout.item_issue_activity
                is IssueDetailHeaderViewHolder.Model -> R.layout.item_issue_detail_header
                is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                is StatusIconDetailViewHolder.Model -> R.layout.item_status_icon_detail
                is UserViewHolder.Model -> R.layout.item_user
                else -> R.layout.item_detail
            }
        }

        // viewType is the layout id returned by getLayoutId. Holders built with this fragment as
        // their listener send their clicks back to the listener methods below.
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                R.layout.item_bolded_section_header -> BoldedSectionHeaderViewHolder(ItemBoldedSectionHeaderBinding.bind(view))
                R.layout.item_detail_multi_icon -> DetailMultiIconViewHolder(ItemDetailMultiIconBinding.bind(view), this@IssueDetailFragment)
                R.layout.item_issue_activity -> IssueActivityViewHolder(ItemIssueActivityBinding.bind(view), this@IssueDetailFragment)
                R.layout.item_issue_detail_header -> IssueDetailHeaderViewHolder(ItemIssueDetailHeaderBinding.bind(view), this@IssueDetailFragment)
                R.layout.item_section_header -> SectionHeaderViewHolder(ItemSectionHeaderBinding.bind(view))
                R.layout.item_status_icon_detail -> StatusIconDetailViewHolder(ItemStatusIconDetailBinding.bind(view), this@IssueDetailFragment)
                R.layout.item_user -> UserViewHolder(ItemUserBinding.bind(view), this@IssueDetailFragment)
                else -> DetailViewHolder(ItemDetailBinding.bind(view), this@IssueDetailFragment)
            }
        }
    }

    /**
     * Both are assigned in onCreate through initializeViewModels. Reading either one before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedViewModel: IssueViewModel
    private lateinit var issueDetailViewModel: IssueDetailViewModel

    // Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onCreateView, which registers observers on these view models and starts a
        // load through them.
        this.initializeViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated again each time the view is created, so every observer below writes to the
        // current view's progress bar and list.
        binding = FragmentDetailBinding.inflate(inflater, container, false)
        with(binding.fragmentDetailRv) {
            setHasFixedSize(true)

            layoutManager = LinearLayoutManager(activity) // one for each view: a view made again (back from a screen over it) cannot take the last one's
            adapter = issueDetailAdapter
        }

        // Observers are tied to viewLifecycleOwner. They are dropped when the view is destroyed
        // and registered again when it is recreated.
        this.setObservers()
        // Called after the observers are registered, so the Loading and Success states of this
        // load are seen.
        this.loadDetails()

        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Editing is allowed if either the vehicle or the account grants update on ISSUES. A null
        // vehicle or account counts as false because of the == true check.
        val canEdit = this.sharedViewModel.vehicle()?.canUpdate(permissionType) == true || SessionService(requireContext()).account?.canUpdate(permissionType) == true
        val isOpenOrOverdue = this.issueDetailViewModel.issue().state() == Issue.State.OPEN || this.issueDetailViewModel.issue().state() == Issue.State.OVERDUE

        // The edit item appears only for OPEN or OVERDUE issues the user may edit. A closed issue
        // whose user holds edit permission still hides it. The safe call tolerates a menu without
        // that item.
        menu.findItem(R.id.detail_menu_btn_edit)?.isVisible = isOpenOrOverdue && canEdit
    }

    // Initialization

    private fun initializeViewModels() {
        // Scoped to the activity, so the factory builds IssueViewModel only on the first request.
        // Later fragments in the same activity get the same instance and share its events.
        this.sharedViewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory {
            IssueViewModel()
        }).get(IssueViewModel::class.java)

        // Hilt's factory hands the arguments written in newInstance to the view model.
        this.issueDetailViewModel = ViewModelProvider(this).get(IssueDetailViewModel::class.java)
    }

    // Observers

    private fun setObservers() {
        // Result of changing the issue's assigned contacts.
        this.issueDetailViewModel.assignmentUpdated.observe(viewLifecycleOwner) { networkState ->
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
                    // Reruns onPrepareOptionsMenu so the edit item reflects the updated issue.
                    this.activity?.invalidateOptionsMenu()
                    // Posted to the shared view model's issueSaved. This fragment observes that
                    // below and calls refreshIssue, so its own saves come back through that path
                    // too. Null data skips it.
                    networkState.data?.also { this.sharedViewModel.issueSaved(it) }
                }
            }
        }

        // Unlike the other results, an Error here only hides the progress bar and shows no alert.
        this.issueDetailViewModel.details.observe(viewLifecycleOwner) { networkState ->
            binding.fragmentDetailPb.visibility = if (networkState is NetworkState.Loading) View.VISIBLE else View.GONE

            if (networkState is NetworkState.Success) {
                (this.activity as? BaseActivity)?.updateActionBar(this@IssueDetailFragment)
                this.activity?.invalidateOptionsMenu()
                // Null data leaves the current rows in place.
                networkState.data?.also(this.issueDetailAdapter::setItems)
            }
        }

        // Replaces the rows directly, with no progress bar, action bar or menu update.
        this.issueDetailViewModel.refreshDetails.observe(viewLifecycleOwner, this.issueDetailAdapter::setItems)

        this.issueDetailViewModel.unwatch.observe(viewLifecycleOwner) { networkState ->
            this.handleWatchUnwatchNetworkState(networkState, R.string.fragment_issue_details_unwatch_successful)
        }

        // An Error here only hides the progress bar. No alert is shown.
        this.issueDetailViewModel.issueStateUpdated.observe(viewLifecycleOwner) { networkState ->
            binding.fragmentDetailPb.visibility = if (networkState is NetworkState.Loading) View.VISIBLE else View.GONE

            if (networkState is NetworkState.Success) {
                // Success reloads the issue and tells the shared view model that the state changed.
                this.loadDetails()
                this.sharedViewModel.stateChanged()
            }
        }

        // Only Success is handled. Loading and Error change nothing on screen, and Success with
        // null data shows no toast and posts no deletion.
        this.issueDetailViewModel.deleteIssueNetworkState.observe(viewLifecycleOwner) { networkState ->
            if (networkState is NetworkState.Success) {
                networkState.data?.also {
                    Toast.makeText(context, getString(R.string.fragment_issue_details_successfully_deleted_issue), Toast.LENGTH_LONG).show()
                    // Hands the deleted issue to the shared view model, which owns what happens to
                    // this screen afterwards.
                    this.sharedViewModel.issueDeleted(it)
                }
            }
        }

        this.issueDetailViewModel.watch.observe(viewLifecycleOwner) { networkState ->
            handleWatchUnwatchNetworkState(networkState, R.string.fragment_issue_details_watch_successful)
        }

        // Each shared event is read through getContentIfNotHandled with this class as the key. A
        // null result means no reload.
        this.sharedViewModel.attachmentsUpdated.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled(this::class.java)?.also {
                this.loadDetails()
            }
        }

        // Passes the event's content into closeIssue. The result returns through
        // issueStateUpdated, which reloads the details.
        this.sharedViewModel.closeIssueConfirmed.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled(this::class.java)?.also(this.issueDetailViewModel::closeIssue) }
        // Also receives the issueSaved posted by this fragment's own assignment Success above.
        this.sharedViewModel.issueSaved.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled(this::class.java)?.also(this.issueDetailViewModel::refreshIssue) }
        this.sharedViewModel.refreshIssue.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled(this::class.java)?.also { this.loadDetails() } }
        this.sharedViewModel.vehicleUpdated.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled(this::class.java)?.also { this.loadDetails() } }

        this.sharedCommentViewModel.commentDeleted.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled(this::class.java)?.also { this.loadDetails() } }
        this.sharedCommentViewModel.commentSaved.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled(this::class.java)?.also { this.loadDetails() } }

        // The delete button in the more sheet only calls the view model's showDeleteConfirmation.
        // The dialog opens here when this LiveData emits, and its value is ignored.
        this.issueDetailViewModel.showDeleteConfirmation.observe(viewLifecycleOwner) { showDeleteConfirmation() }
    }

    // Data

    override fun loadDetails() {
        // With no attached context or no connection this does nothing at all. No Loading or Error
        // state is emitted, and the list keeps its current rows.
        if (this.context?.let(::NetworkService)?.hasConnection() == true) {
            this.issueDetailViewModel.loadIssue()
        }
    }

    // Listeners

    override fun edit() {
        // The shared view model receives the issue as currently held by the detail view model.
        this.sharedViewModel.editIssue(this.issueDetailViewModel.issue())
    }

    /**
     * Keys are tested in order. Linked work orders match by contains; every other key must match
     * exactly. An unknown key does nothing.
     */
    override fun onDetailItemClicked(key: String) {
        val issue = this.issueDetailViewModel.issue()

        when {
            key == IssueDetailsBuilder.Keys.ASSIGNED_TO.key -> this.sharedViewModel.viewAssignedContacts(this.issueDetailViewModel.issue())
            key == IssueDetailsBuilder.Keys.COMMENTS.key -> this.sharedViewModel.viewComments(issue)
            key == IssueDetailsBuilder.Keys.DOCUMENTS.key -> this.sharedViewModel.viewDocuments(issue)
            key == IssueDetailsBuilder.Keys.ISSUE_ACTIVITY.key -> this.sharedViewModel.viewAllActivity(issue)
            // Linked work order keys contain the base key plus a work order number. Of the work
            // orders whose number appears in the key, the one with the longest number is opened.
            // No match does nothing.
            key.contains(IssueDetailsBuilder.Keys.LINKED_WORK_ORDER.key) -> {
                // With linked numbers "12" and "123" and a key containing "123", both match, and
                // "123" wins because it is longer. A work order with a null number never matches.
                val workOrder = issue.linkedWorkOrders?.filter { it.number?.let(key::contains) ?: false }?.maxByOrNull { it.number?.length ?: 0 }
                workOrder?.also(sharedViewModel::viewWorkOrder)
            }

            key == IssueDetailsBuilder.Keys.RESOLVED_BY.key -> {
                // Builds a bare ServiceEntry or WorkOrder carrying only the resolvable's id, which
                // may be null. Any other resolvableType, or a null one, does nothing.
                when (issue.resolvableType) {
                    "ServiceEntry" -> sharedViewModel.viewServiceEntry(ServiceEntry(id = issue.resolvable?.id))
                    "WorkOrder" -> sharedViewModel.viewWorkOrder(WorkOrder(id = issue.resolvable?.id))
                }
            }

            key == IssueDetailsBuilder.Keys.PHOTOS.key -> this.sharedViewModel.viewPhotos(issue)
            key == IssueDetailsBuilder.Keys.SOURCE_INSPECTION_SUBMISSIONS.key -> this.sharedViewModel.viewSourceSubmissions(issue)
            // Only a Vehicle asset opens. Any other asset type, or no asset, ignores the click.
            key == IssueDetailsBuilder.Keys.ASSET.key -> (this.issueDetailViewModel.asset() as? Vehicle)?.also(this.sharedViewModel::showVehicle)
            key == IssueDetailsBuilder.Keys.WATCHERS.key -> this.sharedViewModel.viewWatchers(issue)
        }
    }

    override fun onUserListItemClick(model: UserViewHolder.Model) {
        // The clicked model is not used: this always opens the overview of the issue's reporter. A
        // null reporter or a detached fragment does nothing.
        val context = this.context ?: return
        this.issueDetailViewModel.issue().reportedBy?.also { contact -> startActivity(ContactsActivity.newIntentOverview(context, contact)) }
    }

    override fun showEditButton(): Boolean = true

    /**
     * With edit rights, an OPEN or OVERDUE issue opens the resolve sheet and a CLOSED issue is
     * reopened. Every other case toggles watching. For example, canEditIssue false on an OPEN
     * issue toggles watch instead of resolving.
     */
    override fun onActionButtonClicked(state: Issue.State, assetType: Asset.AssetType?, resolvedNote: String?, canEditIssue: Boolean, canCreateServiceEntry: Boolean, canCreateWorkOrder: Boolean) {
        if (canEditIssue && (state == Issue.State.OPEN || state == Issue.State.OVERDUE)) {
            this.showResolveIssueOptions(canEditIssue, canCreateServiceEntry, canCreateWorkOrder)
        } else if (canEditIssue && state == Issue.State.CLOSED) {
            this.issueDetailViewModel.reopenIssue()
        } else {
            this.issueDetailViewModel.watchUnwatchButtonSelected()
        }
    }

    /**
     * state and assetType are not used here; showMoreOptions reads the issue's state itself.
     */
    override fun onMoreButtonClicked(state: Issue.State, assetType: Asset.AssetType?, isWatched: Boolean, canEditIssue: Boolean, canDeleteIssue: Boolean) {
        this.showMoreOptions(canEditIssue, canDeleteIssue, isWatched)
    }

    override fun thumbnailClicked(photo: Image) {
        this.sharedViewModel.showPhoto(photo)
    }

    /**
     * Receives the selection from the contacts dialog opened in selectAssignedTo, under the
     * ASSIGNED_TO key.
     */
    override fun onItemsSelected(key: String, selectedItems: List<Selectable>) {
        this.issueDetailViewModel.onItemsSelected(key, selectedItems)
    }

    // Dialogs

    private fun showResolveIssueOptions(canEditIssue: Boolean, canCreateServiceEntry: Boolean, canCreateWorkOrder: Boolean) {
        // Without an attached context no sheet is shown.
        val context = this.context ?: return

        val dialog = BottomSheetDialog(context)
        val dialogBinding: DialogBottomSheetResolveIssueBinding = DialogBottomSheetResolveIssueBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialog.show()

        // Tax settings and user are read once when the sheet opens, and the button listeners use
        // those values.
        val account = SessionService(context).account
        val settings = account?.taxSettings
        val user = SessionService(context).user

        dialogBinding.addToServiceEntryBtn.apply {
            // Each button is hidden unless its permission holds. A sheet with every button hidden
            // still opens, empty.
            isVisible = canEditIssue && canCreateServiceEntry
            setOnClickListener {
                sharedViewModel.resolveViaServiceEntry(issueDetailViewModel.issue(), settings)
                dialog.dismiss()
            }
        }

        dialogBinding.addToWorkOrderBtn.apply {
            isVisible = canEditIssue && canCreateWorkOrder
            setOnClickListener {
                sharedViewModel.resolveViaWorkOrder(issueDetailViewModel.issue(), user, settings)
                dialog.dismiss()
            }
        }

        dialogBinding.closeIssueBtn.apply {
            isVisible = canEditIssue
            setOnClickListener {
                // The close form is shown through the activity's fragment manager. The sheet is
                // dismissed even when no activity is attached and the form cannot open.
                activity?.also { activity ->
                    CloseIssueDialogFormFragment.newInstance(this@IssueDetailFragment.issueDetailViewModel.issue().id)
                        .show(activity.supportFragmentManager, "CloseIssueForm")
                }
                dialog.dismiss()
            }
        }
    }

    private fun showDeleteConfirmation() {
        val context = this.context ?: return
        val alertEntry = MaterialAlertDialogBuilder(context)
        alertEntry.setTitle(R.string.fragment_issue_details_delete_dialog_title)
        alertEntry.setMessage(R.string.fragment_issue_details_delete_dialog_body)
        // Only the positive button deletes. The result arrives through deleteIssueNetworkState.
        // The negative button has no listener and only dismisses the dialog.
        alertEntry.setPositiveButton(R.string.fragment_issue_details_delete) { _, _ -> this@IssueDetailFragment.issueDetailViewModel.deleteIssue() }
        alertEntry.setNegativeButton(R.string.fragment_issue_details_cancel, null)
        alertEntry.show()
    }

    /**
     * The watch button is always visible, and its label follows isWatched. The assign and delete
     * buttons depend on permissions.
     */
    private fun showMoreOptions(canEditIssue: Boolean, canDeleteIssue: Boolean, isWatched: Boolean) {
        val context = this.context ?: return
        val dialog = BottomSheetDialog(context)
        val dialogBinding = DialogBottomSheetIssueMoreBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)

        dialogBinding.dialogBottomSheetResolveIssueBtnWatchUnwatch.apply {
            setOnClickListener {
                this@IssueDetailFragment.issueDetailViewModel.watchUnwatchButtonSelected()
                dialog.dismiss()
            }
            text = if (isWatched) context.getString(R.string.fragment_issue_details_stop_watching) else context.getString(R.string.fragment_issue_details_start_watching)
        }

        val state = this.issueDetailViewModel.issue().state()

        dialogBinding.dialogBottomSheetResolveIssueBtnAssignToContact.apply {
            // Assigning is offered only while the issue is not CLOSED, matching the edit item's
            // state rule.
            isVisible = canEditIssue && state != Issue.State.CLOSED
            setOnClickListener {
                selectAssignedTo()
                dialog.dismiss()
            }
        }

        dialogBinding.dialogBottomSheetIssueMoreBtnDeleteIssue.apply {
            isVisible = canDeleteIssue
            setOnClickListener {
                this@IssueDetailFragment.issueDetailViewModel.showDeleteConfirmation()
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    // Selection

    internal fun selectAssignedTo() {
        // With no attached activity the dialog is not shown.
        val fragmentManager = activity?.supportFragmentManager ?: return
        val assignedContacts: ArrayList<Selectable> = arrayListOf()
        // Current assignees become the preselected items. A null list gives an empty preselection.
        issueDetailViewModel.issue().assignedContacts?.forEach { assignedContacts.add(it) }

        // The ASSIGNED_TO key and this fragment as listener route the chosen contacts to
        // onItemsSelected. Results are searchable by name and sorted by name.
        SelectContactsDialogFragment.newInstance(R.string.fragment_issue_details_select_assigned_to, IssueDetailsBuilder.Keys.ASSIGNED_TO.key, assignedContacts, Searchable.Query.SEARCHABLE_BY_NAME, arrayListOf(Searchable.QueryMap(
            Searchable.Query.SORT, "name")), this)
            .show(fragmentManager, "SelectedContactsDialog")
    }

    // Helpers

    private fun handleWatchUnwatchNetworkState(networkState: NetworkState<Unit>, toastMessage: Int) {
        // Shared by watch and unwatch, which differ only in the success toast message.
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
                // The issue number is stripped of "#", as in the action bar title, before being
                // passed into the toast format.
                Toast.makeText(context, getString(toastMessage, issueDetailViewModel.issue().number?.replace("#", "")), Toast.LENGTH_LONG).show()

                // Reloads the details so the header shows the new watch state.
                this.loadDetails()
            }
        }
    }

    companion object {

        /**
         * All three values may be null. Bundle.putSerializable accepts null, and the
         * view model reads them back as null.
         */
        fun newInstance(issueId: Int?, issueName: String?, issueNumber: String?): IssueDetailFragment {
            val fragment = IssueDetailFragment()

            val bundle = Bundle()
            // The key strings must match what the view model reads from its saved arguments.
            // Renaming either side loses the value.
            bundle.putSerializable("issue_id", issueId)
            bundle.putSerializable("issue_name", issueName)
            bundle.putSerializable("issue_number", issueNumber)

            fragment.arguments = bundle

            return fragment
        }
    }
}
