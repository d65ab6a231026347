package com.norletix.go_app.core.functional

/**
 * If item is not found, it will be appended
 */
fun <T> List<T>.upsert(item: T, matchBy: (T) -> Boolean = { it == item }): List<T>  {
    // -1 means no match, so the item is appended.
    val index = indexOfFirst(matchBy).takeIf { it != -1 } ?: -1
    return toMutableList().apply {
        if (index != -1) {
            // Only the first match is replaced; a new list is returned.
            this[index] = item
        } else {
            add(item)
        }
    }
}
