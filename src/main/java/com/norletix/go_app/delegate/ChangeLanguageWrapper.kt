/*
 * Contract for switching the app's language to a session language from a given context.
 */
package com.norletix.go_app.delegate

import android.content.Context
import com.norletix.go.common.session.services.SessionService

interface ChangeLanguageWrapper {
    fun changeApplicationLanguage(context: Context, language: SessionService.Language)
}
