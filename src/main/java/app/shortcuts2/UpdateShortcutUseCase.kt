/*
 * Saves changes to an existing shortcut through the repository's update method.
 */
package app.shortcuts2

class UpdateShortcutUseCase(private val repository: ShortcutRepository2) {

    suspend fun update(shortcut: Shortcut) {
        repository.update(shortcut)
    }
}
