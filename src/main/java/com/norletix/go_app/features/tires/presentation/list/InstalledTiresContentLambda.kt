/*
 * Draws the installed tires screen body from one State snapshot and turns every user action into
 * an Event passed to onEvent; it never changes state itself. The class is built with padding,
 * state, colors and the callback, then called as a composable. A Box stacks three layers: a column
 * holding the optional tab row, a progress bar and the selected tab's content; the action card
 * pinned to the bottom while tires are selected; and the removal dialog when state holds an alert.
 * Which content appears is decided by selectedTabIndex, isLoading, hasAxleConfig, hasTires and
 * tiresAreSelected.
 */
package com.norletix.go_app.features.tires.presentation.list

import app.theme.ThemeColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.features.tires.presentation.list.InstalledTiresScreenContract.Event
import com.norletix.go_app.features.tires.presentation.list.InstalledTiresScreenContract.State
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLMessageDialog
import com.norletix.go_app.views.compose.axle_config_view.AxleConfigView


/**
 * Body of the installed tires screen: tab row, axle diagram or axle list,
 * the card shown while tires are selected and the tire removal alert.
 */
internal class InstalledTiresContentLambda(
    private val paddingValues: PaddingValues,
    private val state: State,
    private val uiLibraryColor: ThemeColors,
    private val onEvent: (Event) -> Unit
) {
    /**
     * Declaring invoke as an operator lets a caller write InstalledTiresContentLambda(...)() as if
     * it were a composable function; it reads only the constructor values.
     */
    @Composable
    operator fun invoke() {
        // Later children of the Box draw over earlier ones, so the selection card and the dialog
        // appear on top of the column.
        Box {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(NorletixTheme.color.clipboard)
                    .padding(paddingValues)
            ) {
                // While tires are selected the tab row is hidden, so the current tab's content
                // stays on screen until the selection ends; selectedTabIndex still picks the
                // content below.
                if (!state.tiresAreSelected && state.showTireDiagram) {
                    // The indicator and tabs come from helper objects built from the same state
                    // and called at once; the empty divider lambda draws no line under the tabs.
                    TabRow(
                        selectedTabIndex = state.selectedTabIndex,
                        containerColor = NorletixTheme.color.paper,
                        indicator = { tabPositions ->
                            SelectedTabIndicator(state, uiLibraryColor)(tabPositions)
                        },
                        divider = {},
                        tabs = { InstalledTiresTabs(state, uiLibraryColor, onEvent)() }
                    )
                }
                // This bar sits above the content of either tab, under the tab row.
                if (state.isLoading) {
                    FlProgressBar(color = uiLibraryColor.fills.brandGreen)
                }
                // Index 0 shows the axle diagram and 1 the axle list; any other index draws
                // nothing below the tab row.
                when (state.selectedTabIndex) {
                    // Axle diagram tab
                    0 -> {
                        // If hasAxleConfig is true but axleConfig is null, this tab shows nothing.
                        // If hasAxleConfig is false, the empty state appears only once loading has
                        // finished.
                        if (state.hasAxleConfig) {
                            // After this check the code below reads axleConfig's fields without
                            // further null handling.
                            if (state.axleConfig != null) {
                                Column {
                                    if (!state.tiresAreSelected) {
                                        // Header with the config's name, description and change
                                        // button. It is left out during selection, so the diagram
                                        // gains that space.
                                        Box(
                                            modifier = Modifier
                                                .padding(horizontal = 16.dp)
                                                .padding(top = 16.dp)
                                                .clip(RoundedCornerShape(24.dp))
                                                .background(NorletixTheme.color.paper)
                                                .height(76.dp)
                                                .fillMaxWidth()
                                                .padding(16.dp)
                                        ) {
                                            Row {
                                                Column {
                                                    // A missing name shows as empty text instead of
                                                    // removing the line.
                                                    Text(
                                                        text = state.axleConfig.name ?: "",
                                                        color = NorletixTheme.color.gray.gray900,
                                                        style = NorletixTheme.typography.callout1
                                                    )
                                                    // The description line is drawn only when the config
                                                    // has one.
                                                    state.axleConfig.description?.let { description ->
                                                        Text(
                                                            text = description,
                                                            color = NorletixTheme.color.gray.gray900,
                                                            style = NorletixTheme.typography.body2
                                                        )
                                                    }
                                                }
                                                // The weighted spacer takes the remaining row width
                                                // and pushes the button to the right edge.
                                                Spacer(Modifier.weight(1f))
                                                // The button is disabled while the config reports
                                                // installed tires, so ChangeAxleConfigTapped can
                                                // only be sent when none are installed.
                                                TextButton(
                                                    onClick = { onEvent(Event.ChangeAxleConfigTapped) },
                                                    enabled = !state.axleConfig.hasInstalledTires
                                                ) {
                                                    // The label helper is passed this RowScope so it can
                                                    // use row-scoped modifiers.
                                                    AxleConfigTabLabel(state, uiLibraryColor)(this)
                                                }
                                            }
                                        }
                                    }
                                    // The diagram scrolls vertically, so tall axle configurations
                                    // stay reachable.
                                    Column(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .verticalScroll(rememberScrollState()),
                                        verticalArrangement = Arrangement.Center
                                    ) {
                                        // Leave room for the selection card at the bottom
                                        val bottomPadding = if (state.tiresAreSelected) 100.dp else 24.dp
                                        // The bottom padding is 100.dp while selecting and 24.dp
                                        // otherwise, so the card overlaid at the bottom of the Box
                                        // does not hide the last axle. The position and axle taps
                                        // are turned into events. The query lambdas read state
                                        // directly, so the view asks per axle or position whether
                                        // it is selected and whether it has a warning.
                                        AxleConfigView(
                                            Modifier
                                                .padding(horizontal = 8.dp)
                                                .padding(top = 24.dp, bottom = bottomPadding),
                                            state.axleConfig,
                                            state.tiresAreSelected,
                                            { position -> onEvent(Event.ToggleTirePositionSelection(position)) },
                                            { position -> onEvent(Event.ShowTireOptions(position)) },
                                            { axle -> state.isAllPositionsSelectedOnAxle(axle) },
                                            { axle -> state.isTirePositionSelectedOnAxle(axle) },
                                            { position -> state.isPositionSelected(position) },
                                            { position -> state.getWarning(position) },
                                            { axle -> onEvent(Event.SelectAxle(axle)) },
                                            { axle -> onEvent(Event.UnSelectAxle(axle)) },
                                            uiLibraryColor = uiLibraryColor
                                        )
                                    }
                                }
                            }
                        } else if (!state.isLoading) {
                            // Shown in place of the diagram when the vehicle has no axle config.
                            NoAxleConfigState(state, onEvent, uiLibraryColor)
                        }
                    }

                    // Axle list tab
                    1 -> {
                        // The list tab uses a white background instead of the clipboard color of
                        // the outer column.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(NorletixTheme.color.white)
                        ) {
                            // In this tab a second bar replaces the list while loading, in
                            // addition to the one above.
                            if (state.isLoading) {
                                FlProgressBar(color = uiLibraryColor.fills.brandGreen)
                            } else if (state.hasAxleConfig) {
                                // With a config but no tires, EmptyState is shown instead of axle
                                // rows.
                                if (state.hasTires) {
                                    LazyColumn {
                                        // If axleConfig or its axles are null, the LazyColumn
                                        // stays empty even though hasTires is true.
                                        state.axleConfig?.axles?.let { axles ->
                                            items(axles) { axle ->
                                                AxleRow(state, axle, onEvent)
                                            }
                                        }
                                    }
                                } else {
                                    // EmptyState gets onEvent so its actions can send events.
                                    EmptyState(state, onEvent)
                                }
                            } else {
                                // Same no-config view as in the diagram tab, but here loading is
                                // already excluded by the first branch.
                                NoAxleConfigState(state, onEvent, uiLibraryColor)
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
            // The card is declared after the column so it draws over it, aligned to the bottom
            // center of the Box.
            if (state.tiresAreSelected) {
                Card(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    colors = CardDefaults.cardColors(
                        containerColor = uiLibraryColor.fills.tint.brand
                    )
                ) {
                    // The action row gets the card's ColumnScope along with the colors, callback
                    // and state.
                    InstalledTiresActionRow(uiLibraryColor, onEvent, state)(this)
                }
            }
            // A non-null alert opens a dialog; only ConfirmTireRemoval is handled here.
            state.alert?.let { alert ->
                when (alert) {
                    is State.Alert.ConfirmTireRemoval -> {
                        // stringResource is composable, so the texts are resolved here, outside
                        // the dialog's non-composable click lambdas.
                        val title = stringResource(R.string.remove_tire_alert_title)
                        val remove = stringResource(R.string.remove)
                        val cancel = stringResource(R.string.cancel)
                        // The two callbacks send DismissAlert and RemoveTire. RemoveTire carries
                        // the position stored in the alert and the flag true.
                        FLMessageDialog(
                            remove,
                            { onEvent(Event.DismissAlert) },
                            { onEvent(Event.RemoveTire(alert.tirePosition, true)) },
                            title,
                            cancelText = cancel
                        ) {
                            // The dialog body is built from the current state by the
                            // RemoveTireMessage helper.
                            RemoveTireMessage(state)()
                        }
                    }
                }
            }
        }
    }
}
