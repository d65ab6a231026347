/*
 * Renders a vehicle-picking screen: a permanent search bar above a list that shows suggested
 * vehicles first and then a paged list of other vehicles. SelectVehiclePickupScreen reads the view
 * model's uiState and collects its servicedVehicles paging flow into LazyPagingItems. It hands
 * everything to SelectVehiclePickupContent, which keeps no state of its own. User actions go back
 * only through onEvent: typing sends QueryChanged, tapping a suggestion sends SelectSuggestion,
 * and tapping a paged row sends SelectVehicle. The two previews feed fixed data through the same
 * content function.
 */
package com.norletix.go_app.features.shop_directory.select_vehicle_pickup

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go_app.R
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.shop.VehicleSuggestion
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup.SelectVehiclePickupViewModel
import com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup.SelectVehiclePickupViewModel.Event
import com.norletix.go_app.views.compose.FLGlideImage
import com.norletix.go_app.views.compose.FLSearchBarPermContainer
import kotlinx.coroutines.flow.flowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Stateless body of the screen, because query, suggestions, paged items and preferences all come
 * from the caller. preferences defaults to an empty list, and the previews rely on that default.
 */
@ExperimentalMaterialApi
@Composable
private fun SelectVehiclePickupContent(
    query: String,
    state: NetworkState<List<VehicleSuggestion>>,
    items: LazyPagingItems<Vehicle>,
    onEvent: (Event) -> Unit,
    preferences: List<Preference<String>> = listOf()
) {
    val hint = stringResource(R.string.fragment_select_vehicle_vehicles_search_placeholder)

    // Keyed on onEvent, so the search bar gets the same lambda instance on every recomposition
    // until onEvent changes. A new lambda on each pass would count as a changed parameter and keep
    // the search bar from skipping recomposition.
    val onQueryChanged = remember(onEvent) {
        {
            text: String -> onEvent(Event.QueryChanged(text))
        }
    }

    FLSearchBarPermContainer(
        query = query,
        hint = hint,
        onQueryChange = onQueryChanged,
    ) { searchBar ->
        SelectVehiclePickupSearchContainer(onEvent, items, state, preferences, query)(this, searchBar)
    }
}

/**
 * Shows the headers with no rows, since it uses a successful but empty suggestion list and zero
 * paged vehicles.
 */
@ExperimentalMaterialApi
@Preview(showBackground = true)
@Composable
private fun SelectVehiclePickupEmptyPreview() {
    SelectVehiclePickupContent(
        query = "",
        state = NetworkState.Success(listOf()),
        items = flowOf(PagingData.from(listOf<Vehicle>())).collectAsLazyPagingItems(),
        onEvent = { },
    )
}

@ExperimentalMaterialApi
@Preview(showBackground = true)
@Composable
private fun SelectVehiclePickupPreview() {
    // Formats the current time with the pattern's numeric zone offset, so the preview's service
    // entry carries a timestamp string like the one the model is given elsewhere.
    val curServiceEntryData = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault()).format(Date())
    SelectVehiclePickupContent(
        query = "",
        state = NetworkState.Success(
            (1..3).map {
                VehicleSuggestion(
                    Vehicle(
                        name = "Utility Truck 498290",
                        make = "Ford",
                        model = "F-150",
                        driver = Contact(),
                        year = 2019,
                        typeName = "Truck",
                    ),
                    listOf(ServiceEntry(
                        workOrderNumber = "success",
                        status = "completed",
                        date = curServiceEntryData,
                    ))
                )
            }
        ),
        items = flowOf(PagingData.from((1..20).map {
            Vehicle(
                name = "Utility Truck 498290",
                make = "Ford",
                model = "F-150",
                driver = Contact(),
                year = 2019,
                typeName = "Truck",
            )
        })).collectAsLazyPagingItems(),
        onEvent = { },
    )
}

