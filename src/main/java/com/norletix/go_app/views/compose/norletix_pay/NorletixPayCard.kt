/*
 * Renders an issued payment card as a fixed-ratio Material Card and can show card data from a web
 * page inside an embedded WebView. NorletixPayCard maps its public arguments onto
 * NorletixPayCardContent, and CardInfoWebView loads a URL with a token header. In CardInfoWebView,
 * one remembered flag drives a shimmer placeholder until the page reports full progress. The two
 * previews render NorletixPayCardDemo in light and dark themes, and the demo stacks one card with
 * default options above one with actions enabled.
 */
package com.norletix.go_app.views.compose.norletix_pay

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.shimmer

import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.view.MotionEvent
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.norletix.go_app.features.norletix_pay.pay_screen.util.CardDataParams
import com.norletix.go_app.models.norletix_pay.CardHolder
import com.norletix.go_app.models.norletix_pay.Individual
import com.norletix.go_app.models.norletix_pay.IssuedCard
import com.norletix.go_app.models.norletix_pay.SpendingControls
import com.norletix.go_app.models.norletix_pay.SpendingLimit
import com.norletix.go_app.models.norletix_pay.Wallet
import com.norletix.go_app.models.norletix_pay.Wallets
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.theme.ColorTheme
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.fullstory.FS

/**
 * Wraps NorletixPayCardContent in a Material Card on the paper color. Every styling and state
 * argument passes straight through. The notification and reset-date params are optional and
 * default to null.
 */
@Composable
fun NorletixPayCard(
    modifier: Modifier = Modifier,
    issuedCard: IssuedCard,
    elevation: Dp = 1.dp,
    shape: RoundedCornerShape = RoundedCornerShape(11.dp),
    contentPadding: Dp = 20.dp,
    titleStyle: TextStyle = NorletixTheme.typography.body1,
    subtitleStyle: TextStyle = NorletixTheme.typography.callout2,
    isLocked: Boolean = false,
    notificationParams: CardDataParams? = null,
    cardResetDateParams: CardDataParams? = null,
    showActions: Boolean = false,
    onMenuClick: () -> Unit = {},
) {
    // The aspect ratio fixes height from width, so a 318dp wide card is 200dp tall. Arguments are
    // passed on under other names: isLocked becomes showCardInfo, notificationParams becomes
    // cardNumber, cardResetDateParams becomes cardCvc, showActions becomes canShowCardInfo and
    // onMenuClick becomes showCardInfoClicked. NorletixPayCardContent returns a value that the
    // trailing () then invokes.
    Card(
        modifier = modifier.aspectRatio(1.59f),
        shape = shape,
        backgroundColor = NorletixTheme.color.paper,
        elevation = elevation,
        content = {
            NorletixPayCardContent(
                cardPadding = contentPadding,
                showCardInfo = isLocked,
                cardNumber = notificationParams,
                issuedCard = issuedCard,
                cardNumberTextStyle = titleStyle,
                cardCvc = cardResetDateParams,
                cardNameTextStyle = subtitleStyle,
                canShowCardInfo = showActions,
                showCardInfoClicked = onMenuClick,
            )()
        },
    )
}

/**
 * Shows the page at params.url, sending params.token in a "Bearer-Token" request header, and
 * covers the view with a gray shimmer until loading finishes.
 */
@Composable
internal fun CardInfoWebView(modifier: Modifier = Modifier, params: CardDataParams) {
    val cardBackgroundColor = NorletixTheme.color.white
    // Remembered so the flag survives recomposition. It starts true so the shimmer shows before
    // the first load. Only the chrome client's progress callback clears it, and nothing sets it
    // back, so later loads show no shimmer.
    val showWebView = remember { mutableStateOf(true) }

    // Factory builds the WebView once, and update then calls FS.trackWebView on it before loadUrl.
    // Content debugging is a process-wide static switch, turned on here only when the app carries
    // FLAG_DEBUGGABLE.
    AndroidView(
        modifier = modifier.placeholder(
            visible = showWebView.value,
            color = NorletixTheme.color.gray.gray50,
            highlight = PlaceholderHighlight.shimmer(cardBackgroundColor),
        ),
        factory = { context ->
            WebView.setWebContentsDebuggingEnabled(
                (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )
            WebView(context).apply {
                // The loaded card page may rely on scripts, so JavaScript stays on.
                settings.javaScriptEnabled = true
                // Consume move events so the web content can't be scrolled
                setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_MOVE }
                // The touch listener returns false for every action except ACTION_MOVE, so taps
                // still reach the page. Hiding both scroll bars keeps the view looking static.
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                // Page progress is the only signal used to end the placeholder, and no
                // WebViewClient is set.
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)
                        // Progress runs from 0 to 100. Only the final value hides the placeholder,
                        // so a page that never reaches 100 stays covered.
                        if (newProgress == 100) {
                            showWebView.value = false
                        }
                    }
                }
            }
        },
        update = {
            val url = params.url
            val headerName = "Bearer-Token"
            val headerValue = params.token

            val headers = mapOf(headerName to headerValue)
            FS.trackWebView(it)
            it.loadUrl(url, headers)
        }
    )
}

