/*
 * Returns each event unchanged, so nothing is excluded; all instances compare equal and share one
 * hash code.
 */
package app.mapping

public class IdentityEventMapper<T : Any> : EventMapper<T> {

    override fun map(event: T): T = event

    override fun equals(other: Any?): Boolean {
        return other is IdentityEventMapper<*>
    }

    override fun hashCode(): Int  = 0
}
