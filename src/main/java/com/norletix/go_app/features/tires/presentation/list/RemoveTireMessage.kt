/*
 * Shows the remove-tire message as body1 text in gray900. The localized string is first passed
 * through applyPreferences with the preferences held in the screen state.
 */
package com.norletix.go_app.features.tires.presentation.list

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

internal class RemoveTireMessage(
    private val state: InstalledTiresScreenContract.State,
) {
    @Composable
    operator fun invoke() {
        // The resource is resolved before applyPreferences runs, so the preferences act on the
        // already-localized text.
        Text(
            stringResource(R.string.remove_tire_message).applyPreferences(state.preferences),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1,
        )
    }
}
