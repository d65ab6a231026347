/*
 * Renders the sheet shown after a scan and picks its title and rows from the ScanResults plus two
 * remembered flags. When something matched, it shows one tappable row for each found equipment,
 * vehicle or part. Each of those rows closes the sheet and then calls its handler. When nothing
 * matched, it first asks whether the scanned value was meant for equipment or a vehicle. It then
 * swaps in that type's options to update, create or cancel. Every action leaves through the
 * callback parameters, which default to no-ops.
 */
package com.norletix.go_app.features.homev2.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.features.homev2.usecases.ScanResults
import com.norletix.go_app.models.asset.Asset.AssetType
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLIconBox
import com.norletix.go_app.views.compose.FLSheetItem
import com.norletix.go_app.views.compose.SheetTitle

/**
 * onCreateClicked and onUpdateClicked are told which AssetType the user picked. The other
 * callbacks take no arguments. In the not-found branches, update and create do not call close, so
 * dismissing the sheet there is up to the caller.
 */
@Composable
fun ScanResultBottomSheet(
    scanResults: ScanResults,
    onCreateClicked: (AssetType) -> Unit = {},
    onUpdateClicked: (AssetType) -> Unit = {},
    onEquipmentClicked: () -> Unit = {},
    onVehicleClicked: () -> Unit = {},
    onPartClicked: () -> Unit = {},
    close: () -> Unit = {}
) {
    // Set only by the Equipment row in the nothing-found branch, and never reset here. It lives in
    // remembered state, so it is lost if the sheet leaves composition and shows the plain
    // nothing-found view again.
    var showEquipmentNotFound by remember { mutableStateOf(false) }
    // At most one of the two flags can become true. Setting either one hides the nothing-found
    // rows, and those rows are the only place that sets a flag.
    var showVehicleNotFound by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(NorletixTheme.color.white)
            .padding(vertical = 16.dp)
    ) {
        // Centred 36 by 4 dp rounded grey bar drawn as a drag handle above the title.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(4.dp)
                .width(36.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(NorletixTheme.color.gray.gray300)
                .padding(bottom = 24.dp)
        )
        // The title checks conditions in the same order as the body below, so the heading always
        // matches the rows shown. The not-found titles insert the scanned searchData into their
        // format string.
        SheetTitle(
            title = when {
                showEquipmentNotFound -> stringResource(
                    R.string.fragment_equipment_list_serial_number_not_found, scanResults.searchData
                )
                showVehicleNotFound -> stringResource(
                    R.string.fragment_vehicle_not_found_bottom_sheet_vin_sn_not_found, scanResults.searchData
                )
                // Reached only while neither flag is set. Once the user picks a type, that type's
                // not-found title replaces this one, even though nothingFound() is still true.
                scanResults.nothingFound() -> stringResource(R.string.fragment_home_barcode_not_found_msg)
                else -> stringResource(R.string.fragment_home_which_would_you_like_to_view)
            },
            style = NorletixTheme.typography.headline1
        )
        Spacer(Modifier.height(16.dp))
        if (showEquipmentNotFound) {
            // Together with the spacer above, this gives the not-found option lists 32 dp below
            // the title. The found-items list gets only 16 dp.
            Spacer(Modifier.height(16.dp))
            // Hands EQUIPMENT to the update handler, for changing an existing item's serial number
            // to the scanned value.
            FLSheetItem(
                modifier = Modifier
                    .clickable { onUpdateClicked(AssetType.EQUIPMENT) }
                    .testTag("EquipmentItemTestTag"),
                text = { Text(stringResource(R.string.fragment_equipment_list_update_serial_number)) }
            )
            // Hands EQUIPMENT to the create handler, for adding a new item instead.
            FLSheetItem(
                modifier = Modifier
                    .clickable { onCreateClicked(AssetType.EQUIPMENT) }
                    .testTag("EquipmentItemTestTag"),
                text = { Text(stringResource(R.string.fragment_equipment_list_add_equipment)) }
            )
            // Cancel only calls close, and leaves showEquipmentNotFound set for as long as this
            // composition lives.
            FLSheetItem(
                modifier = Modifier
                    .clickable { close() }
                    .testTag("EquipmentItemTestTag"),
                text = { Text(stringResource(R.string.global_lowercase_cancel)) }
            )
        } else if (showVehicleNotFound) {
            Spacer(Modifier.height(16.dp))
            // Same three-option layout as the equipment branch, but every callback receives
            // VEHICLE and the labels refer to the VIN.
            FLSheetItem(
                modifier = Modifier
                    .clickable { onUpdateClicked(AssetType.VEHICLE) }
                    .testTag("EquipmentItemTestTag"),
                text = { Text(stringResource(R.string.fragment_vehicle_view_edit_vehicle_vin)) }
            )
            FLSheetItem(
                modifier = Modifier
                    .clickable { onCreateClicked(AssetType.VEHICLE) }
                    .testTag("EquipmentItemTestTag"),
                text = { Text(stringResource(R.string.fragment_vehicle_not_found_bottom_sheet_add_vehicle)) }
            )
            FLSheetItem(
                modifier = Modifier
                    .clickable { close() }
                    .testTag("EquipmentItemTestTag"),
                text = { Text(stringResource(R.string.global_lowercase_cancel)) }
            )
        } else if (scanResults.nothingFound()) {
            // Extra spacer, matching the not-found branches, before the type choice.
            Spacer(Modifier.height(16.dp))
            // Calls no callback. Flipping the flag recomposes the sheet into the equipment
            // not-found branch, and the title changes to show searchData.
            FLSheetItem(
                modifier = Modifier
                    .clickable { showEquipmentNotFound = true }
                    .testTag("EquipmentItemTestTag"),
                leading = { FLIconBox(src = R.drawable.generic_lawn_mower_24, tint = NorletixTheme.color.gray.gray900) },
                text = { Text(stringResource(R.string.fragment_home_equipment), color = NorletixTheme.color.gray.gray900, style = NorletixTheme.typography.body1) }
            )
            // Same as the equipment row, but it switches the sheet to the vehicle not-found
            // options.
            FLSheetItem(
                modifier = Modifier
                    .clickable { showVehicleNotFound = true }
                    .testTag("VehicleItemTestTag"),
                leading = { FLIconBox(src = R.drawable.icon_1_vehicle_24, tint = NorletixTheme.color.gray.gray900) },
                text = { Text(stringResource(R.string.fragment_home_vehicle), color = NorletixTheme.color.gray.gray900, style = NorletixTheme.typography.body1) }
            )
        } else {
            // Each found type adds a row only when its value is non-null, so this branch shows
            // zero to three rows in the order equipment, vehicle, part. A null name falls back to
            // the generic type label.
            scanResults.foundEquipment?.let { equipment ->
                FLSheetItem(
                    modifier = Modifier
                        .clickable {
                            // Closing runs before the handler, so the handler's work starts after
                            // the sheet has been asked to dismiss.
                            close()
                            onEquipmentClicked()
                        },
                    leading = {
                        FLIconBox(
                            src = R.drawable.generic_lawn_mower_24,
                            tint = NorletixTheme.color.gray.gray900,
                        )
                    },
                    text = {
                        Text(
                            equipment.name ?: stringResource(R.string.fragment_home_equipment),
                            color = NorletixTheme.color.gray.gray900,
                            style = NorletixTheme.typography.body1
                        )
                    },
                )
            }
            // Vehicle row, built and ordered like the equipment row, and labelled with the vehicle
            // name or the generic vehicle string.
            scanResults.foundVehicle?.let { vehicle ->
                FLSheetItem(
                    modifier = Modifier
                        .clickable {
                            close()
                            onVehicleClicked()
                        },
                    leading = {
                        FLIconBox(
                            src = R.drawable.icon_1_vehicle_24,
                            tint = NorletixTheme.color.gray.gray900,
                        )
                    },
                    text = {
                        Text(
                            vehicle.name ?: stringResource(R.string.fragment_home_vehicle),
                            color = NorletixTheme.color.gray.gray900,
                            style = NorletixTheme.typography.body1
                        )
                    }
                )
            }
            // The label comes from part.part.displayText(). When that returns null, the generic
            // part string is shown.
            scanResults.foundPart?.let { part ->
                FLSheetItem(
                    modifier = Modifier
                        .clickable {
                            // Same close-then-handle order as the equipment and vehicle rows.
                            close()
                            onPartClicked()
                        },
                    leading = {
                        FLIconBox(
                            src = R.drawable.icon_1_vehicle_24,
                            tint = NorletixTheme.color.gray.gray900,
                        )
                    },
                    text = {
                        Text(
                            part.part.displayText() ?: stringResource(R.string.fragment_home_part),
                            color = NorletixTheme.color.gray.gray900,
                            style = NorletixTheme.typography.body1
                        )
                    }
                )
            }
        }
    }

}
