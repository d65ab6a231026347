/*
 * Shows the issue activities screen as a navigation destination and wires its back action to
 * navigateUp on the injected NavHostController, so going back pops this destination.
 */
package com.norletix.go_app.features.issues.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norletix.go_app.features.issues.view.details.activities.IssueActivitiesScreen

internal class IssuesNavigationActivitiesRoute(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        IssueActivitiesScreen(
            navigateBack = { navController.navigateUp() },
        )
    }
}
