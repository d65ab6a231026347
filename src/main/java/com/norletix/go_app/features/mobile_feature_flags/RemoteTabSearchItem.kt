/*
 * Builds the search-bar item for a lazy list without holding any state. The text comes in as
 * searchText and each edit goes out through updateSearchText, so the caller owns the value and
 * must supply the new text for the field to change. The focusRequester is also supplied by the
 * caller, which can use it to move focus to the bar.
 */
package com.norletix.go_app.features.mobile_feature_flags

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLSearchBar

class RemoteTabSearchItem(
    private val searchText: String,
    private val updateSearchText: (String) -> Unit,
    private val focusRequester: FocusRequester,
) {

    @Composable
    fun LazyItemScope.Content() {

        // Each keystroke is forwarded unchanged, so no filtering or trimming happens here.
        FLSearchBar(
            modifier = Modifier.padding(16.dp),
            searchText = searchText,
            backgroundColor = NorletixTheme.color.gray.gray50,
            hint = stringResource(R.string.search_text),
            onValueChange = { updateSearchText(it) },
            shape = RoundedCornerShape(20.dp),
            hintColor = NorletixTheme.color.gray.gray900,
            searchTextColor = NorletixTheme.color.gray.gray900,
            focusRequester = focusRequester,
            textStyle = NorletixTheme.typography.body1
        )
    }
}
