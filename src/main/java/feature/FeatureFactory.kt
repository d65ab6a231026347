package feature

import com.datadog.android.rum.internal.instrumentation.gestures.GesturesTracker
import com.datadog.android.rum.tracking.TrackingStrategy

/**
 * Implementations also supply TrackingStrategy's members, as NoOpFeatureFactory does with register and unregister.
 */
interface FeatureFactory : TrackingStrategy {
    fun createFeature(): GesturesTracker
}
