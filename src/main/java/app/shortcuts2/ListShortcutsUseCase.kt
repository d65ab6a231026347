/*
 * Lists the signed-in account's shortcuts, taking the account token and user id from the session.
 */
package app.shortcuts2

import app.auth.SessionInfo
import app.auth.SessionInfoImpl

class ListShortcutsUseCase(
        private val repository: ShortcutRepository2,
        private val accountProvider: SessionInfo = SessionInfoImpl()
) {
    suspend fun list(): List<Shortcut> {
        val account = accountProvider.fetchAccount()
        // With no account the result is an empty list, and a missing user id falls back to 0.
        return account?.let {
            repository.list(it.token, accountProvider.getUserId() ?: 0)
        } ?: emptyList()
    }
}
