/*
 * Sets the session's app language and returns it. With translation off it forces English and
 * touches no stored settings. Otherwise it copies the stored locale and its confirmed flag into
 * the session, then asks GetAppLanguage for a language. If that language's code differs from the
 * stored locale, it saves the new code and sets the session language again.
 */
package com.norletix.go_app.features.settings.user_settings.domain.use_case

import com.norletix.go.common.session.language.GetAppLanguage
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.features.settings.user_settings.domain.repository.SettingsRepository
import javax.inject.Inject

class UpdateLanguageSettings @Inject constructor(
    private val sessionService: SessionService,
    private val getAppLanguage: GetAppLanguage,
    private val settingsRepository: SettingsRepository,
) {
    suspend operator fun invoke(): SessionService.Language {
        return when {
            // With translation off, settings are neither read nor written, and English is set and
            // returned.
            !sessionService.isTranslationEnabled() -> {
                SessionService.Language.ENGLISH.also {
                    sessionService.setNorletixAppLanguage(it)
                }
            }

            else -> {
                settingsRepository.getSettings().let { settings ->
                    sessionService.setLocalConfirmed(settings.localeConfirmed)
                    sessionService.setNorletixAppLanguage(SessionService.Language.fromCode(settings.locale))

                    getAppLanguage().also { language ->
                        // Match app and backend language settings
                        if (language.code != settings.locale) {
                            // The copy changes only locale and keeps every other field, and the
                            // Settings returned here is not used.
                            settingsRepository.updateSettings(
                                settings.copy(locale = language.code)
                            )
                            // This replaces the language set from the stored locale a few lines
                            // above.
                            sessionService.setNorletixAppLanguage(language)
                        }
                    }
                }
            }
        }
    }
}
