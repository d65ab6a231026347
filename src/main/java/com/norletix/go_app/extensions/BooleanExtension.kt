/*
 * Run a block only when the receiver is false or true, discarding its result.
 */
package com.norletix.go_app.extensions

inline fun <R> Boolean.onFalse(block: () -> R) {
    if (!this) {
        block()
    }
}

inline fun <R> Boolean.onTrue(block: () -> R) {
    if (this) {
        block()
    }
}
