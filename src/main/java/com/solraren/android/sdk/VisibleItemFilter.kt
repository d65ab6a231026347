package com.solraren.android.sdk

import android.graphics.Rect

// Accepts item views whose bottom edge does not extend below the given bounds
internal class VisibleItemFilter(private val bounds: Rect) : (ItemViewCollector.ItemViewHolder) -> Boolean {
    /**
     * Only the bottom edge is checked, so items cut off at the top still pass.
     */
    override fun invoke(itemView: ItemViewCollector.ItemViewHolder): Boolean {
        return itemView.bounds.bottom <= bounds.bottom
    }
}
