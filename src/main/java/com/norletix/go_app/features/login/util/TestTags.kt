/*
 * Groups fixed string tags for login screen fields and buttons, one constant per element.
 */
package com.norletix.go_app.features.login.util

object TestTags {
    const val USERNAME = "login.username"
    const val PASSWORD = "login.password"
    const val COMPANY_SSO = "company.sso"
    const val SAML_BUTTON = "saml.button"
}
