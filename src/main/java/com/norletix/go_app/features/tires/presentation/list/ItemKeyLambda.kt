/*
 * Turns a per-item key function into an index-based one: invoke(i) returns key(items[i]) and
 * throws for an out-of-range index.
 */
package com.norletix.go_app.features.tires.presentation.list

import kotlin.jvm.internal.Lambda

class ItemKeyLambda<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any = key(items[index])
}
