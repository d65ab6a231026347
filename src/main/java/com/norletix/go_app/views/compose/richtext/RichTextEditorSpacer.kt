/*
 * Adds a fixed 16 dp square gap; as a LazyItemScope extension it can only be called inside a lazy
 * list item's content.
 */
package com.norletix.go_app.views.compose.richtext

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.RichTextEditorSpacer() {
    Spacer(
        modifier = Modifier
            .size(16.dp)
    )
}
