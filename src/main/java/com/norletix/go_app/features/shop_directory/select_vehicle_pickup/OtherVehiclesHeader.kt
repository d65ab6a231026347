/*
 * Draws the heading for the other-vehicles section, and under it a centered empty-state message
 * when the paged list has no items. Both texts come from string resources and are passed through
 * applyPreferences with the preference list the header was built with, so placeholders in the text
 * can be filled from it.
 */
package com.norletix.go_app.features.shop_directory.select_vehicle_pickup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.theme.NorletixTheme

internal class OtherVehiclesHeader(
    private val preferences: List<Preference<String>>,
    private val otherVehicles: LazyPagingItems<Vehicle>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            text = stringResource(R.string.fragment_shop_pickup_other_vehicles).applyPreferences(preferences),
            style = NorletixTheme.typography.body2,
            color = NorletixTheme.color.gray.gray900,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
        )

        // itemCount includes loaded items and placeholders, so it is 0 when the source is empty
        // and may also be 0 before the first page arrives; the empty message can therefore appear
        // during the initial load.
        if (otherVehicles.itemCount == 0) {
            // The message fills the width so its centered alignment spans the row, and the 32dp
            // bottom padding keeps space below the empty section.
            Text(
                text = stringResource(R.string.fragment_pickup_vehicle_no_other).applyPreferences(preferences),
                style = NorletixTheme.typography.body2,
                color = NorletixTheme.color.gray.gray600,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 32.dp)
                    .fillMaxWidth(),
            )
        }
    }
}
