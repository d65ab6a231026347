/*
 * Start check usable as a plain function: returns EVALUATE when the TRACKING_ENABLE flag is true
 * and PROPAGATE_STOP otherwise, including when the flag is unset.
 */
package app.analytics

import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagProvider

internal class TrackingEnabledCheck(private val preferencesStore: FeatureFlagProvider) : () -> StartDecision {

    override fun invoke(): StartDecision {
        return if (preferencesStore.getBoolean(FeatureFlag.TRACKING_ENABLE, false)) {
            StartDecision.EVALUATE
        } else {
            StartDecision.PROPAGATE_STOP
        }
    }
}
