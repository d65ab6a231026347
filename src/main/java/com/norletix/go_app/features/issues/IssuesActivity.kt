/*
 * Hosts the issue screens: it picks the first fragment from the intent action, routes opens from
 * push notifications, and turns IssueViewModel events into fragments, dialogs and other
 * activities. onCreate reads the root flag, builds the shared view model seeded with the vehicle
 * id from the extras and registers every observer, then calls super.onCreate and, for notification
 * actions, adds the detail (and comment) fragments itself. Most observers that open other screens
 * or forms need the view model's vehicle, which is either passed in, set from a tapped issue or
 * chosen in the vehicle dialog. Work order and service entry screens report back through
 * onActivityResult, which shows a toast and reloads the issue.
 */
package com.norletix.go_app.features.issues

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.norletix.go_app.BaseFragment
import com.norletix.go_app.R
import com.norletix.go_app.extensions.parseInteger
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.features.attachments.ImageViewerFragment
import com.norletix.go_app.features.attachments.comments.list.local.LocalCommentListDialogFragment
import com.norletix.go_app.features.attachments.comments.list.remote.RemoteCommentListFragment
import com.norletix.go_app.features.contacts.ContactsActivity
import com.norletix.go_app.features.issues.detail.IssueDetailFragment
import com.norletix.go_app.features.issues.detail.activity.IssueActivityListFragment
import com.norletix.go_app.features.issues.detail.contact.assigned.AssignedToIssueListFragment
import com.norletix.go_app.features.issues.detail.contact.watchers.IssueWatchersFragment
import com.norletix.go_app.features.issues.detail.inspection_submissions.IssueSourceSubmissionDetailFragment
import com.norletix.go_app.features.issues.detail.inspection_submissions.IssueSourceSubmissionListFragment
import com.norletix.go_app.features.issues_old.form.IssueFormFragment
import com.norletix.go_app.features.issues.tab.IssuesTabFragment
import com.norletix.go_app.features.root.RootActivity
import com.norletix.go_app.features.service_entries.ServiceEntriesActivity
import com.norletix.go_app.features.vehicles.overview.VehicleOverviewActivity
import com.norletix.go_app.features.work_orders.WorkOrdersActivity
import com.norletix.go_app.globals.NetworkState
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.services.AnalyticsService
import com.norletix.go_app.services.NotificationService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.issue.IssueViewModel
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.vehicle.SelectVehicleDialogFragment
import com.norletix.go_app.extensions.addFragment

/**
 * Implements SingleSelectableItemListener so the vehicle dialog opened in the showIssueForm
 * observer can take this activity as its listener and deliver the choice to onItemSelected.
 */
class IssuesActivity : RootActivity(), SingleSelectableItemListener {
    override var selectedMenuItemId = R.id.menu_side_navigation_issues

