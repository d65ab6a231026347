package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.extensions.closeTimeLocalized
import com.norletix.go_app.extensions.hoursForNextOpenDay
import com.norletix.go_app.extensions.openTimeLocalized
import com.norletix.go_app.extensions.parseLocalTime
import com.norletix.go_app.extensions.toCalendarDayOfWeek
import com.norletix.go_app.models.shop.DayData
import com.norletix.go_app.models.shop.HoursOfOperation
import com.norletix.go_app.theme.NorletixTheme
import java.util.Calendar

// Shows a shop's opening status for the given day; tapping toggles the full week's hours.
@Composable
private fun ShopHours(
    modifier: Modifier = Modifier,
    operation: HoursOfOperation,
    day: Int = Calendar.getInstance()[Calendar.DAY_OF_WEEK],
    time: Ng.g = Ng.g.now(),
) {
    // Collapsed by default. The flag survives recomposition but resets when the screen leaves
    // composition.
    var seeAllHours by remember { mutableStateOf(false) }

    // The click handler sits on the outer Box, so a tap anywhere, including on the expanded week
    // list, toggles it.
    Box(
        modifier = Modifier
            .clickable { seeAllHours = !seeAllHours }
            .testTag("ShopHoursContainerTestTag"),
    ) {
        // The caller's modifier goes on the inner Column, so any padding it adds stays inside the
        // clickable area.
        Column(modifier = modifier) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_clock),
                    contentDescription = stringResource(id = R.string.cd_clock_icon),
                    modifier = Modifier.size(24.dp),
                    tint = NorletixTheme.color.gray.gray600,
                )

                Spacer(modifier = Modifier.width(16.dp))

                Column {
                    // `day` uses Calendar numbering, 1 = Sunday through 7 = Saturday. If several
                    // entries map to the same day, the first one wins.
                    val dayData = operation.openingHours.firstOrNull { it.toCalendarDayOfWeek() == day }
                    if (dayData != null) {
                        val openTime = dayData.openTime?.parseLocalTime()
                        val closeTime = dayData.closeTime?.parseLocalTime()
                        // All-day wins over any open and close times. If it is not all-day and
                        // either time is missing or fails to parse, neither branch renders, and
                        // only the toggle label shows.
                        if (dayData.isAllDay) {
                            val message = stringResource(R.string.fragment_shop_detail_open)
                            val color = NorletixTheme.color.green.core
                            val subMessage = stringResource(R.string.fragment_shop_detail_open_all_day)

                            ShopHoursText(message, color, subMessage)
                        } else if (openTime != null && closeTime != null) {
                            // Both bounds are exclusive, so at exactly the opening or closing time
                            // the shop is not counted as open.
                            val isOpenAtTheMoment = openTime.isBefore(time) && closeTime.isAfter(time)
                            // Only true before today's opening time. After closing, the subtext
                            // falls through to the next open day.
                            val opensLater = dayData.toCalendarDayOfWeek() == day && time.isBefore(openTime)
                            // True only strictly inside the last hour before closing. With close
                            // at 17:00, at 16:15 the check is 17:00 < 17:15, so it is true. At
                            // exactly 16:00 it is 17:00 < 17:00, so it is false.
                            val closingAlert = closeTime.isBefore(time.plusHours(1)) && closeTime.isAfter(time)

                            // closingAlert is tested before isOpenAtTheMoment, so during the last
                            // hour the status reads closing soon rather than open.
                            val message = stringResource(
                                when {
                                    closingAlert -> R.string.fragment_shop_detail_closing_soon
                                    isOpenAtTheMoment -> R.string.fragment_shop_detail_open
                                    else -> R.string.fragment_shop_detail_closed
                                },
                            )
                            // Keep this order the same as the message above so the colour matches
                            // the text.
                            val color = when {
                                closingAlert -> NorletixTheme.color.yellow.core
                                isOpenAtTheMoment -> NorletixTheme.color.green.core
                                else -> NorletixTheme.color.red.core
                            }
                            // Here isOpenAtTheMoment comes first, so during the closing-soon hour
                            // the subtext still gives the closing time.
                            val subMessage = when {
                                isOpenAtTheMoment -> stringResource(
                                    R.string.fragment_shop_detail_closes_at,
                                    dayData.closeTimeLocalized().orEmpty(),
                                )

                                // When a day has both opensLater and isOpenAtTheMoment false after
                                // close, it falls to the else branch. A null result from
                                // hoursForNextOpenDay leaves an empty subtext.
                                opensLater -> stringResource(
                                    R.string.fragment_shop_detail_opens_at,
                                    dayData.openTimeLocalized().orEmpty(),
                                )

                                else -> operation.hoursForNextOpenDay(dayData.day)?.let { next ->
                                    when {
                                        // The time is only shown when the next day has open hours.
                                        // Otherwise only the day name is given.
                                        next.hasOpenHours ->
                                            stringResource(
                                                R.string.fragment_shop_detail_opens_on_at,
                                                next.day,
                                                next.openTimeLocalized().orEmpty(),
                                            )

                                        else -> stringResource(
                                            R.string.fragment_shop_detail_opens_on,
                                            next.day,
                                        )
                                    }
                                }
                            }.orEmpty()

                            ShopHoursText(message, color, subMessage)
                        }
                    } else {
                        // With no entry for today, the shop is always shown as closed. The subtext
                        // points to the next open day counted from `day`, or stays empty if none
                        // is found.
                        val message = stringResource(R.string.fragment_shop_detail_closed)
                        val color = NorletixTheme.color.red.core
                        val subMessage = when {
                            else ->
                                operation.hoursForNextOpenDay(day)?.let { next ->
                                    when {
                                        next.hasOpenHours ->
                                            stringResource(
                                                R.string.fragment_shop_detail_opens_on_at,
                                                next.day,
                                                next.openTimeLocalized().orEmpty(),
                                            )

                                        else -> stringResource(
                                            R.string.fragment_shop_detail_opens_on,
                                            next.day,
                                        )
                                    }
                                }
                        }.orEmpty()

                        ShopHoursText(message, color, subMessage)
                    }

                    // The label reflects the current state, so the expanded view offers "see
                    // less".
                    if (seeAllHours) {
                        Text(
                            text = stringResource(R.string.fragment_shop_detail_see_less_hours),
                            color = NorletixTheme.color.gray.gray600,
                            style = NorletixTheme.typography.body2,
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.fragment_shop_detail_see_more_hours),
                            color = NorletixTheme.color.gray.gray600,
                            style = NorletixTheme.typography.body2,
                        )
                    }
                }
            }

            if (seeAllHours) {
                Column(
                    modifier = Modifier
                        .padding(start = 36.dp)
                        .testTag("ShopHoursListTestTag"),
                ) {
                    Spacer(modifier = Modifier.height(12.dp))

                    // The loop walks Calendar day numbers rather than the list order. The week
                    // therefore always has seven rows, Sunday to Saturday, however openingHours is
                    // ordered or however many entries it has.
                    for (item in 1..7) {
                        val dayData = operation.openingHours.firstOrNull { it.toCalendarDayOfWeek() == item }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 4.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            if (dayData != null) {
                                // Today's row, in both the day and hours columns, uses the
                                // emphasised style and darker colour.
                                val style = if (day == item) {
                                    NorletixTheme.typography.callout2
                                } else {
                                    NorletixTheme.typography.body2
                                }
                                val color = if (day == item) {
                                    NorletixTheme.color.gray.gray900
                                } else {
                                    NorletixTheme.color.gray.gray600
                                }
                                Text(
                                    text = dayData.day,
                                    color = color,
                                    style = style,
                                )

                                // All-day is checked before hasOpenHours, so an all-day entry
                                // never shows a time range.
                                val message = when {
                                    dayData.isAllDay -> stringResource(R.string.fragment_shop_detail_open_all_day)
                                    dayData.hasOpenHours ->
                                        stringResource(
                                            R.string.fragment_shop_detail_hours_format,
                                            dayData.openTimeLocalized().orEmpty(),
                                            dayData.closeTimeLocalized().orEmpty(),
                                        )

                                    else -> stringResource(R.string.fragment_shop_detail_closed)
                                }
                                val hoursStyle = if (day == item) {
                                    NorletixTheme.typography.callout2
                                } else {
                                    NorletixTheme.typography.body2
                                }
                                val hoursColor = if (day == item) {
                                    NorletixTheme.color.gray.gray900
                                } else {
                                    NorletixTheme.color.gray.gray600
                                }

                                Text(
                                    text = message,
                                    color = hoursColor,
                                    style = hoursStyle,
                                )
                            } else {
                                // Without an entry there is no day name to show, so it comes from
                                // resources by Calendar number. The else case cannot be reached
                                // inside 1..7.
                                val message = when (item) {
                                    1 -> stringResource(R.string.fragment_shop_detail_hours_sunday)
                                    2 -> stringResource(R.string.fragment_shop_detail_hours_monday)
                                    3 -> stringResource(R.string.fragment_shop_detail_hours_tuesday)
                                    4 -> stringResource(R.string.fragment_shop_detail_hours_wednesday)
                                    5 -> stringResource(R.string.fragment_shop_detail_hours_thursday)
                                    6 -> stringResource(R.string.fragment_shop_detail_hours_friday)
                                    7 -> stringResource(R.string.fragment_shop_detail_hours_saturday)
                                    else -> ""
                                }
                                val style = if (day == item) {
                                    NorletixTheme.typography.callout2
                                } else {
                                    NorletixTheme.typography.body2
                                }
                                val color = if (day == item) {
                                    NorletixTheme.color.gray.gray900
                                } else {
                                    NorletixTheme.color.gray.gray600
                                }
                                Text(
                                    text = message,
                                    color = color,
                                    style = style,
                                )

                                // A day missing from openingHours is listed as closed, the same as
                                // an entry without open hours.
                                val closedMessage = stringResource(R.string.fragment_shop_detail_closed)
                                val closedStyle = if (day == item) {
                                    NorletixTheme.typography.callout2
                                } else {
                                    NorletixTheme.typography.body2
                                }
                                val closedColor = if (day == item) {
                                    NorletixTheme.color.gray.gray900
                                } else {
                                    NorletixTheme.color.gray.gray600
                                }
                                Text(
                                    text = closedMessage,
                                    color = closedColor,
                                    style = closedStyle,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
