/*
 * Composable screen for picking an axle configuration. The entry point collects the view model's
 * state and one-off effects, then passes the state and an event callback to the content. The
 * content wraps a Scaffold in a search bar container, and typing there is sent back as UpdateQuery
 * events. The list shows two paged sections, vehicle and trailer configurations, each with a
 * sticky header. A separate list offers axle counts. Every user action returns to the view model
 * as an Event through onEvent.
 */
package com.norletix.go_app.features.tires.presentation.axle_config_selector

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.norletix.go.common.extensions.isLoadingMore
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.features.tires.presentation.axle_config_selector.AxleConfigurationSelectorScreenContract.Effect
import com.norletix.go_app.features.tires.presentation.axle_config_selector.AxleConfigurationSelectorScreenContract.Event
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLSearchBarPermContainer
import app.theme.ThemeColorsProvider

@Composable
fun AxleConfigurationSelectorScreen(
    model: AxleConfigurationSelectorScreenViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen picks up the latest value when it becomes visible again.
    val state by model.state.collectAsStateWithLifecycle()
    // Keyed on Unit, so the effect collector starts once when the screen enters composition and is
    // cancelled when it leaves; the context captured here is the one from that first composition.
    LaunchedEffect(Unit) {
        // Toasts are shown here; Dismiss and the selected configuration are handled by the
        // hosting dialog.
        model.effect.collect(AxleConfigurationEffectCollector(context))
    }
    AxleConfigurationSelectorScreenContent(state = state, onEvent = model::onEvent)
}

@Composable
private fun AxleConfigurationSelectorScreenContent(
    state: AxleConfigurationSelectorScreenContract.State,
    onEvent: (AxleConfigurationSelectorScreenContract.Event) -> Unit,
) {
    // Chosen from the system dark mode setting and passed only to the top bar.
    val uiLibraryColors = if (isSystemInDarkTheme()) ThemeColorsProvider.darkColors else ThemeColorsProvider.lightColors
    // Created anew on every composition, not remembered
    val searchFocusRequester = FocusRequester()
    // The container hands its SearchBar composable to this lambda, which forwards it into the top
    // bar. The same focus requester goes to both sides. The top bar and body helpers return
    // composable lambdas: the top bar's lambda is invoked with no arguments and the body's with
    // the Scaffold padding.
    FLSearchBarPermContainer(
        value = state.query,
        placeholderText = stringResource(R.string.search_text),
        containerColor = NorletixTheme.color.gray.gray100,
        onValueChange = { onEvent(Event.UpdateQuery(it)) },
        requester = searchFocusRequester,
        textStyle = NorletixTheme.typography.headline1,
    ) { SearchBar ->
        Scaffold(
            topBar = { AxleConfigurationSelectorTopBar(state, onEvent, uiLibraryColors, { SearchBar() }, searchFocusRequester)() },
            content = { AxleConfigurationSelectorBody(state, onEvent)(it) },
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun AxleConfigList(
    state: AxleConfigurationSelectorScreenContract.State,
    onEvent: (AxleConfigurationSelectorScreenContract.Event) -> Unit,
) {
    // Both sections are separate paging sources, each turned into LazyPagingItems; reading an item
    // by index below is what lets paging load further pages.
    val configsToDisplay = state.configsToDisplay.collectAsLazyPagingItems()
    val trailerConfigsToDisplay = state.trailerConfigsToDisplay.collectAsLazyPagingItems()
    // One progress bar covers both sections and shows when either load state satisfies
    // isLoadingMore.
    if (configsToDisplay.loadState.isLoadingMore() || trailerConfigsToDisplay.loadState.isLoadingMore()) {
        FlProgressBar(color = NorletixTheme.color.green.brand)
    }
    LazyColumn {
        // The header appears only when the section has items, so an empty result shows neither
        // header nor rows.
        if (configsToDisplay.itemCount > 0) {
            stickyHeader {
                AxleConfigListStickyHeader(state)
            }
        }
        items(count = configsToDisplay.itemCount) {
            AxleConfigListItems(configsToDisplay, state, onEvent, it)
        }
        if (trailerConfigsToDisplay.itemCount > 0) {
            stickyHeader {
                AxleConfigurationSelectorSectionHeader()
            }
        }
        // Trailer rows always follow every loaded vehicle row, under their own sticky header.
        items(count = trailerConfigsToDisplay.itemCount) {
            AxleConfigListTrailerItems(trailerConfigsToDisplay, state, onEvent, it)
        }
    }
}

@Composable
internal fun AxleConfigAxleCountList(
    onEvent: (AxleConfigurationSelectorScreenContract.Event) -> Unit,
) {
    // Nine rows, for axle counts 2 through 10 inclusive.
    Column(
        modifier = Modifier
            .background(NorletixTheme.color.paper)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        (2..10).forEach { count ->
            ListItem(
                modifier = Modifier.clickable {
                    // The row's count goes straight into the event; for example, the third row
                    // sends axleCount = 4.
                    onEvent(Event.SelectVehicleAxleConfig(axleCount = count))
                },
                headlineContent = {
                    Text(
                        text = stringResource(R.string.axles_count_list_item, count),
                        style = NorletixTheme.typography.callout1,
                        color = NorletixTheme.color.gray.gray900,
                    )
                },
            )
        }
    }
}
