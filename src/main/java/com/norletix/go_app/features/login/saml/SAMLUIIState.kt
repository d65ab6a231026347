/*
 * Defines the SAML screen states: a provider menu (empty by default), a chosen provider, success
 * and error.
 */
package com.norletix.go_app.features.login.saml

sealed class SAMLUIIState {
    data class SAMLMenu(val providers: List<SAMLProvider> = listOf()) : SAMLUIIState()
    data class SAMLProviderSelected(val provider: SAMLProvider) : SAMLUIIState()
    object Success : SAMLUIIState()
    object Error : SAMLUIIState()
}
