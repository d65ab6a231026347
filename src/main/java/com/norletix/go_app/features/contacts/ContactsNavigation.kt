/*
 * Hosts the contacts feature as one Compose screen: a Scaffold whose top bar is driven by a few
 * remembered state values, and a NavHost whose destinations (list, overview, details, form) write
 * those values as they compose. The top bar reads the title, the menu state and the search flag to
 * choose its title, back behaviour and action button. The back and menu actions either move within
 * the NavHost, or hand control back to the host through the shim's callbacks and bottom-nav
 * events. The contact list view model is created once, outside the NavHost, so the search bar and
 * the list screen share the same list state.
 */
package com.norletix.go_app.features.contacts

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.extensions.getIntOrNull
import com.norletix.go_app.extensions.isAtRoot
import com.norletix.go_app.extensions.rememberLoggingNavController
import com.norletix.go_app.extensions.sanitizeForUrl
import com.norletix.go_app.features.contacts.presentation.detail.ContactDetailsScreen
import com.norletix.go_app.features.contacts.presentation.form.ContactFormScreen
import com.norletix.go_app.features.contacts.presentation.list.ContactListEvent
import com.norletix.go_app.features.contacts.presentation.list.ContactListScreen
import com.norletix.go_app.features.contacts.presentation.list.ContactListViewModel
import com.norletix.go_app.features.contacts.presentation.overview.ContactOverviewScreen
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLSearchBar
import com.norletix.fleetiomultiplatform.core.domain.util.UseCaseHelper
import java.net.URLEncoder

