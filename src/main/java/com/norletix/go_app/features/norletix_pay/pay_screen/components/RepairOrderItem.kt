/*
 * Draws one payable repair order as a card built from a single PayViewState.CardViewState. The
 * card is split into a top area showing the shop's map with its logo over it, and a bottom area
 * with text rows for the vehicle and a ready-to-pay label, the shop name and order total, and a
 * line joining address and approval time next to the item count. The private Shop extension
 * supplies the address part of that line, or null when it cannot be built.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.R
import com.norletix.go_app.features.norletix_pay.pay_screen.PayViewState
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLBorderImage
import org.ocpsoft.prettytime.PrettyTime

/**
 * The caller's modifier sets the card's size. The inner column fills the card, and its two
 * children each take weight 1f, so the map area and the text area split the card's height equally.
 */
@Composable
fun RepairOrderItem(
    modifier: Modifier = Modifier,
    state: PayViewState.CardViewState,
    backgroundColor: Color = NorletixTheme.color.paper
) {
    Card(
        modifier = modifier,
        backgroundColor = backgroundColor,
        elevation = 3.dp
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A Box draws later children above earlier ones, so the logo placed after ShopMap sits
            // on top of the map, vertically centred and inset 16dp from the start edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                ShopMap(Modifier.fillMaxSize(), state.shop)

                // A null logo becomes an empty model. The same shop-directory drawable is passed
                // for the loading, error and placeholder cases, so the slot shows one consistent
                // image until a logo appears.
                FLBorderImage(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(64.dp)
                        .align(Alignment.CenterStart),
                    model = state.shop.logo.orEmpty(),
                    loadingPainter = painterResource(id = R.drawable.ic_shop_directory),
                    errorPainter = painterResource(id = R.drawable.ic_shop_directory),
                    colorFilter = ColorFilter.tint(NorletixTheme.color.gray.gray600),
                    placeholder = R.drawable.ic_shop_directory
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Vehicle and payment status
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_vehicle),
                            tint = NorletixTheme.color.gray.gray900,
                            contentDescription = stringResource(R.string.cd_vehicle_icon),
                            modifier = Modifier.size(15.dp)
                        )
                        Spacer(Modifier.width(5.dp))

                        // A null vehicle name renders as empty text, so the vehicle icon still
                        // shows with nothing beside it.
                        Text(
                            text = state.serviceEntry.vehicleName ?: "",
                            color = NorletixTheme.color.gray.gray900,
                            style = NorletixTheme.typography.callout2
                        )
                    }

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_wallet_fill),
                            tint = NorletixTheme.color.green.core,
                            contentDescription = stringResource(R.string.cd_wallet_icon),
                            modifier = Modifier.size(13.dp)
                        )
                        Spacer(Modifier.width(5.dp))

                        // The label comes from a fixed string resource and not from state, so
                        // every card built by this function shows the ready-to-pay status.
                        Text(
                            text = stringResource(R.string.norletix_pay_ready_to_pay),
                            color = NorletixTheme.color.green.core,
                            style = NorletixTheme.typography.callout2
                        )
                    }
                }

                // Shop and Total
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = state.shop.name ?: "",
                        color = NorletixTheme.color.gray.gray900,
                        style = NorletixTheme.typography.callout1
                    )
                    // The amount is computed by the service entry's totalAmount() and formatted
                    // with the currency symbol of the account in the same state, not the shop.
                    Text(
                        text = state.serviceEntry.totalAmount().formatCurrency(state.account.currencySymbol),
                        color = NorletixTheme.color.gray.gray900,
                        style = NorletixTheme.typography.body1
                    )
                }

                // Address, approval time and item count
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // This is null when city or region is missing or blank; see addressDisplay
                    // below.
                    val addressStr = state.shop.addressDisplay()
                    // The safe-call chain yields null if the repair order, its approvedAt, or the
                    // parsed timestamp is null. Otherwise PrettyTime turns the time into a phrase
                    // relative to now, such as "2 hours ago".
                    val approvedAgo = state.serviceEntry.repairOrder?.approvedAt?.parseTimeStamp()?.let {
                        PrettyTime().format(it)
                    }

                    // listOfNotNull drops whichever part is missing. Both present gives "Austin,
                    // TX • 2 hours ago", one present gives that part alone with no separator, and
                    // neither gives an empty line.
                    Text(
                        text = listOfNotNull(addressStr, approvedAgo).joinToString(" • "),
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.body2
                    )
                    // The count is the size of the list returned by lineItems(), inserted into the
                    // items_count format string.
                    Text(
                        text = stringResource(R.string.items_count, state.serviceEntry.lineItems().size),
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.body2
                    )
                }
            }
        }
    }
}

/**
 * Returns "city, region" only when both are non-blank. City "Austin" with a blank region gives
 * null instead of "Austin, ", and the caller then leaves the address out of the joined line.
 */
private fun Shop.addressDisplay(): String? {
    return if (!city.isNullOrBlank() && !region.isNullOrBlank()) {
        "$city, $region"
    } else null
}
