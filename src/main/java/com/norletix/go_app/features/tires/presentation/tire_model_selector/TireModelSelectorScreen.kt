/*
 * Shows a searchable, paged list of tire models and turns user actions into contract events.
 * TireModelSelectorScreen reads State from the view model and passes it, with the view model's
 * onEvent, to the stateless content composable. The content wraps everything in a search
 * container. The search field goes into the top bar only when state.showSearch is true; otherwise
 * the bar shows a title and a search button. Query edits, closing, opening search and picking an
 * item each leave as a TireModelSelectorScreenContract.Event, and the rows come from the paging
 * flow in state.models.
 */
package com.norletix.go_app.features.tires.presentation.tire_model_selector

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go.common.extensions.isLoadingMore
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.features.parts.list.presentation.list.PartImage
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.parts.toTireSize
import com.norletix.go_app.views.compose.FLAppBar
import com.norletix.go_app.views.compose.FLSearchBarPermContainer

/**
 * Entry point for the screen. hiltViewModel() resolves the view model from the nearest
 * ViewModelStoreOwner, so the view model outlives recompositions of this function.
 */
@Composable
fun TireModelSelectorScreen(
    model: TireModelSelectorScreenViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Each
    // newly emitted State recomposes the content.
    val state by model.state.collectAsStateWithLifecycle()
    // The bound reference model::onEvent is the only path from the UI back to the view model. The
    // content keeps no state of its own.
    TireModelSelectorScreenContent(state, model::onEvent)
}

/**
 * Renders purely from state. Every interaction is reported through onEvent rather than changing
 * anything locally.
 */
@Composable
private fun TireModelSelectorScreenContent(
    state: TireModelSelectorScreenContract.State,
    onEvent: (TireModelSelectorScreenContract.Event) -> Unit,
) {
    // This one requester instance goes both to the search container and to the focus request in
    // the search app bar, which ties the two together.
    val searchBarFocusRequester = FocusRequester()
    // The field is controlled. Typing sends UpdateQuery, and the text shown is whatever
    // state.query holds afterwards. The trailing lambda gets searchBar, which is placed only in
    // the search-mode app bar.
    FLSearchBarPermContainer(
        value = state.query,
        placeholderText = stringResource(R.string.search_text),
        containerColor = NorletixTheme.color.gray.gray100,
        textStyle = NorletixTheme.typography.headline1,
        onValueChange = { onEvent(TireModelSelectorScreenContract.Event.UpdateQuery(it)) },
        requester = searchBarFocusRequester,
    ) { searchBar ->
        Scaffold(
            topBar = {
                if (state.showSearch) {
                    // Search mode: the search field takes the title's place. The close icon still
                    // sends CloseClicked.
                    FLAppBar(
                        onNavigationClick = { onEvent(TireModelSelectorScreenContract.Event.CloseClicked) },
                        icon = Icons.Filled.Close,
                        contentColor = NorletixTheme.color.green.brand,
                        titleColor = NorletixTheme.color.ink,
                        containerColor = NorletixTheme.color.paper,
                        elevation = 0.dp,
                    ) {
                        // LaunchedEffect(Unit) runs again each time this branch re-enters
                        // composition, so focus is requested every time search mode is shown.
                        searchBar()
                        // Focus the search field once the search bar is shown
                        LaunchedEffect(Unit) {
                            searchBarFocusRequester.requestFocus()
                        }
                    }
                } else {
                    // Default mode: shows the title and a search icon that sends ShowSearchBar.
                    // The top bar switches branches only when a later State arrives with
                    // showSearch true.
                    FLAppBar(
                        title = stringResource(R.string.select_tire_model),
                        onNavigationClick = { onEvent(TireModelSelectorScreenContract.Event.CloseClicked) },
                        icon = Icons.Filled.Close,
                        actions = {
                            IconButton(
                                onClick = {
                                    onEvent(TireModelSelectorScreenContract.Event.ShowSearchBar)
                                },
                                content = {
                                    androidx.compose.material.Icon(painterResource(R.drawable.ic_search), contentDescription = null)
                                },
                            )
                        },
                        contentColor = NorletixTheme.color.green.brand,
                        titleColor = NorletixTheme.color.ink,
                        containerColor = NorletixTheme.color.paper,
                        elevation = 0.dp,
                    )
                }
            },
        ) { innerPadding ->
            Column(
                modifier =
                    Modifier
                        .background(NorletixTheme.color.paper)
                        .padding(innerPadding)
                        .consumeWindowInsets(innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Turns the paging flow into LazyPagingItems. Its loadState and item count drive
                // the progress bar and the list below.
                val models = state.models.collectAsLazyPagingItems()
                // The progress bar sits in the Column above the list, so it pushes the rows down
                // rather than covering them. It is shown only while isLoadingMore() holds for the
                // current load state.
                if (models.loadState.isLoadingMore()) {
                    FlProgressBar(color = NorletixTheme.color.green.brand)
                }
                Material3LazyColumnCsWrapper {
                    items(models.itemCount) { index ->
                        val model = models[index] ?: return@items
                        ListItem(
                            colors =
                                ListItemDefaults.colors(
                                    containerColor = NorletixTheme.color.paper,
                                ),
                            headlineContent = {
                                Text(
                                    text = model.displayText() ?: "",
                                    color = NorletixTheme.color.ink,
                                    style = NorletixTheme.typography.body1,
                                )
                            },
                            supportingContent = {
                                Column {
                                    // The description is shown only when it is non-null and is cut
                                    // to one line.
                                    model.description?.let {
                                        Text(
                                            text = it,
                                            color = NorletixTheme.color.pencilOnPaper,
                                            style = NorletixTheme.typography.body2,
                                            maxLines = 1,
                                        )
                                    }
                                    // The tire size line appears only when toTireSize() returns
                                    // non-null, and it has no line limit.
                                    model.toTireSize()?.let {
                                        Text(
                                            text = it,
                                            color = NorletixTheme.color.pencilOnPaper,
                                            style = NorletixTheme.typography.body2,
                                        )
                                    }
                                }
                            },
                            leadingContent = {
                                PartImage(
                                    imageUrl = model.defaultImageUrl,
                                    placeholder = painterResource(R.drawable.ic_parts),
                                    placeholderSize = 24.dp,
                                    boxSize = 64.dp,
                                    placeholderShape = RoundedCornerShape(8.dp),
                                )
                            },
                            modifier =
                                Modifier.clickable {
                                    // The whole row is clickable. The tapped item is sent
                                    // unchanged inside SelectTireModel.
                                    onEvent(
                                        TireModelSelectorScreenContract.Event.SelectTireModel(
                                            model
                                        )
                                    )
                                },
                        )
                    }
                }
            }
        }
    }
}
