/*
 * Lists the kinds of login failure, each tied to a localized string resource wrapped as UiText.
 */
package com.norletix.go_app.features.login.form

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R

/**
 * Each constant carries fixed text. The UiText shown for an error can therefore come straight from
 * the value, for example INVALID_CREDENTIALS.text, which fits State.errors as a List of UiText.
 */
enum class LoginError(val text: UiText) {
    MISSING_USERNAME(UiText.StringResource(R.string.activity_login_missing_username)),
    MISSING_PASSWORD(UiText.StringResource(R.string.activity_login_missing_password)),
    NO_HTTP_RESPONSE(UiText.StringResource(R.string.activity_login_no_http_response)),
    MISSING_ACCESS_TOKEN(UiText.StringResource(R.string.activity_login_missing_access_token)),
    MISSING_GOOGLE_ACCESS_TOKEN(UiText.StringResource(R.string.activity_login_missing_google_access_token)),
    INVALID_CREDENTIALS(UiText.StringResource(R.string.activity_login_invalid_credentials)),
    MISSING_USER_ACCOUNT(UiText.StringResource(R.string.activity_login_missing_user_account)),
    UNKNOWN_ERROR(UiText.StringResource(R.string.activity_login_unknown_error));
}
