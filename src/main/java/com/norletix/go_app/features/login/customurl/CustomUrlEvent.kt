/*
 * User actions on the custom URL screen: save a given URL, or reset.
 */
package com.norletix.go_app.features.login.customurl

sealed class CustomUrlEvent {
    data class Save(val url: String) : CustomUrlEvent()
    object Reset : CustomUrlEvent()
}
