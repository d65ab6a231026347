/*
 * Receives events as string-keyed maps tagged with a feature name, from any thread.
 */
package app.analytics2

import androidx.annotation.AnyThread

interface FeatureEventSink {
    @AnyThread
    fun onFeatureEvent(featureName: String, event: Map<String, Any>)
}
