/*
 * Looks up one shortcut by account token, user id and URL, returning null when the repository has
 * no match.
 */
package app.shortcuts2

class FindShortcutUseCase(private val repository: ShortcutRepository2) {

    suspend fun find(accountToken: String, userId: Long, url: String): Shortcut? {
        return repository.findByUrl(accountToken, userId, url)
    }
}
