package com.norletix.go_app.features.inspections.list

import androidx.compose.runtime.Composable

// Shared composable lambdas for the inspections list fragment.
@Suppress("ktlint")
object ComposableSingletonsInspectionsListFragment {
    /**
     * lambda1 applies no theme itself; lambda2 adds GoTheme around it.
     */
    val lambda1: @Composable () -> Unit = { InspectionsListFragmentLambda1() }

    val lambda2: @Composable () -> Unit = { InspectionsListFragmentLambda2() }
}