    /**
     * Set in initializeViewModel at the start of onCreate, before setupObservers and every other
     * use; reading it earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var sharedViewModel: IssueViewModel

    protected override fun onCreate(savedInstanceState: Bundle?) {
        // A missing or non-Boolean extra casts to null and so gives isRoot false; only
        // newIntentList puts true here, so screens opened by the other factories are not root.
        val isRoot = intent?.getSerializableExtra("com.norletix.go_app.is_root") as? Boolean
        this.isRoot = isRoot == true

        // The view model and its observers are set up before super.onCreate in every branch below,
        // so events it posts while fragments are first added already have observers.
        initializeViewModel()
        setupObservers()

        // Opened from a push notification about an issue
        if (intent.action == Action.ISSUE_ASSIGNED.value ||
            intent.action == Action.ISSUE_CLOSED.value ||
            intent.action == Action.ISSUE_CREATED.value ||
            intent.action == Action.ISSUE_RESOLVED.value
        ) {
            // Tracks the open with properties derived from the notification intent before any
            // fragment is shown.
            AnalyticsService.get(this)
            .track(
                "Push Notification Opened",
                NotificationService.analyticsProperties(intent),
            )
            // The notification carries the id as a String under item_id; when the extra is absent
            // the chain yields null and the detail fragment gets a null id.
            val issueId = intent?.getStringExtra("item_id")?.parseInteger()

            // Stores the parsed id under the same key newIntentDetails uses for the issue id.
            intent.putExtra(EXTRA_ISSUE_ID, issueId)
            super.onCreate(savedInstanceState)

            // Only on first creation; after recreation the fragment manager restores its
            // fragments, and adding here again would stack a second detail screen.
            if (savedInstanceState == null) {
                addFragment(IssueDetailFragment.newInstance(issueId, null, null))
            }
        } else if (intent.action == Action.ISSUE_COMMENTED.value) {
            AnalyticsService.get(this)
            .track(
                "Push Notification Opened",
                NotificationService.analyticsProperties(intent),
            )
            // Prefers the String item_id, for example "42" from newIntentIssueCommented gives 42;
            // otherwise falls back to the Int extra, where Bundle.getInt returns 0 if that key is
            // absent too, and null only when the intent has no extras at all.
            val issueId = intent?.extras?.getString("item_id")?.parseInteger()
                ?: intent?.extras?.getInt(EXTRA_ISSUE_ID)

            // Placeholder issue carrying only the id, used to load its remote comments
            val issue = Issue(id = issueId)
            // Same key as in the other notification branch, so the id is stored in one place
            // either way.
            intent.putExtra(EXTRA_ISSUE_ID, issueId)
            super.onCreate(savedInstanceState)
            // Selects the placeholder issue on the shared comment model after super.onCreate and
            // before RemoteCommentListFragment is added below.
            sharedCommentViewModel.attachableSelected(issue)

            // Created on every call but added only on first creation, as with the detail fragment.
            val listFragment = RemoteCommentListFragment.newInstance()
            if (savedInstanceState == null) {
                // Detail is added before the comment list, keeping that order in the fragment
                // stack.
                addFragment(IssueDetailFragment.newInstance(issueId, null, null))
                addFragment(listFragment)
            }
        } else {
            // Listing, detail and form actions need no extra setup; their first fragment comes
            // from createFragment.
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Only resultCode is checked, not requestCode, so either result from either request gets
     * handled: 7 shows the work order message, 6 the service entry message, and any other code is
     * ignored.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_ADDED_TO_WORK_ORDER || resultCode == RESULT_ADDED_TO_SERVICE_ENTRY) {
            val messageId = if (resultCode == RESULT_ADDED_TO_WORK_ORDER) R.string.fragment_issue_details_added_to_work_order else R.string.fragment_issue_details_added_to_service_entry

            Toast.makeText(this, messageId, Toast.LENGTH_LONG).show()
            // Reloads so the shown issue reflects its new link to the work order or service entry.
            sharedViewModel.reloadIssue()
        }
    }

    /**
     * The vehicle id extra is cast to Int, so a missing or differently typed value gives null.
     * ViewModelProvider reuses an existing IssueViewModel for this activity, and the factory only
     * runs when none exists, but setVehicleId is applied on every onCreate.
     */
    private fun initializeViewModel() {
        val vehicleId = intent.getSerializableExtra(EXTRA_VEHICLE_ID) as? Int
        sharedViewModel = ViewModelProvider(this, BaseViewModelFactory {
            IssueViewModel()
        }).get(IssueViewModel::class.java)
        sharedViewModel.setVehicleId(vehicleId)
    }

