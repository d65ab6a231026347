/*
 * Shows the wheel details of the selected vehicle as a list in which section headers and plain
 * items use different row layouts. On creation it reads the selected asset from the
 * activity-scoped view model and, if it is a Vehicle, asks the fragment's own view model to load
 * details. The details list then flows through an observer into the adapter, which also hides the
 * progress bar. Later asset-update events reload the details for the new vehicle.
 */
package com.norletix.go_app.features.vehicles.info.wheels.detail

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
import com.norletix.go_app.view_models.vehicle.info.wheels.detail.VehicleInfoWheelsViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VehicleInfoWheelsFragment : Hilt_VehicleInfoWheelsFragment() {

    companion object {
        fun newInstance() : VehicleInfoWheelsFragment {
            return VehicleInfoWheelsFragment()
        }
    }

    /**
     * Scoped to this fragment, while sharedViewModel is scoped to the activity, so the selection
     * is shared with other fragments there.
     */
    private val detailViewModel : VehicleInfoWheelsViewModel by viewModels()

    private val sharedViewModel : AssetViewModel by activityViewModels()

    /**
     * The getter builds a new Observer on each access. Each emission hides the progress bar and
     * replaces all adapter items.
     */
    private val onDetailsChanged : Observer<List<ListData>>
        get() { return Observer { details ->
            binding.fragmentDetailPb.visibility = View.INVISIBLE
            listAdapter.setItems(details)
        } }

    private val onVehicleUpdated : Observer<Event<Asset>>
        get() { return Observer<Event<Asset>> {
        // A null content or a non-Vehicle asset returns early and leaves the list as it is.
        val vehicle = it.getContentIfNotHandled(javaClass) as? Vehicle ?: return@Observer
        detailViewModel.loadDetails(vehicle)
    } }


    override fun listAdapter() : ListItemRecyclerViewAdapter<ListData> { return object : ListItemRecyclerViewAdapter<ListData>() {

        /**
         * The layout id also serves as the view type that onCreateViewHolder switches on.
         */
        override fun getLayoutId(position: Int, obj: ListData): Int {
            return when (obj) {
                is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                else -> R.layout.item
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder =
            with(parent) {
                LayoutInflater.from(parent.context).run {
                    // Any view type other than the header layout gets a ListViewHolder.
                    when (viewType) {
                        R.layout.item_section_header -> SectionHeaderViewHolder(
                            ItemSectionHeaderBinding.inflate(this, parent, false)
                        )
                        else -> ListViewHolder(
                            ItemBinding.inflate(this, parent, false)
                        )
                    }
                }
            }
    }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-Vehicle selection triggers no load.
        val asset = sharedViewModel.selectedAsset()
        if (asset is Vehicle) { detailViewModel.loadDetails(asset) }
    }

    override fun setObservers() {
        // Observers are bound to the view's lifecycle, so they stop when the view is destroyed.
        detailViewModel.details.observe(viewLifecycleOwner, onDetailsChanged)
        sharedViewModel.assetUpdated.observe(viewLifecycleOwner, onVehicleUpdated)

    }
}
