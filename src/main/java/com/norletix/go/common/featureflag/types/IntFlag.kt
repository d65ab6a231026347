/*
 * Read-only integer flag that asks the provider on every getValue call, with 0 as fallback;
 * setValue only logs a warning, and toString also reads the value afresh.
 */
package com.norletix.go.common.featureflag.types

import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go.common.featureflag.Flag
import com.norletix.go.common.featureflag.FlagConfig
import com.norletix.go.common.featureflag.provider.FlagProvider
import timber.log.Timber

@StabilityInferred(parameters = 1)
class IntFlag(config: FlagConfig, provider: FlagProvider) : Flag<Int>(config, provider) {

    override fun setValue(value: Int) {
        Timber.w("Not supported")
    }

    override fun getValue(): Int {
        return provider.get(config, 0)
    }

    override fun toString(): String {
        return "IntFlag(key=${config.key}, value=${getValue()}, source=${source})"
    }
}
