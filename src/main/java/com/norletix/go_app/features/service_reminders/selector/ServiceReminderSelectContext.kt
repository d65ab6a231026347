/*
 * Names which flow opened the selector: a work order or a service entry.
 */
package com.norletix.go_app.features.service_reminders.selector

enum class ServiceReminderSelectContext {
    WorkOrder, ServiceEntry
}
