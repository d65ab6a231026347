/*
 * Builds the Compose screen where a chosen vehicle and its meter readings are reviewed before the
 * choice is confirmed. SelectVehicleConfirmScreen collects the view model's uiState and hands it
 * to SelectVehicleConfirmContent, which draws a vehicle section and a meters section. Each section
 * has a SectionHeader whose edit button sends an event back through viewModel::onEvent. The screen
 * also pushes the current vehicle into an activity-scoped AssetViewModel and listens to that
 * model's meterEntryUpdated stream. One-off uiEvents from the view model go to a collector that
 * gets the context and the state holder.
 */
package com.norletix.go_app.features.vehicles.select_vehicle

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.findActivity
import com.norletix.go_app.globals.ComposeNetworkState
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.vehicle.select_vehicle.SelectVehicleConfirmViewModel
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLGlideImage
import com.norletix.go_app.views.compose.table_cells.FLLabelCell
import kotlinx.coroutines.launch

/**
 * Draws up to two labelled meter rows inside a bordered box with small rounded corners. The clip
 * uses the same shape as the border, so row content cannot paint past the rounded corners.
 */
@Composable
internal fun BorderedMetersDetail(
    modifier: Modifier = Modifier,
    vehicle: Vehicle,
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .fillMaxWidth()
            .border(
                border = BorderStroke(
                    width = 0.5.dp,
                    color = NorletixTheme.color.gray.gray100,
                ),
                shape = NorletixTheme.shape.small,
            )
            .clip(
                shape = NorletixTheme.shape.small,
            )
    ) {
        Column {
            // The primary row appears only when primaryMeterText returns text, which needs both
            // currentMeterValue and meterUnit to be set.
            primaryMeterText(vehicle)?.let { meterText ->
                FLLabelCell(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 8.dp,
                            bottom = 16.dp,
                        ),
                    style = NorletixTheme.typography.body2,
                    textColor = NorletixTheme.color.gray.gray600,
                    label = stringResource(R.string.odometer_plain_text),
                    content = {
                        Text(
                            text = meterText,
                            color = NorletixTheme.color.gray.gray900,
                            style = NorletixTheme.typography.body1,
                        )
                    },
                )
            }

            // The divider sits inside this let, so it is drawn only together with the secondary
            // row. When the primary row is absent, the divider becomes the first thing in the box.
            secondaryMeterText(vehicle)?.let { meterText ->
                FLDivider(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                        ),
                )
                FLLabelCell(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 8.dp,
                            bottom = 16.dp,
                        ),
                    style = NorletixTheme.typography.body2,
                    textColor = NorletixTheme.color.gray.gray600,
                    label = stringResource(R.string.fragment_select_confirm_vehicle_secondary_odometer),
                    content = {
                        Text(
                            text = meterText,
                            color = NorletixTheme.color.gray.gray900,
                            style = NorletixTheme.typography.body1,
                        )
                    },
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun BorderedMetersDetailPreview() {
    // The theme wrapper provides the `NorletixTheme` values that the composable reads.
    GoTheme {
        // Both readings and both units are set, and secondaryMeter is true, so the preview shows
        // both rows with the divider between them.
        BorderedMetersDetail(
            vehicle = Vehicle(
                    currentMeterValue = 16.0,
                    meterUnit = "mi",
                    secondaryMeter = true,
                    secondaryMeterValue = 32.0,
                    secondaryMeterUnit = "mi",
                ),
        )
    }
}

/**
 * Returns the formatted value, a space and the unit, or null when either the value or the unit is
 * missing. For example, 16.0 and "mi" give formatNumber's output for 16.0 followed by " mi".
 */
private fun primaryMeterText(
    vehicle: Vehicle,
): String? {
    val currentMeterValue = vehicle.currentMeterValue
    if (currentMeterValue != null) {
        val meterUnit = vehicle.meterUnit
        if (meterUnit != null) {
            return "${currentMeterValue.toDouble().formatNumber()} $meterUnit"
        }
    }

    return null
}

/**
 * Returns text only when the secondaryMeter flag is exactly true; a false or null flag gives null,
 * just as a missing value or unit does.
 */
private fun secondaryMeterText(
    vehicle: Vehicle,
): String? {
    val secondaryMetersPresent = vehicle.secondaryMeter == true
    // takeIf yields null when the flag is not true, so the safe call skips the let block and the
    // whole expression evaluates to null.
    return vehicle.takeIf { secondaryMetersPresent }
        ?.let {
            val secondaryMeterValue = it.secondaryMeterValue
            if (secondaryMeterValue != null) {
                // The unit is read from vehicle rather than it, but both refer to the same object
                // here.
                val secondaryMeterUnit = vehicle.secondaryMeterUnit
                if (secondaryMeterUnit != null) {
                    // let is inline, so this return exits secondaryMeterText directly, not only
                    // the lambda.
                    return "${secondaryMeterValue.toDouble().formatNumber()} $secondaryMeterUnit"
                }
            }

            return null
        }
}

/**
 * Uses the same bordered, clipped box as the meters detail and shows the vehicle image beside its
 * name and VIN.
 */
@Composable
internal fun BorderedVehicleDetail(
    modifier: Modifier = Modifier,
    vehicle: Vehicle,
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .fillMaxWidth()
            .border(
                border = BorderStroke(
                    width = 0.5.dp,
                    color = NorletixTheme.color.gray.gray100,
                ),
                shape = NorletixTheme.shape.small,
            )
            .clip(
                shape = NorletixTheme.shape.small,
            )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(16.dp)
        ) {
            // The same placeholder drawable is passed as the fallback, the error image and the
            // loading placeholder. A missing URL, a failed load and a load in progress therefore
            // all look the same.
            FLGlideImage(
                url = vehicle.defaultImageUrl,
                modifier = Modifier.size(48.dp),
                fallbackResId = painterResource(id = R.drawable.all_resourceplaceholder),
                errorPainter = painterResource(id = R.drawable.all_resourceplaceholder),
                placeholderResId = R.drawable.all_resourceplaceholder,
            )

            Spacer(Modifier.width(16.dp))

            Column {
                // A null name or VIN leaves out that text line, and the column shrinks to fit.
                vehicle.name?.let {
                    Text(
                        text = it,
                        color = NorletixTheme.color.gray.gray900,
                        style = NorletixTheme.typography.callout1,
                    )
                }

                vehicle.vin?.let {
                    Text(
                        text = it,
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.body1,
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun BorderedVehicleDetailPreview() {
    GoTheme {
        BorderedVehicleDetail(
            vehicle = Vehicle(name = "Vehicle Name", vin = "VIN000010000001"),
        )
    }
}

/**
 * A row with the title at the start and an Edit button at the end, spread apart by SpaceBetween.
 * requiredHeight holds the row at 48dp even when the parent's constraints would allow a different
 * height.
 */
@Composable
internal fun SectionHeader(
    modifier: Modifier = Modifier,
    title: String,
    onEdit: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier
            .requiredHeight(48.dp)
            .fillMaxWidth(),
    ) {
        Text(
            text = title,
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body2,
        )

        TextButton(
            onClick = { onEdit() },
            modifier = Modifier
                .testTag("EditButtonTestTag"),
        ) {
            Text(
                text = stringResource(R.string.edit_plain_text),
                color = NorletixTheme.color.green.core,
                style = NorletixTheme.typography.callout1,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SectionHeaderPreview() {
    GoTheme {
        SectionHeader(
            modifier = Modifier,
            title = "Vehicle Details",
            onEdit = {},
        )
    }
}

/**
 * Draws the screen from state alone and reports every user action through onEvent, so it can be
 * previewed or tested without a view model.
 */
@ExperimentalMaterialApi
@Composable
internal fun SelectVehicleConfirmContent(
    state: ComposeNetworkState<SelectVehicleConfirmViewState>,
    onEvent: (SelectVehicleConfirmEvent) -> Unit,
) {
    val loading = state.isLoading
    val vehicle = state.viewState.vehicle
    val preferences = state.viewState.preferences
    Column(
        Modifier
            .fillMaxSize()
            .background(NorletixTheme.color.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The progress bar is placed above the content, not in place of it, so the details stay
        // visible while loading.
        if (loading) {
            FlProgressBar()
        }
        // SpaceBetween keeps the details column at the top and the divider-and-button column at
        // the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // With a null vehicle nothing inside this block renders, including the confirm button.
            // Only the white background, plus the progress bar while loading, remains.
            vehicle?.let {
                Column(
                    modifier = Modifier,
                ) {
                    SectionHeader(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 0.dp,
                        ),
                        title = stringResource(R.string.vehicle_plain_text).applyPreferences(preferences),
                        onEdit = {
                            onEvent(SelectVehicleConfirmEvent.SelectVehicle)
                        },
                    )

                    BorderedVehicleDetail(
                        vehicle = vehicle,
                        modifier = Modifier.padding(horizontal = 16.dp),
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    SectionHeader(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 0.dp,
                        ),
                        title = stringResource(R.string.meters_plain_text),
                        onEdit = {
                            onEvent(SelectVehicleConfirmEvent.EditMeter)
                        },
                    )

                    BorderedMetersDetail(
                        vehicle = vehicle,
                        modifier = Modifier.padding(horizontal = 16.dp),
                    )

                    Text(
                        text = stringResource(R.string.fragment_select_confirm_vehicle_update_odometer_msg).applyPreferences(preferences),
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.caption,
                        modifier = Modifier
                            .padding(horizontal = 24.dp, vertical = 8.dp),
                    )
                }

                Column {
                    FLDivider()
                    // The button is disabled while loading, so confirming cannot be sent again
                    // during a pending load; its label is upper-cased.
                    FLButton(
                        text = stringResource(R.string.confirm_plain_text).uppercase(),
                        onClick = {
                            onEvent(SelectVehicleConfirmEvent.ConfirmVehicle)
                        },
                        enabled = !loading,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 16.dp)
                            .testTag("ConfirmButtonTestTag"),
                        buttonColor = NorletixTheme.color.green.core,
                    )
                }
            }
        }
    }
}

/**
 * Connects the view models to the stateless content. It collects state with lifecycle awareness,
 * starts the event collectors once and keeps the shared model in step with the current vehicle.
 */
@ExperimentalMaterialApi
@Composable
fun SelectVehicleConfirmScreen(
    viewModel: SelectVehicleConfirmViewModel = hiltViewModel(),
    // Scoped to the hosting activity.
    sharedAssetViewModel: AssetViewModel = androidx.lifecycle.viewmodel.compose.viewModel(
        viewModelStoreOwner = LocalContext.current.findActivity(),
    ),
) {
    val context = LocalContext.current

    // The State holder is kept apart from the delegated value because the event collector receives
    // the holder and can read the latest state itself when an event arrives.
    val uiStateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateHolder

    // A constant key makes this effect start once and stay running for as long as the screen is in
    // composition.
    LaunchedEffect(key1 = true) {
        // The meter collection runs in its own child coroutine because collecting uiEvents below
        // suspends indefinitely. Without launch, the second stream would never be collected.
        launch {
            // meterEntryUpdated is turned into a Flow with asFlow. Its collector gets this
            // coroutine scope and the screen's view model.
            sharedAssetViewModel.meterEntryUpdated
                .asFlow()
                .collect(SelectVehicleConfirmEventCollector(this, viewModel))
        }

        viewModel.uiEvents.collect(SelectVehicleConfirmViewEventCollector(context, uiStateHolder))
    }

    // Re-runs each time the vehicle in state changes, so the activity-scoped model always holds
    // the current vehicle, including null before one is loaded.
    LaunchedEffect(key1 = uiState.viewState.vehicle, block = {
        sharedAssetViewModel.assetSelected(uiState.viewState.vehicle)
    })

    SelectVehicleConfirmContent(
        state = uiState,
        onEvent = viewModel::onEvent,
    )
}

/**
 * Renders the whole screen inside the theme, using the screen's default view model arguments.
 */
@ExperimentalMaterialApi
@Preview(showBackground = true)
@Composable
private fun SelectVehicleConfirmScreenPreview() {
    GoTheme {
        SelectVehicleConfirmScreen()
    }
}
