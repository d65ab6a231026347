/*
 * Defines four fixed labels for the tire form fields, each reading a string resource and drawing
 * it as body1 text from NorletixTheme; they differ only in the string and the text color.
 */
package com.norletix.go_app.features.tires.presentation.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * Install-date label drawn in gray900, the same color as the meter label.
 */
internal val tireFormScreenLambda1: @Composable () -> Unit = {
    val installLabel = stringResource(R.string.install_date)
    Text(
        text = installLabel,
        color = NorletixTheme.color.gray.gray900,
        style = NorletixTheme.typography.body1,
    )
}

internal val tireFormScreenLambda2: @Composable () -> Unit = {
    val meterLabel = stringResource(R.string.tire_meter)
    Text(
        text = meterLabel,
        color = NorletixTheme.color.gray.gray900,
        style = NorletixTheme.typography.body1,
    )
}

/**
 * Unlike the install-date and meter labels, this one and the pressure label use the ink color
 * instead of gray900.
 */
internal val tireFormScreenLambda3: @Composable () -> Unit = {
    val treadLabel = stringResource(R.string.tread_depth)
    Text(
        text = treadLabel,
        color = NorletixTheme.color.ink,
        style = NorletixTheme.typography.body1,
    )
}

/**
 * Pressure label, styled the same as the tread-depth label.
 */
internal val tireFormScreenLambda4: @Composable () -> Unit = {
    val pressureLabel = stringResource(R.string.pressure)
    Text(
        text = pressureLabel,
        color = NorletixTheme.color.ink,
        style = NorletixTheme.typography.body1,
    )
}
