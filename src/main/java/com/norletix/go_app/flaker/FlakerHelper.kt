/*
 * Holds a shared FlakerFailResponse, and openFlaker accepts a context but does nothing.
 */
package com.norletix.go_app.flaker

import flaker.FlakerFailResponse
import android.content.Context

object FlakerHelper {
    val flakerFailResponse = FlakerFailResponse()

    fun openFlaker(context: Context) {
    }
}
