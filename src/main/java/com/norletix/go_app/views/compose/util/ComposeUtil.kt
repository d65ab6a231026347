/*
 * Opens date or date-and-time pickers through SelectDateTimeDelegate and passes the parsed result
 * to a callback.
 */
package com.norletix.go_app.views.compose.util

import org.threeten.bp.LocalDateTime
import android.content.Context
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.delegate.SelectDateTimeDelegate
import java.util.Date

object ComposeUtil {

    suspend fun showDatePicker(context: Context, start: LocalDateTime, maxDate: Long? = null, onSelected: (Date) -> Unit) {
        // A new delegate is made on each call; onSelected runs only when parseTimeStamp yields a
        // non-null Date, otherwise nothing is reported.
        SelectDateTimeDelegate()
            .selectDate(context, start, promptForTime = false, maxDate = maxDate)
            .also { picked -> picked.parseTimeStamp()?.let(onSelected) }
    }

    suspend fun showDateTimePicker(context: Context, start: LocalDateTime, onSelected: (Date) -> Unit) {
        // Same flow with time prompting on and no upper date limit.
        SelectDateTimeDelegate()
            .selectDate(context, start, promptForTime = true, maxDate = null)
            .also { picked -> picked.parseTimeStamp()?.let(onSelected) }
    }

}
