package com.norletix.go_app.launcher

import com.norletix.go_app.R

/** The app's start screens as the host drives them: the sign-in form's own fields and button. */
object StartScreens {
    const val START_ACTIVITY = "com.norletix.go_app.features.start.StartActivity"
    const val LOGIN_ACTIVITY = "com.norletix.go_app.features.login.LoginActivity"
    const val TAB_ACTIVITY = "com.norletix.go_app.features.tab.TabActivity"

    /** The sign-in form's fields (features/login/util/TestTags). */
    const val USERNAME_FIELD = "login.username"
    const val PASSWORD_FIELD = "login.password"

    /** Fills the sign-in form with [user] / [password] and presses its sign-in button. */
    fun signIn(host: AppHost, user: String, password: String) {
        check(host.waitUntil(30_000) { host.nodeWithTag(USERNAME_FIELD) != null }) {
            "The sign-in form does not show: ${host.describe()} ${host.texts().take(10)}"
        }
        host.setText(USERNAME_FIELD, user)
        host.setText(PASSWORD_FIELD, password)
        host.click(host.app.getString(R.string.login_form_submit_button_title))
    }

    /** Starts the app against the server at [url] and signs in as the seed user, up to TabActivity. */
    fun startSignedIn(host: AppHost, url: String) {
        AppHost.pointAppAt(host.app, url)
        host.start()
        signIn(host, "demo", "demo-password")
        check(host.waitUntil(60_000) { host.activity.javaClass.name == TAB_ACTIVITY }) { host.describe() }
    }
}
