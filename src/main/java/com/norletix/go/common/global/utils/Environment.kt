/*
 * Loads app settings such as OAuth client values, analytics keys and feature flags from a JSON raw
 * resource into one shared instance. The companion, a SingletonHolder, builds that instance on the
 * first getInstance call. The init block then reads the resource and copies each key into a public
 * property. Fixed server base URLs and their OAuth URLs are kept as constants on the companion.
 */
package com.norletix.go.common.global.utils

import android.content.Context
import com.norletix.go.common.global.R
import okio.Buffer
import okio.buffer
import okio.source
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException
import java.nio.charset.Charset

/**
 * The constructor is private, so instances come only from the companion's getInstance.
 */
class Environment private constructor(private val context: Context) {
    /**
     * Set only inside loadFromConfig, and every getConfigString call reads from it.
     */
    private lateinit var configJson: JSONObject

    @Suppress("RedundantNullableReturnType")
    var norletixOauthClientId: String? = null

    @Suppress("RedundantNullableReturnType")
    var norletixOauthClientSecret: String? = null

    @Suppress("RedundantNullableReturnType")
    var norletixOauthRedirectUrl: String? = null

    lateinit var googleWebClientId: String

    @Suppress("RedundantNullableReturnType")
    var googleWebClientSecret: String? = null

    @Suppress("RedundantNullableReturnType")
    var filepickerKey: String? = null

    @Suppress("RedundantNullableReturnType")
    var pusherKey: String? = null

    @Suppress("RedundantNullableReturnType")
    var pusherCluster: String? = null

    @Suppress("RedundantNullableReturnType")
    var datadogKey: String? = null

    var datadogToken: String = ""

    var datadogAppId: String = ""

    var ldMobileKeyProduction: String = ""

    var ldMobileKeyTesting: String = ""

    var sprigId: String = ""

    var heapId: String = ""

    var releaseBuild = false

    var testFeaturesEnabled: Boolean = false

    /**
     * optString returns an empty string when the key is absent, so each property filled through it
     * gets a non-null value.
     */
    private fun getConfigString(name: String): String {
        return configJson.optString(name)
    }

    private fun loadFromConfig() {
        val inputStream = context.resources.openRawResource(R.raw.environment)
        val source = inputStream.source().buffer()
        val buffer = Buffer()

        // use closes the buffered source even if reading fails.
        try {
            source.use { it.readAll(buffer) }
            val text = buffer.readString(Charset.defaultCharset())
            configJson = JSONObject(text)
        } catch (e: IOException) {
            Timber.Forest.e(e)
        } catch (e: JSONException) {
            Timber.Forest.e(e)
        }

        filepickerKey = getConfigString("filepicker_key")
        norletixOauthRedirectUrl = getConfigString("norletix_oauth_redirect_url")
        norletixOauthClientId = getConfigString("norletix_oauth_client_id")
        norletixOauthClientSecret = getConfigString("norletix_oauth_client_secret")
        googleWebClientId = getConfigString("google_web_client_id")
        googleWebClientSecret = getConfigString("google_web_client_secret")
        pusherKey = getConfigString("pusher_key")
        pusherCluster = getConfigString("pusher_cluster")
        datadogKey = getConfigString("datadog_key")
        datadogToken = getConfigString("datadog_token")
        datadogAppId = getConfigString("datadog_app_id")
        ldMobileKeyProduction = getConfigString("ld_mobile_key")
        ldMobileKeyTesting = getConfigString("ld_mobile_key_test")
        heapId = getConfigString("heap_app_id")

        // Checking with has first means a missing flag leaves releaseBuild false instead of
        // throwing from getBoolean.
        if (configJson.has("release_build")) {
            releaseBuild = configJson.getBoolean("release_build")
        }

        // toBoolean is true only for "true" in any letter case, so an absent key gives false.
        testFeaturesEnabled = getConfigString("test_features_enabled").toBoolean()

        // This must follow the release_build read, since the chosen sprig key depends on it.
        sprigId = if (releaseBuild) {
            getConfigString("sprig_prod_id")
        } else {
            getConfigString("sprig_dev_id")
        }
    }

    companion object : SingletonHolder<Environment, Context>(::Environment) {
        private const val OAUTH_URL_SUFFIX = "oauth"

        /**
         * Each OAuth URL is its base API URL followed by the oauth suffix.
         */
        const val STAGING_API_URL = "https://stage.app.example/"
        const val STAGING_OAUTH_URL = STAGING_API_URL + OAUTH_URL_SUFFIX

        const val DEFAULT_API_URL = "https://secure.app.example/"
        const val DEFAULT_OAUTH_URL = DEFAULT_API_URL + OAUTH_URL_SUFFIX

        const val DEMO_API_URL = "https://demo.app.example/"
        const val DEMO_OAUTH_URL = DEMO_API_URL + OAUTH_URL_SUFFIX

        const val TEST_API_URL = "https://test.app.example/"
        const val TEST_OAUTH_URL = TEST_API_URL + OAUTH_URL_SUFFIX
    }

    /**
     * Declared after all property initializers, which run in order, so the default values above
     * cannot overwrite the loaded ones.
     */
    init {
        loadFromConfig()
    }
}
