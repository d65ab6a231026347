/*
 * Draws the heading for the suggested-vehicles section, and under it a centered empty-state
 * message only once a suggestion list is known to be empty. The heading text goes through
 * applyPreferences with the given preferences.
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

import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.shop.VehicleSuggestion
import com.norletix.go_app.theme.NorletixTheme

internal class SuggestedVehiclesHeader(
    private val preferences: List<Preference<String>>,
    private val suggestions: NetworkState<List<VehicleSuggestion>>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            text = stringResource(R.string.fragment_shop_pickup_suggested_vehicles).applyPreferences(preferences),
            style = NorletixTheme.typography.body2,
            color = NorletixTheme.color.gray.gray900,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
        )
        // The check is true only when data is a list with no elements; while data is null, the
        // safe call gives null, null == true is false, and only the heading shows.
        if (suggestions.data?.isEmpty() == true) {
            // This message is taken from the resource as it is, without applyPreferences, and is
            // centered over the full width with 32dp of space below it.
            Text(
                text = stringResource(R.string.fragment_pickup_vehicle_no_suggested),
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
