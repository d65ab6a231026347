/*
 * Defines a fixed catalogue of notification categories. Each category pairs a string key with a
 * display title, a drawable icon and flags that decide which controls its row offers. Constructor
 * defaults make a category enabled, with its toggle shown, no watching options and no info text,
 * so each entry sets only what differs. fromKey turns a stored key back into its entry and returns
 * null when no entry matches.
 */
package com.norletix.go.features.notifications.presentation.settings.utils

import androidx.annotation.DrawableRes
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.features.notifications.presentation.settings.R
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes an enum by its constant name, for example "VEHICLE_NOTIFICATIONS",
 * not by the key property such as "watch_vehicle_module". Code that stores keys must go through
 * fromKey, not the serializer.
 */
@Serializable
enum class NotificationCategoryUI(
    val key: String,
    val title: UiText,
    @DrawableRes val icon: Int,
    val enabled: Boolean = true,
    val showAutomaticWatchingOption: Boolean = false,
    val showCurrentlyWatchingOption: Boolean = false,
    val showNotificationToggle: Boolean = true,
    val infoText: UiText? = null
) {
    /**
     * This is the only entry that turns on showAutomaticWatchingOption. Every other entry keeps
     * the default of false.
     */
    VEHICLE_NOTIFICATIONS(
        key = "watch_vehicle_module",
        title = UiText.StringResource(R.string.features_notifications_presentation_settings_vehicles),
        icon = R.drawable.ic_vehicle,
        showAutomaticWatchingOption = true,
    ),

    EQUIPMENT_NOTIFICATIONS(
        key = "watch_equipment_module",
        title = UiText.StringResource(R.string.features_notifications_presentation_settings_equipment),
        icon = R.drawable.ic_equipment,
    ),

    PART_NOTIFICATIONS(
        key = "watch_part_module",
        title = UiText.StringResource(R.string.features_notifications_presentation_settings_parts),
        icon = R.drawable.ic_box,
    ),

    INSPECTION_NOTIFICATIONS(
        key = "watch_inspection_module",
        title = UiText.StringResource(R.string.features_notifications_presentation_settings_inspections),
        icon = R.drawable.ic_check_circle,
    ),

    ISSUE_NOTIFICATIONS(
        key = "watch_issue_module",
        title = UiText.StringResource(R.string.features_notifications_presentation_settings_issues),
        icon = R.drawable.ic_warning,
    ),

    WORK_ORDER_NOTIFICATIONS(
        key = "watch_work_order_module",
        title = UiText.StringResource(R.string.features_notifications_presentation_settings_work_orders),
        icon = R.drawable.ic_clipboard_note,
    ),

    SERVICE_ENTRY_NOTIFICATIONS(
        key = "watch_service_entry_module",
        title = UiText.StringResource(R.string.features_notifications_presentation_settings_service_entries),
        icon = R.drawable.ic_wrench,
    ),

    FUEL_ENTRY_NOTIFICATIONS(
        key = "watch_fuel_entry_module",
        title = UiText.StringResource(R.string.features_notifications_presentation_settings_fuel_entries),
        icon = R.drawable.ic_fuel,
    ),

    /**
     * This is the first of five entries that carry an infoText. The others are purchase orders,
     * expense entries, vendors and contact renewals. Every remaining entry leaves infoText null.
     */
    CHARGING_ENTRY_NOTIFICATIONS(
        key = "watch_charging_entry_module",
        title = UiText.StringResource(R.string.features_notifications_presentation_settings_charging_entries),
        icon = R.drawable.ic_bolt,
        infoText = UiText.StringResource(R.string.features_notifications_presentation_settings_charging_entries_info),
    ),

    PURCHASE_ORDER_NOTIFICATIONS(
        key = "watch_purchase_order_module",
        title = UiText.StringResource(R.string.features_notifications_presentation_settings_purchase_orders),
        icon = R.drawable.ic_cart,
        infoText = UiText.StringResource(R.string.features_notifications_presentation_settings_purchase_orders_info),
    ),

    EXPENSE_ENTRY_NOTIFICATIONS(
        key = "watch_expense_entry_module",
        title = UiText.StringResource(R.string.features_notifications_presentation_settings_expense_entries),
        icon = R.drawable.ic_credit_card,
        infoText = UiText.StringResource(R.string.features_notifications_presentation_settings_expense_entries_info),
    ),

    SERVICE_REMINDER_NOTIFICATIONS(
        key = "watch_service_reminder_module",
        title = UiText.StringResource(R.string.features_notifications_presentation_settings_service_reminders),
        icon = R.drawable.ic_reminder_service,
    ),

    VEHICLE_RENEWAL_REMINDER_NOTIFICATIONS(
        key = "watch_vehicle_renewal_reminder_module",
        title = UiText.StringResource(R.string.features_notifications_presentation_settings_vehicle_renewal_reminders),
        icon = R.drawable.ic_reminder_vehicle,
    ),

    VENDOR_NOTIFICATIONS(
        key = "watch_vendor_module",
        title = UiText.StringResource(R.string.features_notifications_presentation_settings_vendors),
        icon = R.drawable.ic_shop,
        infoText = UiText.StringResource(R.string.features_notifications_presentation_settings_vendors_info),
    ),

    CONTACT_RENEWAL_REMINDER_NOTIFICATIONS(
        key = "watch_contact_renewal_reminder_module",
        title = UiText.StringResource(R.string.features_notifications_presentation_settings_contact_renewals),
        icon = R.drawable.ic_reminder_contact,
        infoText = UiText.StringResource(R.string.features_notifications_presentation_settings_contact_renewals_info),

    ),
    /**
     * This is the only entry with enabled set to false, and also the only one that hides the
     * notification toggle.
     */
    COLLABORATION_NOTIFICATIONS(
        key = "watch_collaboration_module",
        title = UiText.StringResource(R.string.features_notifications_presentation_settings_collaboration),
        icon = R.drawable.ic_collaboration,
        enabled = false,
        showNotificationToggle = false,
    ),

    /**
     * The title is an empty dynamic string, and the icon is reused from elsewhere. Because this is
     * an ordinary constant, it still appears in entries, and fromKey("spacer") returns it like any
     * other category.
     */
    SPACER(
        key = "spacer",
        title = UiText.DynamicString(""),
        icon = R.drawable.ic_warning_fill,
    );

    companion object {
        /**
         * Scans entries in declaration order and returns the first one whose key is equal, with a
         * case-sensitive match. Each key shown is distinct, so at most one entry can match. For
         * example, "watch_part_module" yields PART_NOTIFICATIONS, while "WATCH_PART_MODULE" yields
         * null.
         */
        fun fromKey(key: String): NotificationCategoryUI? {
            return NotificationCategoryUI.entries.firstOrNull { it.key == key }
        }
    }
}
