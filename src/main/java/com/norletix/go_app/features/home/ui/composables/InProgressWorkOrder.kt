/*
 * Renders the home-screen card for the work order in progress, and an empty-state message for when
 * there is none. InProgressWorkOrder stacks an optional status row, the title with a
 * number-and-date line, an optional elapsed-time button that calls onClockOut, and optional line
 * items. Each optional part appears only when its argument is non-null or non-empty. The timer
 * keeps its Duration in remembered state, and a LaunchedEffect loop overwrites that state every
 * interval, so the button label recomposes as time passes.
 */
package com.norletix.go_app.features.home.ui.composables

import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import app.theme.Spacing2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.work_order_status.WorkOrderStatus
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.statusColor
import kotlinx.coroutines.delay
import com.jakewharton.threetenabp.AndroidThreeTen

@Composable
fun InProgressWorkOrder(
    title: String,
    number: String,
    issuedAt: OffsetDateTime,
    modifier: Modifier = Modifier,
    dateFormat: String = "MMM d, y",
    timerStart: OffsetDateTime? = null,
    status: WorkOrderStatus? = null,
    lineItems: List<String> = emptyList(),
    onClockOut: () -> Unit,
) {
    @Composable
    fun Details(dateFormat: String, number: String, issuedAt: OffsetDateTime) {
        // A new formatter is built on every recomposition, and ofPattern throws
        // IllegalArgumentException for a malformed pattern string, so callers must pass a valid
        // one.
        val format = DateTimeFormatter.ofPattern(dateFormat)
        // The number and the formatted issue date fill the resource's format arguments in that
        // order.
        val workOrderNmber = stringResource(
            R.string.fragment_work_orders_list_work_order_number,
            number,
            issuedAt.format(format),
        )
        Text(
            text = workOrderNmber,
            color = NorletixTheme.color.gray.gray600,
            style = NorletixTheme.typography.body2,
        )
    }

    @Composable
    fun LineItems(lineItems: List<String>) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_line_memo),
                contentDescription = stringResource(id = R.string.cd_inline_items_icon),
                tint = NorletixTheme.color.gray.gray900,
                modifier = Modifier.size(14.dp),
            )
            // Items are joined with a spaced bullet, so ["A", "B"] becomes "A • B". The text can
            // wrap onto several lines next to the top-aligned icon.
            Text(
                text = lineItems.joinToString(" \u2022 "),
                color = NorletixTheme.color.gray.gray900,
                style = NorletixTheme.typography.body2,
            )
        }
    }

    @Composable
    fun Status(status: WorkOrderStatus) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Padding is applied before clip and background, so the 14dp box paints a 10dp circle
            // in the status color.
            Box(
                modifier = Modifier
                    .size(14.dp)
                    .padding(2.dp)
                    .clip(CircleShape)
                    .background(statusColor(status.color.orEmpty())),
            )
            // A null status name falls back to the placeholder string, so the row is never left
            // without text.
            Text(
                text = status.name ?: UiText.StringResource(R.string.placeholder_dash).asString(),
                color = NorletixTheme.color.gray.gray900,
                style = NorletixTheme.typography.body1,
            )
        }
    }

    // Reports the time elapsed since start, first after one interval and then every interval.
    @Composable
    fun Timer(
        start: Instant,
        intervalMs: Long = 1000,
        onTick: (Duration) -> Unit,
    ) {
        // The effect is keyed on start, so a new start cancels the running loop and begins a fresh
        // one. The endless loop stops only when the coroutine is cancelled at a delay, which
        // happens once this call leaves the composition.
        LaunchedEffect(start) {
            delay(intervalMs)
            while (true) {
                onTick(Duration.between(start, Instant.now()))
                delay(intervalMs)
            }
        }
    }

    @Composable
    fun WorkTimer(start: OffsetDateTime, onClockOut: () -> Unit) {
        // The initial elapsed time is computed at once, so the label is correct before the first
        // tick. Keying remember on start discards the old value when start changes.
        var duration by remember(start) {
            mutableStateOf(Duration.between(start.toInstant(), Instant.now()))
        }
        // toHours gives total hours rather than an hour-of-day part, so 26 hours shows as 26. A
        // zero value becomes null, which makes the when below fall through to a shorter format.
        val hours = duration.toHours().takeIf { it != 0L }
        val minutes = duration.toMinutesPart().takeIf { it != 0 }
        val seconds = duration.toSecondsPart()
        // Example: 44 min 10 s gives hours null and minutes 44, so the minutes format is used. 1 h
        // 0 min gives minutes null, and the hours format receives 0. 30 s falls to the seconds
        // format.
        val timer = when {
            hours != null -> UiText.StringResource(R.string.format_timer_hr_min, hours, minutes ?: 0).asString()
            minutes != null -> UiText.StringResource(R.string.format_timer_min, minutes).asString()
            else -> UiText.StringResource(R.string.format_timer_sec, seconds).asString()
        }
        // Each tick writes into the remembered state, which recomposes WorkTimer with the new
        // label.
        Timer(start.toInstant(), onTick = { duration = it })
        FLButton(
            text = timer,
            onClick = onClockOut,
            buttonColor = NorletixTheme.color.red.red600,
        )
    }

    Box(modifier = modifier.padding(16.dp), contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            status?.let { Status(it) }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = title,
                        style = NorletixTheme.typography.callout1,
                        color = NorletixTheme.color.gray.gray900,
                    )
                    Details(dateFormat, number, issuedAt)
                }
                // The weighted spacer takes the row's leftover width, pushing the timer button to
                // the trailing edge while keeping a gap of at least 8dp.
                Spacer(modifier = Modifier.defaultMinSize(minWidth = 8.dp).weight(1F))
                // The timer and the clock-out button appear only when a start time is supplied.
                timerStart?.let { WorkTimer(it, onClockOut) }
            }
            if (lineItems.isNotEmpty()) {
                LineItems(lineItems)
            }
        }
    }
}

@Preview(showBackground = true, widthDp = 480)
@Composable
private fun InProgressWorkOrderPreview() {
    // Runs before OffsetDateTime.now() below reads the current time.
    AndroidThreeTen.init(LocalContext.current)
    // The timer starts 44 minutes back, so the preview shows the minutes format, and the issue
    // date is three days back.
    val now = OffsetDateTime.now()
    Box(modifier = Modifier.size(480.dp, 320.dp), contentAlignment = Alignment.TopStart) {
        InProgressWorkOrder(
            title = "Stela",
            number = "123456",
            issuedAt = now.minusDays(3),
            timerStart = now.minusMinutes(44),
            status = WorkOrderStatus(id = 1, name = "In Progress", color = "green"),
            lineItems = List(10) { "Line Item $it" },
            onClockOut = {},
            modifier = Modifier.fillMaxWidth(1F),
        )
    }
}

/**
 * Shows the empty-state message across the full width. The Text wraps its content at the top start
 * of the box, so centered alignment only affects how wrapped lines sit relative to one another.
 */
@Composable
fun NoWorkOrderInProgress(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Text(
            modifier = Modifier.padding(Spacing2.sixteen),
            text = UiText.StringResource(R.string.fragment_home_empty_work_orders).asString(),
            color = NorletixTheme.color.gray.gray600,
            style = NorletixTheme.typography.body1,
            textAlign = TextAlign.Center,
        )
    }
}
