/*
 * Shows the selected axle count in a read-only outlined field and offers counts from 2 to 10 in an
 * exposed dropdown, drawn inside an ExposedDropdownMenuBoxScope that the caller provides. The
 * class only reads the state snapshot it was given and reports user actions through onEvent, so
 * any change depends on the owner sending back new state. The same flag,
 * state.showAxleAmountDropDown, decides both whether the menu is open and which way the chevron
 * points, so the two always match.
 */
package com.norletix.go_app.features.inspections.form.tires

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

internal class TireConfigInfoAxleCountField(
    private val state: TiresInspectionItemContract.State,
    private val onEvent: (TiresInspectionItemContract.Event) -> Unit,
) {
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        with(scope) {
            // When no count is selected yet, the field shows an empty string rather than "null".
            val text = state.selectedAxlesCount?.toString() ?: ""
            // The axle count can only be changed while no tires are installed on the config.
            val isEnabled = state.editableAxleConfig == null || state.editableAxleConfig.hasInstalledTires == false

            // The field is read-only and ignores typed input, so its value changes only when a new
            // count comes back through state.
            OutlinedTextField(
                enabled = isEnabled,
                value = text,
                onValueChange = {},
                readOnly = true,
                shape = RoundedCornerShape(8.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = NorletixTheme.color.paper,
                    unfocusedContainerColor = NorletixTheme.color.paper,
                    focusedBorderColor = NorletixTheme.color.gray.gray100,
                    unfocusedBorderColor = NorletixTheme.color.gray.gray100,
                ),
                trailingIcon = {
                    if (state.showAxleAmountDropDown) {
                        // An up chevron shows while the menu is open and a down chevron while it
                        // is closed. The empty content description gives the icon no spoken label.
                        Icon(
                            painterResource(R.drawable.ic_chevron_up),
                            "",
                            modifier = Modifier.size(24.dp),
                            NorletixTheme.color.gray.gray300,
                        )
                    } else {
                        Icon(
                            painterResource(R.drawable.ic_chevron_down),
                            "",
                            modifier = Modifier.size(24.dp),
                            NorletixTheme.color.gray.gray300,
                        )
                    }
                },
            )

            ExposedDropdownMenu(
                expanded = state.showAxleAmountDropDown,
                onDismissRequest = { onEvent(TiresInspectionItemContract.Event.ToggleAxleCountDropdown) },
            ) {
                // The range is inclusive, so the menu lists nine items (2, 3, … 10). A click sends
                // only SetAxlesCount, so closing the menu after a pick is up to whatever handles
                // that event.
                for (axleCount in 2..10) {
                    DropdownMenuItem(
                        text = { Text((axleCount).toString()) },
                        onClick = { onEvent(TiresInspectionItemContract.Event.SetAxlesCount(axleCount)) },
                    )
                }
            }
        }
    }
}
