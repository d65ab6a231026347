/*
 * Backs the notifications inbox screen by turning UI events into state changes, one-shot effects,
 * analytics events and notifications use-case calls. Screen state lives in a private
 * MutableStateFlow. The notification list is a paging flow from the use cases, mapped to UI models
 * and cached in viewModelScope. Row edits and removals go into two overlay flows held inside the
 * state, an id-to-model map and an id set, so rows can change without reloading the pages. Work in
 * the background runs through the launch helper on the injected dispatcher, and failures are
 * logged and shown as snackbar effects.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import com.norletix.go.common.extensions.launch
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.features.notifications.domain.model.NotificationInboxFilter
import com.norletix.go.features.notifications.domain.usecase.NotificationsUseCases
import com.norletix.go.features.notifications.presentation.inbox.NotificationUiModel
import com.norletix.go.features.notifications.presentation.inbox.R
import com.norletix.go.features.notifications.presentation.inbox.toUiModel
import app.deeplink.DeepLinkRouter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import notifications.NotificationType
import timber.log.Timber
import javax.inject.Inject

/**
 * Effects are delegated to EffectFlowViewModel, so sendEffect here works from any coroutine this
 * class launches. The dispatcher falls back to Dispatchers.IO when none is injected.
 */
class NotificationsInboxScreenViewModel @Inject constructor(
    private val notificationsUseCases: NotificationsUseCases,
    private val analyticsService: AnalyticsService,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(), NotificationsInboxScreenContract, ViewModelWithEffect<NotificationsInboxScreenContract.Effect> by EffectFlowViewModel() {

    /**
     * Only this class writes the state; the public state property hands out a read-only view built
     * by asStateFlow on each access.
     */
    private val _state = MutableStateFlow(NotificationsInboxScreenContract.State())
    override val state: StateFlow<NotificationsInboxScreenContract.State>
        get() = _state.asStateFlow()

    // Notification types whose details are only available on the web
    enum class WebBasedNotificationNavigation(val key: String) {
        // Each key is compared with NotificationUiModel.deepLinkingAction to decide that a
        // notification opens a web-only dialog instead of in-app navigation.
        VendorCommented("vendor_commented"),
        VehicleFault("vehicle_fault"),
        VehicleRecalled("vehicle_recalled"),
        PurchaseOrderCommented("purchase_order_commented"),
        PurchaseOrderPendingApproval("purchase_order_pending_approval"),
        PurchaseOrderStatusChanged("purchase_order_status_changed"),
        ExpenseEntryCommented("expense_entry_commented"),
        ContactRenewalReminderCreated("contact_renewal_reminder_created"),
        ContactRenewalReminderDueSoon("contact_renewal_reminder_due_soon"),
        ContactRenewalReminderCommented("contact_renewal_reminder_commented"),
        ContactRenewalReminderOverdue("contact_renewal_reminder_overdue"),
        ChargingEntryCommented("charging_entry_commented");

        companion object {
            /**
             * Searches the entries in order and returns null when nothing matches, for example
             * "vehicle_fault" gives VehicleFault and an unknown key gives null, which the detail
             * navigation treats as navigable in the app.
             */
            fun fromKey(key: String): WebBasedNotificationNavigation? {
                return entries.firstOrNull { it.key == key }
            }
        }
    }

    override fun onEvent(event: NotificationsInboxScreenContract.Event) {
        when (event) {
            is NotificationsInboxScreenContract.Event.InboxScreenViewed -> {
                analyticsService.track("notification_inbox_screen_viewed_android")
            }
            is NotificationsInboxScreenContract.Event.OnFilterClicked -> {
                onFilterClicked(event.filter)
            }
            is NotificationsInboxScreenContract.Event.OnNotificationClicked -> {
                onNotificationClicked(event.notification)
            }
            is NotificationsInboxScreenContract.Event.OnReplyClicked -> {
                onReplyClicked(event.notification)
            }
            is NotificationsInboxScreenContract.Event.NavigateToSettings -> {
                analyticsService.track("notification_settings_tapped_android")
                sendEffect(NotificationsInboxScreenContract.Effect.NavigateToSettings)
            }
            is NotificationsInboxScreenContract.Event.ExpandMenu -> {
                _state.update { it.copy(menuExpanded = event.expand) }
            }
            is NotificationsInboxScreenContract.Event.MenuClicked -> {
                when (event.menu) {
                    NotificationsInboxScreenContract.NotificationInboxMenu.READ -> readAllNotifications()
                    NotificationsInboxScreenContract.NotificationInboxMenu.ARCHIVE -> archiveAllNotificationsMenuItemAction()
                }
            }
            is NotificationsInboxScreenContract.Event.LoadFilters -> {
                // The cached filter's enum name is matched against the chip keys, so if it is
                // named X the chip under key X becomes selected and every other chip is
                // deselected.
                val type = notificationsUseCases.getCachedFilter()
                // all is used only as a loop here: the lambda always returns true, so every entry
                // is visited and each value is replaced in the caller's map.
                event.filters.all { item ->
                    if(item.key == type.name) event.filters[item.key] = item.value.copy(selected = true)
                    else event.filters[item.key] = item.value.copy(selected = false)
                    true
                }
                _state.update { it.copy(filters = event.filters) }
                // Loading right after the filters are set keeps the selected chip and the loaded
                // list on the same filter.
                loadNotifications(type)
            }
            NotificationsInboxScreenContract.Event.ClearAllCategories -> TODO()
            is NotificationsInboxScreenContract.Event.ShowHideBottomSheet -> {
                // The CATEGORIES chip is shown as focused exactly while the bottom sheet is open,
                // and it is cleared again when the sheet hides.
                _state.update {
                    val newFilters = it.filters.mapValues { (key, value) ->
                        if (key == "CATEGORIES") value.copy(focused = event.show) else value
                    }
                    it.copy(filters = newFilters, showBottomSheet = event.show)
                }
            }
            is NotificationsInboxScreenContract.Event.ApplyCategories -> TODO()
            is NotificationsInboxScreenContract.Event.HideArchiveAllDialog -> {
                _state.update { it.copy(showArchiveAllDialog = false) }
            }
            is NotificationsInboxScreenContract.Event.ArchiveAllNotifications -> {
                archiveAllNotifications()
            }
            is NotificationsInboxScreenContract.Event.ShowHideLeadingActions -> {
                // Swipe reveal state is kept only in the overlay map, so the paged data is left
                // untouched.
                updateNotification(event.notification.copy(isLeadingRevealed = event.show))
            }
            is NotificationsInboxScreenContract.Event.ShowHideTrailingActions -> {
                updateNotification(event.notification.copy(isTrailingRevealed = event.show))
            }
            is NotificationsInboxScreenContract.Event.ArchiveUnArchiveNotification -> {
                archiveUnArchiveNotification(event.notification)
            }
            is NotificationsInboxScreenContract.Event.ShowHidePullRefresh -> {
                _state.update { it.copy(showPullRefresh = event.show) }
            }
            is NotificationsInboxScreenContract.Event.UndoArchiveUnArchiveNotification -> {
                undoArchiveUnArchiveNotification(event.notification)
            }
            is NotificationsInboxScreenContract.Event.HideViewAtWebDialog -> {
                _state.update { it.copy(showViewAtWebDialog = false) }
            }
            is NotificationsInboxScreenContract.Event.MarkAsReadNotification -> markNotificationAsRead(event.notification)
        }
    }

    private fun archiveAllNotifications() {
        // Loading starts, and the confirmation dialog closes, when the work begins. The success
        // snackbar is sent only after archiveNotifications returns without throwing.
        launch(
            onStart = { _state.update { it.copy(isLoading = true, showArchiveAllDialog = false) } },
            onComplete = { _state.update { it.copy(isLoading = false) } },
            onError = {
                Timber.e(it)
                sendEffect(NotificationsInboxScreenContract.Effect.ShowSnackBarMessage(UiText.StringResource(R.string.features_notifications_presentation_inbox_error_archiving_notifications)))
            },
            context = dispatcher
        ) {
            notificationsUseCases.archiveNotifications()
            sendEffect(NotificationsInboxScreenContract.Effect.ShowSnackBarMessage(UiText.StringResource(R.string.features_notifications_presentation_inbox_success_archiving_notifications)))
        }
    }

    /**
     * The menu item does not archive anything itself. It opens a confirmation dialog, and the
     * ArchiveAllNotifications event does the work.
     */
    private fun archiveAllNotificationsMenuItemAction() {
        _state.update { it.copy(menuExpanded = false, showArchiveAllDialog = true) }
    }

    private fun archiveUnArchiveNotification(notification: NotificationUiModel) {
        // The swipe actions close at once, before the network call, so the row closes even when
        // the call fails.
        updateNotification(notification.copy(isTrailingRevealed = false))
        launch(
            onError = {
                Timber.e(it)
                val messageRes = if (notification.isArchived) R.string.features_notifications_presentation_inbox_error_restoring_notification
                else R.string.features_notifications_presentation_inbox_error_archiving_notification
                sendEffect(NotificationsInboxScreenContract.Effect.ShowSnackBarMessage(UiText.StringResource(messageRes)))
            },
            context = dispatcher
        ) {
            // isArchived is the row's state before the tap: false archives and true restores. In
            // both cases the id goes into the removed set, which hides the row from the current
            // list.
            when(notification.isArchived) {
                false -> {
                    notificationsUseCases.archiveNotification(notification.id)
                    sendEffect(NotificationsInboxScreenContract.Effect.ShowSnackBarMessage(UiText.StringResource(R.string.features_notifications_presentation_inbox_success_archiving_notification)))
                    removedNotification(notification)
                }

                true -> {
                    notificationsUseCases.unarchiveNotification(notification.id)
                    sendEffect(NotificationsInboxScreenContract.Effect.ShowSnackBarMessage(UiText.StringResource(R.string.features_notifications_presentation_inbox_success_restore_notification)))
                    removedNotification(notification)
                }
            }
        }
    }

    /**
     * Each call builds a new paging flow and replaces the old one in state.
     * cachedIn(viewModelScope) keeps the loaded pages for the life of the ViewModel, so collectors
     * that subscribe again do not refetch.
     */
    private fun loadNotifications(filter: NotificationInboxFilter) {
        _state.update { state ->
            state.copy(
                notifications = notificationsUseCases
                    .getNotifications(filter)
                    .map { pagingData -> pagingData.map { it.toUiModel() } }
                    .cachedIn(viewModelScope)
            )
        }
    }

    private fun markNotificationAsRead(notification: NotificationUiModel) {
        // The leading actions close right away. isRead changes in the overlay only after the use
        // case succeeds.
        updateNotification(notification.copy(isLeadingRevealed = false))
        launch(
            onError = { throwable ->
                Timber.e(throwable)
                sendEffect(NotificationsInboxScreenContract.Effect.ShowSnackBarMessage(UiText.StringResource(R.string.features_notifications_presentation_inbox_error_reading_notifications)))
            },
            context = dispatcher
        ) {
            notificationsUseCases.markNotificationAsRead(notification.id)
            sendEffect(NotificationsInboxScreenContract.Effect.ShowSnackBarMessage(UiText.StringResource(R.string.features_notifications_presentation_inbox_success_read_notification)))
            // The update copies from the snapshot passed in, so any row change made during the
            // call is replaced by this model.
            updateNotification(notification.copy(isRead = true, isLeadingRevealed = false))
        }
    }

    private fun navigateToNotificationDetail(notification: NotificationUiModel) {
        // Marking as read is launched and not awaited, so navigation or the web dialog happens at
        // once.
        if (!notification.isRead) markNotificationAsRead(notification)
        // item_id is sent as a string, and metadata is always an empty string.
        val metadata = mapOf(
            "item_id" to notification.itemId.toString(),
            "metadata" to ""
        )
        when (WebBasedNotificationNavigation.fromKey(notification.deepLinkingAction)) {
            null -> {
                // A null lookup result means the key is not web-only. The key is then turned into
                // a NotificationType and handed to a new DeepLinkRouter along with the metadata.
                val target = DeepLinkRouter().resolve(NotificationType.fromKey(notification.deepLinkingAction), metadata)
                sendEffect(NotificationsInboxScreenContract.Effect.NavigateToNotificationDetails(target))
            }
            else -> {
                // This analytics event is tracked when the web-only dialog is shown.
                // HideViewAtWebDialog later clears the flag.
                analyticsService.track("web_only_dialog_dismissed_android", mapOf("type" to notification.rawNotificationType, "category" to notification.rawNotificationCategory))
                _state.update { it.copy(showViewAtWebDialog = true) }
            }
        }
    }

    private fun onFilterClicked(key: String) {
        analyticsService.track("notification_filter_chip_tapped_android", mapOf("type" to key))
        // valueOf throws IllegalArgumentException for a key that is not a
        // NotificationInboxFilterUiModel name, so chip keys must match those names exactly.
        when(NotificationInboxFilterUiModel.valueOf(key)) {
            // CATEGORIES only focuses its own chip and opens the bottom sheet. The selection and
            // the list stay as they are.
            NotificationInboxFilterUiModel.CATEGORIES -> {
                _state.update { it.copy(
                    filters = it.filters.mapValues { (id, chip) ->
                        chip.copy(focused = id == key)
                    },
                    showBottomSheet = true
                ) }
            }
            else -> {
                // The key goes to the use case before the state changes. getCachedFilter later
                // returns the stored filter for LoadFilters.
                notificationsUseCases.addFilter(key)
                // Reload only when the clicked filter was not already selected
                var shouldReload = true
                // shouldReload turns false only when the tapped chip was already selected. With
                // chip A selected, tapping A keeps the list and its overlays, while tapping B
                // selects only B and reloads.
                _state.update {
                    val newFilters = it.filters.mapValues { (id, chip) ->
                        if (chip.selected && id == key) shouldReload = false
                        chip.copy(selected = id == key)
                    }
                    // When the list reloads, fresh overlay flows are installed so row edits and
                    // removals recorded against the previous list do not carry over to the newly
                    // filtered one.
                    it.copy(
                        filters = newFilters,
                        updatedNotifications = if (shouldReload) MutableStateFlow(emptyMap()) else it.updatedNotifications,
                        removedNotifications = if (shouldReload) MutableStateFlow(setOf()) else it.removedNotifications
                    )
                }
                // The same key must also be a NotificationInboxFilter name, because the reload
                // converts it with that enum's valueOf.
                if (shouldReload) loadNotifications(NotificationInboxFilter.valueOf(key))
            }
        }
    }

    private fun onNotificationClicked(notification: NotificationUiModel) {
        // Tapping a row and tapping reply differ only in the analytics event they track; both then
        // run the same navigation.
        analyticsService.track("notification_tapped_android", mapOf("type" to notification.rawNotificationType, "category" to notification.rawNotificationCategory))
        navigateToNotificationDetail(notification)
    }

    private fun onReplyClicked(notification: NotificationUiModel) {
        analyticsService.track("notification_inline_comment_reply_tapped_android", mapOf("type" to notification.rawNotificationType, "category" to notification.rawNotificationCategory))
        navigateToNotificationDetail(notification)
    }

    private fun readAllNotifications() {
        // The menu closes and loading shows at start. Loading clears in onComplete.
        launch(
            onStart = { _state.update { it.copy(isLoading = true, menuExpanded = false) } },
            onComplete = { _state.update { it.copy(isLoading = false) } },
            onError = {
                Timber.e(it)
                sendEffect(NotificationsInboxScreenContract.Effect.ShowSnackBarMessage(UiText.StringResource(R.string.features_notifications_presentation_inbox_error_reading_notifications)))
            },
            context = dispatcher
        ) {
            notificationsUseCases.markNotificationsAsRead()
            sendEffect(NotificationsInboxScreenContract.Effect.ShowSnackBarMessage(UiText.StringResource(R.string.features_notifications_presentation_inbox_success_read_notifications)))
        }
    }

    private fun updateNotification(item: NotificationUiModel) {
        // The overlay flow is read from the current state, so edits made after a filter reload go
        // into the new map and not the one that was replaced. A later call for the same id
        // replaces the earlier entry.
        val notifications = _state.value.updatedNotifications
        notifications.update { it + (item.id to item) }
    }

    private fun removedNotification(item: NotificationUiModel) {
        // Being a set, the removed overlay ignores an id that is already hidden.
        val notifications = _state.value.removedNotifications
        notifications.update { it + item.id }
    }

    /**
     * This reverses archiveUnArchiveNotification using the same pre-action model. A row that was
     * archived and then restored is archived again, and a row that was not archived and then
     * archived is restored. The error messages are therefore the reverse of those in
     * archiveUnArchiveNotification.
     */
    private fun undoArchiveUnArchiveNotification(notification: NotificationUiModel) {
        launch(
            onError = {
                Timber.e(it)
                val messageRes = if (notification.isArchived) R.string.features_notifications_presentation_inbox_error_archiving_notification
                else R.string.features_notifications_presentation_inbox_error_restoring_notification
                sendEffect(NotificationsInboxScreenContract.Effect.ShowSnackBarMessage(UiText.StringResource(messageRes)))
            },
            context = dispatcher
        ) {
            when(notification.isArchived) {
                true -> notificationsUseCases.archiveNotification(notification.id)
                false -> notificationsUseCases.unarchiveNotification(notification.id)
            }

            // The id leaves the removed set only after the reversing call succeeds, so on failure
            // the row stays hidden and an error snackbar shows.
            val notifications = _state.value.removedNotifications
            notifications.update { it - notification.id }
        }
    }
}
