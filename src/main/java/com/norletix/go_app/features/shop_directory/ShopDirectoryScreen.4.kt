package com.norletix.go_app.features.shop_directory

import android.Manifest
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norletix.go.common.services.SprigEventType
import com.norletix.go.common.services.SprigService
import com.norletix.go_app.R
import com.norletix.go_app.extensions.findActivity
import com.norletix.go_app.view_models.shop_directory.ShopDirectoryViewModel
import com.norletix.go_app.views.compose.FLMessageDialog

/**
 * Top-level Composable for the Shop Directory feature.
 *
 * Owns location-permission lifecycle management, keyboard-aware bottom-navigation
 * visibility, and the rationale / settings-prompt / invalid-address dialogs, then
 * delegates all rendering to [ShopDirectoryScreenContent].
 */
@Composable
fun ShopDirectoryScreen(
    paddingValues: PaddingValues,
    viewModel: ShopDirectoryViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val sprigService = SprigService(context)
    val lifecycleOwner = LocalLifecycleOwner.current

    // ── location permission ───────────────────────────────────────────────
    val locationPermissions = A5.a(
        listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    )
    val shouldShowRationale = remember { mutableStateOf(false) }
    val shouldShowSettings = remember { mutableStateOf(false) }

    // Used for re-calculating shouldShowRationale according to the values of shouldShowRationale and locationPermissions
    val rationaleState = remember(locationPermissions.c()) {
        // Runs only when the remember key changes: the request flag is cleared before a new
        // derived state is built, so an old dialog request doesn't carry over.
        shouldShowRationale.value = false
        derivedStateOf { shouldShowRationale(locationPermissions, shouldShowRationale) }
    }

    // Used for re-calculating shouldShowSettings according to the values of shouldShowSettings and locationPermissions
    val settingsState = remember(locationPermissions.c()) {
        // Same reset as the rationale flag, so a settings prompt requested under the previous key
        // is dropped.
        shouldShowSettings.value = false
        derivedStateOf { shouldShowSettingsPrompt(locationPermissions, shouldShowSettings, context) }
    }

    // ── get-directions failure alert ──────────────────────────────────────
    val showInvalidAddressAlert = remember { mutableStateOf(false) }

    // Permission lifecycle observer
    DisposableEffect(lifecycleOwner) {
        // Passing the effect scope lets the helper register its own onDispose, so the observer is
        // removed and re-added whenever lifecycleOwner changes.
        observeLocationPermission(lifecycleOwner, locationPermissions, context, this)
    }

    // collect view model events
    LaunchedEffect(true) {
        // Keyed on a constant, so the collection starts once when the screen enters composition,
        // survives recompositions and is cancelled when the screen leaves.
        viewModel.events.collect(
            ShopDirectoryEventCollector(
                context = context,
                showInvalidAddressAlert = showInvalidAddressAlert
            )
        )
    }

    // Sprig tracking
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the visit is tracked once each time the screen enters composition.
        sprigService.track(SprigEventType.VISIT_SHOP_DIRECTORY, context.findActivity())
    }

    // ── Keyboard visibility ───────────────────────────────────────────────
    val keyboardVisible = remember { mutableStateOf(false) }
    // Starts at 0.dp with the keyboard treated as hidden until the first inset value arrives.
    val keyboardHeightDp = remember { mutableStateOf(0.dp) }
    val imeInsets = androidx.compose.foundation.layout.WindowInsets.ime
    val navBarInsets = androidx.compose.foundation.layout.WindowInsets.navigationBars
    val density = androidx.compose.ui.platform.LocalDensity.current
    // Keyed on density, so the flow and collector restart with the new value if the screen density
    // changes.
    LaunchedEffect(density.density) {
        // The insets are read inside snapshotFlow, so a new difference is emitted each time the
        // keyboard or navigation bar changes size.
        snapshotFlow {
            val imeBottom = imeInsets.getBottom(density)
            val navBarBottom = navBarInsets.getBottom(density)
            // Keyboard height above the navigation bar. For example, an IME bottom of 900 px and a
            // nav bar of 126 px gives 774 px, and a hidden keyboard gives 0 or less.
            imeBottom - navBarBottom
        }
            .collect(
                KeyboardHeightCollector(
                    density = density,
                    heightDp = keyboardHeightDp,
                    visibleState = keyboardVisible
                )
            )
    }
    // Also runs on first composition with the keyboard hidden, which sends show = true once.
    LaunchedEffect(keyboardVisible.value) {
        viewModel.onEvent(
            ShopDirectoryEvent.ShowHideBottomNavigation(
                show = !keyboardVisible.value
            )
        )
    }

    // ── UI state collection ───────────────────────────────────────────────
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // ── Screen root Box ──────────────────────────────────────────────────
    // Inner content padded by the given padding values, which are then consumed as window insets.
    Box(
        modifier = Modifier
            .padding(paddingValues)
            .consumeWindowInsets(paddingValues)
    ) {

        // The dialogs below form an if/else chain, so at most one shows at a time. The rationale
        // dialog wins over the settings prompt, which wins over the invalid-address alert.
        ShopDirectoryScreenContent(
            viewState = uiState,
            permissionState = locationPermissions,
            onEvent = viewModel::onEvent,
            events = viewModel.events
        )

        // ── Dialogs ──────────────────────────────────────────────────────
        if (rationaleState.value) {
            // Rationale dialog
            FLMessageDialog(
                title = stringResource(R.string.fragment_shop_directory_location_not_granted),
                description = stringResource(R.string.fragment_shop_directory_location_not_granted_rationale),
                cancelButtonText = stringResource(R.string.cancel_plain_text),
                confirmButtonText = stringResource(R.string.ok_plain_text),
                onDismiss = { onRationaleDismiss(shouldShowRationale) },
                onConfirm = { requestLocationPermission(locationPermissions) }
            )
        } else if (settingsState.value) {
            // Settings redirect prompt dialog
            FLMessageDialog(
                title = stringResource(R.string.fragment_shop_directory_location_not_granted),
                description = stringResource(R.string.fragment_shop_directory_location_not_granted_message),
                cancelButtonText = stringResource(R.string.cancel_plain_text),
                confirmButtonText = stringResource(R.string.settings_plain_text),
                onDismiss = { dismissSettingsPrompt(shouldShowSettings) },
                onConfirm = { openAppSettings(context) }
            )
        } else if (showInvalidAddressAlert.value) {
            // Get-directions invalid-address failure — FLMessageDialog
            // No cancel button — single "OK".
            FLMessageDialog(
                title = stringResource(R.string.fragment_base_invalid_address),
                description = stringResource(R.string.fragment_base_invalid_address_message),
                confirmButtonText = stringResource(R.string.ok_plain_text),
                onDismiss = { dismissInvalidAddress(showInvalidAddressAlert) },
                onConfirm = { confirmInvalidAddress(showInvalidAddressAlert) }
            )
        }
    }
}
