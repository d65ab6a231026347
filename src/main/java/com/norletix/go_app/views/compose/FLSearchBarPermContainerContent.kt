/*
 * Builds an FLSearchBar from a fixed set of arguments and passes most of them straight through.
 * Its two permission-alert callbacks become writes to MutableState holders that the owner of this
 * class also keeps. The owner can read recordAudioPermissionState, showRecordAudioRationaleAlert
 * and showNoRecordAudioAccessAlert to decide which record-audio alert to show. Each callback
 * stores the permission state before the visibility flag, so the state is already in place when
 * the flag is read.
 */
package com.norletix.go_app.views.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import permissions.RecordAudioPermissionState

internal class FLSearchBarPermContainerContent(
    private val modifier: Modifier,
    private val value: String,
    private val backgroundColor: Color,
    private val placeholderText: String,
    private val onValueChange: (String) -> Unit,
    private val onFocusChanged: (FocusState) -> Unit,
    private val shape: Shape,
    private val icon: Painter?,
    private val iconClicked: () -> Unit,
    private val focusRequester: FocusRequester,
    private val allowVoiceSearch: Boolean,
    private val voiceSearchButtonEnabled: Boolean,
    private val voiceSearchOverrideAction: () -> Unit,
    private val textColor: Color,
    private val textStyle: TextStyle,
    private val recordAudioPermissionState: MutableState<RecordAudioPermissionState>,
    private val showRecordAudioRationaleAlert: MutableState<Boolean>,
    private val showNoRecordAudioAccessAlert: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // The rationale callback drives showRecordAudioRationaleAlert, and the denied callback
        // drives showNoRecordAudioAccessAlert. Both overwrite the same recordAudioPermissionState,
        // so it holds the state from whichever alert was requested last. showAlert is stored
        // exactly as passed, so false hides the matching alert.
        FLSearchBar(
            modifier = modifier,
            value = value,
            backgroundColor = backgroundColor,
            placeholderText = placeholderText,
            onValueChange = onValueChange,
            onFocusChanged = onFocusChanged,
            shape = shape,
            icon = icon,
            iconClicked = iconClicked,
            focusRequester = focusRequester,
            allowVoiceSearch = allowVoiceSearch,
            voiceSearchButtonEnabled = voiceSearchButtonEnabled,
            voiceSearchOverrideAction = voiceSearchOverrideAction,
            textColor = textColor,
            textStyle = textStyle,
            onRationaleAlertNeeded = { showAlert, permissionState ->
                recordAudioPermissionState.value = permissionState
                showRecordAudioRationaleAlert.value = showAlert
            },
            onPermissionDeniedAlertNeeded = { showAlert, permissionState ->
                recordAudioPermissionState.value = permissionState
                showNoRecordAudioAccessAlert.value = showAlert
            }
        )
    }
}
