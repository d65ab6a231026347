/*
 * Draws a bottom sheet with a drag handle, a title built from the given serial or VIN number, and
 * up to three tappable rows: update, create and cancel. The sheet holds no state of its own. The
 * caller chooses which of the first two rows appear through two flags and gets each tap through
 * its own callback. Only the update and create row texts go through `applyPreferences`. Every row
 * carries a tag from `VehicleVinSerialNumberBottomSheetTestUtil` so UI tests can find it.
 */
package com.norletix.go_app.features.vehicles.bottom_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLSheetItem
import com.norletix.go_app.views.compose.SheetTitle

/**
 * Turns on both flags with no-op callbacks so that the preview shows all three rows.
 */
@Composable
@Preview(showBackground = true)
private fun Previews() {
    VehicleVinSerialNumberBottomSheet(
        serialOrVinNumber = "92309320392",
        showCreateOption = true,
        showUpdateOption = true,
        createVehicleClicked = {},
        updateVehicleClicked = {},
        cancel = {}
    )
}

/**
 * `preferences` defaults to an empty list and is used only on the update and create row texts,
 * never on the title or cancel text.
 */
@Composable
fun VehicleVinSerialNumberBottomSheet(
    serialOrVinNumber: String,
    showCreateOption: Boolean,
    showUpdateOption: Boolean,
    createVehicleClicked: () -> Unit,
    updateVehicleClicked: () -> Unit,
    cancel: () -> Unit,
    preferences: List<Preference<String>> = listOf()
) {
    // Children stack from the top and align to the start edge, except the handle, which centres
    // itself. The 16dp vertical padding frames the whole sheet.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(NorletixTheme.color.white)
            .padding(top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(4.dp)
                .width(36.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(color = NorletixTheme.color.gray.gray300)
                .padding(bottom = 24.dp)
        )
        // `serialOrVinNumber` is passed as the format argument of the title string resource, so
        // the resource must take one argument.
        SheetTitle(
            title = stringResource(
                R.string.fragment_vehicle_not_found_bottom_sheet_vin_sn_not_found,
                serialOrVinNumber
            ),
            style = NorletixTheme.typography.headline1
        )
        // Puts a fixed 16dp gap between the title and the first row, whichever row that turns out
        // to be.
        Spacer(Modifier.height(16.dp))
        // Drawn only when `showUpdateOption` is true. Because it comes before the create block,
        // the row order is always update, create, cancel.
        if (showUpdateOption) {
            FLSheetItem(
                modifier = Modifier
                    .clickable { updateVehicleClicked() }
                    .testTag(VehicleVinSerialNumberBottomSheetTestUtil.UpdateItemTestTag)
            ) {
                Text(
                    text = stringResource(R.string.fragment_vehicle_not_found_bottom_sheet_add_sn_to_existing_vehicle)
                        .applyPreferences(preferences),
                    style = NorletixTheme.typography.body1,
                    color = NorletixTheme.color.gray.gray900
                )
            }
        }
        // Drawn only when `showCreateOption` is true. With both flags false, only the cancel row
        // is left.
        if (showCreateOption) {
            FLSheetItem(
                modifier = Modifier
                    .clickable { createVehicleClicked() }
                    .testTag(VehicleVinSerialNumberBottomSheetTestUtil.CreateItemTestTag)
            ) {
                Text(
                    text = stringResource(R.string.fragment_vehicle_not_found_bottom_sheet_create_vehicle_with_vin_sn)
                        .applyPreferences(preferences),
                    style = NorletixTheme.typography.body1,
                    color = NorletixTheme.color.gray.gray900
                )
            }
        }
        // Drawn unconditionally, so the sheet always offers at least one action.
        FLSheetItem(
            modifier = Modifier
                .clickable { cancel() }
                .testTag(VehicleVinSerialNumberBottomSheetTestUtil.CancelItemTestTag)
        ) {
            // Unlike the other rows, this uses `button2` with the default text colour and skips
            // `applyPreferences`.
            Text(
                text = stringResource(R.string.generic_cancel),
                style = NorletixTheme.typography.button2
            )
        }
    }
}
