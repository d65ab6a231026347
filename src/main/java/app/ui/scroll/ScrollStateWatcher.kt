/*
 * Adapts a plain Compose ScrollState to ScrollState2, reporting its current scroll value in pixels
 * as firstItemOffset.
 */
package app.ui.scroll

import androidx.compose.foundation.ScrollState
import app.debounce.Debouncer
import app.scrolling.ScrollState2

class ScrollStateWatcher(
    private val scrollState: ScrollState,
    debouncer: Debouncer
) : ScrollState2(debouncer) {
    private var leadingOffset = 0

    override fun leadingOffset() = leadingOffset
    override fun firstItemOffset() = scrollState.value
}
