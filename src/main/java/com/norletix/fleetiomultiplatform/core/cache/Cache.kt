package com.norletix.fleetiomultiplatform.core.cache

import android.content.Context
import com.norletix.fleetiomultiplatform.core.settings.Settings
import com.norletix.fleetiomultiplatform.core.settings.SettingsInterface
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * A key-value store for cached API objects. [timeout] is how long (milliseconds) an entry stays
 * valid after its last sync; the callers keep the entry and its timestamp under their own keys.
 * The store is a plain preferences file opened with the Context Koin was started with.
 */
class Cache(val timeout: Long) : KoinComponent {
    val settings: SettingsInterface by lazy { Settings(context = get<Context>(), name = CacheName) }

    companion object {
        const val CacheName = "alvivio-cache"
    }
}
