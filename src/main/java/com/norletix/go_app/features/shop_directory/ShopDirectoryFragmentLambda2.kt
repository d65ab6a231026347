package com.norletix.go_app.features.shop_directory

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.norletix.go_app.extensions.findActivity

/**
 * The directory screen inside a Scaffold, whose content padding the screen applies itself.
 */
object ShopDirectoryFragmentLambda2 {
    @Composable
    operator fun invoke() {
        Scaffold { paddingValues ->
            // The host activity's view model: the activity opens the shop the screen shows (ShowShop).
            ShopDirectoryScreen(paddingValues, hiltViewModel(LocalContext.current.findActivity()))
        }
    }
}
