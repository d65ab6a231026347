/*
 * Hosts the home screen and turns one-shot events from two activity-scoped view models into
 * navigation: detail screens, drawer sections, dialogs and attachment pickers. onCreate builds the
 * view models before registering observers, and onResume reloads the home data when a connection
 * is available. Adding an issue is a two-step flow: addIssue opens a vehicle picker, and its
 * choice comes back through onItemSelected, which records the vehicle on the shared issue view
 * model and opens the issue form. Refreshed users are stored in the session and passed to
 * analytics and support identity before the drawer is rebuilt.
 */
package com.norletix.go_app.features.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.norletix.go_app.BaseFragment
import com.norletix.go_app.R
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.features.attachments.comments.list.local.LocalCommentListDialogFragment
import com.norletix.go_app.features.contacts.ContactsActivity
import com.norletix.go_app.features.inspections.InspectionsActivity
import com.norletix.go_app.features.issues.IssuesActivity
import com.norletix.go_app.extensions.addFragment
import com.norletix.go_app.extensions.issueFilter
import com.norletix.go_app.features.issues_old.detail.contact.assigned.AssignedToIssueListFragment
import com.norletix.go_app.features.issues_old.form.IssueFormFragment
import com.norletix.go_app.features.root.RootActivity
import com.norletix.go_app.features.settings.SettingsActivity
import com.norletix.go_app.features.vehicles.overview.VehicleOverviewActivity
import com.norletix.go_app.features.work_orders.WorkOrdersActivity
import com.norletix.go_app.globals.NetworkState
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go_app.models.Filter
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.services.NetworkService
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.services.ZendeskService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.home.HomeViewModel
import com.norletix.go_app.view_models.issue.IssueViewModel
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.vehicle.SelectVehicleDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.heap.core.Heap
import java.util.ArrayList

/**
 * Implementing SingleSelectableItemListener lets the vehicle picker opened in addIssue report its
 * choice back to onItemSelected.
 */
class HomeActivity : RootActivity(), SingleSelectableItemListener {

    /**
     * Both view models are assigned in onCreate. Any access before initializeViewModels runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var sharedIssueViewModel: IssueViewModel

    /**
     * Names the side navigation entry that belongs to this screen.
     */
    override var selectedMenuItemId: Int = R.id.menu_side_navigation_home

    /**
     * View models must exist before setObservers reads them, so this order cannot be swapped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeViewModels()
        setObservers()
    }

    /**
     * Reloads on every resume, but only when a connection is reported. Offline, the screen keeps
     * whatever it last loaded.
     */
    override fun onResume() {
        super.onResume()
        if (NetworkService(this).hasConnection()) {
            homeViewModel.refresh(null)
        }
    }

    companion object {
        /**
         * Carries no extras, so the home screen needs no arguments to start.
         */
        fun newIntent(packagedContext: Context): Intent {
            return Intent(packagedContext, HomeActivity::class.java)
        }
    }

    private fun initializeViewModels() {
        // Hilt's view model factory of this activity builds the HomeViewModel with its
        // repositories; it reads the session's account and user itself.
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        // Scoped to this activity, so any fragment that requests IssueViewModel from the activity
        // gets this same instance. The factory lambda runs only when no instance exists yet.
        sharedIssueViewModel = ViewModelProvider(this, BaseViewModelFactory { IssueViewModel() }).get(
            IssueViewModel::class.java)
    }

