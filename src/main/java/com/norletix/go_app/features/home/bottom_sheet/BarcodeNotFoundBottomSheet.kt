/*
 * Lays out a full-width white sheet: a small rounded drag handle, a title, a 16 dp gap, then two
 * tappable rows for equipment and vehicle. It holds no state. Each row forwards its click to the
 * matching caller-supplied callback and carries a fixed test tag for UI tests.
 */
package com.norletix.go_app.features.home.bottom_sheet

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
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLSheetItem
import com.norletix.go_app.views.compose.SheetTitle

@Composable
fun BarCodeNotFoundBottomSheet(equipmentClicked: () -> Unit, vehicleClicked: () -> Unit) {
    // Background comes before padding in the chain, so the white also fills the 16 dp top and
    // bottom padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = NorletixTheme.color.white)
            .padding(top = 16.dp, bottom = 16.dp)
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(4.dp)
                .width(36.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(NorletixTheme.color.gray.gray300)
                .padding(bottom = 24.dp)
        )

        // The title text comes from a string resource and uses the theme's headline1 style.
        SheetTitle(
            stringResource(id = R.string.fragment_home_barcode_not_found_msg),
            style = NorletixTheme.typography.headline1
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The test tag literal here must stay equal to
        // BarcodeNotFoundBottomSheetTestUtil.EquipmentItemTestTag. Nothing links them except
        // matching text, so lookups by that constant fail if only one side changes.
        FLSheetItem(
            Modifier
                .clickable { equipmentClicked() }
                .testTag("EquipmentItemTestTag"),
            {
                // A null contentDescription makes accessibility services skip the icon; the row's
                // text supplies the label.
                Icon(
                    painter = painterResource(id = R.drawable.icon_equipment),
                    contentDescription = null
                )
            },
            text = { Text(text = stringResource(id = R.string.home_current_scan_type_equipment)) }
        )
        // This row mirrors the equipment row, and its tag literal must equal VehicleItemTestTag.
        FLSheetItem(
            Modifier
                .clickable { vehicleClicked() }
                .testTag("VehicleItemTestTag"),
            {
                Icon(
                    painter = painterResource(id = R.drawable.icon_vehicles),
                    contentDescription = null
                )
            },
            text = { Text(text = stringResource(id = R.string.home_current_scan_type_vehicle)) }
        )

    }
}

/**
 * No-op callbacks let the preview render without any caller.
 */
@Preview
@Composable
private fun Previews() {
    BarCodeNotFoundBottomSheet(equipmentClicked = {}, vehicleClicked = {})
}
