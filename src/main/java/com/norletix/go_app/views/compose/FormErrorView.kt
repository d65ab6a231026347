/*
 * Shows a form-error summary: an error icon, a fixed heading, then one block per FormError with an
 * optional title, the error text in the error color, and a divider. Colors come from the dark or
 * light palette, chosen by the system theme, and text styles come from NorletixTheme typography.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeColorsProvider
import com.norletix.go_app.R
import com.norletix.go_app.globals.FormError
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun FormErrorView(errors: List<FormError>) {
    // Picked from the system dark-mode setting on each recomposition, so the icon tint and text
    // colors follow the device theme.
    val themeColors = if (isSystemInDarkTheme()) ThemeColorsProvider.darkColors else ThemeColorsProvider.lightColors

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_error_circle_fill),
            contentDescription = stringResource(id = R.string.cd_error_icon),
            modifier = Modifier.align(alignment = Alignment.Start),
            tint = themeColors.roles.error
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.fragment_fuel_entry_form_error_title_message),
            color = themeColors.text.copy.ink,
            style = NorletixTheme.typography.headline1
        )

        // An empty list still shows the icon and heading with no blocks beneath them; each error's
        // block gets 8dp vertical padding.
        errors.forEach { error ->
            Column(
                modifier = Modifier.padding(
                    vertical = 8.dp,
                    horizontal = 0.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title row is skipped when title is null, so the error text then sits at the
                // top of the block.
                error.title?.let { errorTitle ->
                    Text(
                        text = errorTitle,
                        color = themeColors.text.copy.ink,
                        style = NorletixTheme.typography.callout2
                    )
                }
                Text(
                    text = error.error,
                    color = themeColors.roles.error,
                    style = NorletixTheme.typography.body2
                )
                Spacer(modifier = Modifier.height(8.dp))

                // Every block, including the last, ends with a divider after the 8dp spacer.
                FLDivider()
            }
        }
    }
}
