/*
 * Renders the content of a bottom sheet shown after a scan, choosing both its title and its
 * tappable items from the scan results and from two flags kept in remembered local state. When
 * something was found, it lists one item for each non-null found equipment, vehicle or part, and
 * on tap calls onScanReset before the matching selection callback. When nothing was found, it
 * offers an optional Equipment item and a Vehicle item. Each switches the sheet into a follow-up
 * view, where the scanned value can be added to an existing asset, used to create a new one if the
 * caller allows it, or dismissed with Cancel. Choices reach the caller only through the callback
 * parameters.
 */
package com.norletix.go_app.features.home.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.features.home.usecases.ScanResults
import com.norletix.go_app.models.asset.Asset.AssetType
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLSheetItem
import com.norletix.go_app.views.compose.SheetTitle

/**
 * @param preferences - Preferences applied to the vehicle texts
 * @param showEquipmentOption - To control whether or not the Equipment will be included as part of the list of option
 * @param showCreateVehicleOption - To control whether or not the Create Vehicle option will be included as part of the list of options
 * @param showAddEquipmentOption - To control whether or not the Add Equipment option will be included as part of the list of options
 * @param onScanReset - Invoked by the reset item and before a found result is opened
 */
@ExperimentalMaterialApi
@Composable
fun ScanResultBottomSheet(
    scanResults: ScanResults,
    showEquipmentOption: Boolean = false,
    showCreateVehicleOption: Boolean = false,
    showAddEquipmentOption: Boolean = false,
    onPrimaryAssetSelected: (AssetType) -> Unit = { },
    onSecondaryAssetSelected: (AssetType) -> Unit = { },
    onEquipmentSelected: () -> Unit = { },
    onVehicleSelected: () -> Unit = { },
    onPartSelected: () -> Unit = { },
    onScanReset: () -> Unit = { },
    preferences: List<Preference<String>> = listOf(),
) {
    // Set to true only by the Equipment item of the nothing-found view, it switches the title and
    // the item list to the equipment follow-up. Because the state is remembered, it survives
    // recomposition. No code here sets it back to false, so it clears only when this composable
    // leaves composition.
    val equipmentNotFound = remember { mutableStateOf(false) }
    // This is the counterpart flag for the Vehicle item. At most one of the two flags can become
    // true through the UI, because setting either one replaces the nothing-found items that set
    // them.
    val vehicleNotFound = remember { mutableStateOf(false) }

    // The column fills the width, has a white background and 16dp of vertical padding, and stacks
    // its children from the top. Children are start-aligned unless they align themselves.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(NorletixTheme.color.white)
            .padding(top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Draws the small 36 by 4 dp rounded gray drag handle, centered horizontally.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(4.dp).width(36.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(NorletixTheme.color.gray.gray300)
                .padding(bottom = 24.dp)
        )

        // The title follows the same priority order as the item list below, so the title always
        // matches the items shown: equipment follow-up, then vehicle follow-up, then nothing
        // found, then the found-results prompt.
        val sheetTitle = when {
            // Both not-found strings are formatted with scanResults.searchData, so the title names
            // the value that was looked up.
            equipmentNotFound.value -> stringResource(R.string.fragment_equipment_list_serial_number_not_found, scanResults.searchData)
            vehicleNotFound.value -> stringResource(R.string.fragment_vehicle_not_found_bottom_sheet_vin_sn_not_found, scanResults.searchData)
            scanResults.nothingFound() -> stringResource(R.string.fragment_home_barcode_not_found_msg)
            else -> stringResource(R.string.fragment_home_which_would_you_like_to_view)
        }
        SheetTitle(sheetTitle, style = NorletixTheme.typography.headline1)

        Spacer(modifier = Modifier.height(16.dp))

        // There are four mutually exclusive views. For example, if nothingFound() is true and
        // showEquipmentOption is false, only the Vehicle item appears. Tapping it sets
        // vehicleNotFound, and the next recomposition enters the vehicle branch, which shows the
        // not-found title with searchData, the add item, the optional create item and Cancel.
        when {
            equipmentNotFound.value -> {
                // This adds to the 16dp spacer above, leaving 32dp between the title and the first
                // follow-up item.
                Spacer(modifier = Modifier.height(16.dp))

                FLSheetItem(leading = {
                    NorletixIcon(
                        icon = NorletixIcons.Custom.VehicleCreate, color = NorletixTheme.color.gray.gray900,  contentDescription = null
                    )
                }, modifier = Modifier.clickable {
                    // Passes EQUIPMENT to the secondary callback, which this branch uses for
                    // adding the scanned serial to existing equipment.
                    onSecondaryAssetSelected(AssetType.EQUIPMENT)
                }.testTag("EquipmentItemTestTag")
                ) {
                    Text(
                        text = stringResource(R.string.fragment_equipment_not_found_bottom_sheet_add_sn_to_existing_equipment),
                        color = NorletixTheme.color.gray.gray900, style = NorletixTheme.typography.body1)
                }

                // The create-with-serial item, routed to the primary callback, appears only when
                // the caller enables showAddEquipmentOption.
                if (showAddEquipmentOption) {
                    FLSheetItem(leading = {
                        NorletixIcon(
                            icon = NorletixIcons.Custom.VehicleCreate, color = NorletixTheme.color.gray.gray900,  contentDescription = null
                        )
                    }, modifier = Modifier.clickable {
                        onPrimaryAssetSelected(AssetType.EQUIPMENT)
                    }.testTag("EquipmentItemTestTag")
                    ) {
                        Text(
                            text = stringResource(R.string.fragment_equipment_not_found_bottom_sheet_create_equipment_with_sn),
                            color = NorletixTheme.color.gray.gray900, style = NorletixTheme.typography.body1)
                    }
                }

                FLSheetItem(leading = {
                    NorletixIcon(
                        icon = NorletixIcons.Outline.StatusChanges, color = NorletixTheme.color.gray.gray900,  contentDescription = null
                    )
                }, modifier = Modifier.clickable {
                    // Cancel only reports the reset to the caller. equipmentNotFound stays true,
                    // so this view remains until the sheet's composition is discarded.
                    onScanReset()
                }.testTag("EquipmentItemTestTag")
                ) {
                    Text(
                        text = stringResource(R.string.cancel_plain_text),
                        color = NorletixTheme.color.gray.gray900, style = NorletixTheme.typography.body1)
                }
            }

            vehicleNotFound.value -> {
                Spacer(modifier = Modifier.height(16.dp))

                FLSheetItem(modifier = Modifier.clickable {
                    // Uses the same split as the equipment branch: the secondary callback adds the
                    // scanned VIN or serial to an existing vehicle, and the primary one below
                    // creates a vehicle.
                    onSecondaryAssetSelected(AssetType.VEHICLE)
                }.testTag("EquipmentItemTestTag")
                ) {
                    // The caller's preferences are applied to this text, as they are to every
                    // generic vehicle label in the sheet.
                    Text(
                        text = stringResource(R.string.fragment_vehicle_not_found_bottom_sheet_add_sn_to_existing_vehicle).applyPreferences(
                            preferences,
                        ), color = NorletixTheme.color.gray.gray900, style = NorletixTheme.typography.body1)
                }

                // Shown only when showCreateVehicleOption is true. When it is false, this branch
                // has just the add item and Cancel.
                if (showCreateVehicleOption) {
                    FLSheetItem(modifier = Modifier.clickable {
                        onPrimaryAssetSelected(AssetType.VEHICLE)
                    }.testTag("EquipmentItemTestTag")
                    ) {
                        Text(
                            text = stringResource(R.string.fragment_vehicle_not_found_bottom_sheet_create_vehicle_with_vin_sn).applyPreferences(
                                preferences,
                            ), color = NorletixTheme.color.gray.gray900, style = NorletixTheme.typography.body1)
                    }
                }

                FLSheetItem(leading = {
                    NorletixIcon(
                        icon = NorletixIcons.Outline.StatusChanges, color = NorletixTheme.color.gray.gray900,  contentDescription = null
                    )
                }, modifier = Modifier.clickable {
                    // As in the equipment branch, vehicleNotFound is left set after this callback.
                    onScanReset()
                }.testTag("EquipmentItemTestTag")
                ) {
                    Text(
                        text = stringResource(R.string.cancel_plain_text),
                        color = NorletixTheme.color.gray.gray900, style = NorletixTheme.typography.body1)
                }
            }

            // Reached only while neither flag is set. The items here call no callback and only
            // flip local state, so the caller hears nothing until a follow-up item is tapped.
            scanResults.nothingFound() -> {
                Spacer(modifier = Modifier.height(16.dp))

                // With showEquipmentOption at its default of false, the equipment follow-up can
                // never be reached, because equipmentNotFound is then never set.
                if (showEquipmentOption) {
                    FLSheetItem(
                        leading = {
                            NorletixIcon(
                                icon = NorletixIcons.Custom.CustomForms, color = NorletixTheme.color.gray.gray900,  contentDescription = null
                            )
                        },
                        modifier = Modifier.clickable {
                            // The following recomposition takes the equipment branch, replacing
                            // both the title and these items.
                            equipmentNotFound.value = true
                        }.testTag("EquipmentItemTestTag")
                    ) {
                        Text(
                            text = stringResource(R.string.equipment_plain_text),
                            color = NorletixTheme.color.gray.gray900,
                            style = NorletixTheme.typography.body1
                        )
                    }
                }

                FLSheetItem(
                    leading = {
                        NorletixIcon(
                            icon = NorletixIcons.Outline.AWD, color = NorletixTheme.color.gray.gray900,  contentDescription = null
                        )
                    },
                    modifier = Modifier.clickable {
                        vehicleNotFound.value = true
                    }.testTag("VehicleItemTestTag")
                ) {
                    Text(
                        text = stringResource(R.string.vehicle_plain_text).applyPreferences(
                            preferences,
                        ), color = NorletixTheme.color.gray.gray900, style = NorletixTheme.typography.body1)
                }
            }

            else -> {
                // Each found asset is handled on its own. A result with both equipment and a
                // vehicle lists two items, and a null field simply omits its item.
                scanResults.foundEquipment?.let { equipment ->
                    FLSheetItem(
                        leading = {
                            NorletixIcon(
                                icon = NorletixIcons.Custom.CustomForms, color = NorletixTheme.color.gray.gray900,  contentDescription = null
                            )
                        },
                        modifier = Modifier.clickable {
                            // In all three found items, reset runs before the selection callback,
                            // so the caller has cleared the scan before acting on the choice.
                            onScanReset()
                            onEquipmentSelected()
                        }
                    ) {
                        // Falls back to the generic equipment label when the equipment has no
                        // name.
                        Text(
                            text = equipment.name
                                ?: stringResource(R.string.equipment_plain_text),
                            color = NorletixTheme.color.gray.gray900,
                            style = NorletixTheme.typography.body1
                        )
                    }
                }

                scanResults.foundVehicle?.let { vehicle ->
                    FLSheetItem(
                        leading = {
                            NorletixIcon(
                                icon = NorletixIcons.Outline.AWD, color = NorletixTheme.color.gray.gray900,  contentDescription = null
                            )
                        },
                        modifier = Modifier.clickable {
                            onScanReset()
                            onVehicleSelected()
                        }
                    ) {
                        // The elvis operator wraps the whole fallback, so preferences are applied
                        // only to the generic vehicle label and never to vehicle.name.
                        Text(
                            text = vehicle.name ?: stringResource(R.string.vehicle_plain_text).applyPreferences(
                                preferences,
                            ), color = NorletixTheme.color.gray.gray900, style = NorletixTheme.typography.body1)
                    }
                }

                scanResults.foundPart?.let { part ->
                    FLSheetItem(
                        leading = {
                            NorletixIcon(
                                icon = NorletixIcons.Outline.Part, color = NorletixTheme.color.gray.gray900,  contentDescription = null
                            )
                        },
                        modifier = Modifier.clickable {
                            onScanReset()
                            onPartSelected()
                        }
                    ) {
                        // Shows the part's display text, or the generic part label when
                        // displayText() returns null.
                        Text(
                            text = part.part.displayText() ?: stringResource(R.string.fragment_home_part),
                            color = NorletixTheme.color.gray.gray900,
                            style = NorletixTheme.typography.body1
                        )
                    }
                }
            }
        }
    }
}
