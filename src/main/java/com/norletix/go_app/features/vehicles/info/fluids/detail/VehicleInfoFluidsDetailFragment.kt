/*
 * Shows a vehicle's fluid details as a sectioned list, loaded by a fragment-scoped view model from
 * the vehicle selected in an activity-scoped asset view model. Details are requested in onCreate
 * from the current selection, and again whenever the shared model publishes an updated asset that
 * is a Vehicle. The loaded list reaches the screen only through the details observer, which hides
 * the progress bar and hands the rows to the adapter.
 */
package com.norletix.go_app.features.vehicles.info.fluids.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.vehicle.info.fluids.detail.VehicleInfoFluidsDetailViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VehicleInfoFluidsDetailFragment : Hilt_VehicleInfoFluidsDetailFragment() {

    private val detailViewModel: VehicleInfoFluidsDetailViewModel by viewModels()
    /**
     * Shared with the activity, which is how this screen learns which asset is selected and when
     * it changes.
     */
    private val sharedViewModel: AssetViewModel by activityViewModels()

    private val onDetailsChanged: Observer<List<ListData>>
        get() = Observer { details ->
            binding.fragmentDetailPb.visibility = View.INVISIBLE
            listAdapter.setItems(details)
        }

    /**
     * Only assets that are a Vehicle trigger a reload; any other asset type leaves the current
     * list as it is.
     */
    private val onVehicleUpdated: Observer<Event<Asset>>
        get() = Observer { event ->
            event.getContentIfNotHandled(javaClass)?.let { asset ->
                if (asset is Vehicle) {
                    detailViewModel.loadDetails(asset)
                }
            }
        }

    override fun listAdapter(): ListItemRecyclerViewAdapter<ListData> =
        object : ListItemRecyclerViewAdapter<ListData>() {
            // The layout id doubles as the view type, so onCreateViewHolder switches on it
            // directly: section header models get the header layout, every other item gets the
            // plain row.
            override fun getLayoutId(position: Int, obj: ListData): Int = when (obj) {
                is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                else -> R.layout.item
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                with(LayoutInflater.from(parent.context)) {
                    return when (viewType) {
                        R.layout.item_section_header -> SectionHeaderViewHolder(
                            ItemSectionHeaderBinding.inflate(this, parent, false)
                        )

                        else -> ListViewHolder(ItemBinding.inflate(this, parent, false))
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists; if nothing is selected or the selection is not a Vehicle,
        // no load starts here and the list waits for an update event.
        sharedViewModel.selectedAsset()?.let { asset ->
            if (asset is Vehicle) {
                detailViewModel.loadDetails(asset)
            }
        }
    }

    override fun setObservers() {
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added again for a new view.
        detailViewModel.details.observe(viewLifecycleOwner, onDetailsChanged)
        sharedViewModel.assetUpdated.observe(viewLifecycleOwner, onVehicleUpdated)
    }

    companion object {
        fun newInstance(): VehicleInfoFluidsDetailFragment = VehicleInfoFluidsDetailFragment()
    }
}