    private fun setupObservers() {
        // Each event opens the local comment dialog only when getContentIfNotHandled returns
        // content for this class; a null result does nothing.
        sharedViewModel.addComments.observe(this) {
            val attachable = it.getContentIfNotHandled(IssuesActivity::class.java)
            attachable?.let { localAttachable ->
                this@IssuesActivity.sharedCommentViewModel.attachableSelected(localAttachable)
                LocalCommentListDialogFragment.newInstance().show(
                    supportFragmentManager,
                    "LocalCommentList"
                )
            }
        }

        // Opens the asset picker for documents; viewing existing assets is allowed only when the
        // attachable already has documents, and the vehicle name, possibly null, is passed as the
        // asset name.
        sharedViewModel.addDocuments.observe(this) {
            val attachable = it.getContentIfNotHandled(IssuesActivity::class.java)
            attachable?.let { localAttachable ->
                val vehicle = this@IssuesActivity.sharedViewModel.vehicle()
                this@IssuesActivity.assetPickerFragment = AssetPickerFragment.newInstance(
                    attachable = localAttachable,
                    assetName = vehicle?.name,
                    canViewAssets = !localAttachable.documents.isNullOrEmpty(),
                    attachmentType = Attachment.AttachmentType.Document
                )
                // The picker is kept in the inherited assetPickerFragment field before being
                // shown, replacing any earlier one.
                this@IssuesActivity.assetPickerFragment.show(
                    supportFragmentManager,
                    "assetPicker"
                )
            }
        }

        // Same as the documents observer, but for photos, gated on the attachable's images.
        sharedViewModel.addPhotos.observe(this) {
            val attachable = it.getContentIfNotHandled(IssuesActivity::class.java)
            attachable?.let { localAttachable ->
                val vehicle = this@IssuesActivity.sharedViewModel.vehicle()
                this@IssuesActivity.assetPickerFragment = AssetPickerFragment.newInstance(
                    attachable = localAttachable,
                    assetName = vehicle?.name,
                    canViewAssets = !localAttachable.images.isNullOrEmpty(),
                    attachmentType = Attachment.AttachmentType.Photo
                )
                this@IssuesActivity.assetPickerFragment.show(
                    supportFragmentManager,
                    "assetPicker",
                )
            }
        }

        // Only a Success state updates the vehicle; other NetworkState values are ignored here.
        sharedViewModel.getVehicle.observe(this) {
            if (it is NetworkState.Success) {
                this@IssuesActivity.sharedViewModel.vehicleUpdated(it.data)
            }
        }

        // Needs a loaded vehicle; when vehicle() is null nothing opens. The form is started for a
        // result so the added-to-service-entry code reaches onActivityResult.
        sharedViewModel.resolveViaServiceEntry.observe(this) {
            val vehicle = this@IssuesActivity.sharedViewModel.vehicle()
            if (vehicle != null) {
                val intent = ServiceEntriesActivity.newIntentForm(this, it, vehicle)
                startActivityForResult(intent, REQUEST_ADD_TO_SERVICE_ENTRY)
            }
        }

        // As above for work orders, started with REQUEST_ADD_TO_WORK_ORDER.
        sharedViewModel.resolveViaWorkOrder.observe(this) {
            val vehicle = this@IssuesActivity.sharedViewModel.vehicle()
            if (vehicle != null) {
                val intent = WorkOrdersActivity.newIntentForm(this, it, vehicle)
                startActivityForResult(intent, REQUEST_ADD_TO_WORK_ORDER)
            }
        }

        // Returns early when the event was already handled. If no vehicle is known yet, the
        // issue's assetId becomes the vehicle id only when its asset type is VEHICLE, otherwise
        // null is set; then a new detail fragment is pushed.
        sharedViewModel.showIssueDetails.observe(this) { event ->
            val issue = event.getContentIfNotHandled(IssuesActivity::class.java) ?: return@observe
            this@IssuesActivity.sharedViewModel.vehicle() ?: run {
                this@IssuesActivity.sharedViewModel.setVehicleId(
                    issue.assetId.takeIf { issue.assetType() == com.norletix.go_app.models.asset.Asset.AssetType.VEHICLE }
                )
            }
            val newDetailFragment = IssueDetailFragment.newInstance(issue.id, issue.name, issue.number)
            addFragment(newDetailFragment)
        }

        // A null payload means a new issue. In root mode the user must first pick a vehicle, and
        // the form opens later from onItemSelected; otherwise the form opens at once with the
        // current vehicle, which may be null, and asset editing follows isRoot.
        sharedViewModel.showIssueForm.observe(this) {
            if (it == null && this@IssuesActivity.isRoot) {
                SelectVehicleDialogFragment.newInstance(
                    R.string.activity_issues_select_vehicle,
                    "",
                    null,
                    Searchable.Query.SEARCHABLE_BY_NAME_VIN_LICENSE_PLATE,
                    false,
                    ArrayList(),
                    this,
                ).show(supportFragmentManager, "SelectVehicleDialog")
            } else {
                IssueFormFragment.newInstance(
                    issueId = it?.id,
                    assetId = this@IssuesActivity.sharedViewModel.vehicle()?.id,
                    assetName = this@IssuesActivity.sharedViewModel.vehicle()?.name,
                    canEditAsset = this@IssuesActivity.isRoot,
                    clearAssetOnDismiss = this@IssuesActivity.isRoot,
                ).show(
                    supportFragmentManager,
                    "IssueForm",
                )
            }
        }

        // Each of these view events pushes the matching fragment with addFragment.
        sharedViewModel.showPhoto.observe(this) {
            addFragment(ImageViewerFragment(it))
        }

        sharedViewModel.showSubmittedInspectionForm.observe(this) {
            addFragment(IssueSourceSubmissionDetailFragment.newInstance())
        }

        // Vehicle and contact views open separate activities without waiting for a result.
        sharedViewModel.showVehicle.observe(this) {
            val intent = VehicleOverviewActivity.newIntent(this, it)
            startActivity(intent)
        }

        sharedViewModel.viewContact.observe(this) {
            val intent = ContactsActivity.newIntentOverview(this, it)
            startActivity(intent)
        }

        // Skipped when the issue has no id, since the activity list needs it.
        sharedViewModel.viewAllActivity.observe(this) {
            it.id?.let { id ->
                addFragment(IssueActivityListFragment.newInstance(id, it.number))
            }
        }

        sharedViewModel.viewAssignedContacts.observe(this) {
            val fragment = AssignedToIssueListFragment.newInstance()
            addFragment(fragment)
        }

        // The three view observers share one pattern: consume the event once, then pass the
        // attachable with the current vehicle, possibly null, to the inherited view helpers.
        sharedViewModel.viewComments.observe(this) {
            val attachable = it.getContentIfNotHandled(IssuesActivity::class.java)
            attachable?.let { localAttachable ->
                this@IssuesActivity.viewComments(
                    localAttachable,
                    this@IssuesActivity.sharedViewModel.vehicle()
                )
            }
        }

        sharedViewModel.viewDocuments.observe(this) {
            val attachable = it.getContentIfNotHandled(IssuesActivity::class.java)
            attachable?.let { localAttachable ->
                this@IssuesActivity.viewDocuments(
                    localAttachable,
                    this@IssuesActivity.sharedViewModel.vehicle()
                )
            }
        }

        sharedViewModel.viewPhotos.observe(this) {
            val attachable = it.getContentIfNotHandled(IssuesActivity::class.java)
            attachable?.let { localAttachable ->
                this@IssuesActivity.viewPhotos(
                    localAttachable,
                    this@IssuesActivity.sharedViewModel.vehicle()
                )
            }
        }

        // Also uses the service entry request code, so results from the detail screen are handled
        // in onActivityResult too; skipped without a vehicle.
        sharedViewModel.viewServiceEntry.observe(this) {
            val vehicle = this@IssuesActivity.sharedViewModel.vehicle()
            if (vehicle != null) {
                val intent = ServiceEntriesActivity.newIntentDetail(this, it, vehicle)
                startActivityForResult(intent, REQUEST_ADD_TO_SERVICE_ENTRY)
            }
        }

        sharedViewModel.viewSourceSubmissions.observe(this) {
            val fragment = IssueSourceSubmissionListFragment.newInstance()
            addFragment(fragment)
        }

        // Passes the work order id and number with the vehicle's id and name; skipped without a
        // vehicle.
        sharedViewModel.viewWorkOrder.observe(this) {
            val vehicle = this@IssuesActivity.sharedViewModel.vehicle()
            if (vehicle != null) {
                val intent = WorkOrdersActivity.newIntentDetails(this, it.id, it.number, vehicle.id, vehicle.name)
                startActivityForResult(intent, REQUEST_ADD_TO_WORK_ORDER)
            }
        }

        sharedViewModel.viewWatchers.observe(this) {
            addFragment(IssueWatchersFragment.newInstance())
        }

        // A DETAIL launch was opened for this one issue, so the activity finishes; under any other
        // action the top back stack entry is popped, which includes the notification launches.
        sharedViewModel.issueDeleted.observe(this) {
            if (intent.action == Action.DETAIL.value) {
                finish()
            } else {
                supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * DETAIL reads the id, name and number written by newIntentDetails, each cast to null if
     * missing; every other action, notification ones included, starts on the tabs fragment.
     */
    override fun createFragment(): BaseFragment {
        return when (intent.action) {
            Action.DETAIL.value -> {
                val issueId = intent.getSerializableExtra(EXTRA_ISSUE_ID) as? Int
                val issueName = intent.getSerializableExtra(EXTRA_ISSUE_NAME) as? String
                val issueNumber = intent.getSerializableExtra(EXTRA_ISSUE_NUMBER) as? String

                IssueDetailFragment.newInstance(issueId, issueName, issueNumber)
            }
            else ->
                IssuesTabFragment.newInstance()
        }
    }

    /**
     * Only an Issue with a known vehicle opens the form; any other attachable or a null vehicle
     * does nothing.
     */
    override fun showForm(attachable: Attachable, vehicle: Vehicle?) {
        if (attachable is Issue && vehicle != null) {
            IssueFormFragment.newInstance(
                issueId = attachable.id,
                assetId = vehicle.id,
                assetName = vehicle.name,
                canEditAsset = this@IssuesActivity.isRoot,
                clearAssetOnDismiss = this@IssuesActivity.isRoot,
            ).show(
                supportFragmentManager,
                "IssueForm",
            )
        }
    }

    /**
     * Passes attachment changes on to the view model only for issues; other attachables are
     * ignored.
     */
    override fun updateViews(attachable: Attachable, resultCode: Int) {
        if (attachable is Issue) {
            this@IssuesActivity.sharedViewModel.attachmentsUpdated(
                attachable,
                resultCode
            )
        }
    }

    /**
     * Called by the vehicle dialog from showIssueForm; the key is not checked. A null or
     * non-Vehicle selection gives a null id and name, and the vehicle id is set before the
     * new-issue form opens with them.
     */
    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        val selectedVehicle = selectedItem as? Vehicle
        this@IssuesActivity.sharedViewModel.setVehicleId(selectedVehicle?.id)
        IssueFormFragment.newInstance(issueId = null, assetId = selectedVehicle?.id, assetName = selectedVehicle?.name, canEditAsset = this@IssuesActivity.isRoot, clearAssetOnDismiss = this@IssuesActivity.isRoot).show(supportFragmentManager, "IssueForm")
    }

    /**
     * Each value is the intent action string; onCreate matches the notification actions and
     * createFragment matches DETAIL.
     */
    enum class Action(val value: String) {
        LISTING("listing"),
        DETAIL("detail"),
        FORM("form"),
        ISSUE_ASSIGNED("issue_assigned"),
        ISSUE_CLOSED("issue_closed"),
        ISSUE_COMMENTED("issue_commented"),
        ISSUE_CREATED("issue_created"),
        ISSUE_RESOLVED("issue_resolved"),
    }

    companion object {
        /**
         * Extra keys shared by the intent factories, onCreate, initializeViewModel and
         * createFragment.
         */
        private const val EXTRA_ISSUE_ID = "com.norletix.go_app.issue_id"
        private const val EXTRA_ISSUE_NAME = "com.norletix.go_app.issue_name"
        private const val EXTRA_ISSUE_NUMBER = "com.norletix.go_app.issue_number"
        private const val EXTRA_VEHICLE_ID = "com.norletix.go_app.vehicle_id"
        private const val EXTRA_VEHICLE_NAME = "com.norletix.go_app.vehicle_name"
        private const val EXTRA_METER_UNIT = "com.norletix.go_app.meter_unit"
        private const val EXTRA_SECONDARY_METER_UNIT = "com.norletix.go_app.secondary_meter_unit"

        /**
         * Passed to startActivityForResult when opening work order and service entry screens.
         */
        private const val REQUEST_ADD_TO_WORK_ORDER = 8
        private const val REQUEST_ADD_TO_SERVICE_ENTRY = 9

        // Result codes returned after the issue was added to a work order / service entry
        private const val RESULT_ADDED_TO_SERVICE_ENTRY = 6
        private const val RESULT_ADDED_TO_WORK_ORDER = 7

        /**
         * Opens a single issue under the DETAIL action without the root flag, so the form never
         * asks for a vehicle here; the vehicle id seeds the view model in initializeViewModel.
         */
        fun newIntentDetails(packageContext: Context, issueId: Int?, issueName: String?, issueNumber: String?, vehicleId: Int?, vehicleName: String?): Intent {
            return Intent(packageContext, IssuesActivity::class.java).apply {
                action = Action.DETAIL.value
                putExtra(EXTRA_ISSUE_ID, issueId)
                putExtra(EXTRA_ISSUE_NAME, issueName)
                putExtra(EXTRA_ISSUE_NUMBER, issueNumber)
                putExtra(EXTRA_VEHICLE_ID, vehicleId)
                putExtra(EXTRA_VEHICLE_NAME, vehicleName)
            }
        }

        /**
         * The only factory that sets the root flag, which makes a new issue start with vehicle
         * selection and lets the form edit the asset.
         */
        fun newIntentList(packageContext: Context): Intent {
            return Intent(packageContext, IssuesActivity::class.java).apply {
                action = Action.LISTING.value
                putExtra("com.norletix.go_app.is_root", true)
            }
        }

        /**
         * A list for one vehicle: LISTING without the root flag, with the vehicle id seeding the
         * view model so new issues use that vehicle.
         */
        fun newIntentVehicleList(packageContext: Context, vehicleId: Int?, vehicleName: String?, vehicleMeterUnit: String?, vehicleSecondaryMeterUnit: String?): Intent {
            return Intent(packageContext, IssuesActivity::class.java).apply {
                action = Action.LISTING.value
                putExtra(EXTRA_VEHICLE_ID, vehicleId)
                putExtra(EXTRA_VEHICLE_NAME, vehicleName)
                putExtra(EXTRA_METER_UNIT, vehicleMeterUnit)
                putExtra(EXTRA_SECONDARY_METER_UNIT, vehicleSecondaryMeterUnit)
            }
        }

        /**
         * Puts the id as a String under item_id, the key the ISSUE_COMMENTED branch of onCreate
         * reads first, so the issue's detail and remote comments are opened.
         */
        fun newIntentIssueCommented(packageContext: Context, issueId: String?): Intent {
            return Intent(packageContext, IssuesActivity::class.java).apply {
                action = Action.ISSUE_COMMENTED.value
                putExtra("item_id", issueId)
            }
        }
    }
}
