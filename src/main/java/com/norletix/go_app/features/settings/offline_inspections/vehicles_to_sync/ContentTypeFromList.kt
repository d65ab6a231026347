package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync

/** Content type provider for LazyColumn items based on a content type function and a list. */
private class ContentTypeFromList(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * The index must be within items; a null result means no content type.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items.get(index))
}
