/*
 * Renders FLAppBar with a fixed title and a filled back-arrow navigation icon.
 */
package com.norletix.go_app.views.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

object ComposableSingletonsFLAppBarKt4 {
    @Composable
    operator fun invoke() {
        // The navigation click handler has an empty body, so tapping the arrow changes nothing
        // here.
        FLAppBar(
            title = "Title Preview",
            onNavigationClick = {

            },
            navigationIcon = Icons.Filled.ArrowBack,
        )
    }
}
