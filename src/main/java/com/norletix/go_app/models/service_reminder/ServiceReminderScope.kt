/*
 * Holds the string value for each scope; All joins the other three values with '|'.
 */
package com.norletix.go_app.models.service_reminder

enum class ServiceReminderScope(val value: String) {
    All("snoozed|due_soon|overdue"),
    OverDue("overdue"),
    DueSoon("due_soon"),
    Snoozed("snoozed")
}
