/*
 * Hosts the comments screen inside the issues Compose navigation graph. It rebuilds
 * CommentsFragmentArgs from the back-stack entry's arguments and wraps the shared comments,
 * attachment and local-comments view models from IssuesNavigationShim in a CommentsNavigationShim.
 * It also supplies the back action, which either pops inside the graph or returns to the host.
 */
package com.norletix.go_app.features.issues.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.norletix.go_app.features.comments.CommentsFragmentArgs
import com.norletix.go_app.features.comments.CommentsNavigation
import com.norletix.go_app.features.comments.CommentsNavigationShim
import com.norletix.go_app.repositories.mention_comment.MentionCommentRepository

internal class IssuesCommentsDestination(
    private val navigationShim: IssuesNavigationShim,
    private val navController: NavHostController,
    private val mentionCommentRepoFactory: MentionCommentRepository.Factory,
    private val activity: FragmentActivity
) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Missing arguments fall back to defaults (not local mode, id -1, type Issue), so
        // CommentsFragmentArgs is always built from a complete set.
        val isLocalMode = navBackStackEntry.arguments?.getBoolean("localMode", false) ?: false
        val objectId =
            navBackStackEntry.arguments?.getLong("commentableId", -1L) ?: -1L
        val objectType =
            navBackStackEntry.arguments?.getString("commentableType", "Issue")
                ?: "Issue"
        val commentsArgs = CommentsFragmentArgs(
            objectId,
            objectType,
            isLocalMode
        )

        CommentsNavigation(
            navigationShim = CommentsNavigationShim(
                navArgs = commentsArgs,
                navViewModel = navigationShim.commentsNavViewModel,
                attachmentViewModel = navigationShim.attachmentViewModel,
                localCommentsViewModel = navigationShim.localCommentsViewModel,
            ) {
                // This reads the shim's outer navArgs, not this entry's arguments. A value of -1
                // pops back within the Compose graph. Any other value, including a null navArgs,
                // hands control to the host through onBackFromCompose.
                val backIntentId = navigationShim.navArgs?.commentableId
                if (backIntentId == -1) {
                    navController.navigateUp()
                } else {
                    navigationShim.onBackFromCompose.invoke()
                }
            },
            mentionCommentRepoFactory = mentionCommentRepoFactory,
            activity = activity,
        )
    }
}
