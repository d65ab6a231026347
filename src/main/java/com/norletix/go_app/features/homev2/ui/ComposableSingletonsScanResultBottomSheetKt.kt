/*
 * Holds thirteen fixed composable lambdas for the scan result bottom sheet: eight draw a text
 * label from a string resource and five draw a tinted icon from a drawable resource. Each is a val
 * on a singleton object, so every lambda instance is built once and the same instance is handed
 * out on every use instead of being rebuilt. All labels share the theme's gray900 color and body1
 * style, and all icons share the gray600 tint, so a theme change shifts every entry together. None
 * takes parameters or keeps state, so they can be invoked in any order.
 */
package com.norletix.go_app.features.homev2.ui

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * Shared composable labels and icons of the scan result bottom sheet.
 */
@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$ScanResultBottomSheetKt` {
    /**
     * Labels look up their string through stringResource when they compose, not when the object is
     * created, so the words shown follow the current locale.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.fragment_equipment_list_add_serial_number),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1,
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.fragment_equipment_not_found_bottom_sheet_create_equipment_with_sn),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1,
        )
    }

    /**
     * Shows the same cancel string as lambda_6, but the two are separate instances, so editing one
     * leaves the other unchanged.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.activity_barcode_scanner_cancel),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1,
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.fragment_vehicle_not_found_bottom_sheet_add_sn_to_existing_vehicle),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1,
        )
    }

    internal val lambda_5: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.fragment_vehicle_not_found_bottom_sheet_create_vehicle_with_vin_sn),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1,
        )
    }

    internal val lambda_6: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.activity_barcode_scanner_cancel),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1,
        )
    }

    /**
     * Has the same icon, description and tint as lambda_11. The contentDescription gives
     * accessibility services a spoken name for the wrench drawable.
     */
    internal val lambda_7: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_wrench),
            contentDescription = stringResource(R.string.cd_wrench_icon),
            tint = NorletixTheme.color.gray.gray600,
        )
    }

    internal val lambda_8: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.fragment_home_equipment),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1,
        )
    }

    internal val lambda_9: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_vehicle),
            contentDescription = stringResource(R.string.cd_vehicle_icon),
            tint = NorletixTheme.color.gray.gray600,
        )
    }

    internal val lambda_10: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.fragment_home_vehicle),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1,
        )
    }

    internal val lambda_11: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_wrench),
            contentDescription = stringResource(R.string.cd_wrench_icon),
            tint = NorletixTheme.color.gray.gray600,
        )
    }

    /**
     * Matches lambda_9 exactly, so keep both in step if the vehicle icon changes.
     */
    internal val lambda_12: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_vehicle),
            contentDescription = stringResource(R.string.cd_vehicle_icon),
            tint = NorletixTheme.color.gray.gray600,
        )
    }

    /**
     * Unlike the other icons, this one takes its description from the part image string rather
     * than from an icon string.
     */
    internal val lambda_13: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_parts),
            contentDescription = stringResource(R.string.cd_part_image),
            tint = NorletixTheme.color.gray.gray600,
        )
    }
}
