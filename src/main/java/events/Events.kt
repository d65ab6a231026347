/*
 * Sends typed events to the handlers stored for each event definition in a lock-free circular
 * list. For a definition, raise walks that list, calls each handler node's function with the
 * value, and still runs the rest when one throws. Disposing a handler unlinks its node.
 */
package events

import handles.Disposable
import io.ktor.util.internal.LockFreeLinkedListHead
import io.ktor.util.internal.LockFreeLinkedListNode
import util.KeyedMap

class Events() {
    private val handlers = KeyedMap<EventDefinition<*>, LockFreeLinkedListHead>()

    fun <T> raise(definition: EventDefinition<T>, value: T) {
        var aggregate: Throwable? = null
        val head = handlers[definition]
        if (head != null) {
            // walk the circular list from the head's successor back to the head
            var node = head.next as LockFreeLinkedListNode
            while (node != head) {
                // Nodes that are not handlers are skipped.
                if (node is Handler) {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        (node.handler as (T) -> Unit)(value)
                    } catch (t: Throwable) {
                        // The first failure is kept and later ones are attached to it as
                        // suppressed, so one throw reports them all.
                        if (aggregate != null) aggregate.addSuppressed(t) else aggregate = t
                    }
                }
                node = node.nextNode
            }
        }
        if (aggregate != null) throw aggregate
    }
}

private class Handler(val handler: Function1<*, Unit>) : LockFreeLinkedListNode(), Disposable {
    override fun dispose() {
        remove()
    }
}
