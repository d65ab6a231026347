/*
 * Renders one nearby shop as a card: a logo beside the name, address, network status, an optional
 * preferred label and a location/rating line, above a row of action buttons. The composable keeps
 * no state of its own. Everything shown is read from the Shop passed in, and each tap is passed
 * back through a callback with that same shop. The layout is a column of two rows. The top row
 * pairs the 80dp image with a text column, and the bottom row shares its width between one or two
 * buttons.
 */
package com.norletix.go_app.features.home.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.round
import com.norletix.go_app.R
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLBorderImage
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.PreferredLabel
import com.norletix.go_app.views.compose.RatingSummary
import com.norletix.go_app.views.compose.ShopNetworkStatus
import java.util.Locale

/**
 * Navigation is left to the caller: onViewClicked and onImHereClicked each receive the shop this
 * card was built from.
 */
@Composable
fun NearbyShop(
    shop: Shop,
    onViewClicked: (Shop) -> Unit,
    onImHereClicked: (Shop) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(NorletixTheme.color.white)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null shop.logo makes the directory icon resource the model itself, and that same
            // icon is also passed as the loading, error and placeholder image; the gray tint is
            // applied to whatever the image shows.
            FLBorderImage(
                modifier = Modifier
                    .size(80.dp),
                model = shop.logo ?: com.norletix.go_app.R.drawable.ic_shop_directory,
                loadingPainter = painterResource(id = com.norletix.go_app.R.drawable.ic_shop_directory),
                errorPainter = painterResource(id = com.norletix.go_app.R.drawable.ic_shop_directory),
                colorFilter = ColorFilter.tint(NorletixTheme.color.gray.gray600),
                placeholder = com.norletix.go_app.R.drawable.ic_shop_directory
            )

            Spacer(modifier = Modifier.width(16.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null name falls back to the localized "not set" string, so the Text never gets
                // null; long names stop at two lines and end in an ellipsis.
                val name = shop.name ?: stringResource(id = com.norletix.go_app.R.string.fragment_shop_detail_not_set)
                Text(
                    text = name,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    color = NorletixTheme.color.gray.gray900,
                    style = NorletixTheme.typography.headline1
                )

                Spacer(modifier = Modifier.height(4.dp))

                // The address has no line limit, so a long address makes the card taller.
                Text(
                    text = shop.address(),
                    color = NorletixTheme.color.gray.gray600,
                    style = NorletixTheme.typography.body2
                )

                Spacer(modifier = Modifier.height(4.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ShopNetworkStatus(
                        shop = shop,
                        inkColor = NorletixTheme.color.gray.gray700,
                        calloutStyle = NorletixTheme.typography.body2,
                        iconSize = 16.dp,
                        spacing = 4.dp
                    )

                    // The 10dp gap is inside the check, so no stray space is left after the status
                    // when the preferred label is absent.
                    if (shop.isPreferred) {
                        Spacer(modifier = Modifier.width(10.dp))
                        PreferredLabel(
                            color = NorletixTheme.color.gray.gray600,
                            style = NorletixTheme.typography.body2,
                            spacing = 4.dp
                        )
                    }

                }

                Spacer(modifier = Modifier.height(4.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Unavailable shops show only the location text. Available shops show the
                    // rating summary first, with a missing average shown as 0.0, and then the
                    // location text after an 8dp gap. In both branches the location text is built
                    // inside the distance let, so a null distance shows no location text at all,
                    // even for a mobile provider.
                    if (shop.isUnavailable) {
                        // The distance is rounded with round(2) and then formatted, and the
                        // resulting string fills the distance format resource.
                        shop.distance?.let { it.round(2).formatNumber() }?.let { formattedDistance ->
                            val locationText = if (shop.mobileProvider == true) {
                                // mobileProvider is nullable, and only an explicit true selects
                                // the mobile-service text; null or false falls through to the
                                // distance text.
                                stringResource(id = com.norletix.go_app.R.string.fragment_shop_detail_mobile_service)
                            } else {
                                stringResource(id = com.norletix.go_app.R.string.fragment_shop_detail_distance_format, formattedDistance)
                            }

                            Text(
                                text = locationText,
                                color = NorletixTheme.color.gray.gray600,
                                style = NorletixTheme.typography.body2
                            )
                        }
                    } else {
                        // Review Summary
                        RatingSummary(shop.averageReviewRating ?: 0.0, shop.calculatedReviewsCount)

                        // Distance Label
                        shop.distance?.let { it.round(2).formatNumber() }?.let { formattedDistance ->
                            Spacer(modifier = Modifier.width(8.dp))

                            // These are the "_with_separator" variants of the same two strings,
                            // used because here the text follows the rating summary on the same
                            // row.
                            val locationText = if (shop.mobileProvider == true) {
                                stringResource(id = com.norletix.go_app.R.string.fragment_shop_detail_mobile_service_with_separator)
                            } else {
                                stringResource(id = com.norletix.go_app.R.string.fragment_shop_detail_distance_format_with_separator, formattedDistance)
                            }

                            Text(
                                text = locationText,
                                color = NorletixTheme.color.gray.gray600,
                                style = NorletixTheme.typography.body2
                            )
                        }
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The view button is built only when shop.phone is non-null. The phone value itself is
            // never read here; only its presence matters, and the tap is sent to onViewClicked.
            shop.phone?.let {
                FLButton(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("CallButtonTestTag"),
                    text = stringResource(R.string.view_plain_text).uppercase(Locale.ROOT),
                    onClick = { onViewClicked.invoke(shop) },
                    buttonColor = NorletixTheme.color.gray.gray50,
                    contentColor = NorletixTheme.color.gray.gray900,
                    textStyle = NorletixTheme.typography.callout2
                )

                // The gap lives inside the let, so when the view button is missing the directions
                // button starts flush at the left.
                Spacer(modifier = Modifier.width(8.dp))
            }

            // Each button has weight 1f, so two buttons split the row evenly, and a lone button
            // takes the full width. The labels are uppercased with Locale.ROOT so the result does
            // not depend on the device locale's casing rules.
            FLButton(
                modifier = Modifier
                    .weight(1f)
                    .testTag("DirectionsButtonTestTag"),
                text = stringResource(R.string.fragment_home_nearby_here).uppercase(Locale.ROOT),
                onClick = { onImHereClicked.invoke(shop) },
                buttonColor = NorletixTheme.color.green.core,
                contentColor = NorletixTheme.color.white,
                textStyle = NorletixTheme.typography.callout2
            )
        }
    }
}
