/*
 * Decides whether a pending entry should be highlighted. It returns true once its date is at least
 * ESCALATION_INTERVAL_IN_HRS whole hours old, and false when the date is null.
 */
@file:JvmName("PendingServiceEntryKt")

package com.norletix.go_app.models.pending_service_entry

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

const val ESCALATION_INTERVAL_IN_HRS = 1

inline val PendingServiceEntry.shouldVisuallyEscalate: Boolean
    get() {
        return date?.let { date ->
            val dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(date.time), ZoneId.systemDefault())
            // HOURS.between counts whole hours only, so an entry 59 minutes old gives 0 and is not
            // escalated. Both times use the system zone.
            ChronoUnit.HOURS.between(dateTime, LocalDateTime.now()) >= ESCALATION_INTERVAL_IN_HRS
        } ?: false
    }
