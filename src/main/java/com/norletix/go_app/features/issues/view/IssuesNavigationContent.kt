/*
 * Builds the Compose root of the issues screen: a full-screen themed box that wires the fragment's
 * view models and callbacks into a navigation shim and hands that shim to IssuesNavigation. The
 * fragment is the only source of state here. Every view model, the nav args and the repository
 * factory are read from it during composition, so it must be attached when this content is
 * composed.
 */
package com.norletix.go_app.features.issues.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.theme.NorletixTheme

/**
 * Used as a composable lambda, so an instance can be passed wherever a content block is expected.
 */
class IssuesNavigationContent(
    private val fragment: IssuesFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The paper background fills the whole screen, while statusBarsPadding keeps the child
        // content below the status bar.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(NorletixTheme.color.paper)
                .statusBarsPadding(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The shim is rebuilt on every recomposition; onBackFromCompose goes up through TabActivity, or
            // through the fragment's own nav controller in another graph host (VehicleOverviewActivity).
            val shim = IssuesNavigationShim(
                navArgs = fragment.navArgs,
                issuesNavViewModel = fragment.issuesNavViewModel,
                commentsNavViewModel = fragment.commentsNavViewModel,
                localCommentsViewModel = fragment.localCommentsViewModel,
                attachmentViewModel = fragment.attachmentViewModel,
                onBackFromCompose = { (fragment.activity as? TabActivity)?.onSupportNavigateUp() ?: fragment.findNavControllerSafely()?.navigateUp() },
                onAssetSelected = { asset -> fragment.sharedAssetViewModel.assetSelected(asset) },
                activity = fragment.requireActivity()
            )
            // requireActivity throws if the fragment has been detached by the time this
            // recomposes.
            IssuesNavigation(
                navigationShim = shim,
                mentionCommentRepoFactory = fragment.mentionCommentRepositoryFactory,
                activity = fragment.requireActivity(),
            )
        }
    }
}
