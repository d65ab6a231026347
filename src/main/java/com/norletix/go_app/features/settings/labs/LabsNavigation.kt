/*
 * Hosts the labs settings screen in a Scaffold and routes every user action back to the view model
 * through onEvent. The view model state is collected once and shared by the floating button and
 * LabsScreen. The top bar's back button sends NavigateUp, and the floating button sends
 * NavigateToAppFeedback. LabsScreen gets the Scaffold's inner padding and also consumes those
 * insets, so nested content does not pad again for space the bars already take.
 */
package com.norletix.go_app.features.settings.labs

import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norletix.go_app.features.settings.labs.LabsContract.Event
import com.fullstory.compose.fsUnmask
import app.theme.ThemeAccessor
import app.compose.wrappers.ExtendedFloatingActionButtonHeapWrapper
import app.compose.wrappers.Material3IconButtonHeapWrapper

/**
 * The opt-in is required because Material3 marks TopAppBar as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LabsNavigation(viewModel: LabsViewModel) {
    // Collection pauses while the lifecycle is below STARTED, and each new state value recomposes
    // the button and the screen from the same snapshot.
    val state by viewModel.state.collectAsStateWithLifecycle()

    @Suppress("MagicNumber")
    Scaffold(
        modifier = Modifier.fsUnmask(),
        containerColor = ThemeAccessor.colors.fills.background.default.paper,
        contentColor = ThemeAccessor.colors.text.copy.ink,
        topBar = {
            TopAppBar(
                title = ComposableSingletonsLabsNavigation.lambda1,
                navigationIcon = {
                    Material3IconButtonHeapWrapper(
                        onClick = { viewModel.onEvent(Event.NavigateUp) },
                        content = ComposableSingletonsLabsNavigation.lambda2,
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors().copy(
                    containerColor = ThemeAccessor.colors.fills.background.default.paper,
                ),
            )
        },
        floatingActionButton = {
            if (state.features.isNotEmpty()) {
                // The button is left out while the feature list is empty, so feedback can only be
                // opened when at least one feature is listed.
                ExtendedFloatingActionButtonHeapWrapper(
                    onClick = { viewModel.onEvent(Event.NavigateToAppFeedback) },
                    containerColor = ThemeAccessor.colors.fills.button.default.primary,
                    contentColor = ThemeAccessor.colors.text.button.default.primary,
                    content = ComposableSingletonsLabsNavigation.lambda3,
                )
            }
        },
        content = { innerPadding ->
            LabsScreen(
                modifier = Modifier
                    .padding(innerPadding)
                    .consumeWindowInsets(innerPadding),
                state = state,
                onEvent = { event -> viewModel.onEvent(event = event) },
            )
        },
    )
}
