/*
 * Holds the feedback screen's two navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the same two string keys. Reading requires navigation_source_key to be
 * present, though its value may be null. web_app_url is optional and defaults to an empty string
 * when absent. Writing always stores both keys, so a round trip gives back an equal object.
 */
package com.norletix.go.appfeedback.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProvideAppFeedbackFragmentArgs(
    val navigationSourceKey: String?,
    val webAppUrl: String = "",
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply {
            putString("navigation_source_key", this@ProvideAppFeedbackFragmentArgs.navigationSourceKey)
            putString("web_app_url", this@ProvideAppFeedbackFragmentArgs.webAppUrl)
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().also {
            it["navigation_source_key"] = this.navigationSourceKey
            it["web_app_url"] = this.webAppUrl
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProvideAppFeedbackFragmentArgs {
            bundle.classLoader = ProvideAppFeedbackFragmentArgs::class.java.classLoader
            // The key check comes before getString because getString returns null both for a
            // missing key and for a stored null, and only the missing key is an error.
            if (!bundle.containsKey("navigation_source_key")) throw IllegalArgumentException("Required argument \"navigation_source_key\" is missing and does not have an android:defaultValue")
            val navigationSourceKey = bundle.getString("navigation_source_key")
            return if (bundle.containsKey("web_app_url")) {
                // A present key holding null is rejected, not replaced by the default: a bundle
                // with web_app_url set to null throws, while one without the key yields "".
                val webAppUrl = bundle.getString("web_app_url") ?: throw IllegalArgumentException("Argument \"web_app_url\" is marked as non-null but was passed a null value.")
                ProvideAppFeedbackFragmentArgs(navigationSourceKey, webAppUrl)
            } else {
                ProvideAppFeedbackFragmentArgs(navigationSourceKey)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProvideAppFeedbackFragmentArgs {
            // Applies the same presence rules as fromBundle to the handle's keys.
            if (!savedStateHandle.contains("navigation_source_key")) throw IllegalArgumentException("Required argument \"navigation_source_key\" is missing and does not have an android:defaultValue")
            val navigationSourceKey: String? = savedStateHandle["navigation_source_key"]
            return if (savedStateHandle.contains("web_app_url")) {
                val webAppUrl: String = savedStateHandle["web_app_url"] ?: throw IllegalArgumentException("Argument \"web_app_url\" is marked as non-null but was passed a null value")
                ProvideAppFeedbackFragmentArgs(navigationSourceKey, webAppUrl)
            } else {
                ProvideAppFeedbackFragmentArgs(navigationSourceKey)
            }
        }
    }
}
