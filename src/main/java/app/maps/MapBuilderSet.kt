/*
 * Exposes a MapBuilder's keys as a mutable set, so all contents live in that builder. The bulk
 * mutators first call checkIsMutable and then fall back to AbstractMutableSet's per-element
 * defaults. build() finishes the builder and returns this set, or a shared empty set.
 */
package app.maps

import java.io.Serializable

internal class MapBuilderSet<E>(
    private val backing: MapBuilder<E, *>
) : AbstractMutableSet<E>(), Serializable {
    private companion object {
        /** Shared result of [build] when no elements were added. */
        private val Empty = MapBuilderSet<Nothing>(MapBuilder.empty())
    }

    constructor() : this(MapBuilder())
    constructor(initialCapacity: Int) : this(MapBuilder(initialCapacity))

    override val size get() = backing.size
    /**
     * Only a non-negative result from addKey is reported as a successful add.
     */
    override fun add(element: E): Boolean = backing.addKey(element) >= 0
    override fun addAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.addAll(elements)
    }
    fun build(): Set<E> {
        backing.build()
        // An empty result is swapped for the shared Empty instance, so this builder-backed object
        // is not handed out.
        return if (size > 0) this else Empty
    }
    override fun clear() = backing.clear()
    override fun contains(element: E): Boolean = backing.containsKey(element)
    override fun isEmpty(): Boolean = backing.isEmpty()
    override fun iterator(): MutableIterator<E> = backing.keysIterator()
    override fun remove(element: E): Boolean = backing.removeKey(element)

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
