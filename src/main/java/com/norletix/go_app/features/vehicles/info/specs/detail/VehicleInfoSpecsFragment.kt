/*
 * Shows a vehicle's specification details as a sectioned list. On creation it reads the selected
 * asset from the activity-scoped AssetViewModel and, if it is a Vehicle, asks the fragment-scoped
 * VehicleInfoSpecsViewModel to load its details. Loaded details arrive through the details
 * LiveData, which hides the progress indicator and hands the rows to the list adapter. Later asset
 * updates published on the shared model trigger a reload, so the list follows changes made
 * elsewhere in the same activity.
 */
package com.norletix.go_app.features.vehicles.info.specs.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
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
import com.norletix.go_app.view_models.vehicle.info.specs.detail.VehicleInfoSpecsViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class VehicleInfoSpecsFragment : Hilt_VehicleInfoSpecsFragment() {

    /**
     * Scoped to this fragment, so the loaded details go away with it.
     */
    private val detailViewModel: VehicleInfoSpecsViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so the selected asset is shared with other fragments of that
     * activity.
     */
    private val sharedViewModel: AssetViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No selection, or a selection that is not a Vehicle, loads nothing here.
        sharedViewModel.selectedAsset()?.let {
            if (it is Vehicle) {
                detailViewModel.loadDetails(it)
            }
        }
    }

    override fun listAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            override fun getLayoutId(position: Int, obj: ListData): Int {
                // Header models get the header layout and every other ListData gets the generic
                // item layout. onCreateViewHolder compares viewType against these same layout ids,
                // so the two methods must stay in sync.
                return if (obj is SectionHeaderViewHolder.Model) R.layout.item_section_header
                else R.layout.item
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return when (viewType) {
                    R.layout.item_section_header -> {
                        val layoutInflater = LayoutInflater.from(parent.context)
                        SectionHeaderViewHolder(ItemSectionHeaderBinding.inflate(layoutInflater, parent, false))
                    }

                    else -> {
                        val layoutInflater = LayoutInflater.from(parent.context)
                        ListViewHolder(ItemBinding.inflate(layoutInflater, parent, false))
                    }
                }
            }
        }
    }

    override fun setObservers() {
        // Both observers are tied to the view lifecycle, so they detach when the view is
        // destroyed.
        detailViewModel.details.observe(viewLifecycleOwner, onDetailsChanged)
        sharedViewModel.assetUpdated.observe(viewLifecycleOwner, onVehicleUpdated)
    }

    /**
     * This is a getter, so each read builds a new Observer instance.
     */
    private val onDetailsChanged: Observer<List<ListData>>
        get() = Observer { details ->
            binding.fragmentDetailPb.visibility = View.INVISIBLE
            listAdapter.setItems(details)
        }

    private val onVehicleUpdated: Observer<Event<Asset?>>
        get() = Observer { event ->
            val vehicle = event.getContentIfNotHandled(javaClass)
            // Content that is not a Vehicle, including null, is ignored.
            if (vehicle is Vehicle) detailViewModel.loadDetails(vehicle)
        }

    companion object {
        fun newInstance(): VehicleInfoSpecsFragment {
            return VehicleInfoSpecsFragment()
        }
    }
}
