/*
 * Converts the web view screen's arguments to and from a Bundle: toBundle always writes both keys,
 * and fromBundle rejects a missing or null url while taking title as null when it is absent or
 * null.
 */
package com.norletix.go_app.features

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the web view screen, as Safe Args writes them: the keys are those
 * NavGraphDirections.ActionGlobalWebViewFragment puts ("url" required, "title" nullable).
 */
public data class WebViewFragmentArgs(
  public val url: String,
  public val title: String? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    result.putString("title", this.title)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      // toBundle stores a null title under its key, which this reads back as null, so a round trip
      // keeps it.
      val __title : String? = if (bundle.containsKey("title")) bundle.getString("title") else null
      return WebViewFragmentArgs(__url, __title)
    }
  }
}
