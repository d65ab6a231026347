/*
 * Shows archived notifications in a paged, pull-to-refresh list backed by a view model shared with
 * the host activity. onCreate starts a load, and onCreateView registers observers that push the
 * paged list, network state and empty flag into the binding, then wires the adapter, divider and
 * swipe handler. Swiping a row unarchives it, and the view model's unarchived event triggers a
 * fresh load. Marking a notification as read archives it.
 */
package com.norletix.go_app.features.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.R
import com.norletix.go_app.databinding.RefreshableListBinding
import com.norletix.go_app.extensions.addDivider
import com.norletix.go_app.extensions.addSwipeHandler
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.models.notification.Notification
import com.norletix.go_app.view_models.notification.NotificationsViewModel
import javax.inject.Inject

class NotificationArchiveFragment : Hilt_NotificationArchiveFragment(), NotificationViewHolderListener,
    SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: RefreshableListBinding
    private lateinit var notificationPagedAdapter: NotificationPagedAdapter

    @Inject
    lateinit var sessionService: SessionService

    /**
     * Scoped to the activity, so this fragment shares the same loaded lists and events with any
     * other fragment of that activity.
     */
    private val notificationsViewModel: NotificationsViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        notificationsViewModel.loadNotifications()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Observers run before binding and the adapter are assigned, but LiveData delivers to
        // viewLifecycleOwner only once that lifecycle is started, which is after this method
        // returns.
        setupObservers()

        binding = RefreshableListBinding.inflate(inflater, container, false)
        // The empty-list message is adjusted by the signed-in account's preferences before
        // display.
        binding.blankTextView.root.text = getString(R.string.fragment_notification_list_empty_message_all)
            .applyPreferences(sessionService.account.getPreferences())

        binding.swipeRefreshLayout.setOnRefreshListener(this)
        notificationPagedAdapter = NotificationPagedAdapter(this)

        binding.recyclerView.let { recyclerView ->
            recyclerView.adapter = notificationPagedAdapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

            recyclerView.addDivider(R.drawable.inset_divider_16dp)

            recyclerView.addSwipeHandler(R.string.fragment_notification_list_swipe_to_inbox) { viewHolder ->
                unarchiveNotification(viewHolder)
            }
        }
        return binding.root
    }

    private fun setupObservers() {
        notificationsViewModel.archived.observe(viewLifecycleOwner) { pagedList ->
            notificationPagedAdapter.submitList(pagedList)
            // Each new list is shown from its first row, not from the old scroll offset.
            binding.recyclerView.scrollToPosition(0)
        }

        notificationsViewModel.archivedNetworkState.observe(viewLifecycleOwner) {
            binding.handleNetworkStateChange(it)
        }

        notificationsViewModel.archivedIsEmpty.observe(viewLifecycleOwner) { isEmpty ->
            binding.blankTextView.root.isVisible = isEmpty
        }

        // The emitted value is ignored; any unarchive reloads the notifications.
        notificationsViewModel.notificationUnarchived.observe(viewLifecycleOwner) {
            notificationsViewModel.loadNotifications()
        }
    }

    private fun unarchiveNotification(viewHolder: RecyclerView.ViewHolder) {
        // Maps the swiped row to its notification through the adapter's current list; if the list
        // or the id is null, the chain yields null and no request is made.
        val notificationId = notificationPagedAdapter.currentList?.get(viewHolder.adapterPosition)?.id?.toInt()

        notificationId?.let {
            notificationsViewModel.unarchiveNotification(notificationId)
        }
    }

    override fun onNotificationSelected(notification: Notification) {
        notificationsViewModel.showNotification(notification)
    }

    /**
     * Implements the read action by archiving the notification; a null id does nothing.
     */
    override fun markNotificationAsRead(notification: Notification) {
        val notificationId = notification.id?.toInt()

        notificationId?.let {
            notificationsViewModel.archiveNotification(it)
        }
    }

    /**
     * Pull-to-refresh reloads the notifications through the shared view model.
     */
    override fun onRefresh() {
        notificationsViewModel.loadNotifications()
    }
}
