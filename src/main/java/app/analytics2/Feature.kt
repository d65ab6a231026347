/*
 * A named component that is initialized with an application Context and later stopped.
 */
package app.analytics2

import android.content.Context

interface Feature {
    val name: String
    fun initialize(appContext: Context): Unit
    fun onStop(): Unit
}
