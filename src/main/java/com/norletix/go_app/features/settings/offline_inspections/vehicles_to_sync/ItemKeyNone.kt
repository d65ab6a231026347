package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync

/** Default content type provider for LazyColumn items; returns null for every item. */
private object ItemKeyNone : (Any?) -> Nothing? {
    /**
     * Every item gets the same null content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
