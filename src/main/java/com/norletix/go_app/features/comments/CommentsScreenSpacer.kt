/*
 * Inserts a fixed 16dp by 16dp gap, so it spaces items equally in a row or a column.
 */
package com.norletix.go_app.features.comments

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun CommentsScreenSpacer() {
    Spacer(Modifier.size(16.dp))
}
