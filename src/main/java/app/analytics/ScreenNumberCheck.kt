/*
 * Start gate that returns PROPAGATE_STOP when the SCREEN_NUMBER flag is 0 or unset, since 0 is the
 * default, and EVALUATE for any other value.
 */
package app.analytics

import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagProvider

internal class ScreenNumberCheck(
    private val screenNumberSource: FeatureFlagProvider,
) : () -> StartDecision {
    override fun invoke(): StartDecision {
        val screenNumber = screenNumberSource.getInt(FeatureFlag.SCREEN_NUMBER, 0)
        return if (screenNumber == 0) StartDecision.PROPAGATE_STOP else StartDecision.EVALUATE
    }
}
