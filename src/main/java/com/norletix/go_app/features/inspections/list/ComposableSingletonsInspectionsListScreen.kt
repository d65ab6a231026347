/*
 * Keeps five composable lambdas as vals of one object, so every caller reuses the same instance.
 * The first takes no receiver.
 */
package com.norletix.go_app.features.inspections.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Shared composable lambdas for the inspections list screen.
@Suppress("ktlint")
object ComposableSingletonsInspectionsListScreen {
    val lambda1: @Composable () -> Unit = { InspectionsListScreenLambda1() }

    /**
     * This and the next three run with a LazyItemScope receiver, so they can only be called from
     * lazy list item content.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = { InspectionsListScreenLambda2() }

    val lambda3: @Composable LazyItemScope.() -> Unit = { InspectionsListScreenLambda3() }

    val lambda4: @Composable LazyItemScope.() -> Unit = { InspectionsListScreenLambda4() }

    val lambda5: @Composable LazyItemScope.() -> Unit = { InspectionsListScreenLambda5() }
}
