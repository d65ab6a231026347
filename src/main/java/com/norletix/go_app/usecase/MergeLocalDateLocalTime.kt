package com.norletix.go_app.usecase

import org.threeten.bp.LocalDate as e
import org.threeten.bp.LocalTime as g
import org.threeten.bp.OffsetDateTime as j
import org.threeten.bp.ZoneId as p_2

class MergeLocalDateLocalTime(
    private val zoneId: p_2 = p_2.systemDefault()
) : MergeDateTimeUseCase<e, g, j> {
    override operator fun invoke(date: e, time: g?): j {
        // A null time falls back to the start of the day rather than failing.
        val dateTime = when (time) {
            null -> date.atStartOfDay()
            else -> date.atTime(time)
        }

        // zoneId defaults to p_2.systemDefault(), so the same inputs can give different offsets on
        // devices set to different zones.
        return dateTime
            .atZone(zoneId)
            .toOffsetDateTime()
    }
}
