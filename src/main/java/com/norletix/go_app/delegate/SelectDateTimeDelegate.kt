/*
 * Asks the user for a date and, if wanted, a time through the context's picker extensions. It then
 * merges them into an offset date-time and formats that as text.
 */
package com.norletix.go_app.delegate

import android.content.Context
import com.norletix.go_app.extensions.pickDate
import com.norletix.go_app.extensions.pickTime
import com.norletix.go_app.usecase.MergeDateTimeUseCase
import com.norletix.go_app.usecase.MergeLocalDateLocalTime
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

class SelectDateTimeDelegate(
    private val mergeDateTime: MergeDateTimeUseCase<LocalDate, LocalTime, OffsetDateTime> = MergeLocalDateLocalTime(),
    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
) : SelectDateTime {
    override suspend fun selectDate(context: Context, start: LocalDateTime, promptForTime: Boolean, maxDate: Long?): String {
        val date = context.pickDate(start.toLocalDate(), maxDate)
        val time = when {
            // With promptForTime false the time stays null, and the merge use case decides the
            // time part.
            promptForTime -> context.pickTime(start.toLocalTime())
            else -> null
        }
        val withConversion = mergeDateTime(date, time)
        // Output has millisecond precision and an offset without a colon, in the form
        // yyyy-MM-ddTHH:mm:ss.SSS followed by something like +0100.
        return formatter.format(withConversion)
    }
}
