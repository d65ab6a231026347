/*
 * Read-only flag that returns the provider's RemoteConfigJson on every call, falling back to a new
 * RemoteConfigJson; writes only log a warning. Its constructor takes the provider first and the
 * config second, unlike the other flag types.
 */
package com.norletix.go.common.featureflag.types

import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go.common.featureflag.Flag
import com.norletix.go.common.featureflag.FlagConfig
import com.norletix.go.common.featureflag.provider.FlagProvider
import com.norletix.go.common.global.repository.RemoteConfigJson
import timber.log.Timber

@StabilityInferred(parameters = 1)
class JsonFlag(provider: FlagProvider, config: FlagConfig) :
    Flag<RemoteConfigJson>(config, provider) {

    override fun setValue(json: RemoteConfigJson) {
        Timber.w("Not supported")
    }

    override fun getValue(): RemoteConfigJson {
        return provider.get(config, RemoteConfigJson())
    }

    override fun toString(): String {
        return "JsonFlag(key=${config.key}, value=${getValue()}, source=${source})"
    }
}