/**
 * Light-theme preview of the demo cards.
 */
@Composable
@Preview
private fun NorletixPayCardPreview() {
    // The default GoTheme gives the light palette.
    GoTheme {
        NorletixPayCardDemo()
    }
}

/**
 * Dark preview: uiMode sets night mode for the preview, and the theme is forced to DARK as well.
 */
@Composable
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun NorletixPayCardDarkPreview() {
    // The theme is passed explicitly rather than read from the night uiMode.
    GoTheme(theme = ColorTheme.DARK) {
        NorletixPayCardDemo()
    }
}

/**
 * Column of two sample cards used only by the previews.
 */
@Composable
internal fun NorletixPayCardDemo() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Sample card with a monthly spending limit, two wallets both enabled, an active status
        // and two identical vehicles.
        val issuedCard =
            IssuedCard(
                123,
                "ic_1LaMjlR4pldfksjdfl",
                IssuedCard.ApprovedVehicles.SpecificVehicles,
                "4318",
                "Visa",
                4,
                2028,
                "2022-08-24T10:06:07.657-07:00",
                SpendingControls(
                    listOf(SpendingLimit(10000.00, "monthly")),
                    "usd"
                ),
                Wallets(
                    Wallet(true),
                    Wallet(true)
                ),
                IssuedCard.CardStatus.Active,
                CardHolder(
                    "John Doe",
                    Individual(
                        null
                    )
                ),
                vehicles = mutableListOf(
                    Vehicle(
                        id = 1,
                        name = "2005 F150",
                        year = 2005,
                        model = "F150",
                        make = "Ford"
                    ),
                    Vehicle(
                        id = 2,
                        name = "2005 F150",
                        year = 2005,
                        model = "F150",
                        make = "Ford"
                    )
                ),
                2
            )
        // All other options keep their defaults, so showActions is false and both param objects
        // are null.
        NorletixPayCard(
            modifier = Modifier.fillMaxWidth(),
            issuedCard = issuedCard
        )
        // Gap between the two sample cards.
        Spacer(modifier = Modifier.height(8.dp))
        // Built from exactly the same values as issuedCard. The two previews differ only in the
        // options passed to NorletixPayCard below.
        val lockedIssuedCard =
            IssuedCard(
                123,
                "ic_1LaMjlR4pldfksjdfl",
                IssuedCard.ApprovedVehicles.SpecificVehicles,
                "4318",
                "Visa",
                4,
                2028,
                "2022-08-24T10:06:07.657-07:00",
                SpendingControls(
                    listOf(SpendingLimit(10000.00, "monthly")),
                    "usd"
                ),
                Wallets(
                    Wallet(true),
                    Wallet(true)
                ),
                IssuedCard.CardStatus.Active,
                CardHolder(
                    "John Doe",
                    Individual(
                        null
                    )
                ),
                vehicles = mutableListOf(
                    Vehicle(
                        id = 1,
                        name = "2005 F150",
                        year = 2005,
                        model = "F150",
                        make = "Ford"
                    ),
                    Vehicle(
                        id = 2,
                        name = "2005 F150",
                        year = 2005,
                        model = "F150",
                        make = "Ford"
                    )
                ),
                2
            )
        // Only showActions is set here, and it reaches the content as canShowCardInfo. isLocked
        // stays false despite the variable name.
        NorletixPayCard(
            modifier = Modifier.fillMaxWidth(),
            issuedCard = lockedIssuedCard,
            showActions = true
        )
    }
}
