/*
 * Defines composable lambdas as top-level values, so each is one shared instance that callers can
 * pass where content is expected. Each lambda draws one text label read from a string resource, in
 * the theme's gray900 color and body1 style.
 */
package com.norletix.go_app.features.equipment.bottom_sheet

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * stringResource reads the text during composition, so the label follows the current resource
 * configuration.
 */
internal val addSerialNumberToExistingEquipmentLabel: @Composable () -> Unit = {
        Text(
        text = stringResource(R.string.fragment_equipment_not_found_bottom_sheet_add_sn_to_existing_equipment),
        color = NorletixTheme.color.gray.gray900,
        style = NorletixTheme.typography.body1
    )
    }

internal val createEquipmentWithSerialNumberLabel: @Composable () -> Unit = {
        Text(
        text = stringResource(R.string.fragment_equipment_not_found_bottom_sheet_create_equipment_with_sn),
        color = NorletixTheme.color.gray.gray900,
        style = NorletixTheme.typography.body1
    )
    }

internal val cancelLabel: @Composable () -> Unit = {
        Text(
        text = stringResource(R.string.cancel_plain_text),
        color = NorletixTheme.color.gray.gray900,
        style = NorletixTheme.typography.body1
    )
    }
