package com.norletix.go_app.features.shop_directory

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLSearchBarPermContainer
import com.norletix.go_app.views.compose.RatingBar

@Composable
private fun ShopSearchContent(
    modifier: Modifier = Modifier,
    uiState: ShopDirectoryViewState,
    filterBarScrollState: ScrollState,
    onEvent: (ShopDirectoryEvent) -> Unit
) {
    // The caller's modifier goes to the content column below, not to this container, which keeps
    // its own fixed padding and 40dp height.
    FLSearchBarPermContainer(
        Modifier
            .padding(16.dp, 0.dp, 16.dp, 8.dp)
            .height(40.dp),
        uiState.query,
        stringResource(id = R.string.search_text),
        NorletixTheme.color.white,
        { onEvent(ShopDirectoryEvent.QueryChanged(it)) },
        {
            // Only gaining focus expands the sheet; losing focus sends no event, so the sheet
            // stays where it is.
            if (it.hasFocus) {
                onEvent(ShopDirectoryEvent.ExpandBottomSheet)
            }
        },
        CircleShape
    ) { SearchBar ->
        Column(
            modifier = modifier.background(color = NorletixTheme.color.paper),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The handle's own align(Center) overrides this box's TopStart alignment.
            Box(
                modifier = Modifier
                    .height(20.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Drag handle of the bottom sheet
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(4.dp)
                        .width(36.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(color = NorletixTheme.color.gray.gray300)
                )
            }

            // The container hands the search bar in as a slot, so it sits below the drag handle
            // inside the column.
            SearchBar()

            ShopFilterBarWithState(
                uiState,
                null,
                filterBarScrollState,
                onEvent
            )

            FLDivider()

            // As the last child of the column, fillMaxSize takes only the height left below the
            // header rows.
            ShopList(
                Modifier.fillMaxSize(),
                uiState,
                onEvent
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun StarFilterItemPreview() {
    GoTheme {
        StarRatingFilterItem(rating = 3.5)
    }
}

@Composable
private fun StarRatingFilterItem(rating: Double) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Kotlin formats a Double with its decimal part, so 3.5 shows as "3.5+" and 4.0 as "4.0+".
        Text(
            text = "$rating+",
            color = NorletixTheme.color.yellow.yellow300,
            style = NorletixTheme.typography.body1
        )

        Spacer(modifier = Modifier.width(16.dp))

        RatingBar(
            Modifier.height(20.dp),
            rating
        )
    }
}
