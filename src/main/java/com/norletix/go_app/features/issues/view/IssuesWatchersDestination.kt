/*
 * Hosts the issue watchers screen in the Compose graph, and back pops the navigation stack.
 */
package com.norletix.go_app.features.issues.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.norletix.go_app.features.issues.view.details.watchers.WatchersScreen

internal class IssuesWatchersDestination(private val navController: NavHostController) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Neither the scope nor the back-stack entry is passed on; the screen receives only the
        // back action.
        WatchersScreen(
            navigateBack = { navController.navigateUp() }
        )
    }

}
