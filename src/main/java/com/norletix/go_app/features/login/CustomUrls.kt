package com.norletix.go_app.features.login

import android.view.View
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.databinding.CustomUrlBannerBinding
import com.norletix.go_app.extensions.isURL
import com.norletix.go.common.session.services.SessionService

/** CustomUrls.kt
 *
 * Provides a function to update a custom url banner if a custom url is used.
 */
object CustomUrls {
  /** Staging URL constants. */
  private const val NORLETIX_STAGING_URL = "https://stage.app.example"
  private const val NORLETIX_HEROKU_STAGING_URL = "https://app-stage.example"
  private const val NORLETIX_REVIEW_URL_PREFIX = "https://app-stage-pr-"
  private const val NORLETIX_REVIEW_URL_SUFFIX = ".herokuapp.com"
  private const val NORLETIX_NGROK_URL_SUFFIX = ".ngrok.io"

  /**
   * Provides a function to check if a URL is a staging URL.
   *
   * @return A boolean indicating whether the URL is a staging URL.
   */
  fun isNorletixStagingUrl(urlString: String): Boolean {
    // Remove trailing slash from URL if it exists
    val url = if (urlString.last() == '/') {
      urlString.subSequence(0, urlString.length - 1)
    } else {
      urlString
    }

    return (
      (urlString.isURL() &&
              url.startsWith(NORLETIX_REVIEW_URL_PREFIX) &&
              url.endsWith(NORLETIX_REVIEW_URL_SUFFIX)) ||
        url.startsWith(NORLETIX_STAGING_URL) ||
        url.startsWith(NORLETIX_HEROKU_STAGING_URL) ||
        url.endsWith(NORLETIX_NGROK_URL_SUFFIX)
    )
  }

  /**
   * Provides a function to check if a custom URL is used.
   *
   * @return A boolean indicating whether a custom URL is used.
   */
  fun isCustomUrlUsed(): Boolean {
    val sessionService = SessionService(AlviVioApplication.applicationContext())
    val customUrl = sessionService.userDefinedApiUrl
    // True only when a non-empty URL is stored and the instance is USER_DEFINED.
    return when {
      customUrl.isNullOrEmpty() -> false
      sessionService.serverInstance == SessionService.ServerInstance.USER_DEFINED -> true
      else -> false
    }
  }

  /**
   * Provides a function to get the custom URL.
   *
   * @return The custom URL.
   */
  fun get(): String {
    val sessionService = SessionService(AlviVioApplication.applicationContext())
    // Falls back only on null, so an empty stored URL is returned as is.
    return sessionService.userDefinedApiUrl ?: sessionService.baseApiUrl
  }

  /**
   * Updates the custom URL banner.
   *
   * @param binding The [CustomUrlBannerBinding] to update.
   */
  fun updateCustomUrlBanner(binding: CustomUrlBannerBinding?) {
    // Only ever shows the banner. Without a custom URL its visibility is left unchanged.
    if (isCustomUrlUsed()) {
      val sessionService = SessionService(AlviVioApplication.applicationContext())
        binding?.customUrlBanner?.visibility = View.VISIBLE
      binding?.customUrlBannerMessage?.text =
        AlviVioApplication.applicationContext().getString(
          R.string.custom_url_banner_msg,
          sessionService.userDefinedApiUrl
        )
    }
  }
}
