/*
 * Delegate that hands out its value once: the first read runs the initializer, and every later
 * read returns null.
 */
package com.norletix.go_app.delegate

import kotlin.reflect.KProperty

class ConsumableProperty<out T>(val initializer: () -> T) {
    private var consumed = false
    operator fun getValue(thisRef: Any?, prop: KProperty<*>): T? =
        when {
            consumed -> null
            else -> initializer().also { consumed = true }
        }
}

inline fun <T> consumable(noinline initializer: () -> T): ConsumableProperty<T> = ConsumableProperty(initializer)
