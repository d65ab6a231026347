/*
 * Draws the issues list's empty state from one Success UI state: a centered icon, a title and,
 * only when the list is filtered, a hint line below it. The filtered flag alone chooses the icon,
 * the title and whether the hint appears. The state is fixed at construction, and invoke must run
 * inside composition.
 */
package com.norletix.go_app.features.issues.view.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

class IssuesListViewSuccessContent(
    private val uiState: IssuesListViewModel.UiState.Success,
) {
    @Composable
    operator fun invoke() {
        // The 64dp top padding moves the centered block down from the top edge of the available
        // space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 64.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // When filtered is true this shows the filter icon, and when it is false the warning
            // icon.
            val painter = if (uiState.filtered) {
                painterResource(id = R.drawable.ic_filter)
            } else {
                painterResource(id = R.drawable.ic_warning)
            }
            // The tint draws the icon in the same gray900 as the title, whatever colours the
            // drawable itself uses.
            Image(
                painter = painter,
                contentDescription = "comment",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(NorletixTheme.color.gray.gray900)
            )
            Spacer(Modifier.size(10.dp))

            // The same filtered flag chooses the title, so the icon and the title always describe
            // the same case.
            val title = if (uiState.filtered) {
                stringResource(id = R.string.issues_no_items_filtered)
            } else {
                stringResource(id = R.string.issues_no_items)
            }

            // The 32dp side padding keeps wrapped title lines away from the edges, and each line
            // is centered.
            Text(
                text = title,
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .align(Alignment.CenterHorizontally),
                color = NorletixTheme.color.gray.gray900,
                textAlign = TextAlign.Center,
                style = NorletixTheme.typography.callout1,
            )

            // The spacer sits inside this branch, so no empty gap is left under the title when the
            // list is not filtered.
            if (uiState.filtered) {
                Spacer(Modifier.size(10.dp))
                val message = stringResource(R.string.issues_no_items_filtered_message)
                // The lighter gray600 colour and body2 style set this hint apart from the title
                // above it.
                Text(
                    text = message,
                    modifier = Modifier
                        .padding(horizontal = 32.dp)
                        .align(Alignment.CenterHorizontally),
                    color = NorletixTheme.color.gray.gray600,
                    textAlign = TextAlign.Center,
                    style = NorletixTheme.typography.body2,
                )
            }
        }
    }
}
