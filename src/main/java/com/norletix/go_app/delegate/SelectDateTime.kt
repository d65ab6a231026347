/*
 * Contract for letting the user pick a date, and optionally a time, from a starting moment,
 * returned as formatted text.
 */
package com.norletix.go_app.delegate

import android.content.Context
import org.threeten.bp.LocalDateTime

interface SelectDateTime {
    suspend fun selectDate(
        context: Context,
        start: LocalDateTime = LocalDateTime.now(),
        promptForTime: Boolean = false,
        maxDate: Long? = null
    ): String
}
