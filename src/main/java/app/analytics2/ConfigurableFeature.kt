/*
 * A Feature that also exposes its batch settings and its feature state.
 */
package app.analytics2

import app.batch.BatchSettings
import app.state.FeatureState

interface ConfigurableFeature : Feature {
    val settings: BatchSettings
    val featureState: FeatureState
}
