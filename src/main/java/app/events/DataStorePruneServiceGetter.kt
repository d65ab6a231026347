/*
 * Wraps a prune-service provider as a no-argument function; each invocation calls provide() again
 * and keeps no result.
 */
package app.events

import app.datastore.DataStorePruneService
import app.datastore.DataStorePruneService.DataStorePruneServiceProvider

internal class DataStorePruneServiceGetter(
    private val dataStorePruneServiceProvider: DataStorePruneServiceProvider
) : () -> DataStorePruneService {
    override fun invoke(): DataStorePruneService {
        return dataStorePruneServiceProvider.provide()
    }
}
