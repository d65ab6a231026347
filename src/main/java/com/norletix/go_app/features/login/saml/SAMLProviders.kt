/*
 * Lists the two fixed SAML providers and turns a chosen one into AppAuth web-view settings. Client
 * id, secret and redirect come from the environment, with null replaced by an empty string. The
 * Norletix authorize URL and every token endpoint are built from the session's Norletix OAuth URL.
 */
package com.norletix.go_app.features.login.saml

import com.norletix.go.appauthwebview.AppAuthWebViewData
import com.norletix.go.common.global.utils.Environment
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R

class SAMLProviders(
    private val environment: Environment,
    private val sessionService: SessionService
) {
    val providers = listOf(Norletix, Ford)

    companion object {
        private const val NORLETIX_ID = "norletix"
        private const val FORD_ID = "ford"

        // The authorize URL is filled in from the session when the provider is used
        val Norletix = SAMLProvider(
            id = NORLETIX_ID,
            name = R.string.company_sso_title,
            description = R.string.company_sso_description,
            oAuthUrl = ""
        )

        val Ford = SAMLProvider(
            id = FORD_ID,
            name = R.string.ford_pro_title,
            icon = R.drawable.ic_ford_pro_logo,
            oAuthUrl = "https://sso.vendor.example/oauth/authorize"
        )
    }

    /**
     * Returns null when no provider has the id; the two ids differ, so at most one can match.
     */
    fun getProviderById(id: String): SAMLProvider? {
        return providers.firstOrNull { it.id == id }
    }

    fun appAuthWebViewDataFromSamlProvider(
        provider: SAMLProvider
    ): AppAuthWebViewData {
        // Read on each call, so a changed session URL takes effect on the next click.
        val norletixUrl = sessionService.getNorletixOauthUrl()
        val resolvedProvider = when (provider) {
            // Matches by full equality, so only the unmodified Norletix constant gets the session
            // URL. For a session URL of X, the endpoint becomes X/authorize.
            Norletix -> provider.copy(oAuthUrl = "$norletixUrl/authorize")
            else -> provider
        }
        return AppAuthWebViewData().apply {
            setIgnorePageErrors(true)
            setClientId(environment.norletixOauthClientId.orEmpty())
            // Every provider gets saml_auth=true appended; for Norletix with session URL X this
            // gives X/authorize?saml_auth=true.
            setAuthorizationEndpointUri(resolvedProvider.oAuthUrl + "?saml_auth=true")
            setClientSecret(environment.norletixOauthClientSecret.orEmpty())
            setDiscoveryUri("n")
            setRedirectLoginUri(environment.norletixOauthRedirectUrl.orEmpty())
            setRedirectLogoutUri("")
            setScope("")
            // Token exchange always uses the session URL plus /token, even when Ford supplied the
            // authorize endpoint.
            setTokenEndpointUri("$norletixUrl/token")
            setRegistrationEndpointUri("")
            setResponseType("code")
            setGenerateCodeVerifier(false)
        }
    }
}
