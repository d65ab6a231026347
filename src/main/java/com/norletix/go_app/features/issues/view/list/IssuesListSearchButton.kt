/*
 * Shows the search icon in the row only while search is closed. Tapping it sets the shared
 * showSearch flag, which IssuesListSearchOrTitle reads to swap the title for a search bar and
 * IssuesListNavBackButton reads to close search instead of leaving.
 */
package com.norletix.go_app.features.issues.view.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme

@Composable
internal fun RowScope.IssuesListSearchButton(
    showSearch: MutableState<Boolean>
) {
    if (!showSearch.value) {
        IconButton(
            modifier = Modifier.tag("issue_list_view.search_button"),
            onClick = { showSearch.value = true }
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = "",
                tint = NorletixTheme.color.gray.gray800
            )
        }
    }
}
