/*
 * Shows a vehicle's details as a list that mixes section headers and ordinary items. On creation
 * it asks its own view model to load details for the vehicle already selected in the activity-wide
 * asset view model. It reloads whenever that shared model publishes an updated asset that is a
 * Vehicle. The details LiveData drives a progress bar and fills the list adapter, or shows an
 * error alert on failure. Both observers are bound to the view lifecycle, so they stop receiving
 * once the view is destroyed.
 */
package com.norletix.go_app.features.vehicles.info.details.detail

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
import com.norletix.go_app.extensions.showErrorAlert
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.vehicle.info.details.detail.VehicleInfoDetailsViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.ListViewHolderListener
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VehicleInfoDetailsFragment : Hilt_VehicleInfoDetailsFragment(), ListViewHolderListener {
    companion object {
        fun newInstance(): VehicleInfoDetailsFragment {
            val fragment = VehicleInfoDetailsFragment()
            return fragment
        }
    }

    /**
     * This model is scoped to this fragment, so each instance keeps its own loaded details. The
     * shared model below is scoped to the host activity, which makes the selected vehicle visible
     * across screens.
     */
    private val detailViewModel: VehicleInfoDetailsViewModel by viewModels()
    private val sharedViewModel: AssetViewModel by activityViewModels()

    /**
     * As a getter it builds a fresh Observer on every access, and setObservers reads it once. A
     * Success with null data hides the progress bar but leaves the list unchanged.
     */
    private val onDetailsChanged : Observer<NetworkState<List<ListData>>>
        get() = Observer {
            when (it) {
                is NetworkState.Loading->{
                    binding.fragmentDetailPb.visibility = View.VISIBLE
                }

                is NetworkState.Success->{
                    binding.fragmentDetailPb.visibility = View.INVISIBLE
                    it.data?.let { data->
                        listAdapter.setItems(data)
                    }
                }

                is NetworkState.Error->{
                    binding.fragmentDetailPb.visibility = View.INVISIBLE
                    showErrorAlert(it.responseBody)
                }
            }
        }

    private val onVehicleUpdated : Observer<Event<Asset>>
        get() = Observer {
            // The content is requested with this fragment's class. The update triggers a reload
            // only when that content is non-null and is a Vehicle, so other asset types are
            // ignored.
            val asset = it.getContentIfNotHandled(this::class.java)
            if(asset != null && asset is Vehicle){
                detailViewModel.loadDetails(asset)
            }
        }

    override fun listAdapter() = object : ListItemRecyclerViewAdapter<ListData>() {
        override fun getLayoutId(position: Int, obj: ListData): Int {
            // The returned layout id also serves as the view type, which onCreateViewHolder
            // compares against item_section_header.
            return if (obj is SectionHeaderViewHolder.Model) R.layout.item_section_header else R.layout.item
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == R.layout.item_section_header) {
                val binding = ItemSectionHeaderBinding.inflate(inflater, parent, false)
                SectionHeaderViewHolder(binding)
            }
            else {
                val binding = ItemBinding.inflate(inflater, parent, false)
                // Any view type other than the header layout gets a generic item holder, which
                // reports clicks back to this fragment.
                ListViewHolder(binding, null, this@VehicleInfoDetailsFragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing is loaded here when no vehicle is selected; details then arrive only through an
        // asset update.
        sharedViewModel.selectedVehicle()?.let{
            detailViewModel.loadDetails(it)
        }
    }

    override fun setObservers() {
        detailViewModel.details.observe(viewLifecycleOwner,onDetailsChanged)
        sharedViewModel.assetUpdated.observe(viewLifecycleOwner,onVehicleUpdated)
    }

    override fun onListViewHolderClick(model: ListViewHolder.ListModel) {

    }
}
