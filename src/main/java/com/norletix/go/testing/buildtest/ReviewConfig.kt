/*
 * Reads the reviewconfig raw resource when an instance is built and applies the entry whose key
 * equals TestingLibrary.branchName, but only while sessionService reports no first run. An object
 * entry can set a user-defined API URL and enable the boolean feature flags it lists, while any
 * other value is used as the URL itself. After the entry is applied, the first run is marked in
 * sessionService, and that is the flag the check reads on later loads. Read and JSON errors are
 * only logged. The companion SingletonHolder supplies the shared instance.
 */
package com.norletix.go.testing.buildtest

import android.content.Context
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.provider.FlagProvider
import com.norletix.go.common.featureflag.types.BooleanFlag
import com.norletix.go.common.global.utils.SingletonHolder
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.testing.R
import com.norletix.go.testing.TestingLibrary
import java.io.IOException
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okio.Buffer
import okio.buffer
import okio.source
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Singleton used to avoid having to constantly update/tests against a single server,
 * Data can be supplied via the `reviewconfig` raw resource and will be applied only _once_ to
 * each review build.
 */
class ReviewConfig(
    val context: Context,
) {
    /**
     * Assigned in loadFromJson, and stays uninitialised if reading or parsing fails before that
     * assignment.
     */
    private lateinit var configJson: JSONObject
    /**
     * Created lazily, so a config with no key matching the branch never builds a SessionService.
     */
    private val sessionService: SessionService by lazy { SessionService(context) }
    private val scope = CoroutineScope(Dispatchers.Default)
    private var customUrl: String? = null

    /**
     * Loading runs in the constructor, so the config is applied as soon as the instance exists.
     */
    init {
        loadFromJson()
    }

    /**
     * Parse and configure data from JSON
     */
    private fun loadFromJson() {
        val inputStream = context.resources.openRawResource(R.raw.reviewconfig)
        val bufferedReader = inputStream.source().buffer()
        val sb = Buffer()
        try {
            bufferedReader.readAll(sb)
            configJson = JSONObject(sb.readString(Charset.defaultCharset()))
            // TestingLibrary.init must have run first, because reading the lateinit branchName
            // otherwise throws an error that the catches below do not handle.
            configJson.keys().forEach { key ->
                if (TestingLibrary.branchName == key) {
                    if (!sessionService.getHasFirstRun()) {
                        Timber.i("Starting first run configuration!")
                        // An object entry may carry url and flags, while any other value goes to
                        // the else branch and is used whole as the URL.
                        if (configJson.get(key) is JSONObject) {
                            val inner = configJson.getJSONObject(key)
                            // optString returns an empty string when url is absent, and the
                            // isNotEmpty check then leaves the server setting unchanged.
                            inner.optString(URL)?.let {
                                if (it.isNotEmpty()) {
                                    Timber.i("Setting user defined API URL: $it")
                                    customUrl = it
                                    sessionService.userDefinedApiUrl = it
                                    sessionService.setServerInstance(SessionService.ServerInstance.USER_DEFINED)
                                }
                            }

                            // Flags are resolved through the default provider built from
                            // sessionService.accountOrEmpty().
                            val featureFlags = FeatureFlags(
                                FlagProvider.defaultInstance(
                                    context = context,
                                    account = sessionService.accountOrEmpty(),
                                )
                            )
                            // If there is no flags key, nothing is enabled. A flags value that is
                            // not an array makes getJSONArray throw a JSONException, which is
                            // logged, and the first-run marker is then never set.
                            if (inner.has(FLAGS)) {
                                inner.getJSONArray(FLAGS).length()
                                    .let { length ->
                                        for (i in 0 until length) {
                                            // For flags ["a","b"], the length is 2 and i takes the
                                            // values 0 and 1. A name that resolves to no flag or
                                            // to a non-boolean flag is passed over by the safe
                                            // cast.
                                            val flag = inner.getJSONArray(FLAGS)
                                                .getString(i)
                                            (featureFlags.byKey(flag) as? BooleanFlag)?.enabled = true
                                            Timber.i("Enabling feature flag: $flag")
                                        }
                                    }
                            }
                        } else {
                            // The value is stored as given, with no emptiness check, and the
                            // server instance is switched to user defined.
                            configJson.optString(key)
                                .let {
                                    Timber.i("Setting user defined API URL: $it")
                                    sessionService.userDefinedApiUrl = it
                                    sessionService.setServerInstance(SessionService.ServerInstance.USER_DEFINED)
                                }
                        }
                        // Reached only once the entry has been applied in full, so an exception
                        // earlier leaves the first run unset.
                        sessionService.setHasFirstRun(true)
                    }
                }
            }
        } catch (ex: IOException) {
            Timber.e(ex)
        } catch (ex: JSONException) {
            Timber.e(ex)
        } finally {
            // Closes the source whether reading and parsing succeeded or failed.
            bufferedReader.close()
        }
    }

    /**
     * URL and FLAGS name the fields read from an object entry.
     */
    companion object : SingletonHolder<ReviewConfig, Context>(::ReviewConfig) {
        private const val URL = "url"
        private const val FLAGS = "flags"
    }
}
