/*
 * Displays a tire-position picker driven by a view model and forwards the user's choices back to
 * it as contract events. The public composable collects the model's state with lifecycle awareness
 * and hands it to a stateless content composable along with `model::onEvent`. Every tap on an
 * axle, a tire position, Close or Save becomes an `Event`, and the model replies with a new
 * `State` that recomposes the screen. One-off effects arrive separately on `model.effect`. Only
 * `ShowToast` is acted on; every other effect is collected and dropped.
 */
package com.norletix.go_app.features.tires.presentation.tire_position_selector

import app.theme.ThemeColors
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solraren.android.compose.analytics.instrumentation.instrumentModifierVerticalScroll
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.compose.FLAppBar
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.axle_config_view.AxleConfigView

/**
 * Stateful entry point. By default `model` comes from `hiltViewModel()`, so it is scoped to the
 * nearest ViewModelStoreOwner and survives recomposition and configuration changes.
 * `uiLibraryColor` is passed straight through to `AxleConfigView`.
 */
@Composable
fun TirePositionSelectorScreen(model: TirePositionSelectorScreenViewModel = hiltViewModel(), uiLibraryColor: ThemeColors) {
    // `collectAsStateWithLifecycle` pauses collection while the lifecycle is below STARTED. Each
    // new `State` emitted by the model recomposes the content below.
    val state by model.state.collectAsStateWithLifecycle()
    // The context is needed both to show the toast and to resolve the effect's `text` through
    // `asString`.
    val context = LocalContext.current

    // Keyed on `Unit`, so this effect launches once when the screen enters composition and is not
    // restarted on recomposition. The `collect` call suspends for the whole time the screen stays
    // composed and is cancelled when the screen leaves.
    LaunchedEffect(Unit, block = {
        model.effect.collect { effect ->
            when (effect) {
                is TirePositionSelectorScreenContract.Effect.ShowToast ->
                    Toast.makeText(context, effect.text.asString(context), Toast.LENGTH_SHORT).show()
                else -> Unit
            }
        }
    })

    // Passing the method reference keeps the content free of any view-model dependency, so it
    // reads only `state` and reports through `onEvent`.
    TirePositionSelectorScreenContent(
        state = state,
        onEvent = model::onEvent,
        uiLibraryColor = uiLibraryColor
    )
}

/**
 * Stateless renderer: everything shown comes from `state`, and every interaction goes out through
 * `onEvent`. The top bar's Save button is enabled and green only while `state.tiresAreSelected` is
 * true; otherwise it is gray100 and disabled. Close sends `BackClicked`.
 */
@Composable
private fun TirePositionSelectorScreenContent(
    state: TirePositionSelectorScreenContract.State, onEvent: (TirePositionSelectorScreenContract.Event) -> Unit, uiLibraryColor: ThemeColors
) {
    GoTheme {
        Scaffold(
            content = { padding ->
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .background(NorletixTheme.color.gray.gray50),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Center
                ) {
                    // The progress bar is drawn above the scrolling column, not instead of it.
                    // While loading, any content that is already available stays visible below the
                    // bar.
                    if (state.isLoading) {
                        FlProgressBar(color = NorletixTheme.color.green.core)
                    }

                    // `rememberScrollState()` keeps the scroll position across recompositions.
                    // Together with `fillMaxSize`, this lets a long axle list scroll within the
                    // remaining space.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .instrumentModifierVerticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // The inner column stays empty until the model provides a non-null
                        // `axleConfig`. For example, during the first load only the progress bar
                        // appears.
                        state.axleConfig?.let {
                            // The selection checks are lambdas over the current `state`, so the
                            // view re-evaluates them against the latest snapshot on each
                            // recomposition. Toggling a position and selecting or unselecting an
                            // axle each map one-to-one onto an event; the model decides the
                            // resulting selection. `shouldAllowSelectAll = true` allows whole-axle
                            // selection.
                            AxleConfigView(
                                axleConfig = it,
                                updatedTires = state.tiresAreSelected,
                                onToggleTirePositionSelection = { position ->
                                    onEvent(
                                        TirePositionSelectorScreenContract.Event.ToggleTirePositionSelection(
                                            position
                                        )
                                    )
                                },
                                onShowTireOptions = {},
                                isAllPositionsSelectedOnAxle = { axle -> state.isAllPositionsSelectedOnAxle(axle) },
                                isTirePositionSelectedOnAxle = { axle -> state.isTirePositionSelectedOnAxle(axle) },
                                isPositionSelected = { position -> state.isPositionSelected(position) },
                                getWarning = { null },
                                onSelectAxle = { axle ->
                                    onEvent(
                                        TirePositionSelectorScreenContract.Event.SelectAxle(
                                            axle
                                        )
                                    )
                                },
                                onUnSelectAxle = { axle ->
                                    onEvent(
                                        TirePositionSelectorScreenContract.Event.UnSelectAxle(
                                            axle
                                        )
                                    )
                                },
                                shouldAllowSelectAll = true,
                                modifier = Modifier
                                    .padding(horizontal = 8.dp)
                                    .padding(top = 24.dp, bottom = 24.dp),
                                uiLibraryColor = uiLibraryColor
                            )
                        }
                    }
                }
            },
            topBar = {
                FLAppBar(
                    title = "Select Tires",
                    icon = Icons.Filled.Close,
                    contentColor = NorletixTheme.color.white,
                    containerColor = NorletixTheme.color.green.core,
                    elevation = 0.dp,
                    onNavigationClick = {
                        onEvent(
                            TirePositionSelectorScreenContract.Event.BackClicked
                        )
                    },
                    actions = {
                        FLButton(
                            modifier = Modifier.padding(end = 16.dp),
                            text = stringResource(R.string.save_plain_text),
                            isEnabled = state.tiresAreSelected,
                            buttonShape = RoundedCornerShape(32.dp),
                            height = 36.dp,
                            backgroundColor = if (state.tiresAreSelected) NorletixTheme.color.green.core else NorletixTheme.color.gray.gray100,
                            onClick = {
                                onEvent(
                                    TirePositionSelectorScreenContract.Event.SaveClicked
                                )
                            },
                        )
                    },
                )
            }
        )
    }
}
