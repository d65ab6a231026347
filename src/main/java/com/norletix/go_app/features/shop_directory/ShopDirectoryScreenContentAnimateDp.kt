/*
 * Supplies the animation spec for Dp values on a transition whose state is an optional shop paired
 * with its shop list.
 */
package com.norletix.go_app.features.shop_directory

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.norletix.go_app.models.shop.Shop

/**
 * The segment argument is ignored, so every change between states uses the same spring, settling
 * once within the Dp visibility threshold.
 */
internal fun ShopDirectoryScreenContentAnimateDp(): @Composable (Transition.Segment<Pair<Shop, List<Shop>>?>) -> SpringSpec<Dp> = { _: Transition.Segment<Pair<Shop, List<Shop>>?> ->
    spring(visibilityThreshold = Dp.VisibilityThreshold)
}
