/*
 * Holds one composable lambda that draws a left-arrow icon, tinted with the theme's ink icon
 * colour, as a reusable back-button slot.
 */
package com.norletix.go_app.features.repairOrders.ui.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.ThemeAccessor
import com.norletix.go_app.R

object ComposableSingletonsRepairOrdersDetailsScreen {
    /**
     * The localized content description lets screen readers announce the back action.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_left),
            contentDescription = stringResource(R.string.cd_back),
            tint = ThemeAccessor.colors.icon.ink
        )
    }
}
