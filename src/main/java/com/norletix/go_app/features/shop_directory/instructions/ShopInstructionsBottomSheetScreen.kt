/*
 * Draws a bottom-sheet panel with a small handle bar, a title and two tappable instruction rows:
 * one about selecting a vehicle, one about vehicle pick-up. The screen holds no state of its own
 * and reports taps only through the callbacks its caller passes in. A tap on either row first
 * calls onCallShop and then that row's own callback, either onSelectVehicle or
 * onShowAutoIntegrate. Only the pick-up row's text depends on input, because it is passed through
 * applyPreferences with the given preferences list.
 */
package com.norletix.go_app.features.shop_directory.instructions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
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
 * Preview-only entry point, which needs the same experimental Material opt-in as the screen it
 * renders.
 */
@ExperimentalMaterialApi
@Preview(showBackground = true)
@Composable
private fun Preview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Called with no arguments, so preferences is empty and tapping either row does nothing.
        ShopInstructionsBottomSheetScreen()
    }
}

/**
 * Every parameter has a default, so callers pass only what they use, and any unset callback is a
 * no-op.
 */
@ExperimentalMaterialApi
@Composable
fun ShopInstructionsBottomSheetScreen(
    preferences: List<Preference<String>> = emptyList(),
    onCallShop: () -> Unit = {},
    onSelectVehicle: () -> Unit = {},
    onShowAutoIntegrate: () -> Unit = {},
) {
    // Full-width sheet body on the paper colour, with 16dp above and below all rows.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(NorletixTheme.color.paper)
            .padding(top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Centred 36 by 4 dp rounded grey bar drawn above the title as the sheet's handle.
        Box(
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .height(height = 4.dp)
                .width(width = 36.dp)
                .clip(shape = RoundedCornerShape(10.dp))
                .background(NorletixTheme.color.gray.gray300)
                .padding(bottom = 24.dp)
        )
        SheetTitle(
            title = stringResource(id = R.string.fragment_shop_instructions_bottom_sheet_title),
            style = NorletixTheme.typography.headline1
        )
        Spacer(modifier = Modifier.height(height = 16.dp))
        FLSheetItem(
            modifier = Modifier.clickable {
                // onCallShop always runs before onSelectVehicle on this row, so whatever it does
                // happens before vehicle selection starts.
                onCallShop()
                onSelectVehicle()
            },
            leading = {
                Icon(
                    painter = painterResource(id = R.drawable.car_icon),
                    contentDescription = null
                )
            },
            text = {
                Text(
                    text = stringResource(id = R.string.fragment_shop_instructions_bottom_sheet_need_to_select_vehicle),
                    color = NorletixTheme.color.gray.gray900,
                    style = NorletixTheme.typography.body1
                )
            }
        )
        // Unlike the first row, this row's wording depends on the preferences argument, and with
        // the default empty list it goes through applyPreferences with nothing to apply.
        FLSheetItem(
            modifier = Modifier.clickable {
                // Uses the same order as the first row: onCallShop first, then
                // onShowAutoIntegrate.
                onCallShop()
                onShowAutoIntegrate()
            },
            leading = {
                Icon(
                    painter = painterResource(id = R.drawable.tow_truck_icon),
                    contentDescription = null
                )
            },
            text = {
                val instructionText = stringResource(id = R.string.fragment_shop_instructions_bottom_sheet_need_pick_up_vehicle).applyPreferences(
                    preferences = preferences
                )
                Text(
                    text = instructionText,
                    color = NorletixTheme.color.gray.gray900,
                    style = NorletixTheme.typography.body1
                )
            }
        )
    }
}
