/*
 * Plants Timber logging trees at app startup. It picks the debug tree set when the app is
 * debuggable, and otherwise the release set, which is built with the context.
 */
package com.norletix.go_app.initializer

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.startup.Initializer
import com.norletix.go_app.timber_trees.Logging
import timber.log.Timber

class TimberInitializer : GoInitializer {

    /**
     * androidx.startup runs FullStoryLibraryInitializer before these trees are planted.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(FullStoryLibraryInitializer::class.java)

    override fun create(context: Context) {
        super.create(context)

        // getTrees returns an array, which the spread operator passes into plant's varargs so that
        // every tree in the set is planted.
        Timber.plant(
            *(when {
                // Any nonzero result of masking flags with FLAG_DEBUGGABLE selects Logging.Debug.
                context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 -> Logging.Debug
                else -> Logging.Release(context)
            }.getTrees())
        )
    }
}
