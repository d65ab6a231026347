/*
 * Shows a select-all or deselect-all text button in the app bar while the state's tiresAreSelected
 * flag is set. The click action and the label both read allTiresAreSelected from the same state
 * snapshot, so the label always names the event a click sends. Because state is a constructor
 * value, a new instance is needed for the button to show a changed state.
 */
package com.norletix.go_app.features.tires.presentation.list

import app.theme.ThemeColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

// App bar action that toggles selection of all tire positions while tires are selected.
internal class SelectAllTiresButton(
    private val state: InstalledTiresScreenContract.State,
    private val onEvent: (InstalledTiresScreenContract.Event) -> Unit,
    private val uiLibraryColor: ThemeColors,
) {
    @Composable
    operator fun invoke(finalAppBarScope: RowScope) {
        // When tiresAreSelected is false nothing is emitted, so the action is absent from the bar
        // rather than shown disabled.
        if (state.tiresAreSelected) {
            TextButton(
                onClick = {
                    if (state.allTiresAreSelected) {
                        onEvent(InstalledTiresScreenContract.Event.UnSelectAllTirePositions)
                    } else {
                        onEvent(InstalledTiresScreenContract.Event.SelectAllTirePositions)
                    }
                },
            ) {
                // Example: with allTiresAreSelected true the label reads deselect_all and a click
                // sends UnSelectAllTirePositions; with it false, the label is select_all and the
                // click sends SelectAllTirePositions.
                val title = if (state.allTiresAreSelected) {
                    stringResource(R.string.deselect_all)
                } else {
                    stringResource(R.string.select_all)
                }
                Text(
                    text = title,
                    color = uiLibraryColor.fills.brandGreen,
                    style = NorletixTheme.typography.callout1,
                )
            }
        }
    }
}
