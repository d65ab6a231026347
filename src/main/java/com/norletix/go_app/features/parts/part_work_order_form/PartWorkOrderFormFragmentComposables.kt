/*
 * Holds two composable lambdas stored as static fields. The first draws the total cost and a
 * divider below it for a TotalState, and draws nothing for null. It picks the dark or light
 * palette from the system theme on every composition. The second renders the OK label in the
 * theme's blue700, as content placed in a RowScope.
 */
package com.norletix.go_app.features.parts.part_work_order_form

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.TotalCost

import app.theme.ThemeColorsProvider

internal object PartWorkOrderFormFragmentComposables {

    @JvmField
    val `lambda-1`: @Composable (PartWorkOrderFormFragment.TotalState?) -> Unit =
        @Composable {
            // A null state emits nothing, so no total and no divider appear.
            it?.let { currentTotal ->
                val colorPalette =
                    if (isSystemInDarkTheme()) ThemeColorsProvider.darkColors else ThemeColorsProvider.lightColors
                TotalCost(
                    totalCost = currentTotal.totalCost,
                    uiLibraryColor = colorPalette,
                )
                // The divider is inset 16dp from the start edge, so it does not span the full
                // width.
                FLDivider(
                    modifier = Modifier.padding(start = 16.dp),
                    color = NorletixTheme.color.divider,
                )
            }
        }

    @JvmField
    val `lambda-2`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(id = R.string.ok_plain_text),
                color = NorletixTheme.color.blue.blue700,
            )
        }
}
