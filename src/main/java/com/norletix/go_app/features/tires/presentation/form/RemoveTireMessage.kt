/*
 * Shows the remove-tire alert text in the theme's dark gray body style.
 */
package com.norletix.go_app.features.tires.presentation.form

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

class RemoveTireMessage(
    private val state: TireFormScreenContract.State
) {
    @Composable
    operator fun invoke() {
        // The raw string resource goes through applyPreferences with the state's preferences
        // before it is displayed.
        Text(
            text = stringResource(R.string.remove_tire_alert_msg).applyPreferences(state.preferences),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1
        )
    }
}
