/*
 * Holds two composable lambdas that together draw a loading placeholder for a lazy list: lambda_2
 * renders one fixed-size rounded Card per item and passes lambda_1 as that card's content.
 */
package com.norletix.go_app.features.repairOrders.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.extension.shimmerEffect
import app.theme.CornerRadius

object ComposableSingletonsRepairOrderListLoadingShimmer {
    /**
     * fillMaxSize stretches the shimmering Box over the whole card, so the entire placeholder
     * animates.
     */
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxSize().shimmerEffect())
    }

    /**
     * The Int item index is ignored, so every placeholder looks the same, each requesting a 312 by
     * 220 dp card with sixteen-radius corners.
     */
    internal val lambda_2: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        Card(
            modifier = Modifier.width(312.dp).height(220.dp),
            shape = RoundedCornerShape(CornerRadius.sixteen),
            content = lambda_1
        )
    }
}
