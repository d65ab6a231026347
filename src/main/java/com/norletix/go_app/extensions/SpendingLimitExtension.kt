/*
 * Turns a limit interval into its localized abbreviation, matching only the literals daily and
 * month and passing any other interval through unchanged.
 */
package com.norletix.go_app.extensions

import android.content.Context
import com.norletix.go_app.R
import com.norletix.go_app.models.norletix_pay.SpendingLimit

fun SpendingLimit.intervalAbbr(context: Context) =
    when (interval) {
        "daily" -> context.getString(R.string.norletix_pay_daily_abbr)
        "month" -> context.getString(R.string.norletix_pay_monthly_abbr)
        else -> interval
    }
