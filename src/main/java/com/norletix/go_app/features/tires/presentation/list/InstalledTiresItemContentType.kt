/*
 * Maps a list index to its item's content type by applying the given function.
 */
package com.norletix.go_app.features.tires.presentation.list

class InstalledTiresItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
