/*
 * Builds the top app bar title for the work orders list from WorkOrdersListState and two strings
 * supplied by the caller. In search mode, the bar shows state.searchQuery and sends each text
 * change back as a SearchWorkOrder event. The field therefore shows what the state holds and keeps
 * no text of its own.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import androidx.compose.foundation.layout.Column
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLSearchBar

// Top app bar title: the search field while searching, otherwise the title with an optional subtitle.
internal class WorkOrdersListTitle(
    private val state: WorkOrdersListState,
    private val event: (WorkOrdersListEvent) -> Unit,
    private val appBarTitle: String,
    private val appBarSubTitle: String?
) {
    @Composable
    operator fun invoke() {
        if (state.isSearchActive) {
            // While searching, the text is white with headline1, unlike the black text used
            // outside search.
            FLSearchBar(
                searchQuery = state.searchQuery,
                textColor = NorletixTheme.color.white,
                textStyle = NorletixTheme.typography.headline1,
                tintColor = NorletixTheme.color.gray.gray100,
                placeholderText = stringResource(R.string.filtering_apply_search),
                onQueryChanged = { event(WorkOrdersListEvent.SearchWorkOrder(it)) },
            )
        } else {
            Column {
                // With a subtitle, the title uses the callout1 style. With a null subtitle, it
                // keeps the surrounding LocalTextStyle and no second line is drawn.
                Text(text = appBarTitle, color = NorletixTheme.color.black, style = if (appBarSubTitle != null) NorletixTheme.typography.callout1 else LocalTextStyle.current)
                if (appBarSubTitle != null) {
                    Text(text = appBarSubTitle, color = NorletixTheme.color.black, style = NorletixTheme.typography.caption)
                }
            }
        }
    }
}
