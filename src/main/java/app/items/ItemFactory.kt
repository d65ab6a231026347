@file:JvmName("ItemFactory")

package app.items

/** Creates items by name. */
fun createItem(name: String): Item {
    return Item(name)
}

/**
 * Behaves like createItem; both pass name to Item unchanged.
 */
fun newItem(name: String): Item {
    return Item(name)
}
