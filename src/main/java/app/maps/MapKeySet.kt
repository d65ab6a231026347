/*
 * Presents a MapBuilder's keys as a mutable set. Size, lookup, iteration, single removal and clear
 * go straight to the builder, while add and addAll always throw UnsupportedOperationException.
 */
package app.maps

internal class MapKeySet<E>(
    private val backing: MapBuilder<E, *>
) : AbstractMutableSet<E>() {
    override val size get() = backing.size
    override fun add(element: E): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<E>): Boolean = throw UnsupportedOperationException()
    override fun clear() = backing.clear()
    override fun contains(element: E): Boolean = backing.containsKey(element)
    override fun isEmpty(): Boolean = backing.isEmpty()
    override fun iterator(): MutableIterator<E> = backing.keysIterator()
    override fun remove(element: E): Boolean = backing.removeKey(element)

    /**
     * The mutability check runs first, whether or not elements is empty or anything matches.
     */
    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
