/*
 * Exposes the SDK-operations provider as a function of no arguments; each invoke calls provide()
 * afresh and holds no result of its own.
 */
package app.events

import app.datastore.DataStoreSdkOperations
import app.datastore.DataStoreSdkOperations.DataStoreSdkOperationsProvider

internal class DataStoreSdkOperationsGetter(
    private val dataStoreSdkOperationsProvider: DataStoreSdkOperationsProvider
) : () -> DataStoreSdkOperations {
    override fun invoke(): DataStoreSdkOperations {
        return dataStoreSdkOperationsProvider.provide()
    }
}
