/*
 * Renders the header that labels the full service task list, as one item inside a lazy list. The
 * item reads only the search query from the shared screen state. While a query is present, the
 * header is left out, so search results appear without a section label.
 */
package com.norletix.go_app.features.service_tasks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.service_tasks.SelectServiceTaskScreenState

class AllServiceTasksHeaderItem(
    private val state: SelectServiceTaskScreenState,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Any non-empty query counts as searching, even a single space. Only an empty query shows
        // the header.
        val isSearching = state.query.isNotEmpty()
        if (!isSearching) {
            Text(
                text = stringResource(R.string.all_service_tasks),
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
                    .background(NorletixTheme.color.gray.gray50)
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 8.dp),
                color = NorletixTheme.color.gray.gray600,
                style = NorletixTheme.typography.callout2
            )
        }
    }
}
