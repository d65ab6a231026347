/*
 * Maps each language to its settings label and stores the issue filter by enum name in the
 * session's shared preferences, reachable through the functions or the issueFilter property.
 */
package com.norletix.go_app.extensions

import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.Filter

fun SessionService.Language.displayText(): UiText {
    return when (this) {
        SessionService.Language.ENGLISH -> UiText.StringResource(R.string.settings_language_english)
        SessionService.Language.SPANISH -> UiText.StringResource(R.string.settings_language_spanish)
        SessionService.Language.FRENCH_CANADIAN -> UiText.StringResource(R.string.settings_language_french)
    }
}

fun SessionService.getIssueFilter(): Filter {
    // Falls back to ALL when nothing is stored or the stored name maps to no filter.
    return sharedPreferences.getString(ISSUE_FILTER, Filter.ALL.name)?.let { name ->
        Filter.filterFromName(name)
    } ?: Filter.ALL
}

fun SessionService.setIssueFilter(filter: Filter) {
    val editor = sharedPreferences.edit()
    editor.putString(ISSUE_FILTER, filter.name)
    editor.commit()
}

// The stored issue filter, read and written as a property.
var SessionService.issueFilter: Filter
    /**
     * JvmName keeps these accessors from clashing with getIssueFilter and setIssueFilter, which
     * compile to the same JVM signatures.
     */
    @JvmName("issueFilterProperty") get() = getIssueFilter()
    @JvmName("setIssueFilterProperty") set(value) = setIssueFilter(value)
