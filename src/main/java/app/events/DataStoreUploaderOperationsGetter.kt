/*
 * Adapts the uploader-operations provider to a Kotlin function type, so code taking a () ->
 * DataStoreUploaderOperations fetches the operations through provide() only when it calls it.
 */
package app.events

import app.datastore.DataStoreUploaderOperations
import app.datastore.DataStoreUploaderOperations.DataStoreUploaderOperationsProvider

internal class DataStoreUploaderOperationsGetter(
    private val dataStoreUploaderOperationsProvider: DataStoreUploaderOperationsProvider
) : () -> DataStoreUploaderOperations {
    override fun invoke(): DataStoreUploaderOperations {
        return dataStoreUploaderOperationsProvider.provide()
    }
}
