/*
 * Renders the top app bar for the warranty list, switching between a title view and an inline
 * search field. The caller owns `showSearch` and `searchText` and passes them in as shared mutable
 * state, so toggling them here recomposes the bar. Committed search text goes out through
 * `onPagingEvent`, which keeps the paging source's query in step with the text on screen. The back
 * button first closes an open search, and only otherwise leaves the screen.
 */
package com.norletix.go_app.features.warranties.view.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.unit.dp

import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.paging.PagingEvent
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLSearchBar

/**
 * Holds no state of its own: both `MutableState` values are read and written in place, and
 * `uiState` is fixed for the life of the instance.
 */
internal class WarrantyListAppBarContent(
  private val onPagingEvent: (PagingEvent) -> Unit,
  private val navigateBack: () -> Unit,
  private val showSearch: MutableState<Boolean>,
  private val searchText: MutableState<String>,
  private val uiState: WarrantyViewModel.UiState,
) {
  @Composable
  fun TopAppBarContent() {
    // `heightIn(0.dp, 100.dp)` caps the bar at 100dp, which leaves room for the title plus the
    // optional asset-name line.
    TopAppBar(
        modifier = Modifier.heightIn(0.dp, 100.dp),
        backgroundColor = NorletixTheme.color.white,
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = {
                  // Back closes an open search first, otherwise leaves the screen
                  if (showSearch.value) {
                    // All three steps together reset the list: sending an empty `UpdateSearch`
                    // clears the paging filter, and clearing `searchText` means a reopened search
                    // starts blank.
                    showSearch.value = false
                    searchText.value = ""
                    onPagingEvent(PagingEvent.UpdateSearch(""))
                  } else {
                    navigateBack()
                  }
                },
                modifier = Modifier.tag("issue_list_view.navback").padding(16.dp)
            ) {}
            // Leftover row width is split 1:4 between this spacer and the one after the content.
            // For example, 500dp of free width gives 100dp here and 400dp after.
            Spacer(modifier = Modifier.weight(1f).fillMaxHeight())
            if (showSearch.value) {
                // Each commit stores the text and emits `UpdateSearch` with it, so the field and
                // the paging query stay equal.
                FLSearchBar(
                    modifier = Modifier
                        .tag("issue_list_view.search_bar")
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(bottom = 8.dp),
                    backgroundColor = NorletixTheme.color.white,
                    text = searchText.value,
                    onSearchCommitted = {
                        searchText.value = it
                        onPagingEvent(PagingEvent.UpdateSearch(it))
                    },
                    hint = stringResource(R.string.filtering_apply_search),
                    autoFocus = true,
                    textColor = NorletixTheme.color.gray.gray100,
                    textStyle = NorletixTheme.typography.headline1,
                )
            } else {
              Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
              ) {
                // While search is closed, `uiState` must be `UiState.Success`; the cast throws for
                // any other state.
                Text(
                    text = stringResource(R.string.warranty_policies_title).applyPreferences(
                        (uiState as WarrantyViewModel.UiState.Success).preferences
                    ),
                  color =  NorletixTheme.color.black,
                  style =  NorletixTheme.typography.headline1,
                )
                (uiState as WarrantyViewModel.UiState.Success).assetName?.let {
                  // The second line appears only when `assetName` is non-null.
                  Text(
                      text = it,
                    color =  NorletixTheme.color.black,
                    style =  NorletixTheme.typography.body2,
                  )
                }
              }
            }
            Spacer(modifier = Modifier.weight(4f).fillMaxHeight())
            // The search button is hidden while search is open, so the back button is the only way
            // to close it.
            if (!showSearch.value) {
                IconButton(
                    onClick = { showSearch.value = true },
                    modifier = Modifier.tag("issue_list_view.search_button").padding(16.dp)
                ) {}
            }
        }
    }
  }
}
