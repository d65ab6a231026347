/*
 * Shows the watchers of one work order and lets the user open a watcher's contact. The numbered
 * work-order label comes from listViewModel and feeds the two confirmation messages and the
 * action-bar subtitle. When the watch state changes, the work order held in the activity-scoped
 * WorkOrderViewModel is reloaded. Picking a watcher either hands the contact to that shared view
 * model or navigates to the contact overview, depending on the host activity.
 */
package com.norletix.go_app.features.work_orders.detail.watchers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norletix.go_app.R
import com.norletix.go_app.WorkOrderDetailDirections
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.features.work_orders.WorkOrdersActivity
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.view_models.work_order.WorkOrderViewModel
import com.norletix.go_app.view_models.work_order.detail.watchers.WorkOrderWatchersViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorkOrderWatchersFragment : Hilt_WorkOrderWatchersFragment<WorkOrder, WorkOrderWatchersViewModel>() {

    override val listViewModel: WorkOrderWatchersViewModel by viewModels()

    /**
     * Built only once, on first access, from the watchableNumber at that moment with every "#"
     * removed, so "#123" becomes "123".
     */
    override val successfulWatchMessage: String by lazy {
        getString(R.string.fragment_work_order_watchers_work_order_watch_successful, listViewModel.watchableNumber?.replace("#", ""))
    }

    override val successfulUnwatchMessage: String by lazy {
        getString(R.string.fragment_work_order_watchers_work_order_unwatch_successful, listViewModel.watchableNumber?.replace("#", ""))
    }

    /**
     * A getter rather than lazy, so each access formats the current watchableNumber again.
     */
    override val supportActionBarSubtitle: String
        get() = getString(R.string.fragment_work_order_watchers_work_order_number_format, listViewModel.watchableNumber?.replace("#", ""))

    private val sharedViewModel: WorkOrderViewModel by activityViewModels()

    /**
     * Reloads the work order shared with other screens in the same activity, so they show the new
     * watch state.
     */
    override fun isWatchedUpdated() {
        sharedViewModel.reloadWorkOrder()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Runs on every view creation, so the list is fetched again when the view is rebuilt.
        loadWatchers()

        (activity as? TabActivity)?.updateActionBar(this)

        return view
    }

    override fun onWatcherSelected(contact: Contact) {
        // A watcher without an id is ignored, so nothing opens.
        contact.id?.let {
            // WorkOrdersActivity (no nav graph) opens the contact from the shared event.
            if (activity is WorkOrdersActivity) { sharedViewModel.viewContact(contact); return }
            // The id is narrowed with toInt() because the action takes an Int.
            val action = WorkOrderDetailDirections.actionGlobalViewContactOverview(it.toInt(), contact.name)
            findNavController().safeNavigate(action)
        }
    }
}
