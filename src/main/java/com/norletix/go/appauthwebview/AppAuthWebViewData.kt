package com.norletix.go.appauthwebview

import java.io.Serializable

/**
 * The OAuth settings of one login through [AppAuthWebView]: the client, the authorization and token
 * endpoints, the redirect URIs the WebView watches for, and the requested scope and response type.
 * Empty strings mean "not used" (an empty registration endpoint or scope is left out of the request).
 */
class AppAuthWebViewData : Serializable {
    private var ignorePageErrors: Boolean = false
    private var clientId: String = ""
    private var clientSecret: String = ""
    private var authorizationEndpointUri: String = ""
    private var discoveryUri: String = ""
    private var redirectLoginUri: String = ""
    private var redirectLogoutUri: String = ""
    private var scope: String = ""
    private var tokenEndpointUri: String = ""
    private var registrationEndpointUri: String = ""
    private var responseType: String = "code"
    private var generateCodeVerifier: Boolean = true

    fun isIgnorePageErrors(): Boolean = ignorePageErrors
    fun setIgnorePageErrors(value: Boolean) { ignorePageErrors = value }

    fun getClientId(): String = clientId
    fun setClientId(value: String) { clientId = value }

    fun getClientSecret(): String = clientSecret
    fun setClientSecret(value: String) { clientSecret = value }

    fun getAuthorizationEndpointUri(): String = authorizationEndpointUri
    fun setAuthorizationEndpointUri(value: String) { authorizationEndpointUri = value }

    fun getDiscoveryUri(): String = discoveryUri
    fun setDiscoveryUri(value: String) { discoveryUri = value }

    fun getRedirectLoginUri(): String = redirectLoginUri
    fun setRedirectLoginUri(value: String) { redirectLoginUri = value }

    fun getRedirectLogoutUri(): String = redirectLogoutUri
    fun setRedirectLogoutUri(value: String) { redirectLogoutUri = value }

    fun getScope(): String = scope
    fun setScope(value: String) { scope = value }

    fun getTokenEndpointUri(): String = tokenEndpointUri
    fun setTokenEndpointUri(value: String) { tokenEndpointUri = value }

    fun getRegistrationEndpointUri(): String = registrationEndpointUri
    fun setRegistrationEndpointUri(value: String) { registrationEndpointUri = value }

    fun getResponseType(): String = responseType
    fun setResponseType(value: String) { responseType = value }

    fun isGenerateCodeVerifier(): Boolean = generateCodeVerifier
    fun setGenerateCodeVerifier(value: Boolean) { generateCodeVerifier = value }
}
