/*
 * Fetches a shortcut by numeric id from the repository, returning null when none exists.
 */
package app.shortcuts2

class GetShortcutUseCase(private val repository: ShortcutRepository2) {

    suspend fun get(id: Long): Shortcut? {
        return repository.getById(id)
    }
}
