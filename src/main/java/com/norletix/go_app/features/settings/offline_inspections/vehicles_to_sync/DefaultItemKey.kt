package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync

// Blank function that returns null
internal class DefaultItemKey : (Any?) -> Nothing? {
    /**
     * Ignores its argument, so every item gets the same null result.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }

}
