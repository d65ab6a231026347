package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Image
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.extensions.clickableIf
import com.norletix.go_app.extensions.removeExcessWhitespace
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.PreferredLabel
import com.norletix.go_app.views.compose.ShopNetworkStatus
import com.norletix.go_app.views.compose.table_cells.FLLabelCell
import com.google.android.gms.maps.model.LatLng

@Composable
private fun ShopDetailsCard(
    shop: Shop,
    onEvent: (ShopDetailEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(NorletixTheme.color.white)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = NorletixTheme.color.paper,
        ) {
            Column {

                Spacer(modifier = Modifier.height(16.dp))

                // Copying the coordinates into locals lets Kotlin smart-cast them to non-null for
                // the LatLng constructor, which it cannot do on another object's properties.
                val latitude = shop.latitude
                val longitude = shop.longitude
                // The map is drawn only when both coordinates are present and the shop is not a
                // mobile provider. A null mobileProvider counts as not mobile, because the test is
                // `!= true`.
                if (latitude != null &&
                    longitude != null &&
                    shop.mobileProvider != true
                ) {
                    val latLng = LatLng(latitude, longitude)
                    ShopMap(shop, latLng, onEvent)
                    Spacer(modifier = Modifier.height(8.dp))
                }

                // A null note and a note made only of whitespace are both skipped, so no empty
                // info row is drawn.
                shop.notes?.takeUnless { it.isBlank() }?.let { notes ->
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_info_status),
                            contentDescription = stringResource(id = R.string.cd_info_status_icon),
                            modifier = Modifier.size(32.dp)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = notes,
                            color = NorletixTheme.color.gray.gray900,
                            style = NorletixTheme.typography.callout1
                        )
                    }
                }

                // ShopHours draws its own divider and spacer below. When the hours are null, only
                // the 16.dp spacer from the elvis branch is added, so the gap before the next
                // section stays the same.
                shop.hoursOfOperation?.let {
                    ShopHours(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        it
                    )
                    FLDivider()
                    Spacer(modifier = Modifier.height(16.dp))
                } ?: Spacer(modifier = Modifier.height(16.dp))

                // The description is cleaned before the blank check. The row appears only if the
                // cleaned result is non-null and not blank.
                shop.description.removeExcessWhitespace()?.takeUnless { it.isBlank() }?.let {
                    FLLabelCell(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                        label = stringResource(R.string.fragment_shop_detail_description),
                        icon = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_description),
                                contentDescription = null
                            )
                        },
                        metadata = {
                            Text(
                                text = it,
                                color = NorletixTheme.color.gray.gray900,
                                style = NorletixTheme.typography.callout1
                            )
                        }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // Uses the same null-as-false rule as the map check, so a mobile provider never
                // shows an address. An empty address hides the row.
                if (shop.mobileProvider != true && shop.address().isNotEmpty()) {
                    FLLabelCell(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 0.dp)
                            .testTag("AddressLabelTestTag"),
                        label = stringResource(R.string.address_plain_text),
                        icon = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_location),
                                contentDescription = null
                            )
                        },
                        metadata = {
                            Text(
                                text = shop.address(),
                                color = NorletixTheme.color.teal.teal700,
                                style = NorletixTheme.typography.callout1
                            )
                        },
                        onClick = { onEvent(ShopDetailEvent.ShowMap(shop)) }
                    )
                }

                // Copied into a local for the same reason, so `phone` can be passed as a non-null
                // String.
                val phone = shop.phone
                if (phone != null) {
                    // The spacer sits inside the null check, so a missing phone leaves no extra
                    // gap.
                    Spacer(modifier = Modifier.height(16.dp))
                    FLLabelCell(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 0.dp)
                            .testTag("PhoneLabelTestTag"),
                        label = stringResource(R.string.fragment_shop_detail_phone),
                        icon = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_phone),
                                contentDescription = null
                            )
                        },
                        metadata = {
                            Text(
                                text = phone,
                                color = NorletixTheme.color.teal.teal700,
                                style = NorletixTheme.typography.callout1
                            )
                        },
                        onClick = { onEvent(ShopDetailEvent.CallShop(shop)) }
                    )
                }

                shop.nationalCompany?.name?.let { name ->
                    Spacer(modifier = Modifier.height(16.dp))
                    // This cell has no icon, so it is inset 52.dp from the start. That is the same
                    // start inset the network status message uses.
                    FLLabelCell(
                        modifier = Modifier.padding(start = 52.dp, end = 16.dp, top = 0.dp, bottom = 0.dp),
                        label = stringResource(R.string.fragment_shop_detail_national_provider),
                        metadata = {
                            Text(
                                text = name,
                                color = NorletixTheme.color.gray.gray600,
                                style = NorletixTheme.typography.callout1
                            )
                        }
                    )
                }

                // This trailing gap is always added, whether or not the network section and the
                // preferred label appear.
                Spacer(modifier = Modifier.height(16.dp))

                // A null result skips the whole network section, including its divider. The pair
                // gives the message text and whether a learn-more link follows it.
                getNetworkStatusMessage(shop)?.let { (message, showLearnMoreButton) ->
                    FLDivider()

                    ShopNetworkStatus(
                        shop = shop,
                        modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 4.dp),
                        iconSize = 16.dp
                    )

                    Text(
                        text = buildAnnotatedString {
                            append(message)
                            // Without the link the text is the bare message. With it, ". " and the
                            // learn-more string are appended in green.
                            if (showLearnMoreButton) {
                                withStyle(
                                    style = SpanStyle(
                                        color = NorletixTheme.color.green.green700
                                    )
                                ) {
                                    append(". ")
                                    append(stringResource(id = R.string.fragment_shop_detail_learn_more))
                                }
                            }
                        },
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.caption,
                        modifier = Modifier
                            .padding(52.dp, 0.dp, 16.dp, 16.dp)
                            .clickableIf(showLearnMoreButton) {
                                onEvent(ShopDetailEvent.ShopNetworkStatusClicked(shop))
                            }
                            .testTag("OutOfNetworkMessageLabelTestTag")
                    )
                }

                // The preferred label comes last and carries its own 20.dp bottom padding as the
                // card's final spacing.
                if (shop.isPreferred()) {
                    PreferredLabel(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
                        color = NorletixTheme.color.gray.gray900,
                        style = NorletixTheme.typography.callout1,
                        iconSize = 16.dp
                    )
                }
            }
        }
    }
}
