/*
 * Renders a pay-screen card of tappable rows: a wallet row chosen from the view state's card
 * wallet status, then a divider, then a find-a-shop row. Each row only reports a PayScreenEvent
 * through onEvent, and the caller reacts to it. The wallet row's label and the event it sends come
 * from the same acceptedTerms test, so they stay matched as long as both tests do.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.features.norletix_pay.pay_screen.PayScreenEvent
import com.norletix.go_app.features.norletix_pay.pay_screen.PayViewState
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.table_cells.FLLabelCell

/**
 * Reads viewState only to pick the wallet row and turns taps into events. backgroundColor defaults
 * to the theme's paper colour, and elevation is fixed at 2dp.
 */
@Composable
fun ActionsCard(
    modifier: Modifier = Modifier,
    viewState: PayViewState,
    onEvent: (PayScreenEvent) -> Unit,
    backgroundColor: Color = NorletixTheme.color.paper
) {
    Card(modifier = modifier, backgroundColor = backgroundColor, elevation = 2.dp) {
        // Rows stack top to bottom in the order written. The card adds no padding of its own, so
        // each row carries its own padding: 16dp at start, top and bottom, and 8dp at the end.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the Added status leads to the open-wallet row. Any other status, including a
            // null status, falls to the else branch and shows the add or activate row.
            when (viewState.cardWalletStatus) {
                is CardWalletStatus.Added ->
                    FLLabelCell(
                        Modifier
                            .clickable { onEvent(PayScreenEvent.OpenGoogleWallet) }
                            .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
                        leadingContent = {
                            Icon(imageVector = Icons.Default.CheckCircle, contentDescription = null)
                        },
                        trailingContent = {
                            Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
                        },
                        labelContent = {
                            Text(
                                text = stringResource(id = R.string.norletix_pay_open_google_wallet),
                                color = NorletixTheme.color.gray.gray900,
                                style = NorletixTheme.typography.body1
                            )
                        }
                    )

                else ->
                    FLLabelCell(
                        Modifier
                            .clickable {
                                // A card whose terms are not yet accepted has to be activated first
                                if (viewState.cardWalletStatus?.card?.acceptedTerms == false) {
                                    viewState.cardWalletStatus?.card
                                    onEvent(PayScreenEvent.ShowTermsSheetClicked)
                                } else {
                                    // Also reached when the status, its card or acceptedTerms is
                                    // null, because null == false is false in Kotlin. For example,
                                    // a status with no card sends AddCardToGooglePay rather than
                                    // ShowTermsSheetClicked.
                                    onEvent(PayScreenEvent.AddCardToGooglePay)
                                }
                            }
                            .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
                        leadingContent = {
                            Icon(imageVector = Icons.Default.Add, contentDescription = null)
                        },
                        trailingContent = {
                            Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
                        },
                        labelContent = {
                            val title =
                                if (viewState.cardWalletStatus?.card?.acceptedTerms == false) {
                                    // Repeats the acceptedTerms == false test from the click
                                    // handler above, so the activate label always goes with
                                    // ShowTermsSheetClicked. Changing one test without the other
                                    // would let the label and the action disagree.
                                    stringResource(id = R.string.activate_card)
                                } else {
                                    // Shown in the same cases that send AddCardToGooglePay,
                                    // including a null status or card.
                                    stringResource(id = R.string.norletix_pay_add_to_google_pay)
                                }

                            Text(
                                text = title,
                                color = NorletixTheme.color.gray.gray900,
                                style = NorletixTheme.typography.body1
                            )
                        }
                    )
            }

            // Drawn for every wallet status, so the shop row is always separated from whichever
            // wallet row is shown.
            FLDivider()

            // Present for every wallet status. Tapping it only emits FindAShop, and its icons have
            // no content description, so the text label is what accessibility services read.
            FLLabelCell(
                Modifier
                    .clickable { onEvent(PayScreenEvent.FindAShop) }
                    .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
                leadingContent = {
                    Icon(imageVector = Icons.Default.LocationOn, contentDescription = null)
                },
                trailingContent = {
                    Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
                },
                labelContent = {
                    Text(
                        text = stringResource(id = R.string.norletix_pay_find_a_shop),
                        color = NorletixTheme.color.gray.gray900,
                        style = NorletixTheme.typography.body1
                    )
                }
            )
        }
    }
}
