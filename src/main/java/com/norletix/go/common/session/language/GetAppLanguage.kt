/*
 * Picks the display language: English unless the user is logged in with translations enabled, then
 * the stored language if locally confirmed, else one derived from the device code.
 */
package com.norletix.go.common.session.language

import com.norletix.go.common.session.services.SessionService
import javax.inject.Inject

class GetAppLanguage @Inject constructor(
    private val currentDeviceLanguage: String,
    private val sessionService: SessionService,
) {
    private fun toSessionLanguage(): SessionService.Language {
        // Only an exact match on the Spanish code counts, so "fr" or "es-MX" gives English here.
        return if (currentDeviceLanguage == SessionService.Language.SPANISH.code) {
            SessionService.Language.SPANISH
        } else {
            SessionService.Language.ENGLISH
        }
    }

    operator fun invoke(): SessionService.Language {
        return if (!sessionService.isLoggedIn || !sessionService.isTranslationEnabled) {
            SessionService.Language.ENGLISH
        } else {
            when {
                sessionService.localConfirmed -> sessionService.norletixAppLanguage
                else -> toSessionLanguage()
            }
        }
    }
}
