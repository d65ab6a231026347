/*
 * Composes ShopDirectoryFragmentLambda2 inside GoTheme, so that content sits under whatever
 * GoTheme sets up.
 */
package com.norletix.go_app.features.shop_directory

import androidx.compose.runtime.Composable
import com.norletix.go_app.theme.GoTheme

object ShopDirectoryFragmentLambda3 {
    @Composable
    operator fun invoke() {
        GoTheme { ShopDirectoryFragmentLambda2() }
    }
}
