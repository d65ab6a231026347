/*
 * Screen states for custom URL; Default holds known URLs, the current URL and an error flag.
 */
package com.norletix.go_app.features.login.customurl

sealed class CustomUrlState {

    object Loading : CustomUrlState()
    data class Default(val urls: List<String> = emptyList(), val currentUrl: String, val error: Boolean = false) : CustomUrlState()
    object Saving : CustomUrlState()
    object Saved : CustomUrlState()
}
