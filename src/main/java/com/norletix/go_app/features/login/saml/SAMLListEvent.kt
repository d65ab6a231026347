/*
 * Defines the events a SAML provider list can raise: reset, failure, a provider tap, and a
 * completed login that carries an access token.
 */
package com.norletix.go_app.features.login.saml

sealed class SAMLListEvent {
    object Reset : SAMLListEvent()
    object Failed : SAMLListEvent()
    data class Clicked(val provider: SAMLProvider) : SAMLListEvent()
    data class CompleteLoginWithSAML(val accessToken: String) : SAMLListEvent()
}
