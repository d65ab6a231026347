/*
 * Pairs each reminder filter with a scope; the type allows null, but every entry sets one.
 */
package com.norletix.go_app.models.service_reminder

enum class ServiceReminderFilter(val scope: ServiceReminderScope?) {
    All(ServiceReminderScope.All),
    Overdue(ServiceReminderScope.OverDue),
    DueSoon(ServiceReminderScope.DueSoon),
    Snoozed(ServiceReminderScope.Snoozed)
}
