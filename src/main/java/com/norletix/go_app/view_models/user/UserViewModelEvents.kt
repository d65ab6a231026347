/*
 * Requests that UserViewModel.onEvents dispatches to its two loaders.
 */
package com.norletix.go_app.view_models.user

sealed interface UserViewModelEvents {
    data object LoadUserInfo : UserViewModelEvents
    data object LoadUserSettings : UserViewModelEvents
}
