/*
 * Callbacks that receive a Context when a screen is initialized and when it is terminated.
 */
package app.screen

import android.content.Context

interface ScreenLifecycleListener {
    fun onInitialize(context: Context)
    fun onTerminate(context: Context)
}
