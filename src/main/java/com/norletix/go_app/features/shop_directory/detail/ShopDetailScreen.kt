package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.extensions.formatToSingleLineMonthDayYear
import com.norletix.go_app.models.maintenance_provider_review.MaintenanceProviderReview
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.RatingBar

/**
 * Overlay with two buttons that send GetDirections and ShowMap events for the given shop.
 */
@Composable
private fun MapNavigationControl(
    shop: Shop,
    eventDispatcher: (event: ShopDetailEvent) -> Unit,
) {
    // Padding comes before background, so the translucent strip is inset 8dp and the map shows
    // through both the margin and the 75% white fill. The 30dp height matches the buttons, so the
    // divider spans exactly that.
    Row(
        modifier =
            Modifier
                .padding(8.dp)
                .background(color = NorletixTheme.color.white.copy(alpha = 0.75f))
                .requiredHeight(30.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // requiredSize holds each button at 30dp, whatever constraints the row passes. The test
        // tags identify the two buttons in UI tests.
        IconButton(
            modifier = Modifier.requiredSize(30.dp).testTag("MapDirectionsButtonTestTag"),
            onClick = { eventDispatcher(ShopDetailEvent.GetDirections(shop)) },
        ) {
            Icon(
                modifier = Modifier.size(16.dp),
                imageVector = NorletixIcon.Navigation,
                contentDescription = NorletixIcon.Navigation.eventName,
                tint = NorletixTheme.color.gray.gray800,
            )
        }
        // fillMaxHeight takes the row's fixed 30dp, giving a thin vertical separator between the
        // buttons.
        Divider(
            modifier = Modifier.width(0.5.dp).fillMaxHeight(),
        )
        IconButton(
            modifier = Modifier.requiredSize(30.dp).testTag("MapShowMapButtonTestTag"),
            onClick = { eventDispatcher(ShopDetailEvent.ShowMap(shop)) },
        ) {
            Icon(
                modifier = Modifier.size(18.dp),
                imageVector = NorletixIcon.Pinpoint,
                contentDescription = NorletixIcon.Pinpoint.eventName,
                tint = NorletixTheme.color.gray.gray800,
            )
        }
    }
}

/**
 * A review's date and star rating, with its text underneath.
 */
@Composable
private fun ReviewCard(
    modifier: Modifier = Modifier,
    review: MaintenanceProviderReview,
) {
    Card(
        modifier = modifier,
        backgroundColor = NorletixTheme.color.paper,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 4.dp,
                        ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A missing or unparsable createdAt shows an empty string. SpaceBetween still
                // keeps the rating bar at the end of the row.
                Text(
                    text =
                        review.createdAt?.parseTimeStamp()?.formatToSingleLineMonthDayYear()
                            ?: "",
                    color = NorletixTheme.color.gray.gray900,
                    style = NorletixTheme.typography.callout2,
                )
                RatingBar(
                    modifier = Modifier.height(12.dp),
                    rating = review.rating?.toDouble() ?: 0.0,
                )
            }
            // weight(1f) gives the review body whatever height is left after the header row. When
            // the caller bounds the card's height, long content is cut with an ellipsis instead of
            // growing the card.
            Text(
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp,
                        ),
                text = review.content ?: "",
                color = NorletixTheme.color.gray.gray700,
                style = NorletixTheme.typography.body2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
