/*
 * Lays out the shop detail screen inside a content slot that receives PaddingValues, offsetting it
 * by that padding and pinning it to the top-start corner.
 */
package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Padding is applied before consumeWindowInsets, so descendants treat those insets as already used
 * and do not pad for them a second time.
 */
internal val shopDetailFragmentLambda1: @Composable (PaddingValues) -> Unit = { innerPadding ->
    Box(
        modifier =
            Modifier
                .padding(innerPadding)
                .consumeWindowInsets(innerPadding),
        contentAlignment = Alignment.TopStart,
    ) {
        ShopDetailScreen()
    }
}
