/*
 * Shows the microphone icon, tinted brand green while isRecordingState is true and iconTint
 * otherwise. The state is read inside the composable, so each change of the flag recomposes the
 * icon with the new tint.
 */
package com.norletix.go_app.views.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

internal class FLSearchBarMicIcon(
    private val isRecordingState: MutableState<Boolean>,
    private val iconTint: Color
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_mic),
            contentDescription = stringResource(id = R.string.cd_microphone_icon),
            tint = if (isRecordingState.value) {
                NorletixTheme.color.green.brand
            } else {
                iconTint
            }
        )
    }
}
