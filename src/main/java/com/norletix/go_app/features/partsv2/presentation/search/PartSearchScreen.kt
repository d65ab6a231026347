/*
 * Shows a parts search screen: a top bar with a search field and back button, a paged result list,
 * and snackbars fed from a shared flow. The screen only reads the given state. Submitting a query
 * sends a Search event through the event callback, tapping a result sends a detail navigation
 * event, and the back icon calls onBackIconClicked, so the caller owns all state changes.
 */
package com.norletix.go_app.features.partsv2.presentation.search

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import com.norletix.go_app.R
import com.norletix.go_app.features.partsv2.presentation.PartsNavEvent
import com.norletix.go_app.features.partsv2.presentation.list.PartItem
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLSearchBar
import com.norletix.go_app.views.compose.SearchScreen

import kotlinx.coroutines.flow.SharedFlow

@Composable
fun PartsSearchScreen(
    state: PartSearchState,
    event: (PartSearchEvents) -> Unit,
    onNavEvent: (PartsNavEvent) -> Unit,
    onBackIconClicked: () -> Unit,
    snackBarMessage: SharedFlow<String>,
) {
    // One scaffold state is shared by the snackbar collector below and the Scaffold, so messages
    // from the flow reach the host that displays them.
    val scaffoldState = androidx.compose.material.rememberScaffoldState()

    // The constant key starts the collector once when the screen enters composition. It is not
    // restarted on recomposition and is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        snackBarMessage.collect {
            // showSnackbar suspends until the snackbar is dismissed, so collect takes the next
            // message only afterwards and messages appear one at a time.
            scaffoldState.snackbarHostState.showSnackbar(
                message = it,
            )
        }
    }
    // The content padding from the Scaffold is passed to the list so results are laid out below
    // the top bar.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = {
                    FLSearchBar(
                        query = state.query,
                        searchTextColor = NorletixTheme.color.white,
                        onSearch = {
                            event.invoke(PartSearchEvents.Search(it))
                        },
                        hintText = stringResource(id = R.string.filtering_apply_search),
                        icon = null,
                        searchTextStyle = NorletixTheme.typography.headline1,
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            onBackIconClicked()
                        },
                    ) {
                        Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = NorletixTheme.color.white,
                elevation = 0.dp,
            )
        },
        snackbarHost = { SnackbarHost(hostState = it) },
        content = {
            SearchScreen(
                items = state.items.collectAsLazyPagingItems(),
                searchMessage = stringResource(id = R.string.parts_searching),
                modifier = Modifier.padding(it),
            ) {
                // Tapping a row sends a detail navigation event to onNavEvent instead of
                // navigating here.
                PartItem(item = it, onClick = { onNavEvent.invoke(PartsNavEvent.DetailNavigate(it)) })
            }
        },
    )
}
