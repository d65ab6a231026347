/*
 * Renders the home screen's vehicle list widget from an AssetsWidgetState. Taps are not handled
 * here; they are passed out through onEvent. First comes a section header whose title is a string
 * resource run through applyPreferences with the state's preferences. Below it is a column with
 * one VehicleInfo row per vehicle. The header sends ShowAllVehicles and each row sends
 * ShowVehicle.
 */
package com.norletix.go_app.features.home.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Spacing2
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.features.home.HomeScreenContract
import com.norletix.go_app.views.compose.VehicleInfo
import com.norletix.go_app.views.compose.form.FormSectionHeader
import com.fullstory.compose.fsUnmask

class AssetsWidget(
    override val state: AssetsWidgetState,
    private val onEvent: (HomeScreenContract.Event) -> Unit
) : Widget {
    @Composable
    override fun Composable() {
        val sectionHeaderText = stringResource(R.string.fragment_home_recent_vehicles).applyPreferences(state.preferences)
        FormSectionHeader(
            title = sectionHeaderText,
            subtitleResourceId = R.string.fragment_home_view_all,
            onClick = { onEvent(HomeScreenContract.Event.ShowAllVehicles) }
        )
        // Padding comes before clip, so the rounded 8 dp corners cut the inset area, not the outer
        // edge; fsUnmask keeps this list visible in FullStory session capture.
        Column(
            modifier = Modifier
                .padding(horizontal = Spacing2.eight)
                .clip(RoundedCornerShape(8.dp))
                .fsUnmask(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With no vehicles the column draws nothing but the header still shows; each click
            // lambda captures its own vehicle.
            state.vehicles.forEach { vehicle ->
                VehicleInfo(
                    vehicle,
                    R.drawable.ic_vehicle_placeholder,
                    showVehicleInfoIcon = false,
                    onVehicleInfoClick = { onEvent(HomeScreenContract.Event.ShowVehicle(vehicle)) },
                )
            }
        }
    }
}
