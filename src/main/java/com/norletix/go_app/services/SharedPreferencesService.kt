/*
 * Defines how preference storage is migrated to encrypted preferences. Implementers report whether
 * migration is needed and perform it, while a shared default method does the copy between any two
 * preference files. That method writes every supported value type and then empties the source.
 */
package com.norletix.go_app.services

import com.norletix.go.common.session.services.SessionService
import android.content.SharedPreferences
import com.fullstory.instrumentation.InstrumentInjector

interface SharedPreferencesService {

    // region Methods
    /**
     * Method to determine if shared preferences need to be migrated
     */
    val shouldMigrate: Boolean

    /**
     * Method to migrate unencrypted shared preferences to new encrypted shared preferences
     */
    fun migrateToEncryptedSharedPreferences()

    /**
     * Copies all entries of [sourcePreferences] into [destinationPreferences], then clears the source
     */
    fun migrateSharedPreferences(
        sourcePreferences: SharedPreferences,
        destinationPreferences: SharedPreferences
    ) {
        // An empty source leaves both files untouched.
        if (sourcePreferences.all.isNotEmpty()) {
            val destinationPreferencesEditor: SharedPreferences.Editor =
                destinationPreferences.edit()

            for ((key, value) in sourcePreferences.all) {
                // Values of any other type match no branch and are not copied, yet the clear below
                // still removes them from the source.
                when (value) {
                    is String -> destinationPreferencesEditor.putString(key, value)
                    is Int -> destinationPreferencesEditor.putInt(key, value)
                    is Boolean -> destinationPreferencesEditor.putBoolean(key, value)
                    is Float -> destinationPreferencesEditor.putFloat(key, value)
                    is Long -> destinationPreferencesEditor.putLong(key, value)
                    is Set<*> -> {
                        try {
                            @Suppress("UNCHECKED_CAST")
                            destinationPreferencesEditor.putStringSet(
                                key,
                                value as MutableSet<String>
                            )
                        } catch (e: ClassCastException) {
                            // A set that fails to copy is logged and skipped; the other entries
                            // are still copied.
                            InstrumentInjector.log_e("SessionService", e.toString())
                        }
                    }
                }
            }
            destinationPreferencesEditor.apply()
            // Runs after the destination apply is queued; both writes are asynchronous, so they
            // may not be on disk yet when this returns.
            sourcePreferences.edit().clear().apply()
        }
    }

    // endregion
}
