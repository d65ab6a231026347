package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.annotation.DrawableRes
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import ui.chip.FLChipOption
import com.norletix.go.common.ui.delegates.UnidirectionalViewModel
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.features.notifications.presentation.inbox.NotificationUiModel
import com.norletix.go.features.notifications.presentation.inbox.R
import app.deeplink.DeepLinkRoute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

interface NotificationsInboxScreenContract :
    UnidirectionalViewModel<NotificationsInboxScreenContract.State, NotificationsInboxScreenContract.Event>,
    ViewModelWithEffect<NotificationsInboxScreenContract.Effect> {
    /**
     * The local override flows are shared references, so copy() keeps the same MutableStateFlow
     * instances unless new ones are passed. Writing to them changes the derived lists without
     * emitting a new State. The derived flows are declared in the body, so they take no part in
     * equals() or copy() and are rebuilt from the current fields on each copy.
     */
    data class State(
        val isLoading: Boolean = false,
        val showPullRefresh: Boolean = false,
        val filters: Map<String, FLChipOption> = mapOf(),
        val notifications: Flow<PagingData<NotificationUiModel>> = flowOf(PagingData.empty()),
        val showBottomSheet: Boolean = false,
        val menuExpanded: Boolean = false,
        val menuItems: List<NotificationInboxMenu> = NotificationInboxMenu.entries.toList(),
        val selectedCategories: List<String> = emptyList(),
        val showArchiveAllDialog: Boolean = false,
        val updatedNotifications:
            MutableStateFlow<Map<Int, NotificationUiModel>> = MutableStateFlow(emptyMap()),
        val removedNotifications: MutableStateFlow<Set<Int>> = MutableStateFlow(emptySet()),
        val showViewAtWebDialog: Boolean = false
    ) {
        /**
         * Re-emits whenever the paging data, the removed ids or the updated overrides change.
         * Removal is checked before the override, so an id in both stays hidden. For example, with
         * ids 1 and 2 from today and id 3 from earlier, removed = {2} and updated = {1 -> edited
         * copy}, this emits only the edited copy of 1.
         */
        val todayNotifications: Flow<PagingData<NotificationUiModel>> = combine(
            notifications,
            removedNotifications,
            updatedNotifications
        ) { pagingData, removed, updated ->
            pagingData
                .filter { it.isToday && !removed.contains(it.id) }
                .map { updated.getOrDefault(it.id, it) }
        }

        /**
         * The complement of todayNotifications on isToday, with the same removal and override
         * rules. The two flows never share an item, and together they hold every item that is not
         * removed.
         */
        val earlyNotifications: Flow<PagingData<NotificationUiModel>> = combine(
            notifications,
            removedNotifications,
            updatedNotifications
        ) { pagingData, removed, updated ->
            pagingData
                .filter { !it.isToday && !removed.contains(it.id) }
                .map { updated.getOrDefault(it.id, it) }
        }
    }

    /**
     * Inputs sent from the screen to the view model; each one carries only what its handler needs.
     */
    sealed class Event {

        /**
         * Inbox screen viewed
         */
        data object InboxScreenViewed : Event()

        /**
         * Show/Hide pull to refresh
         * @param show Flag to show/hide pull to refresh
         */
        data class ShowHidePullRefresh(val show: Boolean) : Event()

        /**
         * Load filter list
         * @param filters Map of filters to load
         */
        data class LoadFilters(val filters: MutableMap<String, FLChipOption>) : Event()

        /**
         * Apply categories to filter notification inbox
         * @param categories Set of categories to apply
         */
        data class ApplyCategories(val categories: Set<String>) : Event()

        /**
         * Clear all categories to filter notification inbox
         */
        data object ClearAllCategories : Event()

        /**
         * Trigger when user click on filter button
         * @param filter Filter to select
         */
        data class OnFilterClicked(val filter: String) : Event()

        /**
         * Trigger when user click on notification
         * @param notification Notification to click
         */
        data class OnNotificationClicked(val notification: NotificationUiModel) : Event()

        /**
         * Trigger when user click on reply button
         * @param notification Notification to reply
         */
        data class OnReplyClicked(val notification: NotificationUiModel) : Event()

        /**
         * Show/Hide leading actions
         * @param notification Notification to show/hide leading actions
         * @param show Flag to show/hide leading actions
         */
        data class ShowHideLeadingActions(
            val notification: NotificationUiModel,
            val show: Boolean
        ) : Event()

        /**
         * Show/Hide trailing actions
         * @param notification Notification to show/hide trailing actions
         * @param show Flag to show/hide trailing actions
         */
        data class ShowHideTrailingActions(
            val notification: NotificationUiModel,
            val show: Boolean
        ) : Event()

        /**
         * Archive/Un-archive notification
         * @param notification Notification to archive/un-archive
         */
        data class ArchiveUnArchiveNotification(
            val notification: NotificationUiModel
        ) : Event()

        /**
         * Mark as read notification
         * @param notification Notification to mark as read
         */
        data class MarkAsReadNotification(
            val notification: NotificationUiModel
        ) : Event()

        /**
         * Undo archive/un-archive notification
         * @param notification Notification to undo archive/un-archive
         */
        data class UndoArchiveUnArchiveNotification(
            val notification: NotificationUiModel
        ) : Event()

        /**
         * Show/Hide bottom sheet
         * @param show Flag to show/hide bottom sheet
         */
        data class ShowHideBottomSheet(val show: Boolean) : Event()

        /**
         * Navigate to notification settings screen
         */
        data object NavigateToSettings : Event()

        /**
         * Show/hide menu
         * @param expand Flag to show/hide menu
         */
        data class ExpandMenu(val expand: Boolean) : Event()

        /**
         * Click on menu items such as read all and archive all
         * @param menu [NotificationInboxMenu] to click
         */
        data class MenuClicked(val menu: NotificationInboxMenu) : Event()

        /**
         * Hide archive all notifications dialog
         */
        data object HideArchiveAllDialog : Event()

        /**
         * Archive all notifications
         */
        data object ArchiveAllNotifications : Event()

        /**
         * Hide view at web dialog
         */
        data object HideViewAtWebDialog : Event()
    }

    /**
     * Outputs for the screen to act on outside of State, such as snackbars and navigation.
     * NavigateToSettings exists both as an Event and as an Effect: the event is the request and
     * the effect is the resulting navigation.
     */
    sealed class Effect {
        /**
         * Display snackbar message
         * @param message [UiText] content of message to display
         */
        data class ShowSnackBarMessage(val message: UiText) : Effect()

        /**
         * Navigate to notification details screen
         * @param route [DeepLinkRoute] to navigate
         */
        data class NavigateToNotificationDetails(val route: DeepLinkRoute) : Effect()

        /**
         * Navigate to notification settings screen
         */
        data object NavigateToSettings : Effect()

        /**
         * Display notification archive/restore message
         * @param message [UiText] content of message
         * @param notification [NotificationUiModel] of notification to display message
         */
        data class ShowNotificationArchiveRestoreMessage(
            val message: UiText,
            val notification: NotificationUiModel
        ) : Effect()
    }

    /**
     * The title is a UiText resource, resolved by the screen. The icon must be a drawable resource
     * id.
     */
    enum class NotificationInboxMenu(
        val title: UiText,
        @DrawableRes val icon: Int
    ) {
        READ(
            UiText.StringResource(
                R.string
                    .features_notifications_presentation_inbox_menu_read
            ),
            R.drawable.notification_check
        ),
        ARCHIVE(
            UiText.StringResource(
                R.string
                    .features_notifications_presentation_inbox_menu_archive
            ),
            R.drawable.archive
        )
    }
}
