package com.norletix.go_app.usecase

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId

class MergeLocalDateLocalTime(
    private val zoneId: ZoneId = ZoneId.systemDefault()
) : MergeDateTimeUseCase<LocalDate, LocalTime, OffsetDateTime> {
    override operator fun invoke(date: LocalDate, time: LocalTime?): OffsetDateTime {
        // A null time falls back to the start of the day rather than failing.
        val dateTime = when (time) {
            null -> date.atStartOfDay()
            else -> date.atTime(time)
        }

        // zoneId defaults to ZoneId.systemDefault(), so the same inputs can give different offsets on
        // devices set to different zones.
        return dateTime
            .atZone(zoneId)
            .toOffsetDateTime()
    }
}
