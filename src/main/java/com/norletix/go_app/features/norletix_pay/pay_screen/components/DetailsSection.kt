/*
 * Shows the pay screen's details card from a PayViewState: who the card is assigned to, and the
 * date it was issued. Each value falls back to the same "not available" string when its data is
 * missing. Only the first row reacts to taps, and it reports them through onEvent rather than
 * acting itself.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.features.norletix_pay.pay_screen.PayScreenEvent
import com.norletix.go_app.features.norletix_pay.pay_screen.PayViewState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.table_cells.FLLabelCell

/**
 * Card with two rows: who the card is issued to (a tap sends ShowContact, marked with a chevron)
 * and the date it was issued on, behind a calendar icon. Built like SpendingControlSection.
 */
@Composable
fun DetailsSection(
    modifier: Modifier = Modifier,
    viewState: PayViewState,
    onEvent: (event: PayScreenEvent) -> Unit,
    color: Color = NorletixTheme.color.paper,
) {
    // Elevation is fixed at 2dp; the background comes from color, which defaults to the theme's
    // paper color.
    Card(
        modifier = modifier,
        backgroundColor = color,
        elevation = 2.dp,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // clickable comes before padding in the chain, so the padded area is part of the tap
            // target as well. End padding is 8dp rather than 16dp, leaving room for the trailing
            // chevron. A null user shows the not-available text, and tapping still sends
            // ShowContact.
            FLLabelCell(
                modifier = Modifier
                    .clickable { onEvent(PayScreenEvent.ShowContact) }
                    .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
                verticalAlignment = Alignment.Top,
                label = stringResource(R.string.assigned_to_plain_text),
                value = viewState.user?.displayName()
                    ?: stringResource(R.string.fragment_issue_details_not_available),
                actionContent = {
                    Icon(
                        painterResource(R.drawable.ic_chevron_right),
                        stringResource(R.string.cd_chevron_right),
                        tint = NorletixTheme.color.gray.gray300,
                    )
                },
            )
            // Separates the tappable contact row from the static date row.
            FLDivider()
            // The date goes from createdAt to a parsed timestamp to month-day-year text. A null at
            // any step (no card, no createdAt, or a null from parsing) shows the not-available
            // text instead. The leading slot is a 24dp icon plus an 18dp gap before the label.
            // This row has no click handler.
            FLLabelCell(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                label = stringResource(R.string.norletix_pay_issued_on),
                value = viewState.card?.createdAt?.parseTimeStamp()?.formatToMonthDayYear()
                    ?: stringResource(R.string.fragment_issue_details_not_available),
                leadingContent = {
                    Icon(
                        painterResource(R.drawable.ic_calendar),
                        stringResource(R.string.cd_calendar_icon),
                        Modifier.size(24.dp),
                        tint = NorletixTheme.color.gray.gray600,
                    )
                    Spacer(Modifier.width(18.dp))
                },
            )
        }
    }
}
