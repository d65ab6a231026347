/*
 * Hosts the issue form screen and turns its callbacks into navigation. Route changes go through
 * the NavHostController, while local photo, local document and other navigation events are
 * forwarded to issuesNavViewModel. The issueId, assetId and assetType states are shared with the
 * enclosing graph, and saving writes them before they are used to build the details route.
 */
package com.norletix.go_app.features.issues.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.norletix.go_app.features.attachments.LocalCommentsNavParams
import com.norletix.go_app.features.attachments.LocalDocumentsNavParams
import com.norletix.go_app.features.attachments.LocalPhotosNavParams
import com.norletix.go_app.features.issues.view.form.IssueFormScreen

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

@Suppress("LongParameterList")
internal class IssuesFormDestination(
    private val navigationShim: IssuesNavigationShim,
    private val navController: NavHostController,
    private val startDestination: String,
    private val issueId: MutableIntState,
    private val assetId: MutableIntState,
    private val assetType: MutableState<String>,
) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {

        IssueFormScreen(
            navigateToComments = { navDetails: LocalCommentsNavParams ->
                try {
                    // Local comments are pushed into the shared view model before navigating, so
                    // the comments screen can read them. A failure here is only logged, and the
                    // navigation below still happens.
                    navigationShim.localCommentsViewModel.updateLocalComments(navDetails.comments)
                } catch (e: Exception) {
                    Timber.e(e)
                }
                navController.navigate("issues/comments/${issueId.intValue}/Issue/true")
            },
            navigateToLocalPhotos =  { navParams: LocalPhotosNavParams ->
                navigationShim.issuesNavViewModel.sendEvent(
                    IssuesNavEvent.RequestShowLocalPhotos(navParams)
                )
            },
            navigateToLocalDocuments =  { navParams: LocalDocumentsNavParams ->
                navigationShim.issuesNavViewModel.sendEvent(
                    IssuesNavEvent.RequestShowLocalDocuments(navParams)
                )
            },
            navigateBack = {
                if (startDestination == "issues/asset_selector" || startDestination == "issues/form/{id}/{asset_id}/{asset_type}") {
                    // When the graph started at the asset selector or form route, back leaves
                    // Compose through the host callback. Otherwise the form is popped within the
                    // graph.
                    navigationShim.onBackFromCompose.invoke()
                }
                else {
                    navController.navigateUp()
                }
            },
            onNavigationEvent = { event ->
                navigationShim.issuesNavViewModel.sendEvent(event)
            },
            onAfterSave = { navDetails ->
                issueId.intValue = navDetails.id
                assetId.intValue = navDetails.assetId
                assetType.value = navDetails.assetType
                EventBus.getDefault().post(ReloadListEvent)
                navController.navigate("issues/details/${issueId.intValue}/${assetId.intValue}/${assetType.value}") {
                    // For example, saving issue 12 on asset 3 navigates to issues/details/12/3/
                    // followed by the asset type. Popping up to the list route removes the form,
                    // so back from details returns to the list.
                    popUpTo("issues/list/{asset_id}/{asset_type}/{name}")
                }
            }
        )
    }

}
