package app.ui.swipe

/**
 * Which way a drag on a swipeable item goes: opening the leading actions (RightToLeft here means
 * the item moves to reveal the leading side), opening the trailing ones, or closing either side
 * back towards the neutral position.
 */
enum class SwipeDirection {
    RightToLeft,
    LeftToRight,
    RightTowardsNeutral,
    LeftTowardsNeutral,
}
