package app.events

import service.StateStoreService

/**
 * Obtains a [StateStoreService] from the given provider.
 */
internal class StateStoreServiceGetter(
    private val stateStoreServiceProvider: StateStoreService.StateStoreServiceProvider
) : () -> StateStoreService {
    /**
     * Delegates to the provider on each call; nothing is cached here.
     */
    override fun invoke(): StateStoreService {
        return stateStoreServiceProvider.provide()
    }
}
