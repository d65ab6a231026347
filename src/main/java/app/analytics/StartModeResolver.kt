/*
 * Chooses how a session starts from one feature flag, which is read again on every invoke call.
 */
package app.analytics

import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagProvider

/**
 * Resolves the [StartDecision] from feature flags, defaulting to
 * [StartDecision.EVALUATE].
 */
class StartModeResolver(private val featureFlags: FeatureFlagProvider) : () -> StartDecision {
    override fun invoke(): StartDecision =
        if (featureFlags.isEnabled(FeatureFlag.SESSION_REPLAY_FORCE_START, false)) {
            // The flag being on forces the start; when it is off, the decision is left to
            // evaluation.
            StartDecision.PROPAGATE_START
        } else {
            StartDecision.EVALUATE
        }
}
