/*
 * Shows the purchase details of the vehicle held in the activity-wide AssetViewModel as a list.
 * onCreate asks the detail view model to load details for the selected asset when it is a Vehicle.
 * Observers then drive the progress bar, fill the adapter on success and show an alert on error.
 * Later asset-updated events from the shared model trigger the same load again.
 */
package com.norletix.go_app.features.vehicles.info.purchase.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.extensions.showErrorAlert
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.vehicle.info.purchase.detail.VehicleInfoPurchaseViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VehicleInfoPurchaseFragment : Hilt_VehicleInfoPurchaseFragment() {

    private val detailViewModel: VehicleInfoPurchaseViewModel by viewModels()
    /**
     * Scoped to the activity, so the selected asset and update events are shared with other
     * fragments of that activity.
     */
    private val sharedViewModel by activityViewModels<AssetViewModel>()

    companion object {
        fun newInstance() = VehicleInfoPurchaseFragment()
    }

    override fun listAdapter() = object : ListItemRecyclerViewAdapter<ListData>() {
        // Anything that is not a section header model falls through to the generic item row.
        override fun getLayoutId(position: Int, obj: ListData) =
            when (obj) {
                is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                else -> R.layout.item
            }

        // The view type is the layout id returned by getLayoutId
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Every view type other than the header layout gets a ListViewHolder, so a new layout
            // added in getLayoutId also needs a branch here.
            if (viewType == R.layout.item_section_header) {
                return SectionHeaderViewHolder(ItemSectionHeaderBinding.inflate(layoutInflater, parent, false))
            } else {
                return ListViewHolder(ItemBinding.inflate(layoutInflater, parent, false))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When no Vehicle is selected, nothing is loaded and the list stays empty.
        val asset = sharedViewModel.selectedAsset()
        if (asset is Vehicle) {
            detailViewModel.loadDetails(asset)
        }
    }

    override fun setObservers() {
        detailViewModel.details.observe(viewLifecycleOwner) { networkState ->
            when (networkState) {
                is NetworkState.Loading -> {
                    binding.fragmentDetailPb.visibility = View.VISIBLE
                }
                is NetworkState.Success -> {
                    // INVISIBLE rather than GONE keeps the bar's layout space, so the content does
                    // not shift.
                    binding.fragmentDetailPb.visibility = View.INVISIBLE
                    // A Success with null data only hides the bar, and the previous items stay
                    // shown.
                    networkState.data?.let {
                        listAdapter.setItems(it)
                    }
                }
                is NetworkState.Error -> {
                    binding.fragmentDetailPb.visibility = View.INVISIBLE
                    showErrorAlert(networkState.responseBody)
                }
            }
        }

        sharedViewModel.assetUpdated.observe(viewLifecycleOwner) { payload ->
            val asset = payload.getContentIfNotHandled(javaClass)
            // When getContentIfNotHandled yields nothing or a non-Vehicle, no branch matches and
            // no reload happens.
            when (asset) {
                is Vehicle -> {
                    // Reloads so the list shows the updated vehicle's purchase data.
                    detailViewModel.loadDetails(asset)
                }
            }
        }
    }
}
