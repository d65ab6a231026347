/*
 * Renders one pager page as a fixed-height review card, picking the review at the page index.
 */
package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.norletix.go_app.models.maintenance_provider_review.MaintenanceProviderReview
import com.google.accompanist.pager.PagerScope

class ShopRatingsReviewPage(
    private val reviews: List<MaintenanceProviderReview>,
    private val boxWithConstraintsScope: BoxWithConstraintsScope,
) {

    @Composable
    operator fun invoke(
        pageScope: PagerScope,
        page: Int,
    ) {
        // page must be a valid index into reviews, so the pager's page count has to match the list
        // size; a larger page throws.
        val review = reviews[page]

        ReviewCard(
            modifier = Modifier
                .width(boxWithConstraintsScope.maxWidth - 32.dp)
                .height(150.dp)
                .testTag("ReviewCardTestTag"),
            review = review,
        )
    }
}
