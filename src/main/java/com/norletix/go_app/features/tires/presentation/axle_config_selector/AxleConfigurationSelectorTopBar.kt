/*
 * Builds the app bar for the axle configuration selector in one of three shapes chosen from the
 * state: a search field with a close icon, an axle count title with a back arrow, or the
 * configuration title with close and search icons. Buttons only send events through onEvent, and
 * the next state decides which shape is drawn.
 */
package com.norletix.go_app.features.tires.presentation.axle_config_selector

import app.theme.ThemeColors
import app.theme.ThemeColorsProvider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLAppBar

/**
 * The caller supplies the search field and its focus requester, which must be attached to a field
 * inside searchBar for the focus request below to work.
 */
class AxleConfigurationSelectorTopBar(
    private val state: AxleConfigurationSelectorScreenContract.State,
    private val onEvent: (AxleConfigurationSelectorScreenContract.Event) -> Unit,
    private val uiLibraryColors: ThemeColors,
    private val searchBar: @Composable () -> Unit,
    private val focusRequester: FocusRequester,
) {
    @Composable
    operator fun invoke() {
        // The search flag is checked first, so it takes precedence over the axle count flag and
        // the search field shows whichever list the body displays.
        if (state.showSearch) {
            FLAppBar(
                onNavigationClick = {
                    onEvent(AxleConfigurationSelectorScreenContract.Event.CloseClicked)
                },
                icon = Icons.Filled.Close,
                containerColor = NorletixTheme.color.green.core,
                titleColor = NorletixTheme.color.ink,
                contentColor = NorletixTheme.color.paper,
                elevation = 0.dp,
                content = {
                    searchBar()
                    // Move focus into the search field once it is shown
                    LaunchedEffect(Unit) {
                        // Keyed on Unit, this runs once each time the search content enters
                        // composition, so focus moves into the field when the bar opens, not on
                        // every recomposition.
                        focusRequester.requestFocus()
                    }
                }
            )
        } else {
            FLAppBar(
                title = when {
                    state.showSelectAxleCountScreen -> stringResource(R.string.axle_configuration_axle_count_selector_title)
                    else -> stringResource(R.string.axle_configuration_selector_title)
                },
                onNavigationClick = {
                    when {
                        // On the axle count screen the navigation icon acts as back, returning to
                        // the configuration list instead of closing the selector.
                        state.showSelectAxleCountScreen -> {
                            onEvent(AxleConfigurationSelectorScreenContract.Event.ShowSelectAxleConfigScreen)
                        }

                        else -> {
                            onEvent(AxleConfigurationSelectorScreenContract.Event.CloseClicked)
                        }
                    }
                },
                icon = when {
                    state.showSelectAxleCountScreen -> Icons.Filled.ArrowBack
                    else -> Icons.Filled.Close
                },
                actions = {
                    when {
                        // The search action is offered only on the configuration list; the axle
                        // count screen shows no actions.
                        state.showSelectAxleCountScreen -> {}
                        else -> {
                            IconButton(
                                onClick = {
                                    onEvent(
                                        AxleConfigurationSelectorScreenContract.Event.ShowSearchBar,
                                    )
                                },
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.Search,
                                    contentDescription = null,
                                )
                            }
                        }
                    }
                },
                containerColor = NorletixTheme.color.green.core,
                titleColor = uiLibraryColors.text.copy.ink,
                contentColor = NorletixTheme.color.paper,
                elevation = 0.dp,
            )

        }
    }
}
