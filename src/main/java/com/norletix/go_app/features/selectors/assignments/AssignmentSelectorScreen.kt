/*
 * Shows a contact picker: a top bar with a title, an optional subtitle, a back button and a
 * confirm action, over a body that follows the view model's state. The body shows a progress bar
 * while loading, a retry screen when there is no connection, or a search bar and a paged contact
 * list on success. A selection map keyed by contact id is seeded once from the contacts already
 * assigned, changed by each row click, and read by the confirm action to build the list passed to
 * onSubmit. AssignmentSelectorScreen takes the state from the view model and links reload and
 * search back to it.
 */
package com.norletix.go_app.features.selectors.assignments

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.features.selectors.contacts.Contact
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLContact
import com.norletix.go_app.views.compose.FLSearchBar
import com.norletix.go_app.views.compose.NoInternetConnectionScreen
import com.norletix.go_app.views.compose.paging.PageableListScreen
import com.norletix.go_app.views.compose.selection.SelectorItem

/**
 * Renders the picker from the given state; the only state it keeps itself is the selection, so the
 * data, search text and reload all come from the caller.
 */
@Composable
fun AssignmentSelectorContent(
    state: AssigneesSelectorViewModel.UiState,
    title: String,
    subTitle: String? = null,
    multiselect: Boolean = false,
    assignedContacts: List<Contact>,
    reload: () -> Unit,
    navigateBack: () -> Unit,
    onSearchChanged: (String) -> Unit,
    onSubmit: (List<Contact>) -> Unit,
) {
    // Entries stay in the map with selected=false after being turned off, so an explicit
    // deselection takes precedence over assignedContacts when rows are drawn. Because this is a
    // snapshot state map, each write redraws the rows that read it.
    val selection: MutableMap<Int, ContactSelection> = remember { mutableStateMapOf() }
    // The flag is remembered without keys, so the map is seeded only once for the life of this
    // composable, and a later change to assignedContacts does not reseed it.
    val initialized = remember {
        mutableStateOf(false)
    }

    // Without this guard every recomposition would set assigned contacts back to selected and undo
    // the user's deselections.
    if (!initialized.value) {
        for (contact in assignedContacts) {
            selection[contact.id] = ContactSelection(contact, true)
        }
        initialized.value = true
    }

    val backgroundColor = NorletixTheme.color.paper

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        // The title uses callout1 only when there is a subtitle under it;
                        // otherwise it uses the ambient text style.
                        Text(title, color = NorletixTheme.color.ink, style = subTitle?.let {
                            NorletixTheme.typography.callout1
                        } ?: LocalTextStyle.current)
                        subTitle?.let {
                            Text(
                                subTitle, color = NorletixTheme.color.pencilOnPaper,
                                style = NorletixTheme.typography.caption
                            )
                        }
                    }
                },
                navigationIcon = {
                    IconButton(
                        onClick = navigateBack,
                        content = {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        })
                },
                actions = {
                    val clicked = remember(onSubmit) {
                        {
                            // Takes a snapshot of the map and keeps only the selected entries; for
                            // example {1: selected, 2: not selected} submits just contact 1. The
                            // list follows the map's iteration order, not the list order.
                            onSubmit(selection.toMap().filter { it.value.selected }.values.map { it.contact })
                        }
                    }

                    Text(
                        stringResource(R.string.menu_confirm), modifier = Modifier
                            .clickable(onClick = clicked)
                            .padding(16.dp), color = NorletixTheme.color.green.green700
                    )
                },
                backgroundColor = backgroundColor,
                elevation = 0.dp
            )
        },
        backgroundColor = backgroundColor,
    ) { padding ->
        Column(
            Modifier
                .padding(padding)
                .consumeWindowInsets(padding)
        ) {
            // Only the Success branch draws the search bar and list; the other two states replace
            // them entirely.
            when (state) {
                AssigneesSelectorViewModel.UiState.Loading -> {
                    FlProgressBar(color = NorletixTheme.color.green.green700)
                }
                AssigneesSelectorViewModel.UiState.NoConnection -> {
                    NoInternetConnectionScreen(reload = reload)
                }
                is AssigneesSelectorViewModel.UiState.Success -> {
                    // The search bar gets an empty string as its value, and each text change is
                    // passed to onSearchChanged.
                    FLSearchBar(
                        modifier = Modifier.fillMaxWidth(),
                        "",
                        onValueChange = onSearchChanged,
                        backgroundColor = NorletixTheme.color.clipboard,
                        hint = stringResource(R.string.search_text)
                    )

                    // Each row is built from one paged item; null placeholders draw nothing.
                    PageableListScreen(
                        items = state.allContacts.collectAsLazyPagingItems(),
                        itemComposable = { item, _ ->
                            if (item == null) return@PageableListScreen
                            val selected = if (selection.contains(item.id)) {
                                // An id present in the map uses its stored flag. Otherwise the row
                                // falls back to whether assignedContacts contains the item, which
                                // relies on Contact equality, while the click handler matches by
                                // id.
                                selection[item.id]?.selected == true
                            } else {
                                assignedContacts.contains(item)
                            }

                            Row(
                                modifier = Modifier
                                    .background(color = NorletixTheme.color.paper)
                                    .padding(horizontal = 16.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // A contact with no name is shown with an empty title.
                                val itemTitle = item.name ?: ""

                                SelectorItem(
                                    title = itemTitle,
                                    isSelected = selected,
                                    onClick = remember(item, multiselect, assignedContacts) {
                                        {
                                            // Multiselect toggles only the clicked contact;
                                            // single-select clears every other entry first.
                                            if (multiselect) {
                                                val selectedContact = selection[item.id]

                                                if (selectedContact == null) {
                                                    // On a first click for an id that is not in the map,
                                                    // the result is the opposite of its assigned state.
                                                    // For example, assigned contact 7 becomes false and
                                                    // unassigned contact 9 becomes true.
                                                    selection[item.id] = ContactSelection(contact = item, selected = assignedContacts.find { assignedContact -> assignedContact.id == item.id } == null)
                                                } else {
                                                    // Later clicks flip the stored flag.
                                                    selection[item.id] = selectedContact.copy(selected = !selectedContact.selected)
                                                }
                                            } else {
                                                // remove other selected
                                                for (key in selection.entries) {
                                                    // Existing entries are set to false rather than
                                                    // removed, so they still override assignedContacts.
                                                    // For example {3: true} followed by a click on 5
                                                    // gives {3: false, 5: true}; clicking 5 again leaves
                                                    // it selected.
                                                    selection[key.key] =
                                                        key.value.copy(selected = false)
                                                }
                                                // add the selected one
                                                selection[item.id] =
                                                    ContactSelection(contact = item, selected = true)
                                            }
                                        }
                                    },
                                    showDetailLink = false,
                                    clearMode = !multiselect,
                                    leading = {
                                        FLContact(
                                            name = item.name,
                                            avatarUrl = item.imageUrl,
                                            group = item.groupName,
                                            email = item.email
                                        )
                                    },
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Entry point that takes the view model from Hilt by default and passes the caller's title, flags,
 * assigned contacts and callbacks through unchanged.
 */
@Composable
fun AssignmentSelectorScreen(
    model: AssigneesSelectorViewModel = hiltViewModel(),
    title: String,
    subTitle: String? = null,
    multiselect: Boolean = false,
    assignedContacts: List<Contact>,
    navigateBack: () -> Unit,
    onSubmit: (List<Contact>) -> Unit,
) {
    // The current state is read on each composition and passed down as a plain value.
    val state = model.uiState.value

    // The reload and search lambdas are remembered with the model as key, so the same instances
    // are reused across recompositions until the model changes.
    AssignmentSelectorContent(
        state = state,
        title = title,
        subTitle = subTitle,
        multiselect = multiselect,
        assignedContacts = assignedContacts,
        reload = remember(model) { model::reload },
        navigateBack = navigateBack,
        onSearchChanged = remember(model) { { model.onSearchUpdated(it) } },
        onSubmit = onSubmit
    )
}
