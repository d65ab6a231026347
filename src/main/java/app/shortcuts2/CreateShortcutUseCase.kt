/*
 * Passes a new shortcut unchanged to the repository's create method for storage.
 */
package app.shortcuts2

class CreateShortcutUseCase(private val repository: ShortcutRepository2) {
    
    suspend fun create(shortcut: Shortcut) {
        repository.create(shortcut)
    }
}