@Composable
fun ContactsNavigation(
    navigationShim: ContactsNavigationShim,
) {
    // Every destination and the top bar act on this one controller, so root checks and
    // current-route checks see the same back stack.
    val navController = rememberLoggingNavController()

    // Top-bar state shared across destinations: each destination sets the title and menu state
    // when it composes, and the bar reads them on the next frame.
    var appBarTitle by remember { mutableStateOf("") }
    var menuState by remember { mutableStateOf<MenuState>(MenuState.Search) }
    // Holds the id of the contact last shown, for the Edit action and the view-all-details link;
    // it starts at 0 before any contact screen has composed.
    var contactId by remember { mutableIntStateOf(0) }
    var contactName by remember { mutableStateOf("") }
    // Set only by the Save action and read by the form destination, which clears it after passing
    // it on.
    var onSaveMenuPressed by remember { mutableStateOf(false) }
    // True while search mode is open; the list destination reads it to keep the Search icon hidden
    // and to tell the list that search is active.
    var onSearchMenuPressed by remember { mutableStateOf(false) }

    val sessionService = SessionService(LocalContext.current)

    // Built through an assisted Hilt factory with the session account. Because it is requested
    // outside the NavHost, the top-bar search and the list destination get the same instance.
    val contactListViewModel: ContactListViewModel =
        hiltViewModel<ContactListViewModel, ContactListViewModel.Factory> { factory ->
            factory.create(
                contactsUseCase = UseCaseHelper().contactUseCase(),
                userAccount = sessionService.account,
            )
        }

    // Collected with the lifecycle, so the search bar's text and the list screen read one snapshot
    // of the list state.
    val contactListState by contactListViewModel.contactListState.collectAsStateWithLifecycle()

    Scaffold(
        topBar = {
            TopAppBar(title = {
                if (onSearchMenuPressed && menuState == MenuState.None && navController.isAtRoot()) {
                    // Shown only when search is toggled on, no action is in the menu, and the list
                    // is the root. Each keystroke goes to the view model as a SearchContact event,
                    // and the displayed text comes back from the state.
                    FLSearchBar(
                        searchText = contactListState.searchQuery,
                        placeHolderText = stringResource(R.string.search_text),
                        onValueChange = { query ->
                            contactListViewModel.onEvent(
                                ContactListEvent.SearchContact(
                                    query,
                                ),
                            )
                        },
                        focusRequester = null,
                        autoFocus = true,
                        iconTint = NorletixTheme.color.gray.gray100,
                        textStyle = NorletixTheme.typography.headline1,
                        backgroundColor = NorletixTheme.color.paper,
                    )
                } else {
                    Text(
                        text = appBarTitle,
                        color = NorletixTheme.color.gray.gray900,
                    )
                }
            }, navigationIcon = {
                IconButton(onClick = {
                    when {
                        // Closing search undoes each step taken by the Search action: it restores
                        // the icon, shows the bottom nav again and clears the query with an empty
                        // search.
                        navController.isAtRoot() && onSearchMenuPressed -> {
                            onSearchMenuPressed = false
                            menuState = MenuState.Search
                            navigationShim.navViewModel.sendEvent(
                                ContactNavEvent.ShowHideBottomNav(true),
                            )
                            contactListViewModel.onEvent(
                                ContactListEvent.SearchContact(""),
                            )
                        }

                        // At the root with no search open, there is nothing to pop inside the
                        // NavHost, so the host handles the back press.
                        navController.isAtRoot() -> {
                            navigationShim.onBackFromCompose()
                        }

                        else -> {
                            val currentRoute = navController.currentDestination?.route
                            // The destination route is the template itself, not the filled-in
                            // values, so it is compared against the pattern string.
                            if (currentRoute?.startsWith("contacts/overview/{id}/{name}") == true) {
                                // When the host asked to open details directly, back from the
                                // overview exits to the host instead of popping inside the
                                // NavHost.
                                if (navigationShim.navArgs?.viewDetails == true) {
                                    navigationShim.onBackFromCompose()
                                } else {
                                    navController.navigateUp()
                                }
                            } else {
                                navController.navigateUp()
                            }
                        }
                    }
                }) {
                    Icon(painterResource(R.drawable.ic_chevron_left), contentDescription = null)
                }
            }, actions = {
                when (menuState) {
                    // Only raises the flag; the form destination reacts to it on the next
                    // recomposition.
                    MenuState.Save -> {
                        TextButton(onClick = {
                            onSaveMenuPressed = true
                        }) {
                            Text(
                                text = stringResource(R.string.generic_save_button_title),
                                style = NorletixTheme.typography.button.copy(
                                    color = NorletixTheme.color.green.brand,
                                ),
                            )
                        }
                    }

                    // Switching to None hides this icon, and that same state lets the title slot
                    // show the search bar.
                    MenuState.Search -> {
                        IconButton(onClick = {
                            menuState = MenuState.None
                            onSearchMenuPressed = true
                            navigationShim.navViewModel.sendEvent(ContactNavEvent.ShowHideBottomNav(false))
                        }) {
                            Icon(painterResource(R.drawable.ic_search), contentDescription = null)
                        }
                    }

                    // Opens the form for the contact whose id the overview or details destination
                    // last stored.
                    MenuState.Edit -> {
                        TextButton(onClick = {
                            navController.navigate("contacts/form/$contactId")
                        }) {
                            Text(
                                text = stringResource(R.string.edit_plain_text),
                                style = NorletixTheme.typography.button.copy(
                                    color = NorletixTheme.color.green.brand,
                                ),
                            )
                        }
                    }

                    MenuState.None -> { /* no op */
                    }
                }
            }, backgroundColor = NorletixTheme.color.paper, elevation = 0.dp)
        }, backgroundColor = NorletixTheme.color.white,
    ) { contentPadding ->
        NavHost(
            navController = navController,
            startDestination = when {
                // The start route is chosen from the host's arguments. For example, id -1 opens
                // the list; id 42 with viewDetails true opens details; id 42 otherwise opens the
                // overview. The start routes keep their placeholders, so their argument values
                // come from the defaults declared below.
                navigationShim.navArgs?.id == -1 -> {
                    "contacts/list"
                }

                navigationShim.navArgs?.viewDetails == true -> {
                    "contacts/details/{id}"
                }

                else -> "contacts/overview/{id}/{name}"
            },
        ) {
            composable("contacts/list") {
                appBarTitle = stringResource(R.string.contacts_title)
                // Recomputed on every composition, so coming back to the list keeps the Search
                // icon hidden while search is still open.
                menuState = if (onSearchMenuPressed) MenuState.None else MenuState.Search
                ContactListScreen(
                    navController = navController,
                    state = contactListState,
                    onEvent = contactListViewModel::onEvent,
                    onNavEvent = navigationShim.navViewModel::sendEvent,
                    modifier = Modifier.padding(contentPadding),
                    canCreateContact = contactListViewModel.createable(),
                    isSearchActive = onSearchMenuPressed,
                )
            }

            composable(
                route = "contacts/overview/{id}/{name}",
                arguments = listOf(
                    navArgument("id") {
                        type = NavType.IntType
                        nullable = false
                        // Needed when this is the start destination, whose route carries no real
                        // id. It falls back to -1 when the shim has no arguments.
                        defaultValue = navigationShim.navArgs?.id ?: -1
                    },
                    navArgument("name") {
                        type = NavType.StringType
                        nullable = true
                        // URL-encoded from the shim's name, or null when none was given.
                        defaultValue = navigationShim.navArgs?.name?.let { URLEncoder.encode(it, Charsets.UTF_8.name()) }
                    },
                    navArgument("view_comments") {
                        type = NavType.BoolType
                        // Not part of the route pattern, so it keeps this shim-supplied default.
                        defaultValue = navigationShim.navArgs?.viewComments ?: false
                    },
                ),
            ) { entry ->
                menuState = MenuState.None
                // Sanitized and then encoded, so it can be placed in a route segment; it is empty
                // when no name argument is present.
                contactName = URLEncoder.encode(
                    entry.arguments?.getString("name")?.sanitizeForUrl() ?: "",
                    Charsets.UTF_8.name(),
                )
                appBarTitle = ""
                // Falls back to 0 when the id argument is missing; Edit and view-all-details then
                // use this value.
                contactId = entry.arguments?.getIntOrNull("id") ?: 0

                ContactOverviewScreen(
                    onLoaded = { menuState = if (it) MenuState.Edit else MenuState.None },
                    onNavigationEvent = { event -> navigationShim.navViewModel.sendEvent(event) },
                    onViewAllDetailsClicked = { navController.navigate("contacts/details/$contactId") },
                )
            }
            composable(
                route = "contacts/details/{id}",
                arguments = listOf(
                    navArgument("id") {
                        type = NavType.IntType
                        nullable = false
                        defaultValue = navigationShim.navArgs?.id ?: -1
                    },
                ),
            ) { entry ->
                menuState = MenuState.None
                // Stored so the Edit action can open the form for this contact.
                contactId = entry.arguments?.getIntOrNull("id") ?: 0
                appBarTitle = stringResource(R.string.fragment_contact_details)
                // Runs on every composition of this destination, so the bottom nav is visible
                // whenever details are shown.
                navigationShim.navViewModel.sendEvent(ContactNavEvent.ShowHideBottomNav(true))
                ContactDetailsScreen(onLoaded = {
                    menuState = if (it) MenuState.Edit else MenuState.None
                }, onNavigationEvent = { event -> navigationShim.navViewModel.sendEvent(event) })
            }
            composable(
                route = "contacts/form/{id}",
                arguments = listOf(
                    navArgument("id") {
                        type = NavType.IntType
                        nullable = false
                    },
                ),
            ) { entry ->
                val id = entry.arguments?.getIntOrNull("id")
                // Id 0 gives the new-contact title; any other value, including a missing id, gives
                // the edit title. For example, contacts/form/0 shows the new title and
                // contacts/form/17 shows the edit title.
                appBarTitle = if (id == 0) {
                    stringResource(R.string.fragment_contact_form_new_title)
                } else {
                    stringResource(R.string.fragment_contact_form_edit_title)
                }
                menuState = MenuState.Save

                // Receives the current save flag. After saving, the form reports the display name
                // and id, and those are used to open the overview of the saved contact.
                ContactFormScreen(
                    onNavigationEvent = { event -> navigationShim.navViewModel.sendEvent(event) },
                    save = onSaveMenuPressed,
                    onAfterSave = { contactDisplayName, newId ->
                        contactName = URLEncoder.encode(contactDisplayName, Charsets.UTF_8.name())
                        contactId = newId
                        navController.navigate("contacts/overview/$contactId/$contactName") {
                            // Pops the back stack down to the list, so back from the new overview
                            // does not return to the form.
                            popUpTo("contacts/list")
                        }
                    },
                )

                // Cleared after the form has read it, so each Save tap is passed as true for only
                // one composition.
                onSaveMenuPressed = false
            }
        }
    }
}
