package com.norletix.go_app.features.inspections.list

/**
 * Default content type for list items: always null.
 */
object InspectionsListItemNullKeyLambda : (Any?) -> Nothing? {
    /**
     * Every item gets a null content type, so they all share one type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
