/*
 * Renders a centered message, a button and a tappable line of text, each tap forwarded straight to
 * a caller-supplied lambda. The composable keeps no state of its own, so the caller decides what
 * enabling or hiding actually does.
 */
package com.norletix.go_app.features.homev2.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLButton

@Composable
fun NearbyShopLocationPermission(
    onEnableLocationServicesClicked: () -> Unit,
    onHideClicked: () -> Unit,
) {
    // Padding comes before fillMaxWidth, so the column spans the full width while its content sits
    // 16dp in from every edge.
    Column(modifier = Modifier.padding(16.dp).fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(id = R.string.fragment_home_nearby_location_message),
            modifier = Modifier,
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1
        )
        Spacer(Modifier.size(8.dp))
        // The label is uppercased in code with Kotlin's locale-invariant uppercase(), not in the
        // string resource itself.
        FLButton(
            text = stringResource(id = R.string.fragment_home_nearby_enable_location).uppercase(),
            onClick = onEnableLocationServicesClicked,
            buttonColor = NorletixTheme.color.green.core,
            contentColor = NorletixTheme.color.white,
            textStyle = NorletixTheme.typography.callout2
        )
        Spacer(Modifier.size(8.dp))
        // This is a clickable Text rather than a button, so its touch area is only as large as the
        // text itself.
        Text(
            text = stringResource(id = R.string.fragment_home_nearby_hide),
            modifier = Modifier.clickable(onClick = onHideClicked),
            color = NorletixTheme.color.green.core,
            style = NorletixTheme.typography.callout2
        )
    }
}
