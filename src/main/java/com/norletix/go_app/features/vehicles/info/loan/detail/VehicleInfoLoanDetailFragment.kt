/*
 * Shows a read-only list of loan details for the vehicle selected in a view model shared with the
 * activity. On creation it asks its own detail view model to load rows, but only when the selected
 * asset is a Vehicle. It loads again whenever the shared model reports an updated asset. When the
 * detail rows arrive, the progress bar is hidden and the rows go to a single-layout adapter.
 */
package com.norletix.go_app.features.vehicles.info.loan.detail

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
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.vehicle.info.loan.detail.VehicleInfoLoanDetailViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VehicleInfoLoanDetailFragment : Hilt_VehicleInfoLoanDetailFragment() {

    /**
     * This view model is scoped to the fragment, while the one below is scoped to the activity, so
     * the selection and update events are shared with other screens.
     */
    private val detailViewModel: VehicleInfoLoanDetailViewModel by viewModels()
    private val sharedViewModel: AssetViewModel by activityViewModels()

    companion object {
        fun newInstance(): VehicleInfoLoanDetailFragment {
            return VehicleInfoLoanDetailFragment()
        }
    }

    /**
     * This always returns false, so the details are presented as not editable.
     */
    override fun isEditable(): Boolean {
        return false
    }

    override fun listAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            /**
             * Every item uses the same layout, whatever its position or data.
             */
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return R.layout.item
            }
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return ListViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // If nothing is selected or the selection is not a Vehicle, no load is requested here.
        sharedViewModel.selectedAsset()?.let { asset ->
            if (asset is Vehicle) {
                detailViewModel.loadDetails(asset)
            }
        }
    }

    override fun setObservers() {
        // Both observers are tied to the view lifecycle, so they stop receiving updates once the
        // view is destroyed.
        detailViewModel.details.observe(viewLifecycleOwner, onDetailsChanged)
        sharedViewModel.assetUpdated.observe(viewLifecycleOwner, onVehicleUpdated)
    }

    /**
     * The getter builds a new Observer each time it is read.
     */
    private val onDetailsChanged: Observer<List<ListData>>
        get() = Observer {
            // The progress bar is hidden as soon as any details list arrives, even an empty one.
            binding.fragmentDetailPb.visibility = View.INVISIBLE
            listAdapter.setItems(it)
        }

    private val onVehicleUpdated: Observer<Event<Asset>>
        get() = Observer {
            // The content is fetched with this fragment's class as the handler. A null or
            // non-Vehicle result leads to no reload.
            val asset = it.getContentIfNotHandled(this::class.java)

            if (asset is Vehicle) {
                detailViewModel.loadDetails(asset)
            }
        }
}
