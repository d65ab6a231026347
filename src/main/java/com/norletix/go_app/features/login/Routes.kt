/*
 * Defines the login flow's navigation destinations as a sealed class, so a when over Routes must
 * cover all six objects. Each path joins the shared "login" prefix and a segment, for example Form
 * gives "login/form".
 */
package com.norletix.go_app.features.login

sealed class Routes(val path: String) {
    data object Form : Routes(ROUTE_FORM)
    data object Accounts : Routes(ROUTE_ACCOUNTS)
    data object SAMLList : Routes(ROUTE_SAML_LIST)
    data object Signup : Routes(ROUTE_SIGNUP)
    data object CustomUrl : Routes(ROUTE_CUSTOM_URL)
    data object ForgotPassword : Routes(ROUTE_FORGOT_PASSWORD)

    companion object {
        private const val LOGIN = "login"

        private const val FORM = "form"
        private const val ACCOUNTS = "accounts"
        private const val SAML_LIST = "saml"
        private const val SIGNUP = "signup"
        private const val CUSTOM_URL = "custom"
        private const val FORGOT_PASSWORD = "forgot"

        /**
         * These are compile-time constants; note segments differ from object names, so
         * ROUTE_SAML_LIST is "login/saml" and ROUTE_CUSTOM_URL is "login/custom".
         */
        private const val ROUTE_FORM = "$LOGIN/$FORM"
        private const val ROUTE_ACCOUNTS = "$LOGIN/$ACCOUNTS"
        private const val ROUTE_SAML_LIST = "$LOGIN/$SAML_LIST"
        private const val ROUTE_SIGNUP = "$LOGIN/$SIGNUP"
        private const val ROUTE_CUSTOM_URL = "$LOGIN/$CUSTOM_URL"
        private const val ROUTE_FORGOT_PASSWORD = "$LOGIN/$FORGOT_PASSWORD"

    }
}
