package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.round
import com.norletix.go_app.R
import com.norletix.go_app.extensions.clickableIf
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLBorderImage
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.PreferredLabel
import com.norletix.go_app.views.compose.RatingSummary
import com.norletix.go_app.views.compose.ShopNetworkStatus
import tokens.getDarkColors
import tokens.getDefaultColors

// Header of the shop detail screen: logo, name, network status, rating, distance,
// action buttons and the network status message.
@Composable
internal fun ShopDetailHeader(
    shop: Shop,
    isPreferredDisabled: Boolean,
    showPreferredButton: Boolean,
    onEvent: (ShopDetailEvent) -> Unit,
) {
    val context = LocalContext.current
    // Colours come from the system dark-mode setting rather than NorletixTheme. They are used only
    // for the network status message background and the "learn more" span.
    val themeColors = if (isSystemInDarkTheme()) getDarkColors() else getDefaultColors()

    Column(modifier = Modifier.background(NorletixTheme.color.paper)) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FLBorderImage(
                imageUrl = shop.logo,
                placeholderPainter = painterResource(R.drawable.ic_shop_directory),
                errorPainter = painterResource(R.drawable.ic_shop_directory),
                colorFilter = ColorFilter.tint(NorletixTheme.color.gray.gray600),
                placeholderContentDescription = R.drawable.ic_shop_directory,
                modifier = Modifier.size(80.dp),
            )

            Spacer(modifier = Modifier.width(16.dp))

            Column {
                // A null shop name falls back to the "not set" string. Long names are cut to two
                // lines with an ellipsis.
                Text(
                    text = shop.name ?: stringResource(R.string.fragment_shop_detail_not_set),
                    style = NorletixTheme.typography.headline1,
                    color = NorletixTheme.color.gray.gray900,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )

                Spacer(modifier = Modifier.height(4.dp))

                Row(verticalAlignment = Alignment.CenterVertically) {
                    ShopNetworkStatus(
                        shop = shop,
                        color = NorletixTheme.color.gray.gray700,
                        style = NorletixTheme.typography.body2,
                        showPreferredLabel = false,
                        iconSize = 16.dp,
                        spacing = 4.dp,
                    )

                    // The preferred label is drawn here instead of by ShopNetworkStatus, which
                    // gets showPreferredLabel = false above.
                    if (shop.isPreferred) {
                        Spacer(modifier = Modifier.width(10.dp))
                        PreferredLabel(
                            color = NorletixTheme.color.gray.gray600,
                            style = NorletixTheme.typography.body2,
                            showIcon = true,
                            spacing = 4.dp,
                        )
                    }
                }

                Spacer(modifier = Modifier.height(4.dp))

                Row {
                    // An unavailable shop shows no rating. Its distance text then uses the variant
                    // without a separator, because nothing comes before it in the row.
                    if (!shop.isUnavailable) {
                        // A missing average rating is passed as 0.0, so the summary still renders.
                        RatingSummary(shop.averageReviewRating ?: 0.0, shop.calculatedReviewsCount)
                        // Distance is rounded to two places before formatting, e.g. 3.14159
                        // becomes 3.14. A null distance hides this text entirely, even for a
                        // mobile provider.
                        shop.distance?.round(2)?.formatNumber()?.let { distance ->
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = if (shop.mobileProvider == true) {
                                    stringResource(R.string.fragment_shop_detail_mobile_service_with_separator)
                                } else {
                                    stringResource(
                                        R.string.fragment_shop_detail_distance_format_with_separator,
                                        distance
                                    )
                                },
                                style = NorletixTheme.typography.body2,
                                color = NorletixTheme.color.gray.gray600,
                            )
                        }
                    } else {
                        shop.distance?.round(2)?.formatNumber()?.let { distance ->
                            Text(
                                text = if (shop.mobileProvider == true) {
                                    stringResource(R.string.fragment_shop_detail_mobile_service)
                                } else {
                                    stringResource(R.string.fragment_shop_detail_distance_format, distance)
                                },
                                style = NorletixTheme.typography.body2,
                                color = NorletixTheme.color.gray.gray600,
                            )
                        }
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
        ) {
            // The call button and its trailing spacer appear only when a phone number exists.
            // Directions then fills the row alone or beside the preferred button.
            shop.phone?.let {
                // Keyed on onEvent and shop, so the click lambda is rebuilt when the shop changes
                // and otherwise kept across recompositions.
                val onCallClick = remember(onEvent, shop) { { callButtonClick(onEvent, shop) } }
                FLButton(
                    text = stringResource(R.string.fragment_shop_directory_call).uppercase(),
                    onClick = onCallClick,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("CallButtonTestTag"),
                    backgroundColor = NorletixTheme.color.gray.gray50,
                    textColor = NorletixTheme.color.gray.gray900,
                    textStyle = NorletixTheme.typography.callout2,
                )

                Spacer(modifier = Modifier.width(8.dp))
            }

            val onDirectionsClick = remember(onEvent, shop) { { directionsClick(onEvent, shop) } }
            FLButton(
                text = stringResource(R.string.fragment_shop_directory_directions).uppercase(),
                onClick = onDirectionsClick,
                modifier = Modifier
                    .weight(1f)
                    .testTag("DirectionsButtonTestTag"),
                backgroundColor = NorletixTheme.color.gray.gray50,
                textColor = NorletixTheme.color.gray.gray900,
                textStyle = NorletixTheme.typography.callout2
            )

            if (showPreferredButton) {
                Spacer(modifier = Modifier.width(8.dp))

                // context is part of the key because preferredClick receives it along with the
                // enclosing RowScope.
                val onPreferredClick = remember(onEvent, shop, context) {
                    { preferredClick(onEvent, this@Row, shop, context) }
                }
                // The button is fixed at 40dp while call and directions share the remaining width
                // through weight(1f). It is disabled while isPreferredDisabled is true.
                Button(
                    onClick = onPreferredClick,
                    enabled = !isPreferredDisabled,
                    modifier = Modifier
                        .size(40.dp)
                        .testTag("PreferredShopButtonTag"),
                    colors = ButtonDefaults.buttonColors(backgroundColor = NorletixTheme.color.gray.gray50),
                    shape = RoundedCornerShape(4.dp),
                    contentPadding = PaddingValues(8.dp),
                ) {
                    Icon(
                        painter = if (shop.isPreferred) {
                            painterResource(id = R.drawable.ic_heart_filled)
                        } else {
                            painterResource(id = R.drawable.ic_heart)
                        },
                        contentDescription = stringResource(R.string.cd_heart_icon),
                        modifier = Modifier.size(24.dp),
                        tint = NorletixTheme.color.gray.gray900,
                    )
                }
            }
        }

        // The message block appears only when getNetworkStatusMessage returns a pair. first is the
        // message text, and second decides whether "learn more" is appended and the text is
        // clickable.
        getNetworkStatusMessage(shop = shop)?.let { networkStatusMessage ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(NorletixTheme.color.white),
                contentAlignment = Alignment.TopStart,
            ) {
                // Any status other than Verified or Unverified falls to the secondary success
                // fill.
                val backgroundColor = when (shop.verificationStatus()) {
                    Shop.VerificationStatus.Verified -> {
                        themeColors.fills.success.background
                    }

                    Shop.VerificationStatus.Unverified -> {
                        themeColors.fills.warning.subtle.background
                    }

                    else -> {
                        themeColors.fills.success.secondary
                    }
                }
                // Padding comes before clip and background, so the rounded fill is inset 16dp from
                // the white box edges, with no bottom inset.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                        )
                        .clip(RoundedCornerShape(8.dp))
                        .background(backgroundColor),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    ShopNetworkStatus(
                        shop = shop,
                        modifier = Modifier.Companion.padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 4.dp,
                        ),
                        spacing = 8.dp,
                    )
                    val netwrokStatusMessage = buildAnnotatedString {
                        append(networkStatusMessage.first)
                        // This same flag enables the click handler below, so a message without the
                        // link cannot be tapped.
                        if (networkStatusMessage.second) {
                            withStyle(
                                SpanStyle(
                                    color = themeColors.text.brand.primary,
                                    fontWeight = FontWeight.Bold,
                                )
                            ) {
                                // The space is inside the styled span, so it takes the brand
                                // colour and bold weight along with the link text.
                                append(" ")
                                append(stringResource(R.string.fragment_shop_detail_learn_more))
                            }
                        }
                    }
                    // Keyed on context only, because networkMessageClick uses nothing else from
                    // this scope.
                    val onMessageClick = remember(context) { { networkMessageClick(context) } }
                    Text(
                        modifier = Modifier
                            .padding(
                                horizontal = 16.dp,
                            )
                            .padding(bottom = 16.dp)
                            .clickableIf(
                                enabled = networkStatusMessage.second,
                                onClick = onMessageClick,
                            )
                            .testTag("OutOfNetworkMessageLabelTestTag"),
                        text = netwrokStatusMessage,
                        style = NorletixTheme.typography.caption,
                        color = NorletixTheme.color.pencilOnClipboard,
                    )
                }
            }
        }
    }
}
