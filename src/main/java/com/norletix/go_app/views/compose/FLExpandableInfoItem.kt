package com.norletix.go_app.views.compose

import androidx.compose.runtime.Composable

/**
 * Holds two composable slots, the title and the body content.
 */
data class FLExpandableInfoItem(
    val title: @Composable () -> Unit,
    val body: @Composable () -> Unit
) {
    /**
     * The same item, for callers that name the parts headerContent and bodyContent.
     */
    constructor(
        headerContent: @Composable () -> Unit,
        bodyContent: @Composable () -> Unit,
        @Suppress("UNUSED_PARAMETER") marker: Unit = Unit,
    ) : this(title = headerContent, body = bodyContent)
}
