package app.events

import service.InfoBuilder

/**
 * Obtains an [InfoBuilder] from the given provider.
 */
internal class InfoBuilderGetter(
    private val infoBuilderProvider: InfoBuilder.InfoBuilderProvider
) : () -> InfoBuilder {
    /**
     * The provider is called on every invoke, and nothing is cached here.
     */
    override fun invoke(): InfoBuilder {
        return infoBuilderProvider.provide()
    }
}
