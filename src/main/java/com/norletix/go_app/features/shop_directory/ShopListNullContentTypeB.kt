package com.norletix.go_app.features.shop_directory

// Reads the item at the index, but gives no content type for it.
internal class ShopListNullContentTypeB(
    private val items: List<Any>
) : Function1<Int, Nothing?> {
    /**
     * An index outside items still throws here before null is returned.
     */
    override fun invoke(it: Int) = items[it].let { null }
}
