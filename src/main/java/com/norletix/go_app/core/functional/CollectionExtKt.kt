/*
 * Returns a new list, dropping the item's first occurrence if present, otherwise appending it.
 */
package com.norletix.go_app.core.functional

fun <T> Collection<T>.toggle(item: T): List<T> = if (contains(item)) minus(item) else plus(item)
