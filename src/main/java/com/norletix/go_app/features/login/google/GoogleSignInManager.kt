/*
 * Runs a two-step Google sign-in. startGoogleSignIn asks the Credential Manager for a Google ID
 * credential on a main-thread coroutine and checks that it parses as a Google ID token. It then
 * asks the Identity authorization client for the profile scope with offline access. The server
 * auth code from that authorization, not the ID token, is what reaches onSignInSuccess. Failures
 * of the credential request or of the authorization call reach onSignInError. Callbacks run on the
 * main thread, because the scope uses Dispatchers.Main and the Task listeners are added without an
 * executor.
 */
package com.norletix.go_app.features.login.google

import android.content.Context
import androidx.credentials.Credential
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import com.norletix.go.common.global.utils.Environment
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.gms.common.api.Scope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class GoogleSignInManager(
    private val context: Context,
    private val onSignInSuccess: (token: String) -> Unit,
    private val onSignInError: (exception: Exception) -> Unit,
) {
    /**
     * The clients are created lazily, so the credential and identity APIs are first touched when
     * startGoogleSignIn runs.
     */
    private val googleCredentialManager by lazy { CredentialManager.create(context) }
    private val environment by lazy { Environment.getInstance(context) }
    private val authorizationClient by lazy {
        Identity.getAuthorizationClient(context)
    }
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later startGoogleSignIn
     * calls can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private fun handleAuthorizationResult(authorizationResult: AuthorizationResult) {
        // Success fires only when a server auth code is present. A null code (e.g. the user's
        // consent is still needed) ends the sign-in through onSignInError; with no message the
        // generic Google sign-in error is shown.
        authorizationResult.serverAuthCode?.let { serverAuthCode ->
            onSignInSuccess(serverAuthCode)
        } ?: onSignInError(IllegalStateException())
    }

    private fun handleGoogleSignInSuccess(googleCredential: Credential) {
        try {
            // Throws if the returned data is not a valid Google ID token credential
            GoogleIdTokenCredential.createFrom(googleCredential.data)
            // This is reached only after the token parse succeeds; the parsed token itself is not
            // kept.
            requestServerAuthCode()
            Timber.i("Google Sign In Authorization & Authentication successful")
        } catch (e: Exception) {
            Timber.e("Google Sign In Token error: ${e.message}")
        }
    }

    private fun requestServerAuthCode() {
        val requestedScopes = listOf(Scope("profile"))
        // Requests the "profile" scope and a server auth code for the web client id
        val authorizationRequest =
            AuthorizationRequest
                .builder()
                .setRequestedScopes(requestedScopes)
                .requestOfflineAccess(environment.googleWebClientId)
                .build()

        authorizationClient.authorize(authorizationRequest).addOnSuccessListener { authorizationResult ->
            handleAuthorizationResult(authorizationResult)
        }.addOnFailureListener { e ->
            Timber.e("Google authorization failed: ${e.message}")
            onSignInError(e)
        }
    }

    /**
     * Each call builds and launches a fresh request, and overlapping calls are not merged, so two
     * quick taps start two requests.
     */
    fun startGoogleSignIn() {
        // Every Google account on the device is offered, not only those authorized before, and the
        // user must pick one explicitly.
        val googleIdOption =
            GetGoogleIdOption
                .Builder()
                .setServerClientId(environment.googleWebClientId)
                .setFilterByAuthorizedAccounts(false)
                .setAutoSelectEnabled(false)
                .build()

        val request = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        scope.launch {
            try {
                // This suspends until the user picks an account or the request fails; a user
                // cancelling the picker also arrives as an exception.
                val response = googleCredentialManager.getCredential(context, request)
                handleGoogleSignInSuccess(response.credential)
            } catch (e: Exception) {
                Timber.e("Google Sign-In failed: ${e.message}")
                onSignInError(e)
            }
        }
    }
}
