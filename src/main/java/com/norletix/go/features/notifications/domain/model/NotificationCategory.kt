/*
 * Defines the notification categories, each tied to a key string, and resolves a key to its
 * category, falling back to NOTIFICATION when nothing matches.
 */
package com.norletix.go.features.notifications.domain.model

import timber.log.Timber

enum class NotificationCategory(val key: String) {
    WORK_ORDERS("WorkOrder"),
    VENDOR("Vendor"),
    VEHICLE("Vehicle"),
    VEHICLE_RENEWAL_REMINDER("VehicleRenewalReminder"),
    VEHICLE_ASSIGNMENT("VehicleAssignment"),
    SERVICE_REMINDER("ServiceReminder"),
    SERVICE_ENTRY("ServiceEntry"),
    PART("Part"),
    ISSUE("Issue"),
    INSPECTION("Inspection"),
    PURCHASE_ORDER("PurchaseOrder"),
    FUEL_ENTRY("FuelEntry"),
    EXPENSE_ENTRY("ExpenseEntry"),
    EQUIPMENT("Equipment"),
    CONTACT_RENEWAL("ContactRenewal"),
    CHARGING_ENTRY("ChargingEntry"),
    COLLABORATION("Collaboration"),
    NOTIFICATION("Notification");

    companion object {
        /**
         * Matching is exact and case-sensitive: "Part" gives PART, but "part" throws internally,
         * is logged through Timber and returns NOTIFICATION, so callers never see the exception.
         */
        fun fromKey(key: String): NotificationCategory =
            try {
                entries.find { it.key == key }
                    ?: throw IllegalArgumentException("Unknown notification category: $key")
            } catch (e: Exception) {
                Timber.e(e)
                NOTIFICATION
            }
    }
}
