/*
 * Holds one browse row: its key, icon resource id and label, plus a creation limit that defaults
 * to null and preferences that default to an empty list.
 */
package com.norletix.go_app.features.browse

import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.accounts.limits.AccountFeatureLimit

data class UiModel(
        val key: BrowseContract.Key,
        val iconId: Int,
        val text: UiText,
        val limits: AccountFeatureLimit? = null,
        val preferences: List<Preference<String>> = listOf()
)
