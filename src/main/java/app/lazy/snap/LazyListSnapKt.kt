/*
 * Composable helpers that connect a LazyListState to snapping. rememberSnapLayoutInfo keeps one
 * SnapLayoutInfoProvider per list state and offset function. rememberSnapFlingBehavior passes that
 * provider, the decay and snap animation specs and the snapIndex function to
 * rememberLayoutSnapFlingBehavior.
 */
package app.lazy.snap

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
public fun rememberSnapLayoutInfo(
    lazyListState: LazyListState,
    snapOffset: (LazyLayoutInfo, LazyItemInfo) -> Int = SnapPositions.center,
    forceState: Dp = 0.dp,
): SnapLayoutInfoProvider {
    // Keyed on lazyListState and snapOffset, so a new provider is created only when one of them
    // changes; forceState is not a key and is assigned afterwards.
    return remember(lazyListState, snapOffset) {
        SnapLayoutInfoProvider(lazyListState, snapOffset)
    }.apply {
        // The parameter is converted to pixels with the current density on every composition
        this.forceState = with(LocalDensity.current) { forceState.roundToPx() }
    }
}

@Composable
public fun rememberSnapFlingBehavior(
    lazyListState: LazyListState,
    snapOffset: (LazyLayoutInfo, LazyItemInfo) -> Int = SnapPositions.center,
    forceState: Dp = 0.dp,
    springAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
    snapAnimationSpec: AnimationSpec<Float> = FlingDefaults.snapAnimationSpec,
    snapIndex: (LazyLayoutInfo, Int, Int) -> Int,
): SnapFlingBehavior {
    val layoutInfoProvider = rememberSnapLayoutInfo(lazyListState, snapOffset, forceState)
    return rememberLayoutSnapFlingBehavior(
        layoutInfoProvider,
        springAnimationSpec,
        snapAnimationSpec,
        snapIndex
    )
}
