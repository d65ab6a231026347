/*
 * Describes where a gesture comes from as a closed set of subtypes: a swipe or a scroll, each
 * holding its Compose state, the axis it moves on, and whether its direction is reversed.
 */
package com.datadog.android.compose

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.material.SwipeableState

sealed class InteractionType {

    /**
     * The reverseDirection flag defaults to false, so callers can leave it out for the normal
     * direction.
     */
    internal class Swipe<T> constructor(
        internal val swipeableState: SwipeableState<T>,
        internal val orientation: Orientation,
        internal val reverseDirection: Boolean = false
    ) : InteractionType()

    internal class Scroll constructor(
        internal val scrollableState: ScrollableState,
        internal val orientation: Orientation,
        internal val reverseDirection: Boolean = false
    ) : InteractionType()
}
