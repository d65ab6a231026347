/*
 * Contract through which the activity's generated component injects a login activity's members.
 */
package com.norletix.go_app.features.login;

public interface LoginActivity_GeneratedInjector {
    void injectLoginActivity(LoginActivity loginActivity);
}
