package com.norletix.go_app.features.inspections.list

/**
 * Resolves the key of the list item at an index.
 */
class InspectionsListItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Throws if index is outside items. The key lambda must not return null.
        return key(items[index])
    }
}
