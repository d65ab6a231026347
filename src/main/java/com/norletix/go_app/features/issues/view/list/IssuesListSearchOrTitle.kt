/*
 * Fills the top bar's leading slot from the shared showSearch flag. When the flag is set, a search
 * bar is shown, and each edit stores the text in searchText and pushes the same query to paging.
 * Otherwise the issues title is shown, with the asset name under it when there is one.
 * IssuesListSearchButton sets these states, and IssuesListNavBackButton clears them.
 */
package com.norletix.go_app.features.issues.view.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.paging.PagingEvent
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLSearchBar

@Composable
internal fun IssuesListSearchOrTitle(
    onPagingEvent: (PagingEvent) -> Unit,
    showSearch: MutableState<Boolean>,
    searchText: MutableState<String>,
    uiState: IssuesListViewModel.UiState
) {
    if (showSearch.value) {
        FLSearchBar(
            modifier = Modifier.tag("issue_list_view.search_bar"),
            text = searchText.value,
            container = NorletixTheme.color.paper,
            placeholder = stringResource(R.string.search_text),
            onValueChange = {
                searchText.value = it
                onPagingEvent(PagingEvent.UpdateSearch(it))
            },
            focus = true,
            backgroundColor = NorletixTheme.color.gray.gray100,
            textStyle = NorletixTheme.typography.headline1.copy(color = NorletixTheme.color.gray.gray900)
        )
    } else {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.issues_title),
                color = NorletixTheme.color.black,
                style = if ((uiState as IssuesListViewModel.UiState.Success).assetName != null) {
                    // The title uses callout1 only when an asset name line follows it; otherwise
                    // it keeps the surrounding LocalTextStyle.
                    NorletixTheme.typography.callout1
                } else {
                    LocalTextStyle.current
                }
            )

            // The cast to Success above smart-casts uiState for the rest of this block, so
            // assetName is read here without a second cast; a null name adds no second line.
            uiState.assetName?.let {
                Text(
                    text = it,
                    color = NorletixTheme.color.black,
                    style = NorletixTheme.typography.caption
                )
            }
        }
    }
}
