/*
 * Renders a one-line status summary for a vehicle suggestion. With exactly one service entry, it
 * shows an optional colored status dot, then the capitalized repair-order status and the formatted
 * completion date. Otherwise it shows a fixed resource message.
 */
package com.norletix.go_app.features.shop_directory.select_vehicle_pickup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToDayOfWeekMonthDayYear
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.models.shop.VehicleSuggestion
import com.norletix.go_app.services.ColorService
import com.norletix.go_app.theme.NorletixTheme

internal class SuggestionSummary(
    private val suggestion: VehicleSuggestion,
) {
    @Composable
    operator fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Only a list with exactly one entry gets details; an empty list and a list of two or
            // more entries both take the else branch.
            if (suggestion.serviceEntries.size == 1) {
                val serviceEntry = suggestion.serviceEntries.first()
                // The 10dp circular dot and its 4dp spacer appear only when the entry has a status
                // color; ColorService turns that value into the fill color.
                serviceEntry.autoIntegrateRepairOrderStatusColor?.let { status ->
                    Box(
                        Modifier
                            .size(10.dp)
                            .clip(CircleShape)
                            .background(ColorService().roStatusColor(status)),
                    )
                    Spacer(Modifier.width(4.dp))
                }
                // capitalize uppercases only the first character using the current locale, so
                // "completed" becomes "Completed"; a null status stays null.
                val style = serviceEntry.autoIntegrateRepairOrderStatus?.capitalize(Locale.current)
                // The completion date is parsed as year-month-day and then reformatted; a null at
                // any step of the chain leaves date null.
                val date = serviceEntry.completedAt?.parseYearMonthDay()?.formatToDayOfWeekMonthDayYear()
                // listOfNotNull drops the missing parts, so the text reads "status • date", or
                // just the one part that is present, or is empty when both are null.
                Text(
                    text = listOfNotNull(style, date).joinToString(" • "),
                    style = NorletixTheme.typography.body2,
                )
            } else {
                Text(
                    text = stringResource(R.string.fragment_shop_pickup_more_than_1_service_entries),
                    style = NorletixTheme.typography.body2,
                )
            }
        }
    }
}
