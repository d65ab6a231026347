/*
 * Loads app settings from a JSON file bundled as a raw resource and exposes them as mutable
 * properties on one shared instance. The private constructor is reached only through the
 * companion's SingletonHolder, and construction runs loadFromConfig, which parses the file into
 * configJson and then copies each key into its property. The file also switches the menu feature
 * flag on or off as a side effect.
 */
package com.norletix.go_app

import android.content.Context
import com.norletix.go_app.util.feature_flag.MobileFeatureFlag
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import okio.Buffer
import okio.BufferedSource
import okio.buffer
import okio.source
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class Environment private constructor(val context: Context) {

    private lateinit var configJson: JSONObject

    var filepickerKey: String? = null
    var norletixDefaultApiUrl: String? = null
    var norletixStagingApiUrl: String? = null
    var norletixDefaultOauthUrl: String? = null
    var norletixStagingOauthUrl: String? = null
    var norletixDemoApiUrl: String? = null
    var norletixDemoOauthUrl: String? = null
    var norletixOauthRedirectUrl: String? = null
    var norletixOauthClientId: String? = null
    var norletixOauthClientSecret: String? = null
    lateinit var googleWebClientId: String
    var googleWebClientSecret: String? = null
    var zendeskUrl: String? = null
    var zendeskAppId: String? = null
    var zendeskClientId: String? = null
    var zendeskAccountId: String? = null
    var pusherKey: String? = null
    var pusherCluster: String? = null

    var datadogKey: String? = null
    var datadogToken: String = ""
    var datadogAppId: String = ""

    var ldMobileKey: String = ""
    var e2eUsername: String = ""
    var e2ePassword: String = ""
    var e2eAccountToken: String = ""

    companion object : SingletonHolder<Environment, Context>(::Environment)

    /**
     * Kotlin runs initializers and init blocks in declaration order. This block sits below the
     * field defaults, so loading happens after them; if it were moved above, the null and empty
     * defaults would overwrite the loaded values.
     */
    init {
        loadFromConfig()
    }

    /**
     * optString returns an empty string for a missing key, so the properties filled from here hold
     * "" rather than null when a key is absent.
     */
    private fun getConfigString(key: String): String {
        return configJson.optString(key)
    }

    private fun loadFromConfig() {
        val inputStream: InputStream = context.resources.openRawResource(R.raw.environment)
        val source: BufferedSource = inputStream.source().buffer()
        val buffer = Buffer()

        // Read and parse failures are only logged; the copying below runs afterwards either way.
        try {
            source.readAll(buffer)
            configJson = JSONObject(buffer.readString(Charset.defaultCharset()))
        } catch (e: IOException) {
            Timber.e(e)
        } catch (e: JSONException) {
            Timber.e(e)
        } finally {
            // Closing the buffered source also closes the raw resource stream it wraps.
            source.close()
        }

        filepickerKey = getConfigString("filepicker_key")
        norletixDefaultApiUrl = getConfigString("norletix_default_api_url")
        norletixStagingApiUrl = getConfigString("norletix_staging_api_url")
        norletixDefaultOauthUrl = getConfigString("norletix_default_oauth_url")
        norletixStagingOauthUrl = getConfigString("norletix_staging_oauth_url")
        norletixDemoApiUrl = getConfigString("norletix_demo_api_url")
        norletixDemoOauthUrl = getConfigString("norletix_demo_oauth_url")
        norletixOauthRedirectUrl = getConfigString("norletix_oauth_redirect_url")
        norletixOauthClientId = getConfigString("norletix_oauth_client_id")
        norletixOauthClientSecret = getConfigString("norletix_oauth_client_secret")
        googleWebClientId = getConfigString("google_web_client_id")
        googleWebClientSecret = getConfigString("google_web_client_secret")
        // toBoolean is true only for the text "true", in any case. An empty or missing value, or
        // any other text, turns the flag off.
        MobileFeatureFlag.Menu.enabled = getConfigString("test_features_enabled").toBoolean()

        zendeskUrl = getConfigString("zendesk_url")
        zendeskAppId = getConfigString("zendesk_app_id")
        zendeskClientId = getConfigString("zendesk_client_id")
        // This is the one property that becomes null rather than "" when its key is missing or
        // empty.
        zendeskAccountId = getConfigString("zendesk_account_id").takeIf { it.isNotEmpty() }
        pusherKey = getConfigString("pusher_key")
        pusherCluster = getConfigString("pusher_cluster")
        datadogKey = getConfigString("datadog_key")
        datadogToken = getConfigString("datadog_token")
        datadogAppId = getConfigString("datadog_app_id")
        ldMobileKey = getConfigString("ld_mobile_key")
    }
}
