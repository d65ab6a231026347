/*
 * Supplies composable icon and text lambdas for two sheet rows, one about needing service and one
 * about vehicle pick-up. Each icon uses a gray600 tint, and each text uses gray900 colour and
 * body1 typography from NorletixTheme, so the rows look alike. Strings are resolved from resources
 * during composition, so they follow the current configuration's locale.
 */
package com.norletix.go_app.views.compose

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

object ComposableSingletonsFLSheetItemKt {

    /**
     * The content description is what accessibility services announce, and the tint recolours the
     * drawable.
     */
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_wrench),
            contentDescription = stringResource(id = R.string.cd_wrench_icon),
            tint = NorletixTheme.color.gray.gray600
        )
    }

    /**
     * Colour and style come from NorletixTheme, so theme changes apply here unchanged.
     */
    internal val lambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.fragment_shop_instructions_bottom_sheet_need_service),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1
        )
    }

    internal val lambda3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_vehicle),
            contentDescription = stringResource(id = R.string.cd_vehicle_icon),
            tint = NorletixTheme.color.gray.gray600
        )
    }

    /**
     * This text has the same colour and style as lambda2, so only the string differs.
     */
    internal val lambda4: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.fragment_shop_instructions_bottom_sheet_need_pick_up_vehicle),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1
        )
    }
}
