/*
 * Shows the list of users watching an issue, with its content chosen by a UI state from
 * WatchersViewModel. WatchersScreen reads the view model's state and passes it, along with the
 * model's reload function and a back callback, to WatchersContent, which holds no state of its
 * own. WatchersContent shows one of three bodies: a no-connection screen that can retry, a
 * progress bar, or a paged list. The top bar reads the same state, so the issue-number subtitle
 * and the larger title style appear only once the state is Success.
 */
package com.norletix.go_app.features.issues.view.details.watchers

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.NoInternetConnectionScreen
import com.norletix.go_app.views.compose.paging.PageableListScreen

/**
 * The Scaffold content lambda below takes no padding argument, so the lint warning about an unused
 * Scaffold padding parameter is suppressed.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun WatchersContent(
    state: WatchersViewModel.UiState,
    reload: () -> Unit,
    navigateBack: () -> Unit
) {
    // The top bar and the body both branch on the same state value, so they always change together
    // when a new state arrives.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        content = {
                            Text(
                                text = stringResource(id = R.string.watchers_plain_text),
                                color = NorletixTheme.color.black,
                                style = when (state) {
                                    is WatchersViewModel.UiState.Success -> NorletixTheme.typography.callout1
                                    else -> LocalTextStyle.current
                                }
                            )

                            if (state is WatchersViewModel.UiState.Success) {
                                // The subtitle is only composed inside the Success check, because
                                // number is read from the smart-cast Success state; for number 42
                                // the issue_detail_title string is formatted with 42.
                                Text(
                                    text = stringResource(id = R.string.issue_detail_title, state.number),
                                    color = NorletixTheme.color.black,
                                    style = NorletixTheme.typography.caption
                                )
                            }
                        }
                    )
                },
                backgroundColor = NorletixTheme.color.paper,
                navigationIcon = {
                    IconButton(
                        onClick = navigateBack,
                        content = {
                            Icon(
                                imageVector = Icons.Filled.ArrowBack,
                                contentDescription = "Back",
                                tint = NorletixTheme.color.black
                            )
                        }
                    )
                },
                elevation = 0.dp
            )
        },
        backgroundColor = NorletixTheme.color.white,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    when (state) {
                        // NoConnection and Loading are matched by equality, without an is check,
                        // while Success is matched by type because it carries data.
                        WatchersViewModel.UiState.NoConnection -> {
                            // Tapping retry here calls the reload callback, which WatchersScreen
                            // binds to the view model's reload.
                            NoInternetConnectionScreen(
                                reload = reload
                            )
                        }

                        WatchersViewModel.UiState.Loading -> {
                            // While loading, only this spinner is shown; the title uses the
                            // default text style and has no subtitle.
                            FlProgressBar(
                                color = NorletixTheme.color.green.green700
                            )
                        }

                        is WatchersViewModel.UiState.Success -> {
                            // The paging flow is collected inside this branch, so collection only
                            // runs while the state is Success. Each row is the watcher's contact
                            // row; a placeholder that is not loaded yet shows nothing.
                            PageableListScreen(
                                items = state.items.collectAsLazyPagingItems(),
                                noItemsMessage = ""
                            ) { watcher, index ->
                                watcher?.let { WatchersContactItem(it, index) }
                            }
                        }
                    }
                }
            )
        }
    )
}

/**
 * By default the view model comes from Hilt, and callers can pass their own instance instead.
 */
@Composable
fun WatchersScreen(
    model: WatchersViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
) {
    // uiState is read through the Compose State delegate, so each new state recomposes this
    // function and passes the new value down.
    val state by model.uiState
    // model::reload is a bound reference, so a retry always reaches this same view model instance.
    WatchersContent(
        state = state,
        reload = model::reload,
        navigateBack = navigateBack
    )
}
