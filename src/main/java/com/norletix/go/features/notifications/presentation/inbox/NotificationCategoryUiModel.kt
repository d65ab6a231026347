/*
 * Turns a notification's raw category key into the icon its inbox row draws. Because the keys are
 * taken from NotificationCategory, the two enums match only while every key there also has an
 * entry here.
 */
package com.norletix.go.features.notifications.presentation.inbox

import androidx.annotation.DrawableRes
import com.norletix.go.features.notifications.domain.model.NotificationCategory
import com.norletix.go_app.R

/**
 * The icon an inbox row shows for the record category a notification is about. Entries follow
 * NotificationCategory one to one, with the same keys.
 */
enum class NotificationCategoryUiModel(val key: String, @DrawableRes val icon: Int) {
    /**
     * Each key is read from NotificationCategory rather than written out, so a key changed there
     * changes here too.
     */
    WORK_ORDERS(NotificationCategory.WORK_ORDERS.key, R.drawable.ic_line_work_order),
    VENDOR(NotificationCategory.VENDOR.key, R.drawable.ic_line_service_shop),
    VEHICLE(NotificationCategory.VEHICLE.key, R.drawable.ic_line_thin_car_alt),
    VEHICLE_RENEWAL_REMINDER(NotificationCategory.VEHICLE_RENEWAL_REMINDER.key, R.drawable.ic_line_calendar_date),
    VEHICLE_ASSIGNMENT(NotificationCategory.VEHICLE_ASSIGNMENT.key, R.drawable.ic_line_calendar_user),
    SERVICE_REMINDER(NotificationCategory.SERVICE_REMINDER.key, R.drawable.ic_line_alarm_check),
    SERVICE_ENTRY(NotificationCategory.SERVICE_ENTRY.key, R.drawable.ic_line_service),
    PART(NotificationCategory.PART.key, R.drawable.ic_line_part),
    ISSUE(NotificationCategory.ISSUE.key, R.drawable.ic_line_flag),
    INSPECTION(NotificationCategory.INSPECTION.key, R.drawable.ic_line_inspection),
    PURCHASE_ORDER(NotificationCategory.PURCHASE_ORDER.key, R.drawable.ic_line_list_select),
    FUEL_ENTRY(NotificationCategory.FUEL_ENTRY.key, R.drawable.ic_line_fuel),
    EXPENSE_ENTRY(NotificationCategory.EXPENSE_ENTRY.key, R.drawable.ic_line_memo),
    EQUIPMENT(NotificationCategory.EQUIPMENT.key, R.drawable.ic_equipment),
    CONTACT_RENEWAL(NotificationCategory.CONTACT_RENEWAL.key, R.drawable.ic_line_user_circle),
    CHARGING_ENTRY(NotificationCategory.CHARGING_ENTRY.key, R.drawable.ic_line_power),
    COLLABORATION(NotificationCategory.COLLABORATION.key, R.drawable.ic_line_comment),
    /**
     * Keep this entry, because fromKey returns it for any key that no other entry holds.
     */
    NOTIFICATION(NotificationCategory.NOTIFICATION.key, R.drawable.ic_notification);

    /**
     * The lookup scans entries in declaration order, so if two entries ever shared a key the
     * earlier one would win. Each call walks up to all 18 entries.
     */
    companion object {
        /** The entry with [key]; an unknown key gives NOTIFICATION, as NotificationCategory.fromKey does. */
        fun fromKey(key: String): NotificationCategoryUiModel =
            entries.firstOrNull { it.key == key } ?: NOTIFICATION
    }
}
