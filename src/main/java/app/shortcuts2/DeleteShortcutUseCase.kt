/*
 * Removes a shortcut by handing it straight to the repository's delete method.
 */
package app.shortcuts2

class DeleteShortcutUseCase(private val repository: ShortcutRepository2) {

    suspend fun delete(shortcut: Shortcut) {
        repository.delete(shortcut)
    }
}
