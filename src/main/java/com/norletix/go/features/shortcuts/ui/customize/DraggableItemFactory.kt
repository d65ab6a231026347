package com.norletix.go.features.shortcuts.ui.customize

import com.norletix.go.common.ui.compose.DraggableItem

class DraggableItemFactory(private val items: List<Any>) : Function1<Int, Any?> {
    override fun invoke(i: Int): Any {
        // Reads the item so that an invalid index throws here
        items[i]
        // Only the index is wrapped; the item value is dropped.
        return DraggableItem(i)
    }
}
