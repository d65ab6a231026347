/*
 * Renders the home-screen card for a work order in progress, a plain empty-state message, and a
 * preview. InProgressWorkOrder lays out an optional status row, the title with a number and
 * issue-date line, an optional timer button, and an optional line-item row, and shows each
 * optional part only when its input is present. The timer button keeps a Duration in state. A
 * LaunchedEffect loop in InProgressWorkOrderTimer writes to that state once per tick, and each
 * write recomposes the button label. Elapsed time is measured from the start instant, converted to
 * a wall-clock time in the device's default zone.
 */
package com.norletix.go_app.features.homev2.ui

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.models.work_order_status.WorkOrderStatus
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.UiText
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.statusColor
import com.jakewharton.threetenabp.AndroidThreeTen

import kotlinx.coroutines.delay

import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

@Composable
fun InProgressWorkOrder(
    title: String,
    number: String,
    issuedAt: OffsetDateTime,
    modifier: Modifier = Modifier,
    issueDateFormat: String = "MMM d, y",
    startedAt: OffsetDateTime? = null,
    status: WorkOrderStatus? = null,
    lineItems: List<String> = listOf(),
    onClockOut: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A null status drops the whole row, dot included.
        if (status != null) {
            InProgressWorkOrderStatus(status = status)
        }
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
                InProgressWorkOrderDetails(
                    issueDateFormat = issueDateFormat,
                    number = number,
                    issuedAt = issuedAt,
                )
            }
            // Push the work timer to the trailing edge.
            Spacer(modifier = Modifier.defaultMinSize(minWidth = 8.dp).weight(1f))
            // Without a start time, neither the timer nor the clock-out button is shown, so
            // onClockOut cannot be triggered.
            if (startedAt != null) {
                InProgressWorkOrderWorkTimer(startedAt, onClockOut)
            }
        }
        // An empty list hides the row instead of showing the memo icon with no text.
        if (lineItems.isNotEmpty()) {
            InProgressWorkOrderLineItems(lineItems)
        }
    }
}


@Composable
private fun InProgressWorkOrderDetails(
    issueDateFormat: String,
    number: String,
    issuedAt: OffsetDateTime,
) {
    // The pattern is parsed on every recomposition, and an invalid pattern makes ofPattern throw.
    // Fields are taken in issuedAt's own offset, not the device zone.
    val issuedAtText = issuedAt.format(DateTimeFormatter.ofPattern(issueDateFormat))
    // For number "123456" the text reads "WO #123456 • " followed by the formatted date.
    val detailsTextContent = "WO #${number} • ${issuedAtText}"
    Text(
        text = detailsTextContent,
        style = NorletixTheme.typography.body2,
        color = NorletixTheme.color.gray.gray600,
    )
}

@Composable
private fun InProgressWorkOrderStatus(status: WorkOrderStatus) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With 2dp padding applied before the clip and background, the 14dp box draws a 10dp
        // coloured circle. A null colour name reaches statusColor as an empty string.
        Box(
            Modifier
                .size(14.dp)
                .padding(2.dp)
                .clip(CircleShape)
                .background(statusColor(colorName = status.color.orEmpty()))
        )
        // A null name falls back to the placeholder-dash resource.
        Text(
            text = status.name ?: UiText.StringResource(R.string.placeholder_dash).asString(),
            style = NorletixTheme.typography.body1,
            color = NorletixTheme.color.gray.gray900,
        )
    }
}

@Composable
private fun InProgressWorkOrderLineItems(lineItems: List<String>) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_line_memo),
            contentDescription = "Memo Pad",
            modifier = Modifier.size(14.dp),
            tint = NorletixTheme.color.gray.gray900,
        )
        // A single item shows with no separator, and the separator comes from a string resource.
        Text(
            text = lineItems.joinToString(
                separator = UiText.StringResource(R.string.delimiter_dot).asString()
            ),
            style = NorletixTheme.typography.body2,
            color = NorletixTheme.color.gray.gray900,
        )
    }
}

