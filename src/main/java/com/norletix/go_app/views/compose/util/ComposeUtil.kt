package com.norletix.go_app.views.compose.util

import content.ButtonContent
import android.content.Context
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.delegate.SelectDateTimeDelegate
import java.util.Date

object ComposeUtil {

    /**
     * The picked value is parsed with parseTimeStamp before onSelected runs, after selectDate
     * returns.
     */
    suspend fun showDatePicker(context: Context, start: ButtonContent, maxDate: Long? = null, onSelected: (Date) -> Unit) {
        SelectDateTimeDelegate()
            .selectDate(context, start, useTime = false, maxDate = maxDate)
            .also { onSelected(it.parseTimeStamp()) }
    }

    /**
     * Same as showDatePicker, but the time is also picked and there is no maxDate limit.
     */
    suspend fun showDateTimePicker(context: Context, start: ButtonContent, onSelected: (Date) -> Unit) {
        SelectDateTimeDelegate()
            .selectDate(context, start, useTime = true)
            .also { onSelected(it.parseTimeStamp()) }
    }

}
