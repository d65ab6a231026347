/*
 * Renders the swipe-actions divider by calling FLDivider with no arguments.
 */
package com.norletix.go_app.views.compose.swipeactions

import androidx.compose.runtime.Composable
import com.norletix.go_app.views.compose.FLDivider

@Composable
fun SwipeActionsDivider() {
    FLDivider()
}
