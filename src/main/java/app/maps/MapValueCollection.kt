/*
 * Presents a MapBuilder's values as a mutable collection. Lookups, iteration, single removal and
 * clear go straight to the builder, and add and addAll always throw UnsupportedOperationException.
 */
package app.maps

internal class MapValueCollection<V>(
    private val backing: MapBuilder<*, V>
) : AbstractMutableCollection<V>() {
    override val size get() = backing.size
    override fun add(element: V): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()
    override fun clear() = backing.clear()
    override fun contains(element: V): Boolean = backing.containsValue(element)
    override fun isEmpty(): Boolean = backing.isEmpty()
    override fun iterator(): MutableIterator<V> = backing.valuesIterator()
    override fun remove(element: V): Boolean = backing.removeValue(element)

    /**
     * The mutability check runs before the per-element loop, even when elements is empty or
     * nothing matches.
     */
    override fun removeAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
