/*
 * Shows a clickable home-screen card that prompts the user to set up their issued payment card.
 * The card has a small thumbnail of the payment card on the left, a heading and body text beside
 * it, and a close button in the top end corner. NorletixPayHomeCard takes an IssuedCard and two
 * callbacks: a tap anywhere on the card calls onClick, and a tap on the corner button calls
 * onDismissClicked. Two previews, one in night mode, render a demo composable that builds an
 * IssuedCard from fixed sample values.
 */
package com.norletix.go_app.views.compose.norletix_pay

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.ThemeSchemes.AppTheme
import app.theme.ThemeAccessor

import com.norletix.go_app.R
import com.norletix.go_app.models.norletix_pay.CardHolder
import com.norletix.go_app.models.norletix_pay.Individual
import com.norletix.go_app.models.norletix_pay.IssuedCard
import com.norletix.go_app.models.norletix_pay.SpendingControls
import com.norletix.go_app.models.norletix_pay.SpendingLimit
import com.norletix.go_app.models.norletix_pay.Wallet
import com.norletix.go_app.models.norletix_pay.Wallets
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.theme.GoTheme

/** Sample home card with fixed data, shown by the previews. */
@Composable
private fun NorletixPayHomeCardDemo() {
    // One spending limit of 10000.0 with the interval "monthly", in the currency "usd", so the
    // thumbnail has one limit to read.
    val spendingControls = SpendingControls(
        listOf(
            SpendingLimit(
                amount = 10000.0, interval = "monthly"
            )
        ), spendingLimitsCurrency = "usd"
    )

    // Both wallets are marked eligible, and the two are passed to Wallets as the Apple Pay and
    // Google Pay entries.
    val wallet1 = Wallet(eligible = true)
    val wallet2 = Wallet(eligible = true)

    val wallets = Wallets(applePay = wallet1, googlePay = wallet2)
    val individual = Individual(null)
    val cardStatus = IssuedCard.CardStatus.Active
    val cardHolder = CardHolder(name = "John Doe", individual = individual)
    // Two vehicles that differ only by ID.
    val vehicles = listOf(
        Vehicle(
            make = "Ford",
            model = "F150",
            year = 2005,
            name = "2005 F150",
            id = 1
        ),
        Vehicle(
            make = "Ford",
            model = "F150",
            year = 2005,
            name = "2005 F150",
            id = 2
        ),
    )
    // The approved-vehicles mode is SpecificVehicles, and the card carries the two-item vehicles
    // list with vehicleCount set to the matching 2.
    val selectedVehicles = IssuedCard.ApprovedVehicles.SpecificVehicles
    val issuedCard = IssuedCard(
        id = 123,
        stripeId = "ic_1LaMjlR4pldfksjdfl",
        approvedVehicles = selectedVehicles,
        last4 = "4318",
        brand = "Visa",
        expMonth = 4,
        expYear = 2028,
        createdAt = "2022-08-24T10:06:07.657-07:00",
        spendingControls = spendingControls,
        wallets = wallets,
        status = cardStatus,
        cardHolder = cardHolder,
        vehicles = vehicles,
        vehicleCount = 2
    )
    // Both callbacks are empty lambdas, so taps in a preview do nothing.
    NorletixPayHomeCard(issuedCard = issuedCard, onClick = {}, onDismissClicked = {})
}

/**
 * The night-mode preview sets uiMode, so isSystemInDarkTheme() returns true here and AppTheme is
 * given darkTheme = true.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun NorletixPayCardDemoPreview() {
    AppTheme(darkTheme = isSystemInDarkTheme()) {
        NorletixPayHomeCardDemo()
    }
}

/**
 * The default preview uses AppTheme's own default for darkTheme, but the card still wraps itself
 * in AppTheme keyed to the system setting.
 */
@Preview
@Composable
private fun NorletixPayCardPreview() {
    AppTheme {
        NorletixPayHomeCardDemo()
    }
}

/**
 * Draws the setup prompt for issuedCard. The caller's modifier is extended with clickable before
 * it reaches the Card, so any tap on the card that the close button does not take calls onClick.
 */
@Composable
fun NorletixPayHomeCard(
    modifier: Modifier = Modifier,
    issuedCard: IssuedCard,
    onClick: () -> Unit,
    onDismissClicked: () -> Unit,
) {
    // The card applies its own theme, so the ThemeAccessor colours and typography used below
    // resolve whatever theme the caller provides. Light or dark follows the system setting.
    AppTheme(darkTheme = isSystemInDarkTheme()) {
        Card(
            modifier = modifier.clickable(onClick = onClick),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = ThemeAccessor.colors.fills.background.default.paper,
                contentColor = ThemeAccessor.colors.text.copy.ink
            )
        ) {
            // A Box is used so the close button can be layered over the top end of the Row instead
            // of taking up a slot in it.
            Box {
                Row(
                    modifier = Modifier.padding(12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // NorletixPayCard is drawn under GoTheme, not the AppTheme around it, so its
                    // colours and text come from that theme.
                    GoTheme {
                        // The card is shrunk to a 60dp-tall thumbnail, so the corner radius, padding
                        // and number font sizes (5sp and 4sp) are scaled down to match.
                        NorletixPayCard(
                            modifier = Modifier.height(60.dp),
                            issuedCard = issuedCard,
                            shape = RoundedCornerShape(4.dp),
                            contentPadding = 4.dp,
                            titleStyle = TextStyle(fontSize = 5.sp),
                            subtitleStyle = TextStyle(fontSize = 4.sp)
                        )
                    }
                    // Fixed 16dp gap between the thumbnail and the text column.
                    Spacer(
                        modifier = Modifier.width(16.dp)
                    )
                    // weight(1f) gives the column all the row width left after the thumbnail and
                    // the spacer, so long strings wrap instead of pushing the row wider.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Heading from a string resource, in the theme's heading style and ink
                        // colour.
                        Text(
                            stringResource(id = R.string.norletix_pay_setup),
                            color = ThemeAccessor.colors.text.copy.ink,
                            style = ThemeAccessor.typography.heading
                        )
                        // Body line in the copy style. It sits directly under the heading because
                        // the column is top-arranged.
                        Text(
                            stringResource(id = R.string.norletix_pay_you_been_issued),
                            color = ThemeAccessor.colors.text.copy.ink,
                            style = ThemeAccessor.typography.copy
                        )
                    }
                }
                // Dismiss button in the top end corner, sized to the minimum touch target
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(onClick = onDismissClicked)
                        .size(LocalViewConfiguration.current.minimumTouchTargetSize)
                        .align(Alignment.TopEnd)
                        .padding(12.dp),
                    contentAlignment = Alignment.TopEnd
                ) {
                    // In the enclosing Box, padding comes after size in the modifier chain, so the
                    // 12dp is taken from inside the touch-target square. The icon sits at the top
                    // end of what remains, and taps on that padding still reach onDismissClicked.
                    // Because clip comes first, the press ripple is circular.
                    Icon(
                        Icons.Default.Close,
                        "",
                        modifier = Modifier.size(20.dp),
                        tint = ThemeAccessor.colors.icon.pencilOnPaper
                    )
                }
            }
        }
    }
}
