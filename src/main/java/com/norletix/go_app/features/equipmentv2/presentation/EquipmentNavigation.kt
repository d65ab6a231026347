/*
 * Shows the equipment feature inside a Scaffold whose top bar switches between a title and a
 * search field. Navigation runs through a NavHost whose only destination is the list screen.
 * Whether search is shown comes from the shim's nav view model, but the search text lives in the
 * list view model's state. Opening or closing search therefore sends events to the nav view model,
 * and closing it also clears the query in the list view model. Snackbar messages from the nav view
 * model are shown while this composable stays in composition.
 */
package com.norletix.go_app.features.equipmentv2.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.norletix.go_app.R
import com.norletix.go_app.extensions.rememberLoggingNavController
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.features.equipmentv2.presentation.list.EquipmentListEvents
import com.norletix.go_app.features.equipmentv2.presentation.list.EquipmentListScreen
import com.norletix.go_app.features.equipmentv2.presentation.list.EquipmentListViewModel
import com.norletix.go_app.features.equipmentv2.presentation.util.Screen
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLSearchBar

@Composable
fun EquipmentNavigation(navigationShim: EquipmentNavigationShim) {
    val navController = rememberLoggingNavController()
    // Whichever destination is composed sets this title, so the bar shows empty text until the
    // list destination runs.
    val appBarTitle = remember { mutableStateOf("") }

    val scaffoldState = rememberScaffoldState()

    val navViewModel = navigationShim.navViewModel

    // Collected only while the lifecycle is at least started, so the top bar reads the last value
    // held by the flow.
    val isSearchActive = navViewModel.searchMenuPressed.collectAsStateWithLifecycle()

    // Obtained outside the NavHost, so the top bar's search field and the list destination share
    // this one instance and its state.
    val equipmentListViewModel = hiltViewModel<EquipmentListViewModel>()
    val equipmentListState = equipmentListViewModel.equipmentListState.collectAsStateWithLifecycle()

    // Keyed on Unit, so it starts once per entry into composition. Because showSnackbar suspends
    // until the snackbar is dismissed, messages are shown one at a time in the order they arrive.
    LaunchedEffect(Unit) {
        navViewModel.snackBarMessage.collect { message ->
            scaffoldState.snackbarHostState.showSnackbar(message)
        }
    }

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = {
                    if (isSearchActive.value) {
                        // The field displays the query held in the list state, and each edit is
                        // sent back as a Search event. Typed text appears only after the view
                        // model updates its state.
                        FLSearchBar(
                            searchQuery = equipmentListState.value.searchQuery,
                            color = NorletixTheme.color.white,
                            searchHint = stringResource(R.string.filtering_apply_search),
                            hintColor = NorletixTheme.color.gray.gray100,
                            textStyle = NorletixTheme.typography.headline1,
                            onSearchChanged = { searchQuery ->
                                equipmentListViewModel.onEquipmentListEvent(
                                    EquipmentListEvents.Search(
                                        searchQuery = searchQuery
                                    )
                                )
                            },
                        )
                    } else {
                        Text(text = appBarTitle.value, color = NorletixTheme.color.gray.gray900)
                    }

                },
                navigationIcon = {
                    IconButton(onClick = {
                        if (isSearchActive.value) {
                            // The close path runs three steps: it hides the search field, shows
                            // the bottom navigation again, and resets the query to an empty
                            // string. Skipping the reset would leave the list filtered by the old
                            // query after search closes.
                            navigationShim.navViewModel.sendEvent(
                                EquipmentNavEvent.SearchMenuPressed(
                                    showSearch = false
                                )
                            )
                            navigationShim.navViewModel.sendEvent(EquipmentNavEvent.ShowHideBottomNav(show = true))
                            equipmentListViewModel.onEquipmentListEvent(
                                EquipmentListEvents.Search(
                                    searchQuery = ""
                                )
                            )
                        } else {
                            // Outside search mode, back leaves this Compose flow through the shim
                            // instead of popping the local navController.
                            navigationShim.onBackFromCompose()
                        }
                    }) {
                        //TODO: Use common back button from Norletix theme
                    }
                },
                actions = {
                    if (!isSearchActive.value) {
                        // The search icon is offered only while search is inactive. Its click
                        // mirrors the close path: it shows search and hides the bottom navigation.
                        // The tag lets the icon be found by this name.
                        IconButton(
                            onClick = {
                                navigationShim.navViewModel.sendEvent(
                                    EquipmentNavEvent.SearchMenuPressed(
                                        showSearch = true
                                    )
                                )
                                navigationShim.navViewModel.sendEvent(EquipmentNavEvent.ShowHideBottomNav(show = false))
                            }, modifier = Modifier.tag("equipment_list_search_icon")
                        ) {
                            //TODO: Use common search button from Norletix theme
                        }
                    }
                },
                backgroundColor = NorletixTheme.color.white, elevation = 0.dp
            )
        },
        snackbarHost = { SnackbarHost(hostState = it) },
        content = { padding ->
            NavHost(
                navController = navController,
                startDestination = Screen.ListScreen.route
            ) {
                composable(
                    route = Screen.ListScreen.route,
                    arguments = listOf()
                ) {
                    // The title is written to state during composition of the destination. The
                    // resource string is resolved again on each recomposition.
                    appBarTitle.value =
                        stringResource(R.string.fragment_equipment_list_action_bar_title)
                    // Both permission checks are called again whenever this destination
                    // recomposes.
                    val createable = equipmentListViewModel.createable()
                    val updateable = equipmentListViewModel.updateable()
                    // The screen gets the Scaffold padding so its content sits below the top bar.
                    // Navigation events go to the nav view model, while list edits go to the list
                    // view model.
                    EquipmentListScreen(
                        equipmentState = equipmentListState.value,
                        onEquipmentListEvent = equipmentListViewModel::onEquipmentListEvent,
                        onNavEvent = navigationShim.navViewModel::sendEvent,
                        onListEvent = navigationShim.navViewModel.equipmentListEvent,
                        canCreateEquipment = createable,
                        canUpdateEquipment = updateable,
                        isSearchActive = isSearchActive.value,
                        modifier = Modifier.padding(padding)
                    )
                }
            }
        }
    )
}
