/*
 * Shows the name of the axle configuration in a read-only outlined field inside a caller-supplied
 * ExposedDropdownMenuBoxScope. It takes no event callback, so opening the menu and choosing a
 * configuration are handled elsewhere. Text colours come from uiLibraryColors, while the container
 * and border colours come from NorletixTheme.
 */
package com.norletix.go_app.features.inspections.form.tires

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.norletix.go_app.theme.NorletixTheme
import app.theme.ThemeColors

internal class TireConfigInfoNameField(
    private val state: TiresInspectionItemContract.State,
    private val uiLibraryColors: ThemeColors,
) {
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        with(scope) {
            // The name of the configuration being edited comes first, then the vehicle's selected
            // configuration, then an empty string. For example, with no editable config and a
            // selected config named "6x4", the field shows "6x4".
            val text = state.editableAxleConfig?.name ?: state.selectedAxleConfigCodeVehicle?.name ?: ""
            // The axle config can only be changed while no tires are installed on it.
            val isEnabled = state.editableAxleConfig == null || state.editableAxleConfig.hasInstalledTires == false

            OutlinedTextField(
                enabled = isEnabled,
                value = text,
                onValueChange = {},
                placeholder = { TireConfigInfoContent(uiLibraryColors)() },
                readOnly = true,
                trailingIcon = {},
                shape = RoundedCornerShape(8.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = uiLibraryColors.text.copy.ink,
                    unfocusedTextColor = uiLibraryColors.text.copy.ink,
                    focusedContainerColor = NorletixTheme.color.paper,
                    unfocusedContainerColor = NorletixTheme.color.paper,
                    focusedBorderColor = NorletixTheme.color.gray.gray100,
                    unfocusedBorderColor = NorletixTheme.color.gray.gray100,
                ),
            )
        }
    }
}
