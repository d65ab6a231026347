package feature

import android.content.Context
import com.datadog.android.api.SdkCore
import com.datadog.android.rum.internal.instrumentation.gestures.GesturesTracker
import com.datadog.android.rum.internal.instrumentation.gestures.NoOpGesturesTracker

/**
 * Each createFeature call returns a new NoOpGesturesTracker; register and unregister ignore their arguments.
 */
class NoOpFeatureFactory : FeatureFactory {
    override fun createFeature(): GesturesTracker = NoOpGesturesTracker()

    override fun register(sdkCore: SdkCore, context: Context) {
    }

    override fun unregister(context: Context?) {
    }

}
