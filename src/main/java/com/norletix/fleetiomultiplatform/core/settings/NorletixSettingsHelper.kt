package com.norletix.fleetiomultiplatform.core.settings

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NorletixSettingsHelper : KoinComponent {
    /**
     * This is resolved lazily through Koin on first use, so a NorletixSettings binding must exist
     * before get() or configure() is called.
     */
    private val settings by inject<NorletixSettings>()

    fun get(): NorletixSettings {
        return settings
    }

    /** Configure the settings for use within the shared module */
    fun configure(
        baseUrl: String,
        accountId: Int,
        accessToken: String,
        accountToken: String
    ) {
        get().baseUrl = baseUrl
        get().accountId = accountId
        get().accessToken = accessToken
        get().accountToken = accountToken
    }
}
