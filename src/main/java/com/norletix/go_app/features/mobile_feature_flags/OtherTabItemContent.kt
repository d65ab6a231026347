/*
 * Builds a lazy-list item with a "test actions" heading and one row per Action constant. Each
 * row's button reports Event.TestActionsClicked with its action through the onEvent callback from
 * the constructor. The class holds no state, so the caller decides what each action does. Content
 * must be called inside a LazyItemScope, and it is the only path to TestActionRowItem.
 */
package com.norletix.go_app.features.mobile_feature_flags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.views.FLSpacer
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * onEvent is captured once and handed to every row, so all rows report to the same handler.
 */
class OtherTabItemContent(private val onEvent: (Event) -> Unit) {

    @Composable
    fun LazyItemScope.Content() {

        Row (
            modifier = Modifier.padding(
                start = 24.dp,
                top = 20.dp,
                end = 24.dp,
                bottom = 8.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Section Title
            Text(
                text = stringResource(R.string.common_featureflag_test_actions),
                color = NorletixTheme.color.gray.gray600,
                style = NorletixTheme.typography.body3
            )
        }

        // Test Actions
        Action.entries.forEach { action ->
            TestActionRowItem(onEvent, action)
        }
    }

    /**
     * The onEvent parameter receives the same callback the class already holds.
     */
    @Composable
    private fun LazyItemScope.TestActionRowItem(
        onEvent: (Event) -> Unit,
        action: Action
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The 24dp horizontal padding matches the heading row, so row text lines up with the
            // section title.
            Row(
                modifier = Modifier.padding(
                    horizontal = 24.dp,
                    vertical = 16.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // Leading Icon
                FilledIconButton(
                    onClick = { onEvent(Event.TestActionsClicked(action)) },
                    modifier = Modifier.size(32.dp),
                    shape = IconButtonDefaults.outlinedShape,
                    colors = IconButtonDefaults.outlinedIconButtonColors(
                        containerColor = NorletixTheme.color.white,
                    )
                ) {
                }

                // Fixed gap between the 32dp button and the text column.
                FLSpacer(width = 16.dp)

                // Title and description both come from the action's string resource ids. The
                // description reuses the heading's gray600 color.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Title
                    Text(
                        text = stringResource(action.title),
                        color = NorletixTheme.color.gray.gray900,
                        textAlign = TextAlign.Left,
                        style = NorletixTheme.typography.body1
                    )

                    // Description
                    Text(
                        text = stringResource(action.description),
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.body2
                    )
                }
            }
        }
    }
}
