/*
 * Hosts the equipment feature's Compose UI: a Scaffold whose top bar switches between a title and
 * a search field, and a NavHost holding the list destination. State comes from two view models.
 * The navigation view model, reached through the shim, supplies the search toggle, refresh
 * requests, snackbar messages and nav events. The Hilt-provided list view model supplies list
 * state, the search query and feature limits. Top-bar buttons send events to both: opening search
 * also hides the bottom nav, and closing it restores the bottom nav and clears the query. The
 * title text is written by the list destination when it composes.
 */
package com.norletix.go_app.features.equipment

import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.norletix.go_app.R
import com.norletix.go_app.extensions.rememberLoggingNavController
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.features.accounts.limits.AccountFeatureLimit
import com.norletix.go_app.features.equipment.list.presentation.EquipmentListEvents
import com.norletix.go_app.features.equipment.list.presentation.EquipmentListScreen
import com.norletix.go_app.features.equipment.list.presentation.EquipmentListViewModel
import com.norletix.go_app.features.equipment.list.presentation.util.Screen
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.norletixColor
import com.norletix.go_app.views.compose.FLSearchBar

@Composable fun EquipmentNavigation(navigationShim: EquipmentNavigationShim) {
    val navController = rememberLoggingNavController()
    // Starts empty and is only assigned inside the list route, so the title is blank until the
    // NavHost composes that destination.
    var appBarTitle by remember { mutableStateOf("") }

    val scaffoldState = rememberScaffoldState()

    val navViewModel = navigationShim.navViewModel

    // Drives both the title content and which action icons appear; in this file it changes only
    // through SearchMenuPressed events sent to the nav view model.
    val isSearchActive by navViewModel.searchMenuPressed.collectAsStateWithLifecycle()

    // Obtained here rather than inside the destination, so the top bar's search field and limit
    // icon read the same state object that the list screen receives.
    val listViewModel = hiltViewModel<EquipmentListViewModel>()
    val listState by listViewModel.equipmentListState.collectAsStateWithLifecycle()
    val refreshList = navViewModel.refreshList
    // Reload the equipment list whenever a refresh is requested
    LaunchedEffect(refreshList) {
        // The effect is keyed on the flow instance, so collection restarts only if a different
        // refreshList object is exposed. Every emission triggers ReloadRequested, whatever value
        // it carries.
        navViewModel.refreshList.collect {
            listViewModel.onEquipmentListEvent(EquipmentListEvents.ReloadRequested)
        }
    }

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = {
                    if (isSearchActive) {
                        // Seeded from listState.searchQuery, so the field shows the query held in
                        // list state after recomposition. Each completed search forwards
                        // Search(query) to the list view model.
                        FLSearchBar(
                            searchQuery = listState.searchQuery,
                            backgroundColor = NorletixTheme.color.paper,
                            searchHint = stringResource(R.string.search_text),
                            onSearchComplete = { query ->
                                listViewModel.onEquipmentListEvent(event = EquipmentListEvents.Search(query))
                            },
                            cursorColor = NorletixTheme.color.pencilOnPaper,
                            textStyle = NorletixTheme.typography.headline1,
                        )
                    } else {
                        Text(
                            text = appBarTitle,
                            color = NorletixTheme.color.ink,
                        )
                    }
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            if (isSearchActive) {
                                // Closing search sends three events in order: leave search mode,
                                // show the bottom nav again, then Search("") so the stored query
                                // is reset to empty before the title text returns.
                                navigationShim.navViewModel.sendEvent(EquipmentNavEvent.SearchMenuPressed(false))
                                navigationShim.navViewModel.sendEvent(EquipmentNavEvent.ShowHideBottomNav(true))
                                listViewModel.onEquipmentListEvent(event = EquipmentListEvents.Search(""))
                            } else {
                                // Outside search mode, the arrow leaves this Compose screen
                                // through the shim's back handler instead of popping the NavHost.
                                navigationShim.onBackFromCompose()
                            }
                        },
                        content = {
                            Icon(
                                imageVector = Icons.Default.ArrowBack,
                                contentDescription = stringResource(R.string.cd_go_back),
                                tint = NorletixTheme.color.pencilOnPaper,
                            )
                        },
                    )
                },
                actions = {
                    if (listState.featureLimits.shouldShowAlert()) {
                        // Present only when featureLimits.shouldShowAlert() is true. Tapping it
                        // asks the list view model to show the limit alert rather than navigating.
                        IconButton(
                            onClick = {
                                listViewModel.onEquipmentListEvent(event = EquipmentListEvents.ShowFeatureLimitAlert)
                            },
                            content = {
                                val color = when (listState.featureLimits.state) {
                                    // The tint follows the limit state: WARNING is yellow, LIMITED
                                    // is red, and any other state, including ones added later to
                                    // the enum, falls through to green.
                                    AccountFeatureLimit.State.WARNING -> norletixColor.yellow.yellow700
                                    AccountFeatureLimit.State.LIMITED -> norletixColor.red.red700
                                    else -> norletixColor.green.green700
                                }
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_warning_fill),
                                    contentDescription = stringResource(R.string.cd_account_limit_warning),
                                    tint = color,
                                )
                            },
                            modifier = Modifier.tag("account_limit_warning")
                        )
                    }
                    if (!isSearchActive) {
                        // Hidden while search is active, because the search field then fills the
                        // title and the back arrow is the way out. Opening search sends
                        // SearchMenuPressed(true) first, then hides the bottom nav.
                        IconButton(
                            onClick = {
                                navigationShim.navViewModel.sendEvent(EquipmentNavEvent.SearchMenuPressed(true))
                                navigationShim.navViewModel.sendEvent(EquipmentNavEvent.ShowHideBottomNav(false))
                            },
                            content = {
                                Icon(
                                    imageVector = Icons.Default.Search,
                                    contentDescription = stringResource(R.string.cd_search),
                                    tint = NorletixTheme.color.pencilOnPaper,
                                )
                            },
                            modifier = Modifier.tag("equipment_list_search_icon")
                        )
                    }
                },
                backgroundColor = NorletixTheme.color.paper,
                elevation = 0.dp,
            )
        },
        backgroundColor = NorletixTheme.color.paper,
        content = { padding ->
            NavHost(
                navController = navController,
                startDestination = Screen.ListScreen.route,
                modifier = Modifier.padding(padding),
            ) {
                // Assigning appBarTitle during composition of this route is what sets the Scaffold
                // title. ListScreen is both the start destination and the only route declared.
                composable(route = Screen.ListScreen.route) {
                    appBarTitle = stringResource(R.string.equipment_list_screen_title)
                    // Receives list state and the event handler from the list view model, and nav
                    // events, list events and snackbar messages from the nav view model.
                    // createable() and updateable() are evaluated on each composition of this
                    // destination. consumeWindowInsets(padding) marks the Scaffold padding as
                    // already applied, so inset-aware modifiers inside the screen do not add it
                    // again.
                    EquipmentListScreen(
                        equipmentState = listState,
                        onEquipmentListEvent = listViewModel::onEquipmentListEvent,
                        onNavEvent = navigationShim.navViewModel::sendEvent,
                        onListEvent = navigationShim.navViewModel.equipmentListEvent,
                        canCreateEquipment = listViewModel.createable(),
                        canUpdateEquipment = listViewModel.updateable(),
                        isSearchActive = isSearchActive,
                        snackBarMessage = navViewModel.snackBarMessage,
                        modifier = Modifier
                            .fillMaxSize()
                            .then(Modifier.consumeWindowInsets(padding))
                    )
                }
            }
        }
    )
}
