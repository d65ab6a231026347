/*
 * Hosts the comments screen in Compose: it builds the realtime client, connectivity check,
 * snackbar-backed scaffold and a Hilt view model, then shows a single nav destination inside a
 * top-bar scaffold. The shim supplies everything from outside: the nav arguments, the title, any
 * local comments and the back callback. When local mode is on, leaving the screen first copies the
 * view model's added, edited and deleted local comments to the shim's attachment view model, then
 * notifies the view model, then calls the shim's back handler.
 */
package com.norletix.go_app.features.comments

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.norletix.go.common.global.utils.connectivity.Connectivity
import com.norletix.go.common.global.utils.connectivity.GoConnectivity
import com.norletix.go_app.R
import com.norletix.go_app.extensions.rememberLoggingNavController
import com.norletix.go_app.repositories.mention_comment.MentionCommentRepository
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.util.pusher.GoPusherClient
import com.norletix.go_app.util.pusher.PusherClient
import com.norletix.go_app.util.pusher.PusherEventTypes
import com.norletix.go_app.views.compose.BackPressHandler

@Composable
fun CommentsNavigation(
    navigationShim: CommentsNavigationShim,
    mentionCommentRepoFactory: MentionCommentRepository.Factory,
    activity: FragmentActivity,
) {
    val navController = rememberLoggingNavController()
    val context = LocalContext.current

    // Keyed on context, so the client is rebuilt only if the context changes. It is given only the
    // Comment event type, and the same instance goes to both the view model and the entry.
    val client: PusherClient = remember(context) {
        GoPusherClient(
            context,
            listOf(PusherEventTypes.Comment)
        )
    }

    // Not remembered, so each recomposition builds a new instance. Only the one captured when the
    // view model is first created reaches it.
    val connectivity: Connectivity = GoConnectivity(context = context)

    // Remembered so snackbars queued by the entry through scaffoldState survive recomposition.
    val snackbarHost = remember { SnackbarHostState() }
    val scaffoldState = rememberScaffoldState(
        snackbarHostState = snackbarHost,
    )

    // The creation callback runs only when Hilt first creates this view model. The repository is
    // scoped to the shim's commentable id and type, and is seeded with the shim's local comments.
    val commentsViewModel = hiltViewModel<CommentsViewModel, CommentsViewModel.Factory>(
        creationCallback = { factory: CommentsViewModel.Factory ->
            factory.create(
                mentionCommentRepoFactory.create(
                    navigationShim.navArgs.commentableId,
                    navigationShim.navArgs.commentableType
                ),
                client,
                connectivity,
                navigationShim.getLocalComments()
            )
        },
    )

    // Both the system back press and the toolbar icon call this, so either path flushes local
    // changes the same way.
    fun onBackPressed() {
        if (navigationShim.navArgs.localMode) {
            // Hand the local comment changes back to the attachment view model before leaving.
            val localComments = commentsViewModel.localComments
            // Added and edited comments both go through localCommentSaved, one call per comment.
            localComments.localAdded.forEach {
                navigationShim.attachmentViewModel.localCommentSaved(
                    localComment = it
                )
            }
            localComments.localEdited.forEach {
                navigationShim.attachmentViewModel.localCommentSaved(
                    localComment = it
                )
            }

            // Deletions go over as one batch, and the call is skipped when nothing was deleted.
            if (localComments.localAfterDeletes.isNotEmpty()) {
                navigationShim.attachmentViewModel.localCommentDeleted(
                    localComments.localAfterDeletes
                )
            }

            // Sent only after the attachment view model has received every change.
            commentsViewModel.onEvent(CommentsScreenContract.Event.LocalCommentsUpdated)
        }

        // Runs whether or not local mode is on.
        navigationShim.onBackFromCompose()
    }

    BackPressHandler(onBackPressed = ::onBackPressed)

    Scaffold(
        scaffoldState = scaffoldState,
        backgroundColor = NorletixTheme.color.paper,
        topBar = {
            TopAppBar(
                modifier = Modifier.statusBarsPadding(),
                backgroundColor = NorletixTheme.color.paper,
                elevation = 0.dp,
                navigationIcon = { IconButton(onClick = ::onBackPressed) { CommentsNavigationBackIcon() } },
                title = {
                    Text(
                        text = navigationShim.title?.takeIf { it.isNotEmpty() }
                            ?: stringResource(R.string.comments_plain_text),
                        style = NorletixTheme.typography.callout1.copy(
                            color = NorletixTheme.color.gray.gray900
                        )
                    )
                }
            )
        }
    ) { padding ->
        NavHost(
            navController = navController,
            startDestination = "comments/commentableId/commentableType/localMode/localModeCanCreate/localModeAssetName/localModeAssetId/localModeAssetType/focusKeyboard"
        ) {
            // The route has no placeholders, so no argument can be filled from the route itself.
            // Each one takes its value from its defaultValue, which is read from the shim's nav
            // args.
            composable(
                route = "comments/commentableId/commentableType/localMode/localModeCanCreate/localModeAssetName/localModeAssetId/localModeAssetType/focusKeyboard",
                arguments = listOf(
                    navArgument("commentableId") {
                        type = NavType.LongType
                        nullable = false
                        defaultValue = navigationShim.navArgs.commentableId
                    },
                    navArgument("commentableType") {
                        type = NavType.StringType
                        nullable = false
                        defaultValue = navigationShim.navArgs.commentableType
                    },
                    navArgument("localMode") {
                        type = NavType.BoolType
                        nullable = false
                        defaultValue = navigationShim.navArgs.localMode
                    },
                    navArgument("localModeCanCreate") {
                        type = NavType.BoolType
                        nullable = false
                        defaultValue = navigationShim.navArgs.localCanCreate
                    },
                    navArgument("localModeAssetName") {
                        type = NavType.StringType
                        nullable = false
                        defaultValue = navigationShim.navArgs.localModeAssetName
                    },
                    navArgument("localModeAssetId") {
                        // Declared as IntType, while commentableId uses LongType, so the default
                        // must be an Int for the argument to accept it.
                        type = NavType.IntType
                        nullable = false
                        defaultValue = navigationShim.navArgs.localModeAssetId
                    },
                    navArgument("localModeAssetType") {
                        type = NavType.StringType
                        nullable = false
                        defaultValue = navigationShim.navArgs.localModeAssetType
                    },
                    navArgument("focusKeyboard") {
                        type = NavType.BoolType
                        nullable = false
                        defaultValue = navigationShim.navArgs.focusKeyboard
                    }
                )
            ) {
                // Passes the composable's own scope and its back stack entry along with the shared
                // view model, client and scaffold state.
                CommentsNavigationEntry(
                    commentsViewModel,
                    navigationShim,
                    context,
                    scaffoldState,
                    activity,
                    padding,
                    client,
                    this,
                    it
                )
            }
        }
    }
}
