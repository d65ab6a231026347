/*
 * Supplies the work-order version of a search dialog: title, empty-list and prompt strings, a
 * search view model, stored search history and the list adapter. The view model is built with the
 * id of the asset selected in the activity-shared AssetViewModel. Tapping a result sends that work
 * order to the activity-shared WorkOrderViewModel, records the typed query and closes the dialog.
 */
package com.norletix.go_app.views.dialog.search.types.work_order

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.features.work_orders.viewHolder.WorkOrderViewHolder
import com.norletix.go_app.features.work_orders.viewHolder.WorkOrdersAdapter
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.work_order.WorkOrderViewModel
import com.norletix.go_app.views.dialog.search.SearchableAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WorkOrderSearchFragment: Hilt_WorkOrderSearchFragment<WorkOrder, WorkOrderViewHolder>() {

    override val actionBarTitle = R.string.fragment_work_order_search
    override val emptyMessage = R.string.fragment_work_order_search_empty_message
    override val searchPrompt = R.string.fragment_work_order_search_search_work_orders

    /**
     * Filled in by Hilt; initViewModels reads it, so reading it before injection makes lateinit
     * throw.
     */
    @Inject
    lateinit var workOrderRepository: WorkOrderRepository

    /**
     * Activity-scoped, so a selection made here is visible to other fragments of the same
     * activity.
     */
    private val sharedViewModel: WorkOrderViewModel by activityViewModels()
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()

    companion object {
        fun newInstance(): WorkOrderSearchFragment {
            return WorkOrderSearchFragment()
        }
    }

    override fun initViewModels() {
        // The factory runs only when this fragment has no stored WorkOrderSearchViewModel yet, so
        // the asset id is read once and later asset changes don't reach an existing instance; no
        // selected asset gives a null vehicleId.
        searchViewModel = ViewModelProvider(this,
            BaseViewModelFactory {
                WorkOrderSearchViewModel(
                    vehicleId = sharedAssetViewModel.selectedAsset()?.id,
                    workOrderRepository = workOrderRepository)
            }
        )[WorkOrderSearchViewModel::class.java]
    }

    /**
     * Returns null while the fragment has no context; each call builds a new SessionService.
     */
    override fun getSearchHistory(): Set<String>? {
        return context?.let { SessionService(it) }?.getWorkOrderSearchHistory()
    }

    override fun addToSearchHistory(searchText: String) {
        context?.let { SessionService(it).addToWorkOrderSearchHistory(searchText) }
    }

    override fun clearSearchHistory() {
        context?.let { SessionService(it).clearWorkOrderSearchHistory() }
    }

    override fun createAdapter(): SearchableAdapter<WorkOrder, WorkOrderViewHolder> {
        // Unlike the history methods, requireContext throws when detached; a missing user leaves
        // contactId null.
        val account = SessionService(requireContext()).getAccount()
        val contactId = SessionService(requireContext()).getUser()?.contactId
        return WorkOrdersAdapter(account, contactId, true) { workOrder ->
            sharedViewModel.selectWorkOrder(workOrder)
            // Records the query text in the search view, not anything taken from the chosen work
            // order.
            searchViewModel.addToSearchHistory(binding.fragmentSearchSv.query.toString())
            binding.fragmentSearchSv.clearFocus()
            hideKeyboard()
            dismiss()
        }
    }
}
