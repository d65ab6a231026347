/*
 * Renders one nearby shop as a white card: a logo beside the shop's name, address, network and
 * preferred status, and a rating-and-distance line, with a row of action buttons below. It reads
 * everything from the passed Shop on each composition and keeps no state of its own. Tapping a
 * button hands the same shop back through one of the two callbacks. Two flags shape the distance
 * line: isUnavailable decides whether a rating is drawn and which string variants are used, and
 * mobileProvider swaps the distance for a mobile-service label.
 */
package com.norletix.go_app.features.homev2.ui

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
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatNumber
import com.norletix.go_app.extensions.round
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLBorderImage
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.PreferredLabel
import com.norletix.go_app.views.compose.RatingSummary
import com.norletix.go_app.views.compose.ShopNetworkStatus

/**
 * Both callbacks receive the exact Shop instance that was rendered, and the caller's lambdas
 * decide what follows a tap. Button labels are uppercased here on every composition rather than
 * stored that way in resources.
 */
@Composable
fun NearbyShop(shop: Shop, onViewClicked: (Shop) -> Unit, onImHereClicked: (Shop) -> Unit) {

    // Background comes before padding in the modifier chain, so the white fill also covers the
    // 16.dp inset around the content.
    Column(
        modifier = Modifier
            .background(NorletixTheme.color.white)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {

            // top row
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    val painter = painterResource(id = R.drawable.ic_shop_directory)
                    val errorPainter = painterResource(id = R.drawable.ic_shop_directory)
                    FLBorderImage(
                        modifier = Modifier.size(80.dp),
                        model = shop.logo,
                        loadingPainter = painter,
                        errorPainter = errorPainter,
                        colorFilter = ColorFilter.tint(NorletixTheme.color.gray.gray600),
                        placeholder = R.drawable.ic_shop_directory
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        content = {
                            Text(text = shop.name ?: stringResource(id = R.string.fragment_shop_detail_not_set),
                                color = NorletixTheme.color.gray.gray900,
                                overflow = TextOverflow.Ellipsis,
                                maxLines  = 2,
                                style = NorletixTheme.typography.headline1)

                            Spacer(modifier = Modifier.height(4.dp))
                            Text(text = shop.address(),
                                color = NorletixTheme.color.gray.gray600,
                                style = NorletixTheme.typography.body2)

                            Spacer(modifier = Modifier.height(4.dp))
                            Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                                content = {

                                    ShopNetworkStatus(shop = shop,
                                        textColor = NorletixTheme.color.gray.gray700,
                                        textStyle = NorletixTheme.typography.body2,
                                        showTransactions = false,
                                        iconSize = 16.dp,
                                        spacing = 4.dp)

                                    if (shop.isPreferred){
                                        // The 10.dp gap sits inside the isPreferred check, so a
                                        // shop that is not preferred shows its network status with
                                        // no trailing space after it.
                                        Spacer(modifier = Modifier.width(10.dp))
                                        PreferredLabel(color = NorletixTheme.color.gray.gray600,
                                            style = NorletixTheme.typography.body2,
                                            includeStar = true,
                                            spacing = 4.dp)
                                    }
                                }
                            )

                            Spacer(modifier = Modifier.height(4.dp))

                            // rating and distance row
                            Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                                content = {
                                    if (!shop.isUnavailable) {
                                        // A null average rating is drawn as 0.0 rather than hiding
                                        // the summary. Only unavailable shops skip the rating,
                                        // through the else branch below.
                                        RatingSummary(rating = shop.averageReviewRating ?: 0.0, reviewCount = shop.calculatedReviewsCount)

                                        // A null distance stays null here, which hides both the
                                        // spacer and the text below. Otherwise the value goes
                                        // through round(2) and then formatNumber before it is
                                        // inserted into the string resource.
                                        val distance = shop.distance?.let { it.round(2).formatNumber() }
                                        if (distance != null) {
                                            // This spacer separates the text from the rating
                                            // summary. It is added only when text will follow, so
                                            // a shop without a distance has no dangling gap.
                                            Spacer(modifier = Modifier.width(8.dp))

                                            // Comparing with true treats a null mobileProvider as
                                            // false, so the distance format is used. A mobile
                                            // provider still needs a non-null distance to reach
                                            // this point: with no distance it shows neither the
                                            // mobile label nor a distance.
                                            val text = if (shop.mobileProvider == true)
                                                // This branch uses the _with_separator resources
                                                // because the text follows a rating on the same
                                                // line. The unavailable branch below, where nothing
                                                // precedes the text, uses the plain variants.
                                                stringResource(id = R.string.fragment_shop_detail_mobile_service_with_separator)
                                            else
                                                stringResource(id = R.string.fragment_shop_detail_distance_format_with_separator, distance)

                                            Text(text = text,
                                                color = NorletixTheme.color.gray.gray600,
                                                style = NorletixTheme.typography.body2)
                                        }

                                    } else {
                                        // out of network

                                        val distance = shop.distance?.let { it.round(2).formatNumber() }
                                        // For an out-of-network shop, no rating or leading spacer
                                        // is drawn, so the distance or mobile label starts the row
                                        // on its own.
                                        if (distance != null){

                                            // The same rule applies here: null mobileProvider
                                            // counts as false. The formatted distance is computed
                                            // but not inserted when the mobile-service label is
                                            // chosen.
                                            val text = if (shop.mobileProvider == true)
                                                stringResource(id = R.string.fragment_shop_detail_mobile_service)
                                            else
                                                stringResource(id = R.string.fragment_shop_detail_distance_format, distance)

                                            Text(text = text,
                                                color = NorletixTheme.color.gray.gray600,
                                                style = NorletixTheme.typography.body2)
                                        }
                                    }
                                }
                            )
                        }
                    )
                }
            )

            Spacer(modifier = Modifier.height(16.dp))

            // bottom two buttons
            Row (modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                content = {
                    if (shop.phone != null){
                        // This button appears only when shop.phone is non-null. It shows the View
                        // label and calls onViewClicked. Both buttons use weight(1f): with a
                        // phone, each takes half the row minus the 8.dp gap; without one, the
                        // second button takes the full width.
                        FLButton(
                            modifier = Modifier
                                .weight(1f)
                                .testTag("CallButtonTestTag"),
                            text = stringResource(id = R.string.fragment_shop_detail_view).uppercase(),
                            onClick = { onViewClicked(shop) },
                            disabled = false,
                            buttonColor = NorletixTheme.color.gray.gray50,
                            contentColor = NorletixTheme.color.gray.gray900,
                            textStyle = NorletixTheme.typography.callout2,
                        )
                        // The gap lives inside the phone check, so a lone second button has no
                        // leftover space to its left.
                        Spacer(modifier = Modifier.width(8.dp))
                    }

                    FLButton(
                        modifier = Modifier
                            .weight(1f)
                            .testTag("DirectionsButtonTestTag"),
                        text = stringResource(id = R.string.fragment_home_nearby_here).uppercase(),
                        onClick = { onImHereClicked(shop) },
                        disabled = false,
                        buttonColor = NorletixTheme.color.green.core,
                        contentColor = NorletixTheme.color.white,
                        textStyle = NorletixTheme.typography.callout2,
                    )
                })
        })
}
