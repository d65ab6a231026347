/*
 * Enumerates the five notification inbox filter options, INBOX through ARCHIVE.
 */
package com.norletix.go.features.notifications.domain.model

enum class NotificationInboxFilter {
    INBOX,
    CATEGORIES,
    COMMENTS,
    MENTIONS,
    ARCHIVE,
}
