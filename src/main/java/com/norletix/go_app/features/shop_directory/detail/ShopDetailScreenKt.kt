/*
 * Builds Compose sections of a shop detail screen: a collapsible card of feature chips, a preview
 * of the header, a star rating card, a paged carousel of reviews, and a helper that picks a status
 * message for a shop. Shop and review data come in as parameters. User actions leave only through
 * the onEvent callback as ShopDetailEvent values. The one piece of local UI state is the expand
 * flag inside ShopFeatures, which each call site owns separately.
 */
package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Chip
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.compose.FLDivider
import modifiers.clickableSingle
import com.google.accompanist.flowlayout.FlowRow
import com.jakewharton.threetenabp.AndroidThreeTen
import java.util.Locale
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.ui.platform.testTag
import com.norletix.go_app.models.StarEditMode
import com.norletix.go_app.models.maintenance_provider_review.MaintenanceProviderReview
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.RatingBar
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ShopFeatures(title: String, features: List<String>) {
    // Kept with remember rather than rememberSaveable, so the expanded state resets to collapsed
    // when this composable leaves the composition or the activity is recreated.
    var showAllChips by remember { mutableStateOf(false) }
    // Only the first six chips are shown until the list is expanded
    val numOfChipsToShow = if (showAllChips) features.size else 6

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        backgroundColor = NorletixTheme.color.paper
    ) {
        Column {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = NorletixTheme.color.gray.gray900,
                    style = NorletixTheme.typography.callout1
                )

                Spacer(modifier = Modifier.height(8.dp))

                FlowRow(
                    mainAxisSpacing = 4.dp,
                    crossAxisSpacing = 8.dp
                ) {
                    // take() with a count above the list size returns the whole list, so fewer
                    // than six features render without error; with ten features collapsed, take(6)
                    // shows six and hides four.
                    features.take(numOfChipsToShow).forEach { feature ->
                        Chip(
                            shape = CircleShape,
                            onClick = { }
                        ) {
                            Text(text = feature)
                        }
                    }
                }
            }

            // The toggle row appears only when something is hidden; exactly six features show all
            // chips and no divider or toggle.
            if (features.size > 6) {
                FLDivider()

                val textMaxChars: String = if (!showAllChips)
                    // The hidden count is passed as the format argument, so ten features give 10 -
                    // 6 = 4; both labels are uppercased with the device default locale.
                    stringResource(id = R.string.fragment_shop_detail_shop_feature_section_see_more, features.size - 6).uppercase(Locale.getDefault())
                else
                    stringResource(id = R.string.see_less_plain_text).uppercase(Locale.getDefault())

                Text(
                    text = textMaxChars,
                    modifier = Modifier
                        .clickableSingle {
                            // Flipping the remembered flag recomposes the card, which changes both
                            // numOfChipsToShow and the label above.
                            showAllChips = !showAllChips
                        }
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    color = NorletixTheme.color.green.core,
                    style = NorletixTheme.typography.callout2
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ShopHeaderPreview() {
    val context = LocalContext.current
    // ThreeTen time-zone data is initialised from the preview context before the themed header is
    // drawn.
    AndroidThreeTen.init(context)
    GoTheme {
        ShopDetailHeader(
            shop = Shop(
                name = "Shop Name",
                description = "Description of shop",
                phone = "555-0100",
                streetAddress = "123 Main St",
                averageReviewRating = 4.5,
                calculatedReviewsCount = 14,
                featuresByCategory = emptyMap(),
                orderedFeatures = listOf("Feature 1", "Feature 2", "Feature 3", "Feature 4", "Feature 5", "Feature 6", "Feature 7", "Feature 8", "Feature 9", "Feature 10"),
                id = 123,
            ),
            isPreferredDisabled = false,
            showPreferredButton = true,
            onEvent = {},
        )
    }
}

/**
 * The stars show only the rating parameter; the card keeps no state, and a new value leaves only
 * as a RateShop event carrying this shop.
 */
@Composable
internal fun ShopRateCard(shop: Shop, rating: Double, onEvent: (ShopDetailEvent) -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        backgroundColor = NorletixTheme.color.paper
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = stringResource(R.string.fragment_shop_detail_rate_your_experience),
                style = NorletixTheme.typography.body2,
                color = NorletixTheme.color.gray.gray900
            )
            Spacer(modifier = Modifier.height(8.dp))
            RatingBar(
                modifier = Modifier.testTag("RatingBarTestTag"),
                rating = rating,
                mode = StarEditMode.Edit
            ) {
                onEvent(
                    ShopDetailEvent.RateShop(
                        shop,
                        rating = it
                    )
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The review button sends ShowReviewPage for the same shop, separate from the star
            // rating event.
            FLButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("ReviewButtonTestTag"),
                title = stringResource(R.string.fragment_shop_detail_leave_a_review),
                onClick = { onEvent(ShopDetailEvent.ShowReviewPage(shop)) },
                textStyle = NorletixTheme.typography.callout2
            )
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun ShopRatingsReviews(reviews: List<MaintenanceProviderReview>) {
    // The BoxWithConstraints scope is handed to every review page, so pages can size themselves
    // from the width available here.
    BoxWithConstraints {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.fragment_shop_detail_shop_ratings_and_reviews),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = NorletixTheme.typography.headline1,
                color = NorletixTheme.color.gray.gray900
            )

            Spacer(modifier = Modifier.height(8.dp))

            // One pager state is shared by the pager and the indicator, so the dots follow the
            // page the user swipes to.
            val pagerState = rememberPagerState()
            // The page count equals the number of reviews; an empty list gives zero pages, so only
            // the heading and spacer render.
            HorizontalPager(
                count = reviews.size,
                modifier = Modifier
                    .testTag("ReviewsPagerTestTag"),
                state = pagerState
            ) {
                // ShopRatingsReviewPage is called with the review list and the box scope, and the
                // function it returns is then invoked with the pager scope and the current page
                // index.
                ShopRatingsReviewPage(reviews, this@BoxWithConstraints)(this, it)
            }
            // With two or more reviews the indicator supplies the bottom spacing, and with exactly
            // one the spacer below does. With none, neither is added.
            if (reviews.size > 1) {
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(16.dp)
                )
            }
            if (reviews.size == 1) {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

}

/**
 * Returns a message with a flag, or null when no case applies. Branches are checked in order and
 * the first match wins, so any verification status takes precedence over the independent-shop
 * cases. The flag is false only for the multiple-transactions message. Marked composable because
 * stringResource must run in composition.
 */
@Composable
internal fun getNetworkStatusMessage(shop: Shop): Pair<String, Boolean>? {
    return when {
        shop.isVerified() -> {
            stringResource(R.string.verification_status_verified_message) to true
        }
        shop.isUnverified() -> {
            stringResource(R.string.verification_status_unverified_message) to true
        }
        shop.isUnavailable() -> {
            stringResource(R.string.verification_status_unavailable_message) to true
        }
        // For example, an independent shop with no verification status match, a count of 0 and no
        // accepted terms gets the first prompt; the same shop with a count of 3 gets the
        // multiple-transactions message with false.
        shop.isIndependent && shop.needsMsiSetup() -> {
            // A null shop name is formatted as an empty string rather than failing.
            stringResource(R.string.fragment_shop_detail_first_msi_prompt, shop.name ?: "") to true
        }
        shop.isIndependent && shop.hasCompletedTwoOrMoreRo() -> {
            stringResource(R.string.fragment_shop_detail_shop_processed_multiple_msi_transactions) to false
        }
        else -> null
    }
}

private fun Shop.isVerified() = verificationStatus() == Shop.VerificationStatus.Verified

private fun Shop.isUnverified() = verificationStatus() == Shop.VerificationStatus.Unverified

private fun Shop.isUnavailable() = verificationStatus() == Shop.VerificationStatus.Unavailable

/**
 * A null count is treated as 0, so it never qualifies; a count of 2 is the smallest that does.
 */
private fun Shop.hasCompletedTwoOrMoreRo() = (completedRepairOrdersCount ?: 0) >= 2

/**
 * let yields null for a null count, and comparing with true turns that into false. So only a count
 * of exactly 0 together with a null terms timestamp returns true.
 */
private fun Shop.needsMsiSetup() =
    completedRepairOrdersCount?.let { roCount ->
        roCount == 0 && acceptedNorletixTermsAt == null
    } == true
