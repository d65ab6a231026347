/*
 * Binds the offline inspections switch to state: isOfflineInspectionsOn sets whether it is
 * checked, and each toggle sends a ToggleOfflineInspection event carrying the new value.
 */
package com.norletix.go_app.features.settings.offline_inspections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.norletix.go_app.extensions.tag
import switches.SwitchComposable

@Composable
fun OfflineInspectionsToggleRow(
    state: OfflineInspectionsSettingsContract.State,
    onEvent: (OfflineInspectionsSettingsContract.Event) -> Unit
) {
    val checked = state.isOfflineInspectionsOn
    // Remembered per onEvent, so the switch gets the same lambda across recompositions until the
    // callback changes.
    val onCheckedChange = remember(onEvent) {
        { newState: Boolean ->
            onEvent(OfflineInspectionsSettingsContract.Event.ToggleOfflineInspection(newState))
        }
    }

    SwitchComposable(
        checked = checked,
        modifier = Modifier.tag("OfflineInspectionsScreen.switch"),
        onCheckedChange = onCheckedChange
    )
}
