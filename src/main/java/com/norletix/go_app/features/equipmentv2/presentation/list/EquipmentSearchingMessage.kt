/*
 * Shows the equipment list's searching message screen, with a search icon and a header and detail
 * text.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.views.compose.MessageScreen

@Composable
fun EquipmentSearchingMessage() {
    // Both texts come from string resources, so they follow the app's current locale.
    MessageScreen(
        imageResource = R.drawable.ic_search,
        headerText = stringResource(R.string.equipment_searching),
        detailText = stringResource(R.string.equipment_searching_sub_message)
    )
}
