/*
 * Renders the first spending limit as amount per interval abbreviation, or null when no limits
 * exist.
 */
package com.norletix.go_app.extensions

import android.content.Context
import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go_app.models.norletix_pay.SpendingControls

fun SpendingControls.displayText(
    context: Context,
    currencySymbol: String?,
): String? {
    val spendingLimit = spendingLimits.firstOrNull() ?: return null
    // The stored amount is divided by 100, so 2500 shows as 25.
    val amount = spendingLimit.amount.div(100).formatCurrency(currencySymbol)
    return "$amount/${spendingLimit.intervalAbbr(context)}"
}
