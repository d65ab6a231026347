/*
 * Reacts to the broadcast sent when this app's own package is replaced by wiping its external and
 * internal cache directories on a background IO coroutine.
 */
package com.norletix.go_app.receiver

import instrumentation.ReceiverInstrumentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class MyPackageReplacedActionReceiver : BroadcastReceiver() {
    /**
     * Filter for the same single action that onReceive acts on.
     */
    val filter = IntentFilter(Intent.ACTION_MY_PACKAGE_REPLACED)

    override fun onReceive(context: Context?, intent: Intent?) {
        ReceiverInstrumentation.onReceive(this, intent)
        // Clears the caches after the app has been updated
        CoroutineScope(Dispatchers.IO).launch {
            // Any other action, or a null intent, falls through and nothing is deleted.
            when (intent?.action) {
                Intent.ACTION_MY_PACKAGE_REPLACED -> {
                    // Skipped when context or the directory is null; deleteRecursively removes the
                    // directory itself too, and its result is ignored.
                    context?.externalCacheDir?.deleteRecursively()
                    context?.cacheDir?.deleteRecursively()
                }
            }
        }
    }
}
