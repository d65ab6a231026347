/*
 * Route strings for the login sub-screens, each built as "login/" plus a private segment, and
 * navigation events naming three of those destinations.
 */
package com.norletix.go_app.features.login

// MARK: Navigation

object LoginNavParams {

    // Route segments
    private const val LOGIN = "login"
    private const val FORM = "form"
    private const val FORGOT_PASSWORD = "forgot"
    private const val CUSTOM_URL = "custom"
    private const val SAML_LIST = "saml"

  /**
   * Example: ROUTE_FORM resolves to "login/form" and ROUTE_SAML_LIST to "login/saml".
   */
  const val ROUTE_FORM = "login/$FORM"
    const val ROUTE_FORGOT_PASSWORD = "login/$FORGOT_PASSWORD"
    const val ROUTE_CUSTOM_URL = "login/$CUSTOM_URL"
    const val ROUTE_SAML_LIST = "login/$SAML_LIST"

    sealed class NavigationEvent {
        object ForgotPassword : NavigationEvent()
        object CustomUrl : NavigationEvent()
        object SAMLList : NavigationEvent()
    }
}
