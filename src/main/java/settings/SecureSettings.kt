/*
 * Wraps SecurePreferences under a settings name and forwards typed getters, setters and remove to
 * it. The Android context comes from a ContextProvider resolved through Koin. That provider is
 * taken from the component's own scope when it is a KoinScopeComponent, otherwise from Koin's root
 * scope.
 */
package settings

import platform.ContextProvider
import org.koin.core.component.KoinComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

/**
 * This class offers methods for writing, encrypting, and managing settings
 * within EncryptedSharedPreferences by Google.
 */
@Suppress("DEPRECATION")
@OptIn(KoinInternalApi::class)
internal class SecureSettings(
    name: String,
    encrypted: Boolean = true,
) : KeyValueStore, KoinComponent {
    /**
     * The securePreferences initializer below forces this lazy during construction, so Koin must
     * already hold a ContextProvider. This declaration must also stay above that initializer,
     * since property initializers run in order.
     */
    private val lazyStorage = lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        if (component is KoinScopeComponent) component.scope.get<ContextProvider>(ContextProvider::class)
        else component.getKoin().scopeRegistry.rootScope.get<ContextProvider>(ContextProvider::class)
    }

    private fun resolveStorage() = lazyStorage.value

    private val securePreferences = SecurePreferences(
        context = resolveStorage().context,
        fileName = name,
        encrypted = encrypted,
    )

    fun getBoolean(key: String, default: Boolean) = securePreferences.getBoolean(key, default)
    fun getInt(key: String, default: Int) = securePreferences.getInt(key, default)
    fun getString(key: String, default: String) = securePreferences.getString(key, default)

    /**
     * Setters map to the put methods, which apply asynchronously.
     */
    fun setBoolean(key: String, value: Boolean) = securePreferences.putBoolean(key, value)
    fun setInt(key: String, value: Int) = securePreferences.putInt(key, value)
    fun setString(key: String, value: String) = securePreferences.putString(key, value)

    override fun remove(key: String) = securePreferences.remove(key)
}
