/*
 * Lists 15 notification categories, each pairing a constant with a UiText string resource that
 * supplies its label. The constants carry no icons or visibility flag, so every entry has a label
 * to show. They are declared in ASCII order of their names, so ordinal and entries follow that
 * order.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import com.norletix.go.common.ui.views.UiText
import com.norletix.go.features.notifications.presentation.inbox.R

/**
 * The title holds only a resource reference. It becomes text when resolved with a Context through
 * asString, as the filter chips do.
 */
internal enum class NotificationsInboxCategories(
    val title: UiText,
) {
    /**
     * Each constant's resource name repeats the constant name in lower case after the shared inbox
     * prefix.
     */
    CHARGING_ENTRIES(
        title = UiText.StringResource(
            R.string.features_notifications_presentation_inbox_charging_entries,
        ),
    ),
    CONTACT_RENEWALS(
        title = UiText.StringResource(
            R.string.features_notifications_presentation_inbox_contact_renewals,
        ),
    ),
    EQUIPMENT(
        title = UiText.StringResource(
            R.string.features_notifications_presentation_inbox_equipment,
        ),
    ),
    EXPENSE_ENTRIES(
        title = UiText.StringResource(
            R.string.features_notifications_presentation_inbox_expense_entries,
        ),
    ),
    INSPECTIONS(
        title = UiText.StringResource(
            R.string.features_notifications_presentation_inbox_inspections,
        ),
    ),
    INTEGRATIONS(
        title = UiText.StringResource(
            R.string.features_notifications_presentation_inbox_integrations,
        ),
    ),
    ISSUES(
        title = UiText.StringResource(
            R.string.features_notifications_presentation_inbox_issues,
        ),
    ),
    PARTS(
        title = UiText.StringResource(
            R.string.features_notifications_presentation_inbox_parts,
        ),
    ),
    PURCHASE_ORDERS(
        title = UiText.StringResource(
            R.string.features_notifications_presentation_inbox_purchase_orders,
        ),
    ),
    SERVICE_ENTRIES(
        title = UiText.StringResource(
            R.string.features_notifications_presentation_inbox_service_entries,
        ),
    ),
    SERVICE_REMINDERS(
        title = UiText.StringResource(
            R.string.features_notifications_presentation_inbox_service_reminders,
        ),
    ),
    /**
     * VEHICLES comes before VEHICLE_ASSIGNMENTS because 'S' sorts before '_' in ASCII, which keeps
     * the ordering rule intact.
     */
    VEHICLES(
        title = UiText.StringResource(
            R.string.features_notifications_presentation_inbox_vehicles,
        ),
    ),
    VEHICLE_ASSIGNMENTS(
        title = UiText.StringResource(
            R.string.features_notifications_presentation_inbox_vehicle_assignments,
        ),
    ),
    /**
     * This constant's name is singular, unlike its neighbours. Its resource name follows it
     * exactly as written.
     */
    VEHICLE_RENEWAL_REMINDER(
        title = UiText.StringResource(
            R.string.features_notifications_presentation_inbox_vehicle_renewal_reminder,
        ),
    ),
    /**
     * VENDORS is the last entry, so it has the highest ordinal, 14.
     */
    VENDORS(
        title = UiText.StringResource(
            R.string.features_notifications_presentation_inbox_vendors,
        ),
    ),
}
