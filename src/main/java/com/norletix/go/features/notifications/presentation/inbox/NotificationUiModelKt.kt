/*
 * Turns a domain Notification into the inbox row model. toUiModel copies the display fields one
 * for one, maps the category through its key lookup, and hands the type to
 * toNotificationTypeUiModel. That function picks a color and an icon for each NotificationType.
 * Several types share an icon and differ only by color, and some share both.
 */
package com.norletix.go.features.notifications.presentation.inbox

import icons.IconResources
import app.theme.ColorPalette
import androidx.compose.ui.graphics.Color
import com.norletix.go.features.notifications.domain.model.Notification
import com.norletix.go.features.notifications.domain.model.NotificationType

/**
 * The when has no else branch, so each new NotificationType value needs its own branch here before
 * the code compiles.
 */
fun Notification.toNotificationTypeUiModel(): NotificationTypeUiModel = when (this.notificationType) {
    // ASSIGNED, ASSIGNMENT_CHANGED and UNWATCH take their icons from R rather than IconResources;
    // ASSIGNED and ASSIGNMENT_CHANGED render identically.
    NotificationType.ASSIGNED -> NotificationTypeUiModel(
        color = ColorPalette.getColorSlot9(),
        icon = R.drawable.user_add,
    )
    NotificationType.CREATED -> NotificationTypeUiModel(
        color = ColorPalette.getColorSlot35(),
        icon = IconResources.createdIcon,
    )
    // This is the only branch that uses a literal ARGB color instead of a ColorPalette lookup, so
    // palette changes don't reach it.
    NotificationType.COMMENTED -> NotificationTypeUiModel(
        color = Color(0xFF00B5AD),
        icon = IconResources.commentedIcon,
    )
    NotificationType.STATUS_CHANGED -> NotificationTypeUiModel(
        color = ColorPalette.getAccentColor(),
        icon = IconResources.statusChangedIcon,
    )
    // DUE_SOON, OVERDUE, CLOSED, INSPECTION_REMINDER and PENDING_APPROVAL all use the due icon and
    // differ only by color; DUE_SOON, INSPECTION_REMINDER and PENDING_APPROVAL look exactly alike.
    NotificationType.DUE_SOON -> NotificationTypeUiModel(
        color = ColorPalette.getAccentColor(),
        icon = IconResources.dueIcon,
    )
    NotificationType.OVERDUE -> NotificationTypeUiModel(
        color = ColorPalette.getColorSlot61(),
        icon = IconResources.dueIcon,
    )
    // The color depends on status. Exactly "critical" gives slot 61, the same as OVERDUE. Any
    // other value, such as "Critical" or "warning", gives slot 47, because the comparison is
    // case-sensitive.
    NotificationType.FAULT -> NotificationTypeUiModel(
        color = if (status == "critical") ColorPalette.getColorSlot61() else ColorPalette.getColorSlot47(),
        icon = IconResources.faultIcon,
    )
    NotificationType.RECALLED -> NotificationTypeUiModel(
        color = ColorPalette.getAccentColor(),
        icon = IconResources.alertIcon,
    )
    NotificationType.WATCH -> NotificationTypeUiModel(
        color = ColorPalette.getColorSlot9(),
        icon = IconResources.watchIcon,
    )
    NotificationType.UNWATCH -> NotificationTypeUiModel(
        color = ColorPalette.getColorSlot9(),
        icon = R.drawable.eye_off,
    )
    NotificationType.RESOLVED -> NotificationTypeUiModel(
        color = ColorPalette.getColorSlot35(),
        icon = IconResources.resolvedIcon,
    )
    NotificationType.CLOSED -> NotificationTypeUiModel(
        color = ColorPalette.getColorSlot9(),
        icon = IconResources.dueIcon,
    )
    NotificationType.INSPECTION_REMINDER -> NotificationTypeUiModel(
        color = ColorPalette.getAccentColor(),
        icon = IconResources.dueIcon,
    )
    NotificationType.PENDING_APPROVAL -> NotificationTypeUiModel(
        color = ColorPalette.getAccentColor(),
        icon = IconResources.dueIcon,
    )
    NotificationType.ALERT -> NotificationTypeUiModel(
        color = ColorPalette.getAccentColor(),
        icon = IconResources.alertIcon,
    )
    NotificationType.ASSIGNMENT_CHANGED -> NotificationTypeUiModel(
        color = ColorPalette.getColorSlot9(),
        icon = R.drawable.user_add,
    )
    NotificationType.LINKED_VEHICLE_CHANGE -> NotificationTypeUiModel(
        color = ColorPalette.getColorSlot9(),
        icon = IconResources.linkedVehicleIcon,
    )
}

/**
 * isLeadingRevealed and isTrailingRevealed aren't set here, so every freshly mapped row starts
 * with both false.
 */
internal fun Notification.toUiModel(): NotificationUiModel = NotificationUiModel(
    id = this.id,
    title = this.title,
    isToday = this.isToday,
    isRead = this.isRead,
    userThumbnail = this.userThumbnail,
    timeAgo = this.timeAgo,
    showInlineComment = this.showInlineComment,
    comment = this.comment,
    deepLinkingAction = this.deepLinkingAction,
    itemId = this.itemId,
    notificationCategory = this.notificationCategory.toUiModel(),
    notificationType = this.toNotificationTypeUiModel(),
    isArchived = this.isArchived,
    rawNotificationCategory = this.rawNotificationCategory,
    rawNotificationType = this.rawNotificationType,
)
