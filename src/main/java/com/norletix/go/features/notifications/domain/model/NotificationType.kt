/*
 * Defines notification event types keyed by snake_case strings and resolves a key to its type,
 * with CREATED as the fallback for unknown keys.
 */
package com.norletix.go.features.notifications.domain.model

import timber.log.Timber

enum class NotificationType(val key: String) {
    ASSIGNED("assigned"),
    CREATED("created"),
    COMMENTED("commented"),
    STATUS_CHANGED("status_changed"),
    DUE_SOON("due_soon"),
    OVERDUE("overdue"),
    FAULT("fault"),
    RECALLED("recalled"),
    WATCH("watch"),
    UNWATCH("unwatch"),
    RESOLVED("resolved"),
    CLOSED("closed"),
    INSPECTION_REMINDER("inspection_reminder"),
    PENDING_APPROVAL("pending_approval"),
    ALERT("alert"),
    ASSIGNMENT_CHANGED("assignment_changed"),
    LINKED_VEHICLE_CHANGE("linked_vehicle_change");

    companion object {
        /**
         * Example: "due_soon" gives DUE_SOON, while "DUE_SOON" matches no key, so the exception is
         * logged through Timber and CREATED is returned instead of thrown.
         */
        fun fromKey(key: String): NotificationType =
            try {
                entries.find { it.key == key }
                    ?: throw IllegalArgumentException("Unknown notification type: $key")
            } catch (e: Exception) {
                Timber.e(e)
                CREATED
            }
    }
}
