/*
 * Shows one vehicle assignment as a list of section headers and item rows, and drives its edit,
 * delete and comments actions from the toolbar menu and row taps. Actions call into
 * VehicleAssignmentDetailViewModel, and results come back through the LiveData observers
 * registered in setupObservers. Those observers refresh the list, progress bar and action bar,
 * open the form or confirmation dialog, and leave the screen after deletion. Activity-scoped view
 * models are shared with other screens, so assignment updates and attachment saves or deletions
 * made elsewhere trigger reloadDetails here.
 */
package com.norletix.go_app.features.vehicle_assignments.detail

import app.instrumentation.ViewInstrumentation
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentDetailBinding
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.delegate.consumable
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.features.vehicle_assignments.form.VehicleAssignmentFormFragment
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.vehicle_assignment.VehicleAssignment
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.vehicle_assignments.VehicleAssignmentDetailViewModel
import com.norletix.go_app.view_models.vehicle_assignments.VehicleAssignmentViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.ListViewHolderListener
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData

import dagger.hilt.android.AndroidEntryPoint

import com.google.android.material.dialog.MaterialAlertDialogBuilder

@AndroidEntryPoint
class VehicleAssignmentDetailFragment : Hilt_VehicleAssignmentDetailFragment(), ListViewHolderListener {
    private val sharedVehicleAssignmentViewModel: VehicleAssignmentViewModel by activityViewModels()
    private val vehicleAssignmentDetailViewModel: VehicleAssignmentDetailViewModel by viewModels()
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()
    private val args: VehicleAssignmentDetailFragmentArgs by navArgs()
    private val viewComments: Boolean? by consumable { args.viewComments }
    /**
     * Renders two kinds of rows: SectionHeaderViewHolder.Model entries become headers, and every
     * other ListData becomes an item row whose taps are reported back to this fragment through
     * ListViewHolderListener.
     */
    private val vehicleAssignmentDetailAdapter = object : ListItemRecyclerViewAdapter<ListData>() {
        override fun getLayoutId(position: Int, obj: ListData): Int {
            // The returned layout id is the value onCreateViewHolder checks as viewType, so the
            // two must stay in step: a third layout added here would need its own branch there, or
            // it would fall into the item row case.
            return if (obj is SectionHeaderViewHolder.Model) R.layout.item_section_header else R.layout.item
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return if (viewType == R.layout.item_section_header) {
                // Inflated with the parent, not attached, so the header's root layout params are
                // applied the way they are for item rows.
                val binding = ItemSectionHeaderBinding.inflate(layoutInflater, parent, false)
                SectionHeaderViewHolder(binding)
            } else {
                val binding = ItemBinding.inflate(layoutInflater, parent, false)
                // The fragment is passed as the listener, so taps on these rows arrive in
                // onListViewHolderClick.
                ListViewHolder(binding, listModelListener = this@VehicleAssignmentDetailFragment)
            }
        }
    }

    override fun showEditButton(): Boolean = true

    override val attachableType: Attachable.AttachableType get() = Attachable.AttachableType.VehicleAssignment

    /**
     * Recomputed on each read from the view model's current assignment; getOnDetailsChanged
     * applies the same format string and preferences, so both title paths produce the same text.
     */
    override val supportActionBarTitle: String get() {
        val vehicleAssignment = vehicleAssignmentDetailViewModel.vehicleAssignment()
        return getString(R.string.fragment_vehicle_assignment_detail_title, vehicleAssignment.contactFullName).applyPreferences(vehicleAssignmentDetailViewModel.preferences)
    }

