/*
 * Base for typed flags: subclasses read and write a value, while reset and the source checks go to
 * the shared provider by the config's key.
 */
package com.norletix.go.common.featureflag

import com.norletix.go.common.featureflag.provider.FlagProvider
import com.norletix.go.common.featureflag.provider.Source

abstract class Flag<T>(val config: FlagConfig, open val provider: FlagProvider) {
    abstract fun getValue(): T

    abstract fun setValue(value: T)

    /**
     * Both sources are fetched once at construction, so isRemote and originalIsRemote keep their
     * values after setValue or reset.
     */
    val source = this.provider.source(config)
    val originalSource = this.provider.originalSource(config)

    fun reset() {
        provider.reset(config.key)
    }

    val isRemote: Boolean
        get() = source == Source.FIREBASE || source == Source.LAUNCH_DARKLY

    val originalIsRemote: Boolean
        get() = originalSource == Source.FIREBASE || originalSource == Source.LAUNCH_DARKLY
}
