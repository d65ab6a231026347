/*
 * Draws the top-bar back arrow, which acts in two steps: while search is open a press closes
 * search, and only when search is closed does a press navigate back.
 */
package com.norletix.go_app.features.issues.view.list

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.paging.PagingEvent
import com.norletix.go_app.theme.NorletixTheme

@Composable
internal fun IssuesListNavBackButton(
    onPagingEvent: (PagingEvent) -> Unit,
    navigateBack: () -> Unit,
    showSearch: MutableState<Boolean>,
    searchText: MutableState<String>
) {
    IconButton(
        modifier = Modifier.tag("issue_list_view.navback"),
        onClick = {
            if (showSearch.value) {
                // Closing search also empties the field and sends an empty query to paging, so the
                // paged search matches the cleared text before the next press can call
                // navigateBack.
                showSearch.value = false
                searchText.value = ""
                onPagingEvent(PagingEvent.UpdateSearch(""))
            } else {
                navigateBack()
            }
        }
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_left),
            contentDescription = stringResource(R.string.back),
            tint = NorletixTheme.color.gray.gray800
        )
    }
}