@Composable
private fun InProgressWorkOrderTimer(
    startedAt: LocalDateTime,
    tickInterval: Long = 1000L,
    onTimerTick: (duration: Duration) -> Unit
) {
    // Keyed on startedAt, so a new start time restarts the loop. The loop only ends when the
    // effect is cancelled, at the suspending delay, on leaving composition or on a key change. The
    // first update lands one interval after launch, so the label reads zero until then.
    LaunchedEffect(key1 = startedAt) {
        do {
            delay(tickInterval)
            val currentDate = LocalDateTime.now()
            // If startedAt is later than the device clock, the Duration is negative.
            val timerDuration = Duration.between(startedAt, currentDate)
            onTimerTick(timerDuration)
        } while (true)
    }
}


@Composable
private fun InProgressWorkOrderWorkTimer(
    startedAt: OffsetDateTime,
    onClockOut: () -> Unit
) {
    // The state resets to zero whenever startedAt changes.
    val timerSpanState = remember(startedAt) { mutableStateOf(Duration.ZERO) }
    // Total hours, then minute and second part values. For 44 min 10 s, the hour is null and the
    // minute is 44, giving the minutes format.
    val timerSpanHour = timerSpanState.value.toHours().toInt().takeIf { it != 0 }
    // The minute and second values are only the remainder parts, 0 to 59, while the hour is the
    // total, so 26 h reads as 26. For 1 h 0 m 30 s the hour is 1 and the minute is null, so the
    // hour-and-minute format gets 0 minutes.
    val timerSpanMinute = timerSpanState.value.toMinutesPart().takeIf { it != 0 }
    val timerSpanSecond = timerSpanState.value.toSecondsPart()
    // Hours win over minutes, which win over seconds. For 0 m 12 s both hour and minute are null,
    // so the seconds format gets 12.
    val clockOutButtonTitle = when {
        timerSpanHour != null -> UiText.StringResource(R.string.format_timer_hr_min, timerSpanHour, timerSpanMinute ?: 0).asString()
        timerSpanMinute != null -> UiText.StringResource(R.string.format_timer_min, timerSpanMinute).asString()
        else -> UiText.StringResource(R.string.format_timer_sec, timerSpanSecond).asString()
    }
    // Converted to a LocalDateTime so it can be compared with LocalDateTime.now() in the same
    // default zone.
    InProgressWorkOrderTimer(
        startedAt = startedAt.atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime(),
        onTimerTick = remember(timerSpanState) { { duration ->
            timerSpanState.value = duration
        } }
    )
    FLButton(
        text = clockOutButtonTitle,
        onClick = onClockOut,
        buttonColor = NorletixTheme.color.red.red600
    )
}

@Composable
fun NoWorkOrderInProgress(
    modifier: Modifier = Modifier
) {
    // Shown by callers instead of the card when there is no work order.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        Text(
            text = UiText.StringResource(R.string.fragment_home_empty_work_orders).asString(),
            style = NorletixTheme.typography.body1,
            color = NorletixTheme.color.gray.gray400,
        )
    }
}


@Suppress("unused")
@Composable
@Preview
private fun InProgressWorkOrderPreview() {
    val context = LocalContext.current
    // Sets up the ThreeTen backport's zone data before OffsetDateTime.now() runs, since a preview
    // has no app start-up to do it.
    AndroidThreeTen.init(context)
    val now = OffsetDateTime.now()
    Box(modifier = Modifier.size(480.dp, 320.dp)) {
        // With a start 44 minutes ago, the button first shows the seconds format, then switches to
        // the minutes format (44) after one tick. The ten line items exercise wrapping of the
        // joined text.
        InProgressWorkOrder(
            title = "Stela",
            number = "123456",
            issuedAt = now.minusDays(3),
            modifier = Modifier.fillMaxWidth(),
            startedAt = now.minusMinutes(44),
            status = WorkOrderStatus(id = 1, name = "In Progress", color = "green"),
            lineItems = List(10) { "Line Item $it" },
            onClockOut = { }
        )
    }
}