    /**
     * Taken from the selected asset, while getOnDetailsChanged sets the subtitle from the view
     * model's vehicle instead; whichever runs last is what the action bar shows.
     */
    override val supportActionBarSubtitle get() = sharedAssetViewModel.selectedAsset()?.name

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Cleared first so inflating this menu does not add its items on top of ones already
        // present when the menu is rebuilt.
        menu.clear()
        val asset = sharedAssetViewModel.selectedAsset()
        inflater.inflate(R.menu.menu_vehicle_assignment_detail, menu)
        // With no selected asset both edit and delete stay hidden; otherwise each follows its own
        // permission, so edit can be visible while delete is not.
        menu.findItem(R.id.menu_vehicle_assignment_detail_btn_edit).isVisible = (asset != null && asset.canUpdate(PermissionTypes.VEHICLE_ASSIGNMENTS))
        menu.findItem(R.id.menu_vehicle_assignment_detail_btn_delete).isVisible = (asset != null && asset.canDestroy(PermissionTypes.VEHICLE_ASSIGNMENTS))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDetailBinding.inflate(inflater, container, false)
        this.binding = binding
        this.binding.fragmentDetailRv.let { recyclerView ->
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = vehicleAssignmentDetailAdapter
        }
        // Registered only after binding is assigned, because getOnDetailsChanged reads
        // binding.fragmentDetailPb; tying them to viewLifecycleOwner means a recreated view gets a
        // fresh set instead of duplicates.
        setupObservers()
        return binding.root
    }

    override fun onListViewHolderClick(model: ListViewHolder.ListModel) {
        val vehicleAssignment = vehicleAssignmentDetailViewModel.vehicleAssignment()
        val asset = sharedAssetViewModel.selectedAsset()
        // Only rows whose title is a string resource can match; any other UiText casts to null,
        // and that tap is ignored, as is every resource except comments_plain_text.
        val title = (model.title as? UiText.StringResource)?.resId
        when (title) {
            R.string.comments_plain_text -> viewComments(vehicleAssignment)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_vehicle_assignment_detail_btn_edit -> {
                edit()
                true
            }

            R.id.menu_vehicle_assignment_detail_btn_delete -> {
                delete()
                true
            }

            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume; only an explicit true opens comments, while null or false
        // leaves the detail list in place.
        if (viewComments == true) {
            viewComments(vehicleAssignmentDetailViewModel.vehicleAssignment())
        }
    }

    /**
     * Only asks the view model; the form itself opens when showVehicleAssignmentForm emits to
     * getOnShowVehicleAssignmentForm.
     */
    override fun edit() {
        vehicleAssignmentDetailViewModel.edit()
    }

    /**
     * The confirmation dialog appears only through the showVehicleAssignmentDeletionPrompt
     * observer, so nothing is deleted until the user confirms there.
     */
    fun delete() {
        vehicleAssignmentDetailViewModel.promptForDeletion()
    }

    private fun getOnDetailsChanged() = Observer<NetworkState<List<ListData>>> { networkState ->
        binding.fragmentDetailPb.isVisible = networkState is NetworkState.Loading
        // The spinner shows only during Loading; Success replaces the rows when its data is
        // non-null, and any other state keeps the rows already shown.
        if (networkState is NetworkState.Success) {
            networkState.data?.let {
                vehicleAssignmentDetailAdapter.setItems(it)
            }
        }
        (activity as? TabActivity)?.supportActionBar?.apply {
            // The action bar is refreshed on every emission, Loading included, but only when the
            // host is a TabActivity; title and subtitle come from the view model, not from the
            // emitted state.
            title = getString(R.string.fragment_vehicle_assignment_detail_title, vehicleAssignmentDetailViewModel.vehicleAssignment().contactFullName).applyPreferences(vehicleAssignmentDetailViewModel.preferences)
            subtitle = vehicleAssignmentDetailViewModel.vehicle().name
        }
    }

    private fun getOnShowVehicleAssignmentDeletionPrompt() = Observer<Event<VehicleAssignment>> { event ->
        event.getContentIfNotHandled(javaClass)?.let {
            // The block runs only when getContentIfNotHandled returns content, and no dialog
            // appears if the fragment has no context at that moment.
            context?.apply {
                val message = getString(R.string.fragment_vehicle_assignment_detail_confirm_delete_message).applyPreferences(vehicleAssignmentDetailViewModel.preferences)
                MaterialAlertDialogBuilder(this, R.style.NorletixAlertDialog)
                    .setTitle(R.string.confirm_delete_plain_text)
                    .setMessage(message)
                    .setPositiveButton(R.string.delete_plain_text) { dialogInterface, i ->
                        ViewInstrumentation.onDialogClick(
                            dialogInterface,
                            i
                        )
                        // Starts the delete; its outcome comes back through
                        // vehicleAssignmentDeleted, which getOnVehicleAssignmentDeleted observes.
                        vehicleAssignmentDetailViewModel.deleteVehicleAssignment()
                    }
                    .setNegativeButton(R.string.cancel_plain_text) { dialogInterface, i ->
                        ViewInstrumentation.onDialogClick(
                            dialogInterface,
                            i
                        )
                    }
                    .show()
            }
        }
    }

    private fun getOnShowVehicleAssignmentForm() = Observer<Event<VehicleAssignment>> { event ->
        event.getContentIfNotHandled(javaClass)?.let {
            activity?.apply {
                // Shown as a dialog in the activity's fragment manager under the form's TAG, with
                // the event's assignment and the currently selected vehicle.
                VehicleAssignmentFormFragment.newInstance(it, sharedAssetViewModel.selectedVehicle())
                    .show(supportFragmentManager, VehicleAssignmentFormFragment.TAG)
            }
        }
    }

    private fun getOnVehicleAssignmentDeleted() = Observer<NetworkState<Unit>> { networkState ->
        if (networkState is NetworkState.Success) {
            // Non-Success states do nothing. Other screens sharing the activity view model are
            // told first; then an activity that implements VehicleAssignmentDetailListener handles
            // leaving, and only when the cast fails does the nav controller pop this screen, if
            // one is found.
            sharedVehicleAssignmentViewModel.vehicleAssignmentDeleted()
            (activity as? VehicleAssignmentDetailListener)?.vehicleAssignmentDeleted() ?: findNavControllerSafely()?.popBackStack()
        }
    }

    private fun getOnVehicleAssignmentUpdated() = Observer<Event<VehicleAssignment>> { event ->
        event.getContentIfNotHandled(javaClass)?.let {
            // The shared view model is activity-scoped, so saves made in the form trigger a reload
            // here while this view is alive.
            vehicleAssignmentDetailViewModel.reloadDetails()
        }
    }

    override fun loadDetails() {
        // Uses the same reload as the update and attachment observers, so every refresh path goes
        // through reloadDetails.
        vehicleAssignmentDetailViewModel.reloadDetails()
    }

    private fun setupObservers() {
        vehicleAssignmentDetailViewModel.details.observe(viewLifecycleOwner, getOnDetailsChanged())
        vehicleAssignmentDetailViewModel.showVehicleAssignmentDeletionPrompt.observe(viewLifecycleOwner, getOnShowVehicleAssignmentDeletionPrompt())
        vehicleAssignmentDetailViewModel.showVehicleAssignmentForm.observe(viewLifecycleOwner, getOnShowVehicleAssignmentForm())
        vehicleAssignmentDetailViewModel.vehicleAssignmentDeleted.observe(viewLifecycleOwner, getOnVehicleAssignmentDeleted())
        sharedVehicleAssignmentViewModel.vehicleAssignmentUpdated.observe(viewLifecycleOwner, getOnVehicleAssignmentUpdated())
        // Attachment changes made elsewhere reload the details, so the list reflects the
        // attachments as they are now.
        sharedAttachmentViewModel.attachmentDeleted.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled(javaClass)?.let {
                vehicleAssignmentDetailViewModel.reloadDetails()
            }
        }
        sharedAttachmentViewModel.attachmentSaved.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled(javaClass)?.let {
                vehicleAssignmentDetailViewModel.reloadDetails()
            }
        }
    }
}
