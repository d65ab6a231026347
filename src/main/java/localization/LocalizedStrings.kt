package localization

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import settings.AuthSettingsStore

class LocalizedStrings : KoinComponent {
    private val localeProvider: AuthSettingsStore by inject()

    // Any non-English language uses the Spanish text, falling back to English when it is empty.
    // "$$$" in the text is replaced by the replacement string, or removed when it is null.
    fun localize(resource: StringResource, replacement: String? = null): String {
        val result = if (localeProvider.appLanguage == Language.ENGLISH) {
            resource.en
        } else {
            resource.es.ifEmpty {
                resource.en
            }
        }

        val interpolated = result.replace("\$\$\$", replacement ?: "")

        return interpolated
    }

    companion object
}