@ExperimentalMaterialApi
@Composable
fun SelectVehiclePickupScreen(model: SelectVehiclePickupViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and it
    // resumes with the latest uiState.
    val state by model.uiState.collectAsStateWithLifecycle()
    val query = state.query
    // Remembering the method reference per model keeps onEvent stable, which in turn keeps the
    // remembered query callback in the content from being rebuilt.
    val onEvent = remember(model) { model::onEvent }
    val suggestedVehicles = state.suggestedVehicles
    val items = state.servicedVehicles.collectAsLazyPagingItems()
    val preferences = state.preferences

    SelectVehiclePickupContent(query, suggestedVehicles, items, onEvent, preferences)
}

@ExperimentalMaterialApi
@Composable
internal fun VehicleList(
    state: NetworkState<List<VehicleSuggestion>>,
    items: LazyPagingItems<Vehicle>,
    onEvent: (Event) -> Unit,
    modifier: Modifier = Modifier,
    preferences: List<Preference<String>> = listOf()
) {
    // The list order is fixed: the suggestions header, the pinned suggestion rows, a 16dp spacer,
    // the other-vehicles header, then the paged rows.
    Column(modifier = modifier) {
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            item {
                SuggestedVehiclesHeader(preferences, state)(this)
            }

            // When state.data is null, no suggestion rows are emitted. Both headers and the spacer
            // are still shown.
            state.data?.let { suggestions ->
                items(suggestions) { suggestion ->
                    VehicleRow(
                        vehicle = suggestion.vehicle,
                        pinned = true,
                        modifier = Modifier.clickable { onEvent(Event.SelectSuggestion(suggestion)) },
                    )
                }
            }

            item {
                Spacer(Modifier.height(16.dp))
            }

            item {
                OtherVehiclesHeader(preferences, items)(this)
            }

            // Reading items[index] is what lets Paging load pages as the user scrolls. A null
            // entry, such as a placeholder that has not loaded yet, renders nothing at that index.
            items(items.itemCount) { index ->
                items[index]?.let { vehicle ->
                    VehicleRow(
                        vehicle = vehicle,
                        modifier = Modifier.clickable { onEvent(Event.SelectVehicle(vehicle)) },
                    )
                }
            }
        }
    }
}

@ExperimentalMaterialApi
@Composable
internal fun VehicleRow(
    vehicle: Vehicle,
    pinned: Boolean = false,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null,
) {
    // The row has a 64dp image box, a 16dp gap, and a text column. The caller's modifier, usually
    // a click handler, applies to the whole row.
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically, modifier = modifier) {
        // The vehicle image is 64x42dp, centred in the 64dp square, with 4dp end padding. The same
        // placeholder drawable serves both while loading and on error.
        Box(modifier = Modifier.size(64.dp), contentAlignment = Alignment.TopStart) {
            FLGlideImage(
                model = vehicle.defaultImageUrl,
                modifier = Modifier
                    .size(64.dp, 42.dp)
                    .align(Alignment.Center)
                    .padding(end = 4.dp),
                placeholder = painterResource(R.drawable.all_resourceplaceholder),
                error = painterResource(R.drawable.all_resourceplaceholder),
                errorId = R.drawable.all_resourceplaceholder,
            )

            // Pinned rows overlay the driver's avatar on the vehicle image
            if (pinned) {
                // The driver avatar is 32dp, sits at the box's bottom-end corner, and is clipped
                // to a circle with a 2dp white ring. The ring separates the avatar from the
                // vehicle image behind it.
                FLGlideImage(
                    model = vehicle.driver?.defaultImageUrl,
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.BottomEnd)
                        .clip(CircleShape)
                        .border(BorderStroke(2.dp, NorletixTheme.color.white), CircleShape),
                    placeholder = painterResource(R.drawable.all_avatarplaceholder),
                    error = painterResource(R.drawable.all_avatarplaceholder),
                    errorId = R.drawable.all_avatarplaceholder,
                )
            }

        }
        Spacer(Modifier.width(16.dp))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // orEmpty turns a null display text into an empty line, so the row keeps its shape.
            Text(
                text = vehicle.displayText().orEmpty(),
                color = NorletixTheme.color.gray.gray900,
                style = NorletixTheme.typography.callout1
            )

            Text(
                text = vehicle.subtitle(),
                color = NorletixTheme.color.gray.gray600,
                style = NorletixTheme.typography.body2
            )

            // Optional extra content goes under the subtitle. When it is null, nothing is added.
            content?.invoke()
        }
    }
}
