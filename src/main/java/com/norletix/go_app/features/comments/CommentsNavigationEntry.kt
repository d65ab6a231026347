/*
 * Binds the comments view model to the comments screen and routes its one-off effects to the host.
 * State is collected into Compose and passed down with the view model's onEvent as the event sink,
 * so user input flows back to the view model and new state flows out. Effects are collected in one
 * coroutine: tab bar, contacts overview and link effects become navigation events through the
 * shim's nav view model, error messages become short snackbars, and survey requests go to
 * SprigService with the activity.
 */
package com.norletix.go_app.features.comments

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.norletix.go.common.services.SprigEventType
import com.norletix.go.common.services.SprigService
import com.norletix.go.common.ui.views.Message
import com.norletix.go_app.util.pusher.PusherClient

@Composable
fun CommentsNavigationEntry(
    viewModel: CommentsViewModel,
    navigationShim: CommentsNavigationShim,
    context: Context,
    scaffoldState: ScaffoldState,
    activity: FragmentActivity,
    padding: PaddingValues,
    pusherClient: PusherClient,
    animatedContentScope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // Collection pauses while the lifecycle is below STARTED, so state only reaches the screen
    // while it is visible.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    // Keyed on Unit, the collector starts once when this entry enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is CommentsScreenContract.Effect.ShowHideTabBar -> {
                    navigationShim.navViewModel.sendEvent(
                        CommentsNavEvent.ShowHideBottomNav(effect.show)
                    )
                }

                is CommentsScreenContract.Effect.ContactsOverviewEvent -> {
                    navigationShim.navViewModel.sendEvent(
                        CommentsNavEvent.ContactsOverviewEvent(
                            overviewEvent = effect.overviewEvent
                        )
                    )
                }

                is CommentsScreenContract.Effect.LinkClicked -> {
                    navigationShim.navViewModel.sendEvent(
                        CommentsNavEvent.LinkClicked(
                            url = effect.url
                        )
                    )
                }

                is CommentsScreenContract.Effect.ShowErrorMessage -> {
                    val message = Message(message = effect.message.asString(context))
                    // showSnackbar suspends until the snackbar is dismissed, so the next effect is
                    // not handled until then.
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = message.message,
                        actionLabel = message.actionLabel,
                        duration = SnackbarDuration.Short
                    )
                }

                // A new SprigService is created from the context for each survey effect.
                CommentsScreenContract.Effect.ShowSprigSurvey -> SprigService(context).track(
                    SprigEventType.UGC_COMMENT_TRANSLATIONS,
                    activity
                )
            }
        }
    }
    // Padding is applied and its insets consumed here, and it is also passed as innerPadding for
    // the screen's own use.
    CommentsScreen(
        modifier = Modifier
            .padding(padding)
            .consumeWindowInsets(padding),
        state = state,
        onEvent = viewModel::onEvent,
        pusherClient = pusherClient,
        innerPadding = padding,
        scaffoldState = scaffoldState,
        lazyListState = listState
    )
}
