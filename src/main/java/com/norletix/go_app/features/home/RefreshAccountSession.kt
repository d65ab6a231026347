/*
 * Syncs the network manager with the session and every stored account's token, then reloads the
 * session account from storage.
 */
package com.norletix.go_app.features.home

import localization.Language

suspend fun HomeViewModel.refreshAccountSession() {
    val accounts = accountRepository.getAccounts()

    networkManager.setAccount(session.account.id ?: 0, session.account.token ?: "", Language.fromCode(getAppLanguage().code))
    networkManager.setUserId(session.user?.id ?: 0)
    networkManager.setAccountTokens(accounts.map { it.token ?: "" })

    // When no stored account has a matching id, the session account stays unchanged.
    accounts.firstOrNull { it.id == session.account.id }?.let {
        session.setAccount(it)
    }
}
