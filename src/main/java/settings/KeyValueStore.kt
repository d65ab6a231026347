/*
 * Smallest contract for deleting a stored value by its key.
 */
package settings

interface KeyValueStore {
    fun remove(key: String)
}
