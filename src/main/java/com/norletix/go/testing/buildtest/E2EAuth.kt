package com.norletix.go.testing.buildtest

import android.content.Context
import com.norletix.go.common.global.utils.SingletonHolder
import com.norletix.go.common.testing.R

/**
 * Singleton used to provide the raw E2EAuth data in a functional way for testing
 */
class E2EAuth(
    val context: Context,
) {
    /**
     * Read at construction. Unparseable JSON gives an empty list, so hasAuth then returns false
     * for every key.
     */
    var accounts: List<E2EPayload> = rawResourceToString(context, R.raw.e2eauth)
        .parseList()

    /**
     * @param key **String** to check if credentials have been stored with this key for an account
     * @return **Boolean**
     */
    fun hasAuth(key: String) =
        accounts.find { key == it.key }?.data?.accessToken != null

    /**
     * hasAuth compares these keys against E2EPayload.key.
     */
    companion object : SingletonHolder<E2EAuth, Context>(::E2EAuth) {
        const val NONE = "none"
        const val KEY_PROFESSIONAL = "professional"
        const val KEY_ESSENTIAL = "essential"
        const val KEY_PREMIUM = "premium"
        const val KEY_IRA = "ira"

        /**
         * Resolves to "static_pp_essential".
         */
        const val KEY_OLD_ESSENTIAL = "static_pp_$KEY_ESSENTIAL"
    }
}
