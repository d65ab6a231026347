/*
 * Shows one vehicle renewal reminder as a list in a RecyclerView, fed by a fragment-scoped detail
 * view model and two activity-scoped view models shared with other screens. onCreateView sets up
 * the adapter and subscribes to the view model's LiveData. A successful load fills the list,
 * selects the reminder's vehicle in the shared asset view model and rebuilds the action bar and
 * menu, while later refreshes only replace the items. Saves from the form come back through the
 * shared reminder view model and are handed to the detail view model, and edit and comment
 * requests open the form dialog or the comments screen.
 */
package com.norletix.go_app.features.vehicle_renewal_reminders.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemVehicleRenewalTypeHeaderBinding
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.features.vehicle_renewal_reminders.form.VehicleRenewalReminderFormFragment
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder
import com.norletix.go_app.util.singularevent.SingularEventObserver
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.vehicle_renewal_reminder.VehicleRenewalReminderDetailViewModel
import com.norletix.go_app.view_models.vehicle_renewal_reminder.VehicleRenewalReminderViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.ListViewHolderListener
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VehicleRenewalReminderDetailFragment :
    Hilt_VehicleRenewalReminderDetailFragment(),
    ListViewHolderListener {
    private val sharedAssetViewModel by activityViewModels<AssetViewModel>()
    private val sharedViewModel by activityViewModels<VehicleRenewalReminderViewModel>()
    private val vehicleRenewalReminderDetailViewModel: VehicleRenewalReminderDetailViewModel by viewModels()
    /**
     * Picks a layout per model type and uses that layout id as the view type, so
     * onCreateViewHolder switches on the same ids and a new model type needs a branch in both
     * methods.
     */
    private val vehicleRenewalReminderDetailAdapter =
        object : ListItemRecyclerViewAdapter<ListData>() {
            override fun getLayoutId(
                position: Int,
                obj: ListData,
            ): Int =
                when (obj) {
                    is VehicleRenewalTypeHeaderViewHolder.Model -> R.layout.item_vehicle_renewal_type_header
                    is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                    else -> R.layout.item
                }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // Any view type other than the two header layouts becomes a plain ListViewHolder,
                // whose clicks come back to this fragment through onListViewHolderClick.
                return when (viewType) {
                    R.layout.item_section_header ->
                        SectionHeaderViewHolder(ItemSectionHeaderBinding.inflate(inflater, parent, false))
                    R.layout.item_vehicle_renewal_type_header ->
                        VehicleRenewalTypeHeaderViewHolder(
                            ItemVehicleRenewalTypeHeaderBinding.inflate(inflater, parent, false),
                        )
                    else ->
                        ListViewHolder(
                            ItemBinding.inflate(inflater, parent, false),
                            listModelListener = this@VehicleRenewalReminderDetailFragment,
                        )
                }
            }
        }
    override val attachableType: Attachable.AttachableType = Attachable.AttachableType.VehicleRenewalReminder
    /**
     * Lazy, so the subtitle is read from the selected asset once, at its first access, and kept
     * for the fragment's life.
     */
    override val supportActionBarSubtitle: String? by lazy {
        sharedAssetViewModel.selectedAsset()?.name
    }
    /**
     * The getter builds a new observer on each read; it hands every reminder from the showComments
     * event to viewComments.
     */
    private val onShowComments: SingularEventObserver<VehicleRenewalReminder>
        get() =
            SingularEventObserver {
                viewComments(it)
            }

    override fun edit() {
        vehicleRenewalReminderDetailViewModel.edit()
    }

    override val supportActionBarTitle: String get() =
        getString(
            R.string.fragment_vehicle_renewal_reminder_detail_title,
        )

    override fun loadDetails() {
        vehicleRenewalReminderDetailViewModel.loadVehicleRenewalReminderDetails()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        binding.fragmentDetailRv.run {
            // Tells the RecyclerView that item changes don't alter its own size, so it can skip
            // relayout when setItems swaps the list.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = vehicleRenewalReminderDetailAdapter
        }

        vehicleRenewalReminderDetailViewModel.details.observe(viewLifecycleOwner) { details ->
            binding.fragmentDetailPb.visibility = if (details is NetworkState.Loading) View.VISIBLE else View.GONE
            if (details is NetworkState.Success) {
                // The reminder's vehicle is selected in the shared asset view model before the
                // action bar and options menu are rebuilt, because the subtitle and showEditButton
                // both read that view model.
                sharedAssetViewModel.assetSelected(vehicleRenewalReminderDetailViewModel.vehicle())
                (activity as? TabActivity)?.updateActionBar(this)
                activity?.invalidateOptionsMenu()
                // A success with null data leaves the current items in place.
                details.data?.let {
                    vehicleRenewalReminderDetailAdapter.setItems(it)
                }
            }
        }

        vehicleRenewalReminderDetailViewModel.refreshDetails.observe(viewLifecycleOwner) {
            vehicleRenewalReminderDetailAdapter.setItems(it)
        }

        vehicleRenewalReminderDetailViewModel.showVehicleRenewalReminderForm.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled(javaClass)?.let { vehicleRenewalReminder ->
                activity?.run {
                    // The dialog is shown on the activity's fragment manager, so it belongs to the
                    // activity rather than to this fragment.
                    VehicleRenewalReminderFormFragment
                        .newInstance(
                            vehicleRenewalReminder,
                            sharedAssetViewModel.selectedVehicle(),
                        ).show(supportFragmentManager, VehicleRenewalReminderFormFragment.TAG)
                }
            }
        }

        vehicleRenewalReminderDetailViewModel.showComments.observe(viewLifecycleOwner, onShowComments)

        // Saved reminders arrive through the activity-scoped view model shared with the form; a
        // null value is ignored.
        sharedViewModel.vehicleRenewalReminderUpdated.observe(viewLifecycleOwner) {
            it?.let { vehicleRenewalReminderDetailViewModel.refreshVehicleRenewalReminder(it) }
        }

        return view
    }

    override fun onListViewHolderClick(model: ListViewHolder.ListModel) {
        // Only titles given as a string resource yield an id; any other title gives null and never
        // matches the comments row.
        val idRes =
            when (val key = model.title) {
                is UiText.StringResource -> key.resId
                else -> null
            }
        if (idRes == R.string.comments_plain_text) {
            // The comments row opens comments for the reminder currently held by the detail view
            // model.
            val vehicleRenewalReminder = vehicleRenewalReminderDetailViewModel.vehicleRenewalReminder()
            viewComments(vehicleRenewalReminder)
        }
    }

    /**
     * Gives false when no asset is selected or the asset lacks update permission for renewal
     * reminders.
     */
    override fun showEditButton() =
        sharedAssetViewModel.selectedAsset()?.canUpdate(PermissionTypes.VEHICLE_RENEWAL_REMINDERS) ?: false
}
