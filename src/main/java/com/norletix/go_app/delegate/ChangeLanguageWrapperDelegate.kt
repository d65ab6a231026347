/*
 * Applies a session language app-wide through AppCompat's per-app locale API and keeps the Sprig
 * service locale in step.
 */
package com.norletix.go_app.delegate

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.norletix.go.common.services.SprigService
import com.norletix.go.common.session.services.SessionService
import org.jetbrains.anko.runOnUiThread

class ChangeLanguageWrapperDelegate : ChangeLanguageWrapper {

    override fun changeApplicationLanguage(context: Context, language: SessionService.Language) {
        // Runs on the UI thread; nothing changes when the app locale already has this language
        context.runOnUiThread {
            // Only the first locale in the current list is compared, and only by language code, so
            // a change of region alone is skipped.
            val currentLanguage = AppCompatDelegate.getApplicationLocales()[0]?.language
            if (currentLanguage != language.code) {
                SprigService(context).setLocale(language.code)
                // The tag is code-region, so code "fr" with region "CA" gives "fr-CA".
                val mainLocale = LocaleListCompat.forLanguageTags("${language.code}-${language.region}")
                AppCompatDelegate.setApplicationLocales(mainLocale)
            }
        }
    }
}
