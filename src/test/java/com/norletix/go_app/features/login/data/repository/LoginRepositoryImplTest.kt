/*
 * Tests the login repository against two in-memory token servers that log every call, in order,
 * with its arguments. Password sign-in must make a single call to our server. Google sign-in must
 * first trade the server auth code with Google, then send Google's access token to our server as
 * an assertion grant. The shared Environment singleton gets fixed client settings in init and has
 * its earlier values put back after each test, so both parameter maps can be compared exactly.
 */
package com.norletix.go_app.features.login.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norletix.go.common.global.utils.Environment
import com.norletix.go_app.features.login.data.api.GoogleOAuthApi
import com.norletix.go_app.features.login.data.api.OAuthApi
import com.norletix.go_app.models.access_token.AccessToken
import com.norletix.go_app.models.google_oauth_token.GoogleOAuthToken
import com.norletix.go_app.models.login.LoginRequest
import com.norletix.go_app.models.login.LoginResponse
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sign in: with a password, and the Google sign-in exchange (Google's code for a Google token, then for ours). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginRepositoryImplTest {
    /** Outer boundary: the two token servers, logging the calls in the order they arrive. */
    private val calls = mutableListOf<Pair<String, Any>>()
    /**
     * When set, the Google fake throws only after logging, so the log still shows the call was
     * made.
     */
    private var googleFails = false

    /**
     * Always answers "google-token", the value the second step must forward as its assertion.
     */
    private val google = object : GoogleOAuthApi {
        override suspend fun exchangeServerAuthCode(params: Map<String, String>): GoogleOAuthToken {
            calls += "google" to params
            if (googleFails) throw IOException("offline")
            return GoogleOAuthToken(accessToken = "google-token")
        }
    }
    /**
     * Both methods log the request they receive and return fixed tokens, so the test can check
     * what was sent and what came back.
     */
    private val oauth = object : OAuthApi {
        override suspend fun loginWithPasswordGrant(loginRequest: LoginRequest) =
            LoginResponse(accessToken = "ours", refreshToken = "refresh").also { calls += "password" to loginRequest }
        override suspend fun exchangeGoogleAccessToken(params: Map<String, String>) =
            AccessToken("ours-from-google").also { calls += "assertion" to params }
    }

    // The app's one Environment: its own client settings come back after each test, for the tests that sign in.
    private val environment = Environment.getInstance(ApplicationProvider.getApplicationContext<Application>())
    /**
     * Property initializers and init run in declaration order, so this snapshot holds the app's
     * values from before init overwrites them.
     */
    private val appSettings = with(environment) { listOf(googleWebClientId, googleWebClientSecret, norletixOauthClientId, norletixOauthClientSecret, norletixOauthRedirectUrl) }

    /**
     * Known values let the expected parameter maps be written out in full.
     */
    init {
        environment.apply {
            googleWebClientId = "web-id"; googleWebClientSecret = "web-secret"
            norletixOauthClientId = "app-id"; norletixOauthClientSecret = "app-secret"; norletixOauthRedirectUrl = "https://app/cb"
        }
    }

    @After
    fun restoreEnvironment() = with(environment) {
        // The first setting is restored with !!, so a null snapshot of it would throw here. The
        // others are assigned back as they were.
        googleWebClientId = appSettings[0]!!; googleWebClientSecret = appSettings[1]
        norletixOauthClientId = appSettings[2]; norletixOauthClientSecret = appSettings[3]; norletixOauthRedirectUrl = appSettings[4]
    }

    @Test
    fun passwordSignInSendsTheFormToTheTokenServer() = runBlocking {
        val request = LoginRequest(clientId = "app-id", login = "driver@example.com", password = "pw")
        val response = LoginRepositoryImpl(oauth, google).loginWithNorletix(request)
        // Exactly one call, carrying the very request passed in.
        assertEquals(listOf<Pair<String, Any>>("password" to request), calls)
        assertEquals("ours", response.accessToken)
    }

    @Test
    fun googleCodeIsTradedForGoogleTokenThenForOurs() = runBlocking {
        val token = LoginRepositoryImpl(oauth, google).loginWithGoogle("server-code", environment)
        assertEquals("ours-from-google", token.accessToken)
        // Order matters: our server must be called only after Google answers.
        assertEquals(listOf("google", "assertion"), calls.map { it.first })
        // Google's step uses the web client's id and secret with the code and an
        // authorization_code grant.
        assertEquals(
            mapOf("client_id" to "web-id", "client_secret" to "web-secret", "grant_type" to "authorization_code", "code" to "server-code"),
            calls[0].second,
        )
        // Our step uses the app's client id, secret and redirect, with grant_type "assertion"
        // carrying Google's token from step one.
        assertEquals(
            mapOf("client_id" to "app-id", "client_secret" to "app-secret", "redirect_uri" to "https://app/cb",
                "grant_type" to "assertion", "assertion" to "google-token"),
            calls[1].second,
        )
    }

    @Test
    fun failedGoogleExchangeNeverReachesOurServer() {
        googleFails = true
        // runBlocking rethrows the fake's IOException and runCatching keeps it for inspection.
        val failure = runCatching { runBlocking { LoginRepositoryImpl(oauth, google).loginWithGoogle("code", environment) } }
        assertTrue(failure.exceptionOrNull() is IOException)
        // Google alone was called: the failure stops the exchange before our server.
        assertEquals(listOf("google"), calls.map { it.first })
    }
}
