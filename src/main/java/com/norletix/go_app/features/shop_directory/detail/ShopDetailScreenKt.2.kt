package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.models.StarEditMode
import com.norletix.go_app.models.maintenance_provider_review.MaintenanceProviderReview
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.RatingBar
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState

@Composable
private fun ShopRateCard(shop: Shop, rating: Double, onEvent: (ShopDetailEvent) -> Unit) {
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
                starEditMode = StarEditMode.Edit
            ) {
                // Every star change sends a RateShop event with the new value; this card does not
                // store it.
                onEvent(
                    ShopDetailEvent.RateShop(
                        shop,
                        rating = it
                    )
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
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
private fun ShopRatingsReviews(reviews: List<MaintenanceProviderReview>) {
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

            // The same state drives both the pager and the indicator so they stay in step.
            val pagerState = rememberPagerState()
            HorizontalPager(
                count = reviews.size,
                modifier = Modifier
                    .testTag("ReviewsPagerTestTag"),
                state = pagerState
            ) {
                ShopRatingReviewPage(reviews, this@BoxWithConstraints)
            }
            // The indicator appears only when there is more than one page to switch between; an
            // empty list shows neither the indicator nor the spacer.
            if (reviews.size > 1) {
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(16.dp)
                )
            }
            // With a single review there is no indicator, so this spacer keeps space below the
            // pager.
            if (reviews.size == 1) {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

}

@Composable
private fun getNetworkStatusMessage(shop: Shop): Pair<String, Boolean>? {
    // Order matters: a verification status wins over the independent-shop checks, and a shop
    // matching none of the five cases gets null. The second value is false only for the
    // multiple-transactions message.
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
        shop.isIndependent() && shop.needsMsiSetup() -> {
            // A null shop name formats as an empty string rather than failing.
            stringResource(R.string.fragment_shop_detail_first_msi_prompt, shop.name ?: "") to true
        }
        shop.isIndependent() && shop.hasCompletedTwoOrMoreRo() -> {
            stringResource(R.string.fragment_shop_detail_shop_processed_multiple_msi_transactions) to false
        }
        else -> null
    }
}

private fun Shop.isVerified() = verificationStatus() == Shop.VerificationStatus.Verified

private fun Shop.isUnverified() = verificationStatus() == Shop.VerificationStatus.Unverified

private fun Shop.isUnavailable() = verificationStatus() == Shop.VerificationStatus.Unavailable

/**
 * A null count counts as 0, so it gives false; 2 or more gives true.
 */
private fun Shop.hasCompletedTwoOrMoreRo() = (completedRepairOrdersCount ?: 0) >= 2

/**
 * A null repair-order count yields false, because `== true` turns the null from `let` into false.
 * Setup is needed only with exactly zero completed orders and no accepted terms.
 */
private fun Shop.needsMsiSetup() =
    completedRepairOrdersCount?.let { roCount ->
        roCount == 0 && acceptedNorletixTermsAt == null
    } == true
