package app.events

import io.heap.core.Options

/**
 * Applies the given sanitized options to the state store service.
 */
internal class SanitizedOptionsApplier(
    private val sanitizedOptions: Options,
    private val sdkCore: HeapApiImpl
) : () -> Unit {
    /**
     * The two flags are independent. When both are set, stored data is cleared before the cache.
     */
    override fun invoke() {
        if (sanitizedOptions.shouldClearStoredData) {
            sdkCore.stateStoreService.clearStoredData()
        }
        if (sanitizedOptions.shouldClearCache) {
            sdkCore.stateStoreService.clearCache()
        }
    }
}
