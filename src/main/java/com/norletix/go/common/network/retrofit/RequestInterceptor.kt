/*
 * Decorates every outgoing request. The host is redirected to the session's base API URL unless it
 * belongs to one of three fixed services. Device and client headers, the account token and at most
 * one auth header are then appended before the request proceeds.
 */
package com.norletix.go.common.network.retrofit

import android.content.Context
import app.auth.AuthSessionStore
import com.norletix.go.common.model.MobileDevice
import com.norletix.go.common.network.retrofit.RetrofitConstants.DEVBOT_URL
import com.norletix.go.common.network.retrofit.RetrofitConstants.FILESTACK_URL
import com.norletix.go.common.network.retrofit.RetrofitConstants.GOOGLE_LOGIN_URL
import com.norletix.go.common.session.language.GetAppLanguage
import com.norletix.go.common.session.services.SessionService
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class RequestInterceptor(private val context: Context,
                         private val sessionService: SessionService,
                         private val mobileDevice: MobileDevice,
                         private val appLanguage: GetAppLanguage,
                         private val networkManager: AuthSessionStore
) : Interceptor {

    /**
     * Null device fields and a null push token become empty strings, so every header here is
     * always sent; addHeader appends, so a header the caller already set is kept alongside.
     */
    private fun addBasicHeaders(requestBuilder: Request.Builder) {
        requestBuilder.addHeader("Accept", "application/json")
            .addHeader("Accept-Language", appLanguage().code)
            .addHeader("Content-Type", "application/json")
            .addHeader("X-Client-Name", "go")
            .addHeader("X-Client-Version", mobileDevice.goAppVersion ?: "")
            .addHeader("X-Client-Platform", "Android")
            .addHeader("X-Client-Device-Info-Is-Virtual", mobileDevice.isVirtual.toString())
            .addHeader("X-Client-Device-Info-Manufacturer", mobileDevice.manufacturer ?: "")
            .addHeader("X-Client-Device-Info-Model", mobileDevice.model ?: "")
            .addHeader("X-Client-Device-Info-Os-Version", mobileDevice.osVersion ?: "")
            .addHeader("X-Client-Device-Info-Serial", mobileDevice.serial ?: "")
            .addHeader("X-Client-Device-Info-Go-App-Version", mobileDevice.goAppVersion ?: "")
            .addHeader("X-Client-Device-Info-Go-App-Version-Code", mobileDevice.goAppVersionCode ?: "")
            .addHeader("X-Client-Device-Info-Push-Notification-Token", sessionService.pushNotificationToken ?: "")
            .addHeader("X-Client-Device-Info-Platform", "Android")
            .addHeader("X-Client-Device-Id", mobileDevice.uuid ?: "")
    }

    private fun addAccountHeaders(requestBuilder: Request.Builder) {
        // Only a null token is skipped; an empty token is still sent as an empty header.
        val token = sessionService.accountToken
        if (token != null) {
            requestBuilder.addHeader("Account-Token", token)
        }

    }

    private fun addAuthHeaders(requestBuilder: Request.Builder) {
        // Precedence: an authenticated networkManager sends Access-Token (empty if its token is
        // null). Otherwise a non-empty session access token is sent as a Bearer Authorization
        // header. Otherwise no auth header is sent, so the two are never sent together.
        if (networkManager.isAuthenticated()) {
            requestBuilder.addHeader("Access-Token", networkManager.getAccessToken() ?: "")
        } else if (sessionService.accessToken?.isNotEmpty() == true) {
            requestBuilder.addHeader("Authorization", "Bearer " + sessionService.accessToken)
        }

    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        rewriteHost(chain, requestBuilder)

        addBasicHeaders(requestBuilder)
        addAccountHeaders(requestBuilder)
        addAuthHeaders(requestBuilder)

        val request = requestBuilder.build()
        return chain.proceed(request)
    }

    @Throws(MalformedURLException::class)
    fun rewriteHost(chain: Interceptor.Chain, builder: Request.Builder) {
        val currentHost = chain.request().url.host

        if (currentHost !in listOf(URL(GOOGLE_LOGIN_URL).host, URL(DEVBOT_URL).host, URL(FILESTACK_URL).host)) {
            try {
                // A null or malformed base URL, or an invalid host, throws here; the error is
                // logged and the request keeps its original host.
                val newHost = chain.request().url.newBuilder().host(URL(sessionService.baseApiUrl).host).build()
                builder.url(newHost)
            } catch (e: Exception) {
                Timber.e(e, "Error rewriting host")
            }
        } // No changes to host for these 3 exceptions
    }

}
