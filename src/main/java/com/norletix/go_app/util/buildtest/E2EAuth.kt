/*
 * Holds a test login payload read from a raw JSON resource. On request, it writes that payload's
 * token and account into the session so the app starts signed in.
 */
package com.norletix.go_app.util.buildtest

import android.annotation.SuppressLint
import android.content.Context

import com.norletix.go_app.R
import com.norletix.go_app.SingletonHolder
import com.norletix.go_app.services.SessionService

class E2EAuth(val context: Context) {

    companion object : SingletonHolder<E2EAuth, Context>(::E2EAuth)

    private val sessionService = SessionService(context)

    /**
     * Parsed during construction, so a resource that cannot be read makes construction throw.
     */
    public var auth: E2EPayload =
        readJsonToClass(context, R.raw.e2eauth, E2EPayload::class.java)

    @SuppressLint("CheckResult")
    fun login() {
        val account = auth.account
        /**
         * Nothing is written without an account, even when a token exists. The token is set before
         * the account.
         */
        if (account != null) {
            sessionService.accessToken = auth.accessToken

            sessionService.setAccountAndToken(account)
        }
    }

    /**
     * Checks only the token, so this can return true while login() writes nothing.
     */
    fun hasAuth(): Boolean {
        return auth.accessToken != null
    }
}
