package com.norletix.go.common.ui.preference

import com.norletix.go.common.model.Account

/**
 * The word preferences of [account] (see [preferences]), for callers that ask for them by function.
 */
fun getPreferences(account: Account): List<Preference<String>> = account.preferences

@JvmName("getAccountPreferences")
fun Account.getPreferences(): List<Preference<String>> = preferences
