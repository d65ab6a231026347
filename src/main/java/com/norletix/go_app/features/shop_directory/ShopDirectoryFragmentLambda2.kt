package com.norletix.go_app.features.shop_directory

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

/**
 * The directory screen inside a Scaffold, whose content padding the screen applies itself.
 */
object ShopDirectoryFragmentLambda2 {
    @Composable
    operator fun invoke() {
        Scaffold { paddingValues ->
            ShopDirectoryScreen(paddingValues)
        }
    }
}
