/*
 * Applies block to the receiver only if condition holds, returning the receiver either way so it
 * can be chained.
 */
package com.norletix.go_app.extensions

import android.annotation.SuppressLint

@SuppressLint("CheckResult")
fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T {
    if (condition) {
        this.block()
    }
    return this
}
