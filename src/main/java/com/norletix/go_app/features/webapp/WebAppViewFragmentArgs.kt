/*
 * Maps the web app view's navigation arguments to and from a Bundle or a SavedStateHandle. The two
 * writers always store all three keys, title included even when null, and the two readers rebuild
 * the data class from them. A round trip through either container gives back an equal instance.
 */
package com.norletix.go_app.features.webapp

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the web app view: the page to open, the access token it is opened with,
 * and an optional title for the app bar. All four conversions use the keys "url", "token" and
 * "title".
 */
data class WebAppViewFragmentArgs(
    val url: String,
    val token: String,
    val title: String? = null,
) : NavArgs {
    /**
     * Stores a null title under its key rather than leaving the key out; fromBundle reads either
     * case back as null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("token", this.token)
        result.putString("title", this.title)
        return result
    }

    /**
     * The result can back a fragment started without a Bundle; fromSavedStateHandle reads it back
     * unchanged.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("url", this.url)
        result.set("token", this.token)
        result.set("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebAppViewFragmentArgs {
            // Set before the first read so that values unparcelled from the bundle resolve against
            // this app's class loader.
            bundle.classLoader = WebAppViewFragmentArgs::class.java.classLoader
            // A missing key and a key stored with a null value both end up here and throw
            // IllegalArgumentException.
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            val token = bundle.getString("token")
                ?: throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            // Title is optional: an absent key gives null, and no exception is thrown.
            val title = if (bundle.containsKey("title")) bundle.getString("title") else null
            return WebAppViewFragmentArgs(url, token, title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebAppViewFragmentArgs {
            // The typed get is unchecked, so a value under "url" that is not a String fails with
            // ClassCastException at this assignment, not with the message below.
            val url: String = savedStateHandle["url"]
                ?: throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            val token: String = savedStateHandle["token"]
                ?: throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            // No presence check is needed here, because a missing key already reads as null.
            val title: String? = savedStateHandle["title"]
            return WebAppViewFragmentArgs(url, token, title)
        }
    }
}
