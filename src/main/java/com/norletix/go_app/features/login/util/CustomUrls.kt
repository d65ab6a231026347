/*
 * Decides whether the app is pointed at a non-default API server, using the server instance and
 * user defined URL held by the session service, and shows a login banner naming that server. get
 * resolves the URL to call, isCustomUrlUsed drives updateCustomUrlBanner, and isNorletixStagingUrl
 * separately checks a given URL string against fixed staging markers.
 */
package com.norletix.go_app.features.login.util

import android.content.Context
import android.view.View
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.services.SessionService.ServerInstance
import com.norletix.go_app.R
import com.norletix.go_app.databinding.CustomUrlBannerBinding
import com.norletix.go_app.extensions.isURL

class CustomUrls(
    private val context: Context,
    private val sessionService: SessionService,
) {

    // Returns the user defined API URL, falling back to the base API URL.
    fun get(): String {
        return sessionService.userDefinedApiUrl ?: sessionService.baseApiUrl
    }

    // A custom URL counts as used when a non-empty user defined URL is set for the
    // user defined server, or when the staging or test server is selected.
    fun isCustomUrlUsed(): Boolean {
        val isUserDefined = sessionService.userDefinedApiUrl.isNullOrEmpty().not()
        val isUserDefinedServer = sessionService.serverInstance == ServerInstance.USER_DEFINED

        // The && pair binds before the || terms, so STAGING and TEST count whatever URL is stored,
        // while a stored URL under any other instance that is not USER_DEFINED yields false.
        return isUserDefined && isUserDefinedServer ||
            sessionService.serverInstance == ServerInstance.STAGING ||
            sessionService.serverInstance == ServerInstance.TEST
    }

    fun isNorletixStagingUrl(urlString: String): Boolean {
        // The empty check comes first so last() below never runs on an empty string, where it
        // would throw.
        return urlString.isNotEmpty() && run {
            var stringWithoutTrailingSlash: CharSequence = urlString
            if (stringWithoutTrailingSlash.last() == '/') {
                stringWithoutTrailingSlash = urlString.subSequence(0, urlString.length - 1)
            }
            (
                urlString.isURL() &&
                    (stringWithoutTrailingSlash.startsWith("https://stage.app.example")) ||
                    (
                        stringWithoutTrailingSlash.startsWith(NORLETIX_REVIEW_URL_PREFIX) &&
                            stringWithoutTrailingSlash.endsWith(NORLETIX_REVIEW_URL_SUFFIX)
                        ) ||
                    (stringWithoutTrailingSlash.startsWith(NORLETIX_HEROKU_STAGING_URL)) ||
                    (stringWithoutTrailingSlash.endsWith(NORLETIX_NGROK_URL_SUFFIX)) ||
                    (stringWithoutTrailingSlash.startsWith(NORLETIX_PR_URL_PREFIX)) ||
                    (stringWithoutTrailingSlash.endsWith(NORLETIX_PR_URL_SUFFIX))
                )
        }
    }

    fun updateCustomUrlBanner(binding: CustomUrlBannerBinding?) {
        // This only makes the banner visible; when no custom URL is used the banner is left as it
        // is, and a null binding skips the view updates.
        if (isCustomUrlUsed()) {
            binding?.customUrlBanner?.visibility = View.VISIBLE
            // A stored user defined URL is shown even for STAGING or TEST; without one, the enum
            // name, such as STAGING, fills the message.
            binding?.customUrlBannerMessage?.text = context.getString(
                R.string.custom_url_banner_msg,
                sessionService.userDefinedApiUrl ?: sessionService.serverInstance.name,
            )
        }
    }

    companion object {
        private const val NORLETIX_REVIEW_URL_PREFIX = "https://app-stage-pr-"
        private const val NORLETIX_REVIEW_URL_SUFFIX = ".herokuapp.com"
        private const val NORLETIX_HEROKU_STAGING_URL = "https://app-stage.example"
        private const val NORLETIX_NGROK_URL_SUFFIX = ".ngrok.io"
        private const val NORLETIX_PR_URL_PREFIX = "https://pr-"
        private const val NORLETIX_PR_URL_SUFFIX = "preview-app.example"
    }
}
