/*
 * Builds the supported language list from a feature flag holding a JSON array of translation tags;
 * being unscoped, it reads the flag on each injection.
 */
package com.norletix.go_app.features.settings.user_settings.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.session.services.SessionService

import org.json.JSONArray

@Module
@InstallIn(SingletonComponent::class)
class FeatureFlagModule {

    companion object {
        const val FEATURE_FLAG_SUPPORTED_LANGUAGES = "feature_flag_supported_languages"
    }

    @Provides
    fun provideSupportedLanguages(featureFlags: FeatureFlags): SupportedLanguages {
        val supportedTranslations = featureFlags.supportedTranslations.getValue()
        // If asArray gives null, the result is an empty language list.
        val supportedTranslationsJsonArray = supportedTranslations.asArray() ?: JSONArray()
        val languages = mutableListOf<SessionService.Language>()

        for (index in 0 until supportedTranslationsJsonArray.length()) {
            val language = supportedTranslationsJsonArray.getString(index)
            // Only the part before the first dash is used, e.g. "en-US" gives "en"; tags that
            // fromCode does not map are skipped, and a repeated code is kept twice.
            val languageCode = language.split("-").firstOrNull()
            val languageValue = languageCode?.let { SessionService.Language.fromCode(it) }
            languageValue?.let(languages::add)
        }

        return SupportedLanguages(languages)
    }
}
