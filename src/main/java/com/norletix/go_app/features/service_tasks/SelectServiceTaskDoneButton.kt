/*
 * Draws a text-labelled Done action inside a Row, shown only while state.showDoneButton is true.
 * Pressing it sends DoneClicked through onEvent and leaves all handling to the receiver.
 */
package com.norletix.go_app.features.service_tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.service_tasks.SelectServiceTaskEvent
import com.norletix.go_app.view_models.service_tasks.SelectServiceTaskScreenState

class SelectServiceTaskDoneButton(
    private val state: SelectServiceTaskScreenState,
    private val onEvent: (SelectServiceTaskEvent) -> Unit,
) {
    @Composable
    fun RowScope.Content() {
        if (state.showDoneButton) {
            IconButton(
                onClick = { onEvent(SelectServiceTaskEvent.DoneClicked) },
                modifier = Modifier.testTag("menu_done")
            ) {
                Text(text = "Done", style = NorletixTheme.typography.callout1)
            }
        }
    }
}
