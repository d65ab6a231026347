/*
 * Shows a card with three label rows separated by dividers: an approved-ROs heading, the approved
 * vehicles, and the card's spending limit. Every value shown comes from the PayViewState passed
 * in. The only output is PayScreenEvent.ShowApprovedVehicles, sent through onEvent when the
 * vehicle row is tapped while the state holds specific vehicles. The vehicles label and the
 * all-vehicles text go through applyPreferences, using preferences built from the account in the
 * state.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.R
import com.norletix.go_app.extensions.displayText
import com.norletix.go_app.features.norletix_pay.pay_screen.PayScreenEvent
import com.norletix.go_app.features.norletix_pay.pay_screen.PayViewState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.table_cells.FLLabelCell

/**
 * Holds no state of its own, so the card only changes when the caller passes a new viewState;
 * color defaults to the theme's paper color.
 */
@Composable
fun SpendingControlSection(
    modifier: Modifier = Modifier,
    viewState: PayViewState,
    onEvent: (event: PayScreenEvent) -> Unit,
    color: Color = NorletixTheme.color.paper,
) {
    // The caller's modifier goes only on the card, while each row sets its own padding.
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
            // Both content slots are empty lambdas, so this row shows only its label text and no
            // value.
            FLLabelCell(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                verticalAlignment = Alignment.Top,
                label = stringResource(R.string.norletix_pay_approved_ros),
                labelContent = {},
                valueContent = {},
            )
            FLDivider()
            FLLabelCell(
                modifier = Modifier
                    .clickable {
                        // The clickable modifier is attached whatever the state, but the event is
                        // sent only for Some, so a tap with All or Empty does nothing.
                        if (viewState.approvedVehiclesState is PayViewState.ApprovedVehiclesState.Some) {
                            onEvent(PayScreenEvent.ShowApprovedVehicles)
                        }
                    }
                    .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
                verticalAlignment = Alignment.Top,
                label = stringResource(R.string.norletix_pay_approved_vehicles).applyPreferences(
                    preferences = getPreferences(viewState.account),
                ),
                labelContent = {},
                actionContent = {
                    if (viewState.approvedVehiclesState is PayViewState.ApprovedVehiclesState.Some) {
                        // The chevron uses the same Some check as the click handler, so the arrow
                        // appears exactly when a tap will send an event; if one condition changes,
                        // the other must change with it.
                        Icon(
                            painter = painterResource(R.drawable.ic_chevron_right),
                            contentDescription = stringResource(R.string.cd_chevron_right),
                            tint = NorletixTheme.color.gray.gray300,
                        )
                    }
                },
                valueContent = {
                    Column(
                        modifier = Modifier.padding(top = 8.dp),
                    ) {
                        // Each of the three approved-vehicle states gets its own text; All and
                        // Empty each show one fixed string.
                        when (val approvedVehiclesState = viewState.approvedVehiclesState) {
                            is PayViewState.ApprovedVehiclesState.All -> {
                                Text(
                                    text = stringResource(R.string.all_vehicles).applyPreferences(preferences = getPreferences(viewState.account)),
                                    color = NorletixTheme.color.gray.gray900,
                                    style = NorletixTheme.typography.body1,
                                )
                            }

                            is PayViewState.ApprovedVehiclesState.Some -> {
                                // Some produces one Text per vehicle. An empty vehicles list
                                // therefore shows nothing under the label. A vehicle with year
                                // 2019, no make and model "Van" shows "2019 Van", and a vehicle
                                // with all three fields null shows an empty line.
                                for (vehicle in approvedVehiclesState.vehicles) {
                                    // Year, make and model, skipping the missing parts
                                    val text = listOfNotNull(vehicle.year?.toString(), vehicle.make, vehicle.model).joinToString(" ")
                                    Text(text = text, color = NorletixTheme.color.gray.gray900, style = NorletixTheme.typography.body1)
                                }
                            }

                            is PayViewState.ApprovedVehiclesState.Empty -> {
                                // Unlike the All string, this text is not passed through
                                // applyPreferences.
                                Text(
                                    text = stringResource(R.string.none),
                                    color = NorletixTheme.color.gray.gray900,
                                    style = NorletixTheme.typography.body1,
                                )
                            }
                        }
                    }
                },
            )
            // Separates the vehicles row from the spending limit row, matching the divider between
            // the first two rows.
            FLDivider()
            // The spending text falls back to the not-available string when cardWalletStatus, its
            // card or the card's spendingControls is null; otherwise displayText formats the
            // controls with the account's currency symbol.
            FLLabelCell(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                label = stringResource(R.string.norletix_pay_spending_limit),
                labelContent = {},
                valueContent = {
                    val context = LocalContext.current
                    val spendingPolicy = viewState.cardWalletStatus?.card?.spendingControls
                        ?.displayText(context, viewState.account.currencySymbol)
                        ?: stringResource(R.string.fragment_issue_details_not_available)

                    Text(text = spendingPolicy, color = NorletixTheme.color.gray.gray900, style = NorletixTheme.typography.body1)
                },
            )
        }
    }
}
