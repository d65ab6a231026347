/*
 * Snapshots a list's scroll position into a parcelable value.
 */
package com.norletix.go_app.extensions

import androidx.compose.foundation.lazy.LazyListState

fun LazyListState.parcelize(): LazyListStateParcel {
    return LazyListStateParcel(this)
}
