/*
 * Draws the search icon with the same green700 tint and a localized accessibility description, so
 * it matches the back arrow.
 */
package com.norletix.go_app.features.vehicles.list.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

object SearchIcon {

    /**
     * Callers write SearchIcon() through operator invoke, and only inside composition.
     */
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = stringResource(id = R.string.cd_search),
            tint = NorletixTheme.color.green.green700,
        )
    }
}
