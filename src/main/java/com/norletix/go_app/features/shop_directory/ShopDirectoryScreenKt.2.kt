package com.norletix.go_app.features.shop_directory

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.norletix.go_app.R
import com.norletix.go_app.extensions.dpFromPixels
import com.norletix.go_app.util.PermissionRequestTrackingUtil
import events.EventStream
import permissions.PermissionState

private fun shouldRequestLocationPermission(permissionState: PermissionState, locationPromptShown: MutableState<Boolean>, context: Context): Boolean {
    // True only when all four hold: not granted, no rationale to show, the prompt not yet shown in
    // this state, and the same permissions recorded as requested before.
    val shouldRequestPermission = !permissionState.allPermissionsGranted && !permissionState.shouldShowRationale && !isLocationPromptShown(
        locationPromptShown
    ) && PermissionRequestTrackingUtil.isPermissionsRequestedBefore(context, permissionState.permissions.map { it.permission })
    return shouldRequestPermission
}

private fun isLocationPromptShown(locationPromptShown: MutableState<Boolean>): Boolean = locationPromptShown.value

private fun setLocationPromptShown(locationPromptShown: MutableState<Boolean>, shown: Boolean) {
    locationPromptShown.value = shown
}

/**
 * Rationale case: the prompt is wanted only once per state, so a true flag suppresses it.
 */
private fun needsPermissionPrompt(permissionState: PermissionState, locationPromptShown: MutableState<Boolean>): Boolean = permissionState.shouldShowRationale && !isLocationPromptShown(
    locationPromptShown
)

private fun DisposableEffectScope.observePermissionLifecycle(lifecycleOwner: LifecycleOwner, permissionState: PermissionState, context: Context): DisposableEffectResult {
    val observer = LifecycleEventObserver { _, event ->
        onPermissionLifecycleEvent(
            permissionState,
            context,
            event
        )
    }

    lifecycleOwner.lifecycle.addObserver(observer)

    // Removing the observer on dispose keeps it from firing after this effect leaves composition.
    return onDispose {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

private fun onPermissionLifecycleEvent(permissionState: PermissionState, context: Context, event: Lifecycle.Event) {
    // Runs on every resume while no rationale is due, so returning from settings re-launches the
    // request.
    if (event == Lifecycle.Event.ON_RESUME && !permissionState.shouldShowRationale) {
        permissionState.launchPermissionRequest()
        // Recorded so that shouldRequestLocationPermission can later tell a first request from a
        // repeat.
        PermissionRequestTrackingUtil.setPermissionsRequested(context, permissionState.permissions.map { it.permission })
    }
}

private fun enableFlag(flag: MutableState<Boolean>) {
    flag.value = true
}

private fun disableFlag(flag: MutableState<Boolean>) {
    flag.value = false
}

private fun launchLocationPermissionRequest(permissionState: PermissionState) {
    permissionState.launchPermissionRequest()
}

// opens the system settings page of this app
private fun openAppSettings(context: Context) {
    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
    intent.data = Uri.fromParts("package", context.packageName, null)
    context.startActivity(intent)
}

private fun readViewState(state: State<ShopDirectoryViewState>): ShopDirectoryViewState = state.value

@OptIn(ExperimentalMaterialApi::class)
@Suppress("MagicNumber")
@Composable
internal fun ShopDirectoryScreenContent(uiState: ShopDirectoryViewState, locationPermissionState: PermissionState?, onEvent: (ShopDirectoryEvent) -> Unit, uiEvents: EventStream<ShopDirectoryViewEvent>) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // This is the full box height, not the sheet's peek height; it is used as the reference
        // for the sheet's top offset.
        val sheetPeekHeight = maxHeight

        val scrollState = rememberScrollState()

        // shop detail state for transitioning to show shop detail
        val showDetail = remember { mutableStateOf<Pair<Int, ShopLocation>?>(null) }

        // transition between state of showing detail or not
        val transition = updateTransition(targetState = showDetail.value, label = "ShowShopDetailTransition")

        // peek height of bottom sheet
        val peekHeight = remember { mutableStateOf(135.dp) }

        // bottom sheet state
        val sheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed)
        val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)

        // sheet height animation being controlled by the transition
        val sheetHeight = transition.animateDp(
            label = "BottomSheetTransition"
        ) { state ->
            if (state != null) {
                // A selected shop collapses the sheet to 0dp, and clearing it animates back to
                // whatever peekHeight holds then.
                0.dp
            } else {
                peekHeight.value
            }
        }

        // A constant key starts this collector once and keeps it across recompositions.
        LaunchedEffect(true) {
            shopDirectoryContentEffect(uiEvents, showDetail, scaffoldState)
        }

        // content
        BottomSheetScaffold(
            sheetContent = { shopDirectorySheetContent(uiState, peekHeight, sheetPeekHeight, scrollState, onEvent) },
            scaffoldState = scaffoldState,
            sheetPeekHeight = sheetHeight.value,
            modifier = Modifier.fillMaxSize(),
            backgroundColor = Color.Transparent,
            content = { shopDirectoryBody(uiState, locationPermissionState, onEvent, uiEvents, transition, showDetail) }
        )

        // back button, only acts on the shop search screen
        CircleButton(modifier = Modifier
            .align(Alignment.TopStart)
            .padding(start = 16.dp)
            .statusBarsPadding()
            .testTag("BackButtonTestTag"),
            icon = painterResource(id = R.drawable.ic_chevron_left),
            onClick = {
                if (uiState.screenState == ShopDirectoryViewState.ScreenState.ShopSearch) {
                    onEvent(ShopDirectoryEvent.BackClicked)
                }
            })

        // gps button to center map to user's location
        if (locationPermissionState != null && locationPermissionState.allPermissionsGranted) {
            // Any exception from reading the offset falls back to 0.
            val currentOffset = runCatching {
                scaffoldState.bottomSheetState.requireOffset()
            }.getOrDefault(0).toInt().dpFromPixels

            val searchButtonOffsetDp by animateDpAsState(152.dp)

            val defaultYOffset = 152.dp
            // Keeps the button 16dp above the sheet's top edge, but never lower than 152dp. With a
            // height of 800dp and an offset of 500dp it is 316dp, and with an offset of 750dp it
            // is 66dp, clamped to 152dp.
            val yOffset = max(
                (sheetPeekHeight - currentOffset.dp) + 16.dp,
                defaultYOffset
            )

            // While a shop detail is shown, the sheet peek is 0dp, so the fixed 152dp offset is
            // used instead of the sheet-based one.
            CircleButton(modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp)
                .offset(y = if (showDetail.value != null) -searchButtonOffsetDp else -yOffset)
                .testTag("GPSButtonTestTag"),
                icon = painterResource(id = R.drawable.ic_location),
                onClick = {
                    onEvent(ShopDirectoryEvent.CenterToMyLocation)
                })
        }
    }
}

internal fun setSheetOffsetDp(offsetDpState: MutableState<Dp>, dp: Float) {
    offsetDpState.value = dp.dp
}

/**
 * Returns the raw dp number, the inverse of setSheetOffsetDp.
 */
internal fun readSheetOffsetDp(offsetState: MutableState<Dp>): Float = offsetState.value.value
