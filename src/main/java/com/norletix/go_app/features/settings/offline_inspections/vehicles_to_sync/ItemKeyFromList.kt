package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync

/** Key provider for LazyColumn items based on a key function and a list. */
private class ItemKeyFromList(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    /**
     * The index must be within items, or get throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(items.get(index))
}
