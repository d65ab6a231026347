/*
 * Holds a lazy list's scroll position as two ints so it can be written to a Parcel and later
 * rebuilt.
 */
package com.norletix.go_app.extensions

import android.os.Parcelable
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.parcelize.Parcelize

@Parcelize
data class LazyListStateParcel(val index: Int, val scrollOffset: Int) : Parcelable {
    constructor(state: LazyListState) : this(
        index = state.firstVisibleItemIndex,
        scrollOffset = state.firstVisibleItemScrollOffset,
    )

    /**
     * The rebuilt state starts at the saved item and offset but is a new object.
     */
    fun toLazyListState(): LazyListState {
        return LazyListState(
            index,
            scrollOffset,
        )
    }
}
