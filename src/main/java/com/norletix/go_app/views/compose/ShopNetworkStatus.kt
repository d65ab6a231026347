package com.norletix.go_app.views.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

@Preview(showBackground = true)
@Composable
private fun ShopNetorkStatusPreview() {
    GoTheme {
        ShopNetworkStatus(
            shop = Shop(
                id = 5,
                name = "Example Shop",
                registeredWithAutoIntegrate = true,
                acceptedNorletixTermsAt = "2024-01-01T00:00:00Z",
                featuresByCategory = emptyMap(),
                orderedFeatures = emptyList(),
            ),
        )
    }
}
/**
 * A reusable composable that displays network status of a shop.
 *
 * @param inkColor Color for the verified/unverified status label.
 * @param calloutStyle Text style for the verified/unverified label.
 * @param pencilColor Color for the transaction count suffix.
 * @param bodyStyle Text style for the transaction count suffix.
 * @param compact When true, uses a shorter localized string for the transaction count.
 * @param showTransactions Whether to display the transaction count subtitle.
 * @param iconSize Size of the badge status icon.
 * @param spacing Space between the icon and the label text.
 */
@Composable
fun ShopNetworkStatus(
    shop: Shop,
    modifier: Modifier = Modifier,
    inkColor: Color = NorletixTheme.color.ink,
    calloutStyle: TextStyle = NorletixTheme.typography.callout1,
    pencilColor: Color = NorletixTheme.color.pencilOnClipboard,
    bodyStyle: TextStyle = NorletixTheme.typography.body1,
    compact: Boolean = false,
    showTransactions: Boolean = true,
    iconSize: Dp = 20.dp,
    spacing: Dp = 6.dp,
    labelColor: Color? = null,
    color: Color? = null,
    networkColor: Color? = null,
    textColor: Color? = null,
    labelStyle: TextStyle? = null,
    style: TextStyle? = null,
    networkTextStyle: TextStyle? = null,
    textStyle: TextStyle? = null,
    showPreferredLabel: Boolean = false,
) {
    // Screens name the colors and styles in several ways: the label's (the verification status)
    // are inkColor and calloutStyle, the other text's pencilColor and bodyStyle. The preferred
    // label is drawn by the caller beside this status, so showPreferredLabel changes nothing here.
    val inkColor = labelColor ?: color ?: networkColor ?: inkColor
    val pencilColor = textColor ?: pencilColor
    val calloutStyle = labelStyle ?: style ?: networkTextStyle ?: calloutStyle
    val bodyStyle = textStyle ?: bodyStyle
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Any status other than Verified or Unverified shows the close icon. This matches the
        // "unavailable" label chosen below.
        val statusIcon = when {
            shop.verificationStatus() == Shop.VerificationStatus.Verified -> R.drawable.ic_verified_check
            shop.verificationStatus() == Shop.VerificationStatus.Unverified -> R.drawable.ic_check_circle
            else -> R.drawable.ic_close_circle
        }
        // The content description is the same for every status. Screen readers get the status from
        // the label text.
        Image(
            painter = painterResource(id = statusIcon),
            contentDescription = stringResource(R.string.cd_badge_icon),
            modifier = Modifier.size(iconSize)
        )
        Spacer(modifier = Modifier.width(spacing))
        
        // Each status maps to the same branch order as the icon above, so icon and label stay
        // paired.
        val verificationText = when (shop.verificationStatus()) {
            Shop.VerificationStatus.Verified -> stringResource(R.string.verified)
            Shop.VerificationStatus.Unverified -> stringResource(R.string.unverified)
            else -> stringResource(R.string.unavailable)
        }
        
        // compact matters only when showTransactions is true. Otherwise both flags give null.
        val transactionCountText = when {
            showTransactions && compact -> stringResource(R.string.fragment_repair_status_verified_transactions_compact)
            showTransactions -> stringResource(R.string.fragment_repair_status_verified_transactions)
            else -> null
        }

        Text(
            text = buildAnnotatedString {
                // Only size, weight, style and family are copied from calloutStyle, so its other
                // settings such as line height or letter spacing have no effect here. inkColor
                // always replaces the style's own color.
                withStyle(
                    style = SpanStyle(
                        color = inkColor,
                        fontSize = calloutStyle.fontSize,
                        fontWeight = calloutStyle.fontWeight,
                        fontStyle = calloutStyle.fontStyle,
                        fontFamily = calloutStyle.fontFamily
                    )
                ) {
                    append(verificationText)
                }

                // When showTransactions is false this is null, so the Text holds only the status
                // label and no separator.
                transactionCountText?.let { countText ->
                    withStyle(
                        style = SpanStyle(
                            color = pencilColor,
                            fontSize = bodyStyle.fontSize,
                            fontWeight = bodyStyle.fontWeight,
                            fontStyle = bodyStyle.fontStyle,
                            fontFamily = bodyStyle.fontFamily
                        )
                    ) {
                        // The leading space and bullet join the count to the status label inside
                        // the same Text, so both wrap and align as one line.
                        append(" • $countText")
                    }
                }
            }
        )
    }
}
