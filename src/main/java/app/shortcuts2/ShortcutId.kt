/*
 * Pairs an optional local id with an optional remote id, both defaulting to null.
 */
package app.shortcuts2

data class ShortcutId(
    val localValue: Long? = null,
    val remoteValue: Long? = null
) {
    override fun toString(): String = "Id(localValue=$localValue, remoteValue=$remoteValue)"
}
