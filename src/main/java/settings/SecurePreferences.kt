/*
 * Opens a SharedPreferences file and exposes typed get, put and remove calls on it. When asked,
 * the file is encrypted with an AES-256-GCM master key kept in the Android keystore. On a key
 * error the file is cleared and encryption is retried. On another security error the file and the
 * master key entry are wiped before retrying, and plain preferences are used if the wipe fails.
 * Writes go through apply, so they are queued rather than committed at once.
 */
package settings

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.File
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import java.security.KeyStore

@Suppress("DEPRECATION")
internal class SecurePreferences(
    context: Any,
    fileName: String,
    encrypted: Boolean,
) : KeyValueStore {
    private val masterKey: MasterKey
    private val preferences: SharedPreferences

    init {
        // The context parameter is typed Any, so a value that is not a Context throws
        // ClassCastException here.
        val appContext = context as Context
        masterKey = MasterKey.Builder(appContext)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        // Failures that are not security errors are rethrown unchanged.
        preferences = if (encrypted) {
            runCatching {
                createEncryptedPreferences(appContext, fileName)
            }.getOrElse { throwable ->
                when (throwable) {
                    is InvalidKeyException -> {
                        // InvalidKeyException is a subclass of GeneralSecurityException, so it
                        // must be matched first; here only the stored data is cleared and the
                        // master key is kept.
                        clearPreferences(appContext, fileName)
                        // A second failure on this retry is not caught and escapes the
                        // constructor.
                        createEncryptedPreferences(appContext, fileName)
                    }
                    is GeneralSecurityException -> {
                        clearPreferences(appContext, fileName)
                        // If the reset reports false, the file is opened unencrypted under the
                        // same name.
                        if (resetEncryptedStore(appContext, fileName)) {
                            createEncryptedPreferences(appContext, fileName)
                        } else {
                            appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)
                        }
                    }
                    else -> throw throwable
                }
            }
        } else {
            appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        }
    }

    private fun clearPreferences(context: Context, fileName: String) {
        // The clear is applied asynchronously.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().apply()
    }

    private fun createEncryptedPreferences(context: Context, fileName: String): SharedPreferences =
        EncryptedSharedPreferences.create(
            context,
            fileName,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )

    private fun resetEncryptedStore(context: Context, fileName: String): Boolean {
        return try {
            // Builds the path from the parent of filesDir, under the shared_prefs folder where
            // SharedPreferences files live.
            val file = File("${context.filesDir.parent}/shared_prefs/$fileName.xml")
            clearPreferences(context, fileName)
            if (file.exists()) file.delete()
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            // Any exception in these steps makes the reset return false, which sends the caller to
            // plain preferences.
            keyStore.deleteEntry(MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun openEditor(): SharedPreferences.Editor = preferences.edit()

    fun getBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)
    fun getInt(key: String, default: Int): Int = preferences.getInt(key, default)
    /**
     * The platform return type is nullable, so a null result maps to the default.
     */
    fun getString(key: String, default: String): String =
        preferences.getString(key, default) ?: default

    override fun remove(key: String) = openEditor().remove(key).apply()


    fun putBoolean(key: String, value: Boolean) = openEditor().putBoolean(key, value).apply()
    fun putInt(key: String, value: Int) = openEditor().putInt(key, value).apply()
    fun putString(key: String, value: String) = openEditor().putString(key, value).apply()
}
