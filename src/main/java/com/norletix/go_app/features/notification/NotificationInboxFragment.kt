/*
 * Shows inbox notifications as a pull-to-refresh paged list and sends user actions back to
 * NotificationsViewModel. The fragment asks the view model to load when it is created and on each
 * refresh. It then renders what the inbox, network-state and empty-flag LiveData emit. Archive
 * results trigger a fresh load, whether they come from a swipe, the row callback or the
 * archive-all menu item. Both view models are scoped to the activity, so other fragments of the
 * same activity get the same instances. Stopping or refreshing the screen also asks TabViewModel
 * to recount notifications.
 */
package com.norletix.go_app.features.notification

import app.instrumentation.ViewInstrumentation
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.R
import com.norletix.go_app.databinding.RefreshableListBinding
import com.norletix.go_app.extensions.addDivider
import com.norletix.go_app.extensions.addSwipeHandler
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.notification.Notification
import com.norletix.go_app.view_models.notification.NotificationsViewModel
import com.norletix.go_app.view_models.tab.TabViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

class NotificationInboxFragment : Hilt_NotificationInboxFragment(), NotificationViewHolderListener,
    SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: RefreshableListBinding
    private lateinit var notificationPagedAdapter: NotificationPagedAdapter

    private val notificationsViewModel: NotificationsViewModel by activityViewModels()
    private val tabViewModel: TabViewModel by activityViewModels()

    @Inject
    lateinit var sessionService: SessionService

    /**
     * Each read of these getter properties builds a new Observer; setupObservers reads each one
     * once per created view.
     */
    private val onInboxIsEmpty
            get() = Observer<Boolean> {
                binding.blankTextView.root.visibility = if (it) View.VISIBLE else View.GONE
            }

    private val onNetworkStateChange
            get() = Observer<NetworkState<Notification>> {
                binding.handleNetworkStateChange(it)
            }

    private val onLoadNotifications
            get() = Observer<PagedList<Notification>> {
                // Replaces the adapter's list and jumps back to the top, so every reload,
                // including those caused by archiving, shows the list from its first item.
                notificationPagedAdapter.submitList(it)
                binding.recyclerView.scrollToPosition(0)
                if (it.isEmpty()) return@Observer

                // if at least one of the notifications is unseen, mark them all as seen
                for (notification in it) {
                    if (notification.unseen) {
                        notificationsViewModel.markNotificationsSeen()
                        // Breaking here keeps it to one request per list: [seen, unseen, unseen]
                        // gives a single call, and an all-seen list gives none.
                        break
                    }
                }
            }

    private val onNotificationArchived
            get() = Observer<NetworkState<Unit>> {
                // Reloads on every emission, whatever the emitted state holds.
                notificationsViewModel.loadNotifications()
            }

    private val onAllNotificationsArchived
            get() = Observer<NetworkState<Unit>> {
                notificationsViewModel.loadNotifications()
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the framework would not call onCreateOptionsMenu or onOptionsItemSelected;
        // the first load is requested once per fragment instance rather than once per view.
        setHasOptionsMenu(true)
        notificationsViewModel.loadNotifications()
    }

    override fun onStop() {
        // Each time the screen stops, TabViewModel is asked to recount notifications after the
        // pause is reported.
        ViewInstrumentation.onFragmentPaused(this)
        tabViewModel.refreshNotificationCount()
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Observers are registered before binding is assigned; this works because LiveData only
        // delivers to an owner that is at least started, which happens after onCreateView returns.
        setupObservers()
        binding = RefreshableListBinding.inflate(inflater, container, false)

        // The empty-state message is adapted with the signed-in account's preferences before it is
        // set.
        ViewInstrumentation.setTextSafely(
            binding.blankTextView.root,
            getString(R.string.fragment_notification_list_empty_message_all)
                .applyPreferences(getPreferences(sessionService.account))
        )

        binding.swipeRefreshLayout.setOnRefreshListener(this)

        // The fragment itself is the row listener, so a tap on a row reaches
        // onNotificationSelected.
        notificationPagedAdapter = NotificationPagedAdapter(this)

        binding.recyclerView.apply {
            adapter = notificationPagedAdapter
            layoutManager = LinearLayoutManager(context)
            addDivider(R.drawable.inset_divider_16dp)
            // A swiped row is archived through the view model; the list then changes by way of the
            // reload in onNotificationArchived rather than a local removal.
            addSwipeHandler(R.string.fragment_notification_list_swipe_to_archive) {
                archiveNotification(it)
            }
        }

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_notification_list, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_notification_archive_all -> {
                // Archiving everything waits for the user to confirm in the dialog.
                showArchiveAllConfirmation { notificationsViewModel.archiveAllNotifications() }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Pull-to-refresh reloads the list and the tab's notification count together.
     */
    override fun onRefresh() {
        notificationsViewModel.loadNotifications()
        tabViewModel.refreshNotificationCount()
    }

    override fun onNotificationSelected(notification: Notification) {
        notificationsViewModel.showNotification(notification)
    }

    override fun markNotificationAsRead(notification: Notification) {
        // Sends the notification's id, converted to Int, to archiveNotification; a notification
        // without an id is ignored.
        notification.id?.toInt()?.let { notificationsViewModel.archiveNotification(it) }
    }

    private fun archiveNotification(viewHolder: RecyclerView.ViewHolder) {
        // Finds the swiped notification through the holder's adapter position in the current paged
        // list; a missing list, item or id sends no request.
        val notification =
            notificationPagedAdapter.currentList?.get(viewHolder.adapterPosition)
        notification?.id?.toInt()?.let { notificationsViewModel.archiveNotification(it) }
    }

    private fun setupObservers() {
        notificationsViewModel.inbox.observe(viewLifecycleOwner, onLoadNotifications)
        notificationsViewModel.inboxNetworkState.observe(viewLifecycleOwner, onNetworkStateChange)
        notificationsViewModel.inboxIsEmpty.observe(viewLifecycleOwner, onInboxIsEmpty)
        notificationsViewModel.notificationArchived.observe(
            viewLifecycleOwner,
            onNotificationArchived
        )
        notificationsViewModel.allNotificationsArchived.observe(
            viewLifecycleOwner,
            onAllNotificationsArchived
        )
    }

    private fun showArchiveAllConfirmation(onArchiveAll: () -> Unit) {
        // No dialog is shown when the fragment has no context. setCancelable(false) blocks back
        // presses and outside taps, so only the positive button runs onArchiveAll, and the
        // negative button just closes the dialog.
        context?.let {
            MaterialAlertDialogBuilder(
                it,
                R.style.NorletixAlertDialog
            )
                .setCancelable(false)
                .setTitle(R.string.fragment_notification_list_mark_all_as_read)
                .setMessage(R.string.fragment_notification_list_mark_all_as_read_message)
                .setPositiveButton(R.string.confirm_plain_text) { dialog: DialogInterface, which: Int ->
                    ViewInstrumentation.onDialogClick(
                        dialog,
                        which
                    )
                    // The callback runs after the click is reported to instrumentation.
                    onArchiveAll()
                }
                .setNegativeButton(R.string.cancel_plain_text, null)
                .show()
        }
    }
}
