package com.norletix.go_app.models.notifications

/**
 * Copies field for field; a null destroy stays null rather than becoming false.
 */
fun NotificationReminder.toAttributes(): NotificationReminderAttributes {
    return NotificationReminderAttributes(
        id = id,
        remindAt = remindAt,
        advancedNoticeInSeconds = advancedNoticeInSeconds,
        notificationReminderAccountMembershipsAttributes = notificationReminderAccountMemberships,
        destroy = destroy
    )
}
