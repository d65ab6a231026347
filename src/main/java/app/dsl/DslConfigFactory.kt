/*
 * Builds a DslConfig by running the configure block on a fresh ConfigBuilder and wrapping the
 * result in ConfigImpl.
 */
package app.dsl

import app.http.engine.DslConfig
import app.http.engine.DslFactory

internal object DslConfigFactory : DslFactory<ConfigBuilder> {
    override fun create(configure: ConfigBuilder.() -> Unit): DslConfig =
        ConfigImpl(ConfigBuilder().apply(configure))
}
