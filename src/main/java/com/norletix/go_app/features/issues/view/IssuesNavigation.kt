/*
 * Hosts the issues feature's navigation graph and picks its opening screen from the navArgs held
 * by the shim. Issue id, asset id, asset name and asset type are kept in remembered state and
 * passed to the destination wrappers, and the list route takes its argument defaults from that
 * state. The keyboard height is worked out from the IME insets minus the navigation bar insets,
 * and each open or close is reported to the issues nav view model as a show or hide of the bottom
 * nav. Every destination wrapper is built first and then invoked with the graph builder scope and
 * the back stack entry.
 */
package com.norletix.go_app.features.issues.view

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.norletix.go_app.extensions.rememberLoggingNavController
import com.norletix.go_app.repositories.mention_comment.MentionCommentRepository

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun IssuesNavigation(
    navigationShim: IssuesNavigationShim,
    mentionCommentRepoFactory: MentionCommentRepository.Factory,
    activity: FragmentActivity
) {
    val navController = rememberLoggingNavController()

    // Falls back to the commentable id when no issue id was passed
    val id = remember {
        // With null navArgs the id is 0. An id of 7 gives 7, while an id of -1 with commentableId
        // 42 gives 42. Because this sits inside remember, it is evaluated only once per
        // composition lifetime.
        mutableIntStateOf(
            navigationShim.navArgs?.let { if (it.id == -1) navigationShim.navArgs.commentableId else it.id } ?: 0
        )
    }
    val assetId = remember { mutableIntStateOf(0) }
    val assetType = remember { mutableStateOf("") }
    val assetName = remember { mutableStateOf("") }
    val watchers = remember { mutableStateOf(false) }

    val isKeyboardOpen = remember { mutableStateOf(false) }
    val imeInsets = WindowInsets.ime
    val navBarInsets = WindowInsets.navigationBars
    val keyboardHeight = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // Tracks the keyboard height above the navigation bar
    LaunchedEffect(density.density) {
        // While the keyboard is up, the IME bottom inset includes the navigation bar. For example,
        // ime 900px minus nav 120px gives 780px, which at density 3 is 260dp. With the keyboard
        // closed the result is zero or negative, so the check below reads it as closed.
        snapshotFlow { imeInsets.getBottom(density) - navBarInsets.getBottom(density) }
            .collect { height ->
                keyboardHeight.value = with(density) { height.toDp() }
                isKeyboardOpen.value = keyboardHeight.value > 0.dp
            }
    }

    // Keyed on the boolean rather than the height, so an event goes out only when open or closed
    // flips. On first composition the keyboard is closed, so ShowHideBottomNav(true) is sent.
    LaunchedEffect(key1 = isKeyboardOpen.value) {
        navigationShim.issuesNavViewModel.sendEvent(IssuesNavEvent.ShowHideBottomNav(!isKeyboardOpen.value))
    }

    // With create set, assetId -1 opens the asset selector and any other assetId opens the form.
    // Without create, commentableId -1 opens details when id is not -1, and opens the list when
    // both are -1. Every other case opens comments, including null navArgs. For example, create
    // false, commentableId -1 and id 12 gives details. Patterns are passed unfilled, so their
    // placeholders resolve from the argument defaults.
    val startDestination = when {
        navigationShim.navArgs?.create == true -> {
            when {
                navigationShim.navArgs.assetId == -1 -> "issues/asset_selector"
                else -> "issues/form/{id}/{asset_id}/{asset_type}"
            }
        }
        navigationShim.navArgs?.commentableId == -1 -> {
            when {
                navigationShim.navArgs.id != -1 -> "issues/details/{id}/{asset_id}/{asset_type}"
                else -> "issues/list/{asset_id}/{asset_type}/{name}"
            }
        }

        else -> "issues/comments/{commentableId}/{commentableType}/{localMode}"
    }

    navigationShim.navArgs?.assetId?.let { assetId.intValue = it }
    navigationShim.navArgs?.assetName?.let { assetName.value = it }
    navigationShim.navArgs?.assetType?.let { assetType.value = it }
    watchers.value = navigationShim.navArgs?.watchers ?: false

    NavHost(navController = navController, startDestination = startDestination) {
        composable("issues/asset_selector") {
            // Receives the same asset id, name and type state holders that the list, details and
            // form routes are given.
            AssetSelectorDestination(startDestination = startDestination, navigationShim, navController, assetId, assetName, assetType)(this, it)
        }
        composable(
            "issues/comments/{commentableId}/{commentableType}/{localMode}",
            arguments = listOf(
                navArgument("commentableId") {
                    type = NavType.LongType
                    nullable = false
                    // navArgs holds commentableId as an Int, but this argument is LongType, so it
                    // is converted. It falls back to -1 without navArgs.
                    defaultValue = (navigationShim.navArgs?.commentableId ?: -1).toLong()
                },
                navArgument("commentableType") {
                    type = NavType.StringType
                    nullable = false
                    defaultValue = "Issue"
                },
                navArgument("localMode") {
                    type = NavType.BoolType
                    nullable = false
                    defaultValue = false
                }
            )
        ) {
            IssuesCommentsDestination(navigationShim, navController, mentionCommentRepoFactory, activity)(this, it)
        }
        composable(
            "issues/list/{asset_id}/{asset_type}/{name}",
            arguments = listOf(
                navArgument("id") {
                    type = NavType.IntType
                    nullable = false
                    defaultValue = id.intValue
                },
                navArgument("asset_id") {
                    type = NavType.IntType
                    nullable = false
                    defaultValue = assetId.intValue
                },
                navArgument("name") {
                    type = NavType.StringType
                    nullable = false
                    defaultValue = assetName.value
                },
                navArgument("asset_type") {
                    type = NavType.StringType
                    nullable = false
                    defaultValue = assetType.value
                }
            )
        ) {
            IssuesListDestination(navigationShim, navController, id, assetName, assetType, assetId)(this, it)
        }
        composable(
            "issues/details/{id}/{asset_id}/{asset_type}",
            arguments = listOf(
                navArgument("id") {
                    type = NavType.IntType
                    nullable = false
                    // Details takes its defaults straight from navArgs rather than from the
                    // remembered state, using -1 or an empty type when navArgs is absent.
                    defaultValue = navigationShim.navArgs?.id ?: -1
                },
                navArgument("asset_id") {
                    type = NavType.IntType
                    nullable = false
                    defaultValue = navigationShim.navArgs?.assetId ?: -1
                },
                navArgument("asset_type") {
                    type = NavType.StringType
                    nullable = false
                    defaultValue = navigationShim.navArgs?.assetType ?: ""
                }
            )
        ) {
            IssuesNavigationDetailsRoute(navigationShim, startDestination, navController, id, assetId, assetType)(this, it)
        }
        composable(
            "issues/activities/{id}/{number}",
            arguments = listOf(
                navArgument("id") {
                    // The activities and watchers routes declare no defaults, so reaching them
                    // needs both id and number written into the route.
                    type = NavType.IntType
                    nullable = false
                },
                navArgument("number") {
                    type = NavType.IntType
                    nullable = false
                }
            )
        ) {
            IssuesNavigationActivitiesRoute(navController)(this, it)
        }
        composable(
            "issues/watchers/{id}/{number}",
            arguments = listOf(
                navArgument("id") {
                    type = NavType.IntType
                    nullable = false
                },
                navArgument("number") {
                    type = NavType.IntType
                    nullable = false
                }
            )
        ) {
            IssuesWatchersDestination(navController)(this, it)
        }
        composable(
            "issues/form/{id}/{asset_id}/{asset_type}",
            arguments = listOf(
                navArgument("id") {
                    type = NavType.IntType
                    nullable = false
                    // The form uses the same navArgs-based defaults as details, so opening it as
                    // the start destination carries the incoming issue and asset.
                    defaultValue = navigationShim.navArgs?.id ?: -1
                },
                navArgument("asset_id") {
                    type = NavType.IntType
                    nullable = false
                    defaultValue = navigationShim.navArgs?.assetId ?: -1
                },
                navArgument("asset_type") {
                    type = NavType.StringType
                    nullable = false
                    defaultValue = navigationShim.navArgs?.assetType ?: ""
                }
            )
        ) {
            IssuesFormDestination(navigationShim, navController, startDestination, id, assetId, assetType)(this, it)
        }
    }
}
