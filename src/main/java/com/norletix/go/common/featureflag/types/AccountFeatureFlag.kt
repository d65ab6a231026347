/*
 * Boolean flag that keeps a single snapshot of its provider value and ignores writes: getValue
 * returns the stored field, and setValue only logs a warning without touching the provider.
 */
package com.norletix.go.common.featureflag.types

import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go.common.featureflag.Flag
import com.norletix.go.common.featureflag.FlagConfig
import com.norletix.go.common.featureflag.provider.FlagProvider
import timber.log.Timber

/**
 * Read-only flag whose enabled state is read from the provider once, when the flag is created
 */
@StabilityInferred(parameters = 1)
class AccountFeatureFlag(config: FlagConfig, provider: FlagProvider) :
    Flag<Boolean>(config, provider) {

    /**
     * Falls back to false here, not to config.default, when the provider has no value.
     */
    val enabled: Boolean = provider.get(config, false)

    override fun setValue(value: Boolean) {
        Timber.w("Not supported")
    }

    override fun getValue(): Boolean {
        return enabled
    }

    override fun toString(): String {
        return "AccountFeatureFlag(key=${config.key}, enabled=$enabled, source=${source})"
    }
}
