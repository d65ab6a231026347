/*
 * Keeps one composable lambda that shows MessageScreen with the search icon plus the searching
 * title and sub message, read through stringResource so both texts follow the current resource
 * configuration.
 */
package com.norletix.go_app.features.equipment.list.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.views.compose.MessageScreen

internal object ComposableSingletonsEquipmentListScreen {
    val lambda: @Composable () -> Unit = {
            MessageScreen(
                R.drawable.ic_search,
                stringResource(
                    id = R.string.equipment_searching
                ),
                stringResource(
                    id = R.string.equipment_searching_sub_message
                )
            )
        }
}
