/*
 * Checks the interval and next-due text a reminder builds from a vehicle's meter units, and which
 * reminders count as editable.
 */
package com.norletix.go_app.models.service_reminder

import com.norletix.go_app.models.service_program.ServiceProgramLineItem
import com.norletix.go_app.models.vehicle.Vehicle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Service reminders: the "every ..." interval and the next due a reminder shows, and whether the user may edit it. */
class ServiceReminderTest {
    /**
     * Shared vehicle with miles as its main meter, hours as its second meter and update rights on
     * service reminders, so it is editable unless a test replaces it.
     */
    private val truck = Vehicle(meterUnit = "mi", secondaryMeterUnit = "hr", permissions = hashMapOf("update" to hashMapOf("service_reminders" to true)))

    @Test
    fun intervalJoinsTheMeterAndTimeParts() {
        // The US default locale makes the thousands separator a comma, which the "5,000"
        // expectation depends on.
        Locale.setDefault(Locale.US)
        assertEquals("5,000 mi or 6 months", ServiceReminder(meterInterval = "5000", timeInterval = 6.0, timeFrequency = "months").displayInterval(truck))
        // With secondaryMeter set, the vehicle's second unit "hr" is used; a time interval without
        // a frequency adds no time part.
        assertEquals("250 hr", ServiceReminder(meterInterval = "250", secondaryMeter = true, timeInterval = 3.0).displayInterval(truck))
        // An "n/a" meter interval gives only the time part, and an interval of 1 stays singular.
        assertEquals("1 year", ServiceReminder(meterInterval = "n/a", timeInterval = 1.0, timeFrequency = "year").displayInterval(truck))
        // With no vehicle there are no units to show, so the expected text is empty.
        assertEquals("", ServiceReminder(meterInterval = "5000").displayInterval(null))
    }

    @Test
    fun onlySavedRemindersOutsideAServiceProgramOnAnEditableVehicleCanBeEdited() {
        // A creation stamp and active flag stand for a reminder already saved on the server.
        val saved = ServiceReminder(createdAt = "2026-01-01T00:00:00.000Z", active = true)
        assertTrue(saved.isEditable(truck))
        assertFalse(saved.copy(serviceProgramLineItem = ServiceProgramLineItem(id = 3)).isEditable(truck))
        // A line item with no id does not count as a service program link, so the reminder stays
        // editable.
        assertTrue(saved.copy(serviceProgramLineItem = ServiceProgramLineItem()).isEditable(truck))
        assertFalse(saved.copy(active = null).isEditable(truck))
        assertFalse(saved.isEditable(Vehicle(permissions = hashMapOf("update" to hashMapOf("service_reminders" to false)))))
        assertFalse(saved.isEditable(null))
    }

    @Test
    fun aReminderDuePastItsDateReadsOverdue() {
        val stamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Three days plus one hour before now, as a UTC stamp in the server's format; the extra
        // hour keeps the age clear of the exact three-day mark while the test runs.
        val threeDaysAgo = stamp.format(Date(System.currentTimeMillis() - 3 * 86_400_000L - 3_600_000L))
        assertEquals("overdue by 3 days", ServiceReminder(nextDueAt = threeDaysAgo).displayNextDue(truck))
    }
}
