/*
 * Shows engine details for the vehicle selected in the activity-scoped asset view model, as a list
 * of section headers and plain rows. On creation it asks the fragment-scoped detail view model to
 * load details, but only when the selection is a Vehicle. Each published detail list hides the
 * progress bar and replaces the adapter's items. Asset update events from the shared view model
 * trigger a reload for Vehicle assets, and content already handled is skipped.
 */
package com.norletix.go_app.features.vehicles.info.engine.detail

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
import com.norletix.go_app.view_models.vehicle.info.engine.detail.VehicleInfoEngineDetailViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VehicleInfoEngineDetailFragment : Hilt_VehicleInfoEngineDetailFragment() {

    private val detailViewModel by viewModels<VehicleInfoEngineDetailViewModel>()
    /**
     * Scoped to the activity, so the selection and update events come from state shared with other
     * screens of the same activity.
     */
    private val sharedViewModel by activityViewModels<AssetViewModel>()

    companion object {
        fun newInstance(): VehicleInfoEngineDetailFragment {
            return VehicleInfoEngineDetailFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null or non-Vehicle selection starts no load, so no details reach the observer from
        // this path.
        sharedViewModel.selectedAsset()?.let { vehicle ->
            if (vehicle is Vehicle) {
                detailViewModel.loadDetails(vehicle)
            }
        }
    }

    override fun listAdapter(): ListItemRecyclerViewAdapter<ListData> =
        object : ListItemRecyclerViewAdapter<ListData>() {
            // Section headers and plain rows use different layouts
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return if (obj is SectionHeaderViewHolder.Model) {
                    R.layout.item_section_header
                } else {
                    R.layout.item
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // Expects viewType to equal the layout id chosen in getLayoutId; any other value
                // yields a plain ListViewHolder.
                return if (viewType == R.layout.item_section_header) {
                    SectionHeaderViewHolder(ItemSectionHeaderBinding.inflate(inflater, parent, false))
                } else {
                    ListViewHolder(ItemBinding.inflate(inflater, parent, false))
                }
            }
        }

    override fun setObservers() {
        // Tying both observers to viewLifecycleOwner keeps updates from touching binding after the
        // view is destroyed.
        detailViewModel.details.observe(viewLifecycleOwner, onDetailsChanged)
        sharedViewModel.assetUpdated.observe(viewLifecycleOwner, onVehicleUpdated)
    }

    /**
     * The getter builds a new Observer on every read, so this property never returns the instance
     * that was registered.
     */
    private val onDetailsChanged: Observer<List<ListData>>
        get() = Observer { details ->
            binding.fragmentDetailPb.visibility = View.INVISIBLE
            listAdapter.items = details
        }

    private val onVehicleUpdated: Observer<Event<Asset>>
        get() = Observer { event ->
            event.getContentIfNotHandled(javaClass)?.let { asset ->
                if (asset is Vehicle) {
                    detailViewModel.loadDetails(asset)
                }
            }
        }
}