    /**
     * Every observer here is tied to this activity's lifecycle, so events are delivered only while
     * it is active.
     */
    private fun setObservers() {
        homeViewModel.addIssue.observe(this, { addIssue() })
        homeViewModel.enablePushNotifications.observe(this,
            {
                val intent = SettingsActivity.newIntentEnableNotifications(this)
                startActivity(intent)
            })
        homeViewModel.inspectionSelected.observe(this) { inspection ->  inspectionSelected(inspection)}
        homeViewModel.issueSelected.observe(this) { event -> event.getContentIfNotHandled(this::class.java)?.let { issue -> issueSelected(issue) } }
        homeViewModel.accountRefreshed.observe(this, { setupDrawer() })
        // Stores the refreshed user in the session, identifies it to Heap by its id as a string,
        // updates the Zendesk identity, then rebuilds the drawer with the new data.
        homeViewModel.userRefreshed.observe(this) { user ->
            SessionService(this).setUser(user)
            Heap.identify(user.id.toString())
            ZendeskService(this).setIdentity()
            setupDrawer()
        }
        homeViewModel.vehicleSelected.observe(this) { event ->
            val vehicle = event.getContentIfNotHandled(this::class.java) ?: return@observe
            val intent = VehicleOverviewActivity.newIntent(this, vehicle)
            startActivity(intent)
        }
        homeViewModel.viewAllWatchedIssues.observe(this) {
            // Only an event not yet handled here navigates.
            if (it.getContentIfNotHandled(this::class.java) != null) {
                // The WATCHING filter is written to the session first, then the issues entry is
                // selected through the same handler a drawer tap uses.
                SessionService(this).issueFilter = Filter.WATCHING
                val item = rootBinding.navigationView.menu.findItem(R.id.menu_side_navigation_issues)
                onNavigationItemSelected(item)
            }
        }
        homeViewModel.viewAllVehicles.observe(this) {
            if (it.getContentIfNotHandled(this::class.java) != null) {
                // Opens the vehicles section the same way a drawer tap would, with no filter
                // change.
                val item = rootBinding.navigationView.menu.findItem(R.id.menu_side_navigation_vehicles)
                onNavigationItemSelected(item)
            }
        }
        homeViewModel.viewAllWorkOrders.observe(this) {
            if (it.getContentIfNotHandled(this::class.java) != null) {
                // Unlike the issues case, the work order filter is reset to ALL before navigating.
                SessionService(this).workOrderFilter = Filter.ALL
                val item = rootBinding.navigationView.menu.findItem(R.id.menu_side_navigation_work_orders)
                onNavigationItemSelected(item)
            }
        }
        // A null result means the event was already handled, so nothing opens.
        homeViewModel.workOrderSelected.observe(this) { event ->
            val order = event.getContentIfNotHandled(this::class.java) ?: return@observe
            val intent = WorkOrdersActivity.newIntentDetails(this, order.id, order.number, order.vehicleId, order.vehicleName)
            startActivity(intent)
        }

        sharedIssueViewModel.addComments.observe(this) { event ->
            event.getContentIfNotHandled(this::class.java)?.let {
                // The attachable is selected on the shared comment view model before the dialog is
                // shown.
                sharedCommentViewModel.attachableSelected(it)
                val commentListFragment = LocalCommentListDialogFragment.newInstance()
                commentListFragment.show(supportFragmentManager, "LocalCommentList")
            }
        }
        sharedIssueViewModel.addDocuments.observe(this) { event ->
            event.getContentIfNotHandled(this::class.java)?.let {
                // The vehicle name may be null when no vehicle is set; it is passed on unchanged.
                val vehicle = sharedIssueViewModel.vehicle()
                assetPickerFragment = AssetPickerFragment.newInstance(
                    it,
                    vehicle?.name,
                    false,
                    Attachment.AttachmentType.Document
                )
                assetPickerFragment.show(supportFragmentManager, "assetPicker")
            }
        }
        sharedIssueViewModel.addPhotos.observe(this) { event ->
            event.getContentIfNotHandled(this::class.java)?.let {
                val vehicle = sharedIssueViewModel.vehicle()
                // Differs from the documents picker only in the boolean flag (true here, false
                // there) and the Photo attachment type.
                assetPickerFragment = AssetPickerFragment.newInstance(
                    it,
                    vehicle?.name,
                    true,
                    Attachment.AttachmentType.Photo
                )
                assetPickerFragment.show(supportFragmentManager, "assetPicker")
            }
        }
        // Only Success results reach vehicleUpdated; loading and error states are ignored.
        sharedIssueViewModel.getVehicle.observe(this) {
            if (it is NetworkState.Success)
                sharedIssueViewModel.vehicleUpdated(it.data)
        }
        sharedIssueViewModel.viewContact.observe(this) { contact ->
            val intent = ContactsActivity.newIntentOverview(this, contact)
            startActivity(intent)
        }
        sharedIssueViewModel.viewAssignedContacts.observe(this) {
            // Adds the assigned contacts list through the addFragment extension rather than
            // starting a new activity.
            val fragment = AssignedToIssueListFragment.newInstance(it)
            addFragment(fragment)

        }
    }

    /**
     * HomeFragment is the content this activity hosts.
     */
    override fun createFragment() = HomeFragment()

    private fun addIssue() {
        // Opens with an empty string, a null argument and an empty ArrayList for the remaining
        // options. This activity is passed as the listener that receives the chosen vehicle.
        val fragment = SelectVehicleDialogFragment.newInstance(
            R.string.activity_issues_select_vehicle,
            "",
            null,
            Searchable.Query.SEARCHABLE_BY_NAME_VIN_LICENSE_PLATE,
            false,
            ArrayList(),
            this
        )
        fragment.show(supportFragmentManager, "SelectVehicleDialog")
    }

    private fun inspectionSelected(inspection: SuggestedInspectionViewHolder.Model) {
        // Both the inspection form and the vehicle are required. If either is null, the error
        // alert appears instead of navigation.
        if(inspection.inspectionForm != null && inspection.vehicle != null) {
            val intent = InspectionsActivity.newIntentOverview(this, inspection.inspectionForm, inspection.vehicle)
            startActivity(intent)
        } else {
            showInspectionErrorSelectionAlert()
        }
    }

    private fun issueSelected(issue: Issue) {
        // The issue's asset is passed on as its vehicle only when it is one.
        val isVehicle = issue.assetType() == Asset.AssetType.VEHICLE
        // Example: an issue on a vehicle passes its assetId and assetName(). An issue on any other
        // asset type passes null for both.
        val intent = IssuesActivity.newIntentDetails(this, issue.id, issue.name, issue.number, issue.assetId.takeIf { isVehicle }, issue.assetName().takeIf { isVehicle })
        startActivity(intent)
    }

    /**
     * Has no body, so attachment results do nothing on this screen.
     */
    override fun updateViews(attachable: Attachable, resultCode: Int) {
    }

    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        // The key is not read. If the item is null or not a Vehicle, the id and name become null
        // and the issue form still opens without a vehicle.
        val vehicle = selectedItem as? Vehicle
        // The vehicle id is set on the shared view model before the form is shown.
        sharedIssueViewModel.setVehicleId(vehicle?.id)
        val fragment = IssueFormFragment.newInstance(null, vehicle?.id, vehicle?.name, true, true)
        fragment.show(supportFragmentManager, "IssueForm")
    }

    /**
     * The positive button has a null listener, so tapping OK only dismisses the alert.
     */
    private fun showInspectionErrorSelectionAlert(){
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.activity_home_error)
            .setMessage(R.string.activity_home_error_message)
            .setPositiveButton(R.string.activity_home_ok, null)
            .show()
    }

    /**
     * Has no body, so form requests routed here show nothing.
     */
    override fun showForm(attachable: Attachable, vehicle: Vehicle?) {
    }
}
