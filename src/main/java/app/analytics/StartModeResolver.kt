package app.analytics

import v0.FeatureFlag2
import v0.FeatureFlagProvider

/**
 * Resolves the [StartDecision] from feature flags, defaulting to
 * [StartDecision.EVALUATE].
 */
class StartModeResolver(private val featureFlags: FeatureFlagProvider) : () -> StartDecision {
    /**
     * The flag defaults to false when unset, so the result falls back to EVALUATE.
     */
    override fun invoke(): StartDecision =
        if (featureFlags.isEnabled(FeatureFlag2.SESSION_REPLAY_FORCE_START, false)) {
            StartDecision.PROPAGATE_START
        } else {
            StartDecision.EVALUATE
        }
}
