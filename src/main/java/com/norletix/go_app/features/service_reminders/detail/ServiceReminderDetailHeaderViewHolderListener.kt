/*
 * Receives taps from the two add buttons on the header row.
 */
package com.norletix.go_app.features.service_reminders.detail

interface ServiceReminderDetailHeaderViewHolderListener {
    fun addServiceEntryButtonPressed()

    fun addWorkOrderButtonPressed()
}
