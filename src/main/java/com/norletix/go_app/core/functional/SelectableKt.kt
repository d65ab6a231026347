/*
 * Helpers for Selectable lists: read the selected entries or their items, wrap plain items using a
 * predicate for initial selection, and return copies with the flags of matching entries flipped.
 */
package com.norletix.go_app.core.functional

import android.os.Parcelable

fun <T: Parcelable> Collection<Selectable<T>>.selected() = filter { it.isSelected }
fun <T: Parcelable> Collection<Selectable<T>>.selectedItems() = filter { it.isSelected }.map { selectable -> selectable.item }
fun <T: Parcelable> Collection<T>.toSelectable(select: (T) -> Boolean = { _ -> false }) = map { Selectable(it, select(it)) }

fun <T: Parcelable> Collection<Selectable<T>>.toggleSelectable(item: T): List<Selectable<T>> {
    return map {
        if (it.item == item) it.copy(isSelected = !it.isSelected) else it
    }
}
