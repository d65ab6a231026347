/*
 * Browse screen state, starting with the progress flag on and no rows; rows are grouped by UiText
 * key.
 */
package com.norletix.go_app.features.browse

import com.norletix.go_app.views.UiText

data class BrowseState(
    var progressBarState: Boolean = true,
    var isRefreshing: Boolean = false,
    var browseData: Map<UiText, List<BrowseModel>> = emptyMap(),
)
