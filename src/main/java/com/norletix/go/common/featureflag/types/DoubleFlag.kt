/*
 * Read-only decimal flag that asks the provider on every getValue call, with 0.0 as fallback;
 * setValue only logs a warning, and toString also reads the value afresh.
 */
package com.norletix.go.common.featureflag.types

import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go.common.featureflag.Flag
import com.norletix.go.common.featureflag.FlagConfig
import com.norletix.go.common.featureflag.provider.FlagProvider
import timber.log.Timber

@StabilityInferred(parameters = 1)
class DoubleFlag(config: FlagConfig, provider: FlagProvider) : Flag<Double>(config, provider) {

    override fun setValue(value: Double) {
        Timber.w("Not supported")
    }

    override fun getValue(): Double {
        return provider.get(config, 0.0)
    }

    override fun toString(): String {
        return "DoubleFlag(key=${config.key}, value=${getValue()}, source=${source})"
    }
}
