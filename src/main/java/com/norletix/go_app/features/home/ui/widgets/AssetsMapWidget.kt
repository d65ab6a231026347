/*
 * Shows where the state's vehicles are on a map, under a section header. Each vehicle with a full
 * current location becomes one MarkerData, and the list and a click handler go to
 * CustomMarkersGoogleMap. Tapping a marker sends a ShowVehicle event for that marker's vehicle
 * through onEvent.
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.features.home.HomeScreenContract
import com.norletix.go_app.views.compose.form.FormSectionHeader
import com.fullstory.compose.fsUnmask
import com.google.android.gms.maps.model.LatLng
import app.theme.Spacing2

class AssetsMapWidget(
    override val state: AssetsMapWidgetState,
    private val onEvent: (HomeScreenContract.Event) -> Unit
) : Widget {
    @Composable
    override fun Composable() {
        val context = LocalContext.current

        Column(
            modifier = Modifier
                .padding(horizontal = Spacing2.eight)
                .clip(RoundedCornerShape(8.dp))
                .fsUnmask(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            FormSectionHeader(
                title = stringResource(id = R.string.fragment_home_recent_vehicles).applyPreferences(state.preferences),
                subtitleResourceId = R.string.fragment_home_view_all,
            )

            // A vehicle is skipped if currentLocationEntry, latitude or longitude is null. A
            // missing defaultImageUrl becomes an empty string. The markers keep the order of
            // state.vehicles.
            val markers: List<MarkerData> = buildList {
                state.vehicles.forEach { vehicle ->
                    vehicle.currentLocationEntry?.let { locationEntry ->
                        locationEntry.latitude?.let { latitude ->
                            locationEntry.longitude?.let { longitude ->
                                add(
                                    MarkerData(
                                        vehicle = vehicle,
                                        position = LatLng(latitude, longitude),
                                        imageUrl = vehicle.defaultImageUrl ?: "",
                                        placeholder = R.drawable.ic_vehicle_placeholder
                                    )
                                )
                            }
                        }
                    }
                }
            }

            val onClick = { vehicle: MarkerData ->
                onEvent(HomeScreenContract.Event.ShowVehicle(vehicle.vehicle))
            }

            // The map starts its camera on the first marker at zoom 12, or on 0,0 at zoom 1 when
            // the list is empty. Icons are stored by position, so vehicles at the same coordinates
            // share one icon entry.
            CustomMarkersGoogleMap(context, markers, onClick)
        }
    }
}
