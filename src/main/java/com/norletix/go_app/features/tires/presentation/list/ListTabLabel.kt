/*
 * Renders the list tab's label with the same padding and text color as the diagram label; only the
 * string resource differs, so keep the two in step if the tabs should look alike.
 */
package com.norletix.go_app.features.tires.presentation.list

import app.theme.ThemeColors
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R

internal class ListTabLabel(private val uiLibraryColor: ThemeColors) {
    @Composable
    operator fun invoke(tabScope: ColumnScope) {
        val text = stringResource(R.string.list)
        val value = uiLibraryColor.text.copy.pencilOnPaper
        // The 14 dp of vertical padding, above and below the text, sets the tab's height around
        // its label.
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 14.dp),
            color = value,
        )
    }
}
