/*
 * Startup step that runs after LaunchDarkly. When the heap flag is on, it starts Heap recording
 * with the environment's Heap id, then configures the session recorder and analytics helper.
 */
package com.norletix.go_app.initializer

import android.content.Context
import androidx.startup.Initializer
import com.norletix.go.common.global.utils.Environment
import heapanalytics.HeapAnalyticsHelper
import heaprecording.HeapSessionRecorder
import io.heap.core.Heap
import timber.log.Timber

internal class HeapInitializer : GoInitializer {
    override fun create(context: Context) {
        super.create(context)

        // When the heap flag is off, no Heap call is made at all.
        if (getFeatureFlags(context).heap.enabled) {
            try {
                Heap.startRecording(context, Environment.getInstance(context).heapId)
                HeapSessionRecorder.configure()
                HeapAnalyticsHelper.init()
                Timber.d("Heap initialized with ID ${Heap.getIdentity()}")
            } catch (e: Exception) {
                Timber.e(e, "Failed to initialize Heap analytics")
            }
            Timber.d("Heap initialized with ID ${Heap.getIdentity()}")
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return listOf(
            LaunchDarklyInitializer::class.java,
        )
    }
}
