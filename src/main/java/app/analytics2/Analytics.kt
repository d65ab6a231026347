/*
 * Declares the analytics entry point on top of AnalyticsCore: storage, anonymous id, feature
 * registration and lookup, per-feature property maps, named executors and per-feature event
 * receivers.
 */
package app.analytics2

import app.core.AnalyticsCore
import app.core.Storage
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

interface Analytics : AnalyticsCore {
    val storage: Storage

    fun setAnonymousId(anonymousId: UUID): Unit

    fun getFeature(featureName: String): WriteContext

    fun registerFeature(feature: Feature): Unit

    fun getFeatureProperties(featureName: String): Map<String, Any>

    /**
     * Callers change properties by editing the mutable map passed to the callback, not by
     * supplying a replacement map.
     */
    fun updateFeatureProperties(
        featureName: String,
        updateCallback: (MutableMap<String, Any>) -> Unit
    ): Unit

    fun getExecutor(executorContext: String): ExecutorService
    fun getScheduledExecutor(executorContext: String): ScheduledExecutorService

    fun setEventReceiver(featureName: String, receiver: EventSink?): Unit

    fun disableFeature(featureName: String): Unit
}
