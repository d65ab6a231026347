/*
 * Converts a notification as received from the server into the domain Notification. Missing text
 * fields become empty strings, missing flags become false, and a missing notification or item id
 * fails the conversion.
 */
package com.norletix.go.features.notifications.data.mapper

import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.extensions.toOffsetDateTimeOrNull
import com.norletix.go.features.notifications.data.remote.dto.NotificationDto
import com.norletix.go.features.notifications.domain.model.Notification
import com.norletix.go.features.notifications.domain.model.NotificationCategory
import com.norletix.go.features.notifications.domain.model.NotificationType
import org.ocpsoft.prettytime.PrettyTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId

internal fun NotificationDto.mapTo(): Notification {
    // The start of the current local day is worked out once per call from the device zone.
    val zone = ZoneId.systemDefault()
    val startOfToday = OffsetDateTime.now(zone).toLocalDate().atStartOfDay(zone).toOffsetDateTime()

    // requireNotNull throws IllegalArgumentException when id or data.itemId is null. The thumbnail
    // is used only when the triggered_by value under "default_image_url" is a String; any other
    // type gives null.
    return Notification(
        id = requireNotNull(id) { "Notification ID cannot be null" },
        title = data?.subject ?: "",
        notificationCategory = NotificationCategory.fromKey(event?.itemType ?: ""),
        notificationType = NotificationType.fromKey(event?.eventType ?: ""),
        itemId = requireNotNull(data?.itemId) { "Notification item ID cannot be null" },
        rawNotificationCategory = event?.itemType ?: "",
        rawNotificationType = event?.eventType ?: "",
        isToday = createdAt?.let {
            // The comparison is strict, so a notification stamped exactly at local midnight is not
            // today. A missing or unparseable timestamp gives false instead of an error.
            it.toOffsetDateTimeOrNull()?.isAfter(startOfToday)
        } ?: false,
        isRead = readAt != null,
        userThumbnail = event?.triggeredBy?.get("default_image_url") as? String,
        timeAgo = createdAt?.let {
            // A new PrettyTime is built for each notification, and the parsed creation time is
            // formatted relative to the current moment.
            PrettyTime().format(it.parseTimeStamp())
        },
        showInlineComment = event?.metadata?.commentBody != null,
        comment = event?.metadata?.commentBody ?: "",
        status = event?.status ?: "",
        deepLinkingAction = "${event?.eventNamespace ?: ""}_${event?.eventType ?: ""}",
        isArchived = archivedAt != null
    )
}
