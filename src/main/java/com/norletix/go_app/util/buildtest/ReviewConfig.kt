/*
 * Reads a raw JSON config once, at construction. On the app's first run, it points the session at
 * a user-defined API server and can enable feature flags. The value under the recognized key is
 * either an object holding a url and a flags array, or a plain URL string. Read and parse errors
 * are logged, not thrown.
 */
package com.norletix.go_app.util.buildtest

import android.content.Context

import com.norletix.go_app.R
import com.norletix.go_app.SingletonHolder
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.util.feature_flag.MobileFeatureFlag

import java.io.IOException
import java.nio.charset.Charset

import okio.Buffer
import okio.buffer
import okio.source

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class ReviewConfig(val context: Context) {

    companion object : SingletonHolder<ReviewConfig, Context>(::ReviewConfig) {

        private const val URL = "url"
        private const val FLAGS = "flags"
    }

    /**
     * Assigned only if the resource parses as JSON.
     */
    private lateinit var configJson: JSONObject
    /**
     * Filled only by the object-shaped entry; the plain-string branch leaves it null.
     */
    var customUrl: String? = null

    private val sessionService = SessionService(context)

    init {
        // Initializers run in declaration order, so sessionService is already assigned here.
        // Moving this block above that property would break loadFromJson.
        loadFromJson()
    }

    private fun loadFromJson() {
        val inputStream = context.resources.openRawResource(R.raw.reviewconfig)
        val source = inputStream.source().buffer()

        val buffer = Buffer()
        try {
            source.readAll(buffer)
            val s = buffer.readString(Charset.defaultCharset())
            configJson = JSONObject(s)
            for (key in configJson.keys()) {
                // Only this one key is acted on, and only while the first-run flag is unset. Once
                // the flag is set, later loads change nothing.
                if ("release/4.35.1" == key && !sessionService.getHasFirstRun()) {

                    // Perform first launch logic here
                    Timber.i("Starting first run configuration!")

                    // Get the URL and flags within the key object, if present
                    if (configJson.get(key) is JSONObject) {
                        val obj = configJson.getJSONObject(key)
                        // An absent url is not skipped; the optString default is stored as the API
                        // URL.
                        val url = obj.optString(URL)
                        customUrl = url
                        sessionService.setUserDefinedApiUrl(url)
                        Timber.i("Setting user defined API URL: $url")
                        if (obj.has(FLAGS)) {
                            val flags = obj.getJSONArray(FLAGS)
                            for (i in 0 until flags.length()) {
                                // The array is fetched again by key on each pass. A name that
                                // byKey cannot resolve gives null and enables nothing.
                                val flag = obj.getJSONArray(FLAGS).getString(i)
                                MobileFeatureFlag.byKey(flag)?.enabled = true
                                Timber.i("Enabling feature flag: $flag")
                            }
                        }
                    } else {
                        val url = configJson.optString(key)
                        sessionService.setUserDefinedApiUrl(url)
                        Timber.i("Setting user defined API URL: $url")
                    }
                    // Both value shapes end here, selecting the user-defined server and marking
                    // first run done.
                    sessionService.setServerInstance(SessionService.ServerInstance.USER_DEFINED)
                    sessionService.setHasFirstRun(true)
                }
            }
        } catch (e: IOException) {
            Timber.e(e)
        } catch (e: JSONException) {
            Timber.e(e)
        } finally {
            source.close()
        }
    }
}
