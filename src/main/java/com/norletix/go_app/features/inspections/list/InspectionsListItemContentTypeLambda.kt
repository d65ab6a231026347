package com.norletix.go_app.features.inspections.list

/**
 * Resolves the content type of the list item at an index.
 */
class InspectionsListItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Throws if index is outside items. A null result is allowed here.
        return contentType(items[index])
    }
}
